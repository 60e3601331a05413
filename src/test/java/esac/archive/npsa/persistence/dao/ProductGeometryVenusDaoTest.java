/*
 * Tests the Venus product geometry DAO against a single geometry that setup inserts with only its
 * id set. Tests query it by identifier and version and require IllegalArgumentException with a
 * fixed message fragment for a null identifier, a null version and both. They also compare a new
 * unsaved geometry with the stored one.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.ProductGeometryVenus;
import esac.archive.npsa.persistence.model.ProductGeometryVenusId;

import java.sql.SQLException;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class ProductGeometryVenusDaoTest extends LazyLoadingTestCase {
	
	private IProductGeometryVenusDAO productGeometryVenusDAO;
	
	@Override
	public void initDAOs() throws SQLException {
		// Casting to INpsaDaoService is needed to call getProductGeometryVenusDAO; any other
		// service type throws ClassCastException.
		this.productGeometryVenusDAO =
				((INpsaDaoService)DAOServiceProvider.getDaoService()).getProductGeometryVenusDAO();
		ProductGeometryVenus newProductGeometryVenus =
				productGeometryVenusDAO.getEmptyProductGeometryVenus();
		// This id takes the identifier before the version, the same order as
		// queryProductGeometryVenusById. The identifier string, including its capital V, must
		// match the queries below exactly for them to find the row.
		newProductGeometryVenus.setId(new ProductGeometryVenusId("urn:esa:psa:Venusproduct","1.0"));
		// Inserts a geometry whose only set field is the id; the other fields are those of the
		// empty entity.
		this.productGeometryVenusDAO.insert(newProductGeometryVenus);
	}
	
	@Test
	public void testQueryProductGeometryVenusById(){
		ProductGeometryVenus existingGeometry =
				productGeometryVenusDAO.queryProductGeometryVenusById("urn:esa:psa:Venusproduct", "1.0");
		Assert.assertNotNull(existingGeometry);
	}
	
	@Test
	public void testQueryProductGeometryVenusByNullId(){
		try{
			productGeometryVenusDAO.queryProductGeometryVenusById(null, "1.0");
			// Signals that the query did not throw; since it is outside the caught type, the test
			// fails.
			throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
		}catch(IllegalArgumentException e){
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
			// Nested in the first catch, so the null-version case and then the both-null case run
			// only after the previous case has thrown.
			try{
				productGeometryVenusDAO.queryProductGeometryVenusById("urn:esa:psa:Venusproduct", null);
				throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
			}catch(IllegalArgumentException e2){
				Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
				
				try{
					productGeometryVenusDAO.queryProductGeometryVenusById(null, null);
					throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
				}catch(IllegalArgumentException e3){
					Assert.assertTrue(e3.getMessage().contains("does not accept [null] as input"));
				}
			}
		}
	}
	
	@Test 
	public void testComparison(){
		ProductGeometryVenus existingGeometry =
				productGeometryVenusDAO.queryProductGeometryVenusById("urn:esa:psa:Venusproduct", "1.0");
		Assert.assertNotNull(existingGeometry);
		// Never inserted; it shares the stored identifier but carries version "2.0".
		ProductGeometryVenus geometry = productGeometryVenusDAO.getEmptyProductGeometryVenus();
		geometry.setId(new ProductGeometryVenusId("urn:esa:psa:Venusproduct","2.0"));
		// Expects equals to tell the two geometries apart by their differing version.
		Assert.assertFalse(geometry.equals(existingGeometry));
	}
}
