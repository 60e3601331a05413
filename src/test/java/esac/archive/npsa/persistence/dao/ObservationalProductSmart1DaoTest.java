/*
 * Tests the Smart1 observational product DAO with a single product that setup creates from an
 * empty entity, fills with constant strings and one parsed date, and inserts. A lookup by
 * identifier and version must return that product. Lookups with a null identifier, a null version
 * or both must throw IllegalArgumentException whose message contains a fixed fragment.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.ObservationalProductId;
import esac.archive.npsa.persistence.model.ObservationalProductSmart1;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class ObservationalProductSmart1DaoTest extends LazyLoadingTestCase {

	IObservationalProductSmart1DAO observationalProductSmart1DAO;
	
	@Override
	public void initDAOs() throws SQLException {
		// The cast to INpsaDaoService is what makes getObservationalProductSmart1DAO callable; an
		// incompatible service raises ClassCastException.
		observationalProductSmart1DAO =  ((INpsaDaoService)DAOServiceProvider.getDaoService()).getObservationalProductSmart1DAO();
		// If DATE_FORMAT rejects the text, the exception is printed and swallowed, leaving this
		// null for all four date setters.
		Date modificationDate=null;
		try {
			modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		ObservationalProductSmart1 productSmart1 = observationalProductSmart1DAO.getEmptyObservationalProductSmart1();
		// The id is given ("1.0", "logicalIdentifier"), yet the query is called with
		// ("logicalIdentifier", "1.0"); keep both in step when changing the key.
		productSmart1.setId(new ObservationalProductId("1.0", "logicalIdentifier"));
		productSmart1.setDistributionPath("distributionPath");
		productSmart1.setFullMetadata("fullMetadata");
		productSmart1.setModificationDate(modificationDate);
		productSmart1.setProcessingLevel("processingLevel");
		productSmart1.setProductClass("productClass");
		// The same instant serves as proprietary end, start and stop, so the stored interval has
		// zero length.
		productSmart1.setProprietaryEndDate(modificationDate);
		productSmart1.setPurpose("purpose");
		productSmart1.setStartDateTime(modificationDate);
		productSmart1.setStopDateTime(modificationDate);
		productSmart1.setTitle("title");
		// The positive query test relies on this row with the key set above.
		observationalProductSmart1DAO.insert(productSmart1);
	}
	
	@Test
	public void testQueryObservationalProductSmart1ById(){
		ObservationalProductSmart1 existingProduct =
				observationalProductSmart1DAO.queryObservationalProductSmart1ById("logicalIdentifier", "1.0");
		Assert.assertNotNull(existingProduct);
	}
	
	@Test
	public void testQueryObservationalProductSmart1ByNullId(){
		try{
			observationalProductSmart1DAO.queryObservationalProductSmart1ById(null, "1.0");
			// Marks the case where no exception came; AssertionFailedError is not caught below, so
			// the test fails here.
			throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
		}catch(IllegalArgumentException e){
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
			// Nesting means the null-version and both-null checks run only after the
			// null-identifier check has thrown as expected.
			try{
				observationalProductSmart1DAO.queryObservationalProductSmart1ById("logicalIdentifier", null);
				throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
			}catch(IllegalArgumentException e2){
				Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
				
				try{
					observationalProductSmart1DAO.queryObservationalProductSmart1ById(null, null);
					throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
				}catch(IllegalArgumentException e3){
					Assert.assertTrue(e3.getMessage().contains("does not accept [null] as input"));
				}
			}
		}
	}
}
