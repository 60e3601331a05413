/*
 * Seeds the store through the Mex observational product DAO with one product whose text fields
 * hold placeholder strings and whose dates share a single parsed instant. The tests then query
 * that product by identifier and version, and check that the query throws IllegalArgumentException
 * with a fixed message fragment when either or both key parts are null.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.ObservationalProductId;
import esac.archive.npsa.persistence.model.ObservationalProductMex;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class ObservationalProductMexDaoTest extends LazyLoadingTestCase {

	IObservationalProductMexDAO observationalProductMexDAO;
	
	@Override
	public void initDAOs() throws SQLException {
		// The cast to INpsaDaoService is needed because the Mex DAO getter is on that interface; a
		// service of another type throws ClassCastException.
		observationalProductMexDAO =  ((INpsaDaoService)DAOServiceProvider.getDaoService()).getObservationalProductMexDAO();
		// Stays null if DATE_FORMAT, which this class does not declare, cannot parse the text; the
		// insert below then runs with null dates.
		Date modificationDate=null;
		try {
			modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		ObservationalProductMex productMex = observationalProductMexDAO.getEmptyObservationalProductMex();
		// Values are passed as version, then identifier, which is the reverse of the order
		// queryObservationalProductMexById receives them in the tests.
		productMex.setId(new ObservationalProductId("1.0", "logicalIdentifier"));
		productMex.setDistributionPath("distributionPath");
		productMex.setFullMetadata("fullMetadata");
		productMex.setModificationDate(modificationDate);
		productMex.setProcessingLevel("processingLevel");
		productMex.setProductClass("productClass");
		productMex.setProprietaryEndDate(modificationDate);
		productMex.setPurpose("purpose");
		productMex.setStartDateTime(modificationDate);
		productMex.setStopDateTime(modificationDate);
		productMex.setTitle("title");
		// testQueryObservationalProductMexById finds a product only if this insert has already run
		// with the key above.
		observationalProductMexDAO.insert(productMex);
	}
	
	@Test
	public void testQueryObservationalProductMexById(){
		ObservationalProductMex existingProduct =
				observationalProductMexDAO.queryObservationalProductMexById("logicalIdentifier", "1.0");
		Assert.assertNotNull(existingProduct);
	}
	
	@Test
	public void testQueryObservationalProductMexByNullId(){
		try{
			observationalProductMexDAO.queryObservationalProductMexById(null, "1.0");
			// Thrown only when no exception occurred; being outside the caught type, it propagates
			// and fails the test.
			throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
		}catch(IllegalArgumentException e){
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
			// Nested inside the first catch, so the null-version case and then the both-null case
			// are tried only once the null-identifier case has thrown.
			try{
				observationalProductMexDAO.queryObservationalProductMexById("logicalIdentifier", null);
				throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
			}catch(IllegalArgumentException e2){
				Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
				
				try{
					observationalProductMexDAO.queryObservationalProductMexById(null, null);
					throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
				}catch(IllegalArgumentException e3){
					Assert.assertTrue(e3.getMessage().contains("does not accept [null] as input"));
				}
			}
		}
	}
}
