/*
 * Verifies the Vex observational product DAO by inserting one product during setup and querying it
 * back by identifier and version. The product comes from getEmptyObservationalProductVex and
 * receives placeholder strings and one date for every date field. A second test expects
 * IllegalArgumentException with a fixed message fragment for each null key combination.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.ObservationalProductId;
import esac.archive.npsa.persistence.model.ObservationalProductVex;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class ObservationalProductVexDaoTest extends LazyLoadingTestCase {

	IObservationalProductVexDAO observationalProductVexDAO;
	
	@Override
	public void initDAOs() throws SQLException {
		// Going through INpsaDaoService is required to reach the Vex getter; a provider with a
		// different service type makes the cast throw ClassCastException.
		observationalProductVexDAO =  ((INpsaDaoService)DAOServiceProvider.getDaoService()).getObservationalProductVexDAO();
		// On a ParseException only the trace is printed, so the product is inserted with null
		// dates.
		Date modificationDate=null;
		try {
			modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		ObservationalProductVex productVex = observationalProductVexDAO.getEmptyObservationalProductVex();
		// The key is constructed version first, identifier second, the opposite order to
		// queryObservationalProductVexById as called below; both must use the same two strings.
		productVex.setId(new ObservationalProductId("1.0", "logicalIdentifier"));
		productVex.setDistributionPath("distributionPath");
		productVex.setFullMetadata("fullMetadata");
		productVex.setModificationDate(modificationDate);
		productVex.setProcessingLevel("processingLevel");
		productVex.setProductClass("productClass");
		productVex.setProprietaryEndDate(modificationDate);
		productVex.setPurpose("purpose");
		productVex.setStartDateTime(modificationDate);
		productVex.setStopDateTime(modificationDate);
		productVex.setTitle("title");
		// The lookup test finds a product only if this row was inserted with the key above.
		observationalProductVexDAO.insert(productVex);
	}
	
	@Test
	public void testQueryObservationalProductVexById(){
		ObservationalProductVex existingProduct =
				observationalProductVexDAO.queryObservationalProductVexById("logicalIdentifier", "1.0");
		Assert.assertNotNull(existingProduct);
	}
	
	@Test
	public void testQueryObservationalProductVexByNullId(){
		try{
			observationalProductVexDAO.queryObservationalProductVexById(null, "1.0");
			// Reached only when the query returned normally; it is not an
			// IllegalArgumentException, so it leaves the catch and fails the test.
			throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
		}catch(IllegalArgumentException e){
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
			// Placed in the previous catch, so the null-version and both-null cases run in order,
			// and only after the null-identifier case has thrown.
			try{
				observationalProductVexDAO.queryObservationalProductVexById("logicalIdentifier", null);
				throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
			}catch(IllegalArgumentException e2){
				Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
				
				try{
					observationalProductVexDAO.queryObservationalProductVexById(null, null);
					throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
				}catch(IllegalArgumentException e3){
					Assert.assertTrue(e3.getMessage().contains("does not accept [null] as input"));
				}
			}
		}
	}
}
