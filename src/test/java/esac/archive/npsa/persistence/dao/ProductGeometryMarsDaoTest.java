/*
 * Tests the Mars product geometry DAO using one geometry that setup inserts with only its id set.
 * Tests look the geometry up by identifier and version, check that null key parts raise
 * IllegalArgumentException with a fixed message fragment, and compare a new unsaved geometry with
 * the stored one.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.ProductGeometryMars;
import esac.archive.npsa.persistence.model.ProductGeometryMarsId;

import java.sql.SQLException;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class ProductGeometryMarsDaoTest extends LazyLoadingTestCase {
	
	private IProductGeometryMarsDAO productGeometryMarsDAO;
	
	@Override
	public void initDAOs() throws SQLException {
		// The cast to INpsaDaoService gives access to getProductGeometryMarsDAO; another service
		// type fails with ClassCastException.
		this.productGeometryMarsDAO =
				((INpsaDaoService)DAOServiceProvider.getDaoService()).getProductGeometryMarsDAO();
		ProductGeometryMars newProductGeometryMars =
				productGeometryMarsDAO.getEmptyProductGeometryMars();
		// Unlike ObservationalProductId, this key is built identifier first and version second,
		// the same order the query takes.
		newProductGeometryMars.setId(new ProductGeometryMarsId("urn:esa:psa:marsproduct","1.0"));
		// Only the id is set before insert, so every other field holds whatever
		// getEmptyProductGeometryMars supplies.
		this.productGeometryMarsDAO.insert(newProductGeometryMars);
	}
	
	@Test
	public void testQueryProductGeometryMarsById(){
		ProductGeometryMars existingGeometry =
				productGeometryMarsDAO.queryProductGeometryMarsById("urn:esa:psa:marsproduct", "1.0");
		Assert.assertNotNull(existingGeometry);
	}
	
	@Test
	public void testQueryProductGeometryMarsByNullId(){
		try{
			productGeometryMarsDAO.queryProductGeometryMarsById(null, "1.0");
			// Reached only if no exception was raised; it is not caught below and fails the test.
			throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
		}catch(IllegalArgumentException e){
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
			// Runs only after the null-identifier case threw; the both-null case below is nested
			// the same way.
			try{
				productGeometryMarsDAO.queryProductGeometryMarsById("urn:esa:psa:marsproduct", null);
				throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
			}catch(IllegalArgumentException e2){
				Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
				
				try{
					productGeometryMarsDAO.queryProductGeometryMarsById(null, null);
					throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
				}catch(IllegalArgumentException e3){
					Assert.assertTrue(e3.getMessage().contains("does not accept [null] as input"));
				}
			}
		}
	}
	
	@Test 
	public void testComparison(){
		ProductGeometryMars existingGeometry =
				productGeometryMarsDAO.queryProductGeometryMarsById("urn:esa:psa:marsproduct", "1.0");
		Assert.assertNotNull(existingGeometry);
		// Built from an empty entity and never inserted; its key matches the stored row except for
		// version "2.0" instead of "1.0".
		ProductGeometryMars geometry = productGeometryMarsDAO.getEmptyProductGeometryMars();
		geometry.setId(new ProductGeometryMarsId("urn:esa:psa:marsproduct","2.0"));
		// Passes only if equals returns false for two geometries whose keys differ only in
		// version.
		Assert.assertFalse(geometry.equals(existingGeometry));
	}
}
