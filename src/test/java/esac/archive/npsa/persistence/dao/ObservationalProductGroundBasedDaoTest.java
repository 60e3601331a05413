/*
 * Checks the ground-based observational product DAO against one product that initDAOs builds from
 * an empty DAO-supplied entity and then inserts. The lookup test reads that product back by
 * identifier and version. The null test expects the same lookup to reject a null in either key
 * part or in both.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.ObservationalProductGroundBased;
import esac.archive.npsa.persistence.model.ObservationalProductId;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class ObservationalProductGroundBasedDaoTest extends LazyLoadingTestCase {

	IObservationalProductGroundBasedDAO observationalProductGroundBasedDAO;
	
	@Override
	public void initDAOs() throws SQLException {
		// Casting to INpsaDaoService gives access to the mission-specific getter; a provider that
		// returns another service type fails here with ClassCastException.
		observationalProductGroundBasedDAO =  ((INpsaDaoService)DAOServiceProvider.getDaoService()).getObservationalProductGroundBasedDAO();
		// If parsing fails, only the stack trace is printed and the date stays null, so null is
		// stored in all four date fields below.
		Date modificationDate=null;
		try {
			modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		ObservationalProductGroundBased productGroundBased = observationalProductGroundBasedDAO.getEmptyObservationalProductGroundBased();
		// The key is built as ("1.0", "logicalIdentifier") while the lookup test passes
		// ("logicalIdentifier", "1.0"); both pairs must name the same values for that test to find
		// the row.
		productGroundBased.setId(new ObservationalProductId("1.0", "logicalIdentifier"));
		productGroundBased.setDistributionPath("distributionPath");
		productGroundBased.setFullMetadata("fullMetadata");
		productGroundBased.setModificationDate(modificationDate);
		productGroundBased.setProcessingLevel("processingLevel");
		productGroundBased.setProductClass("productClass");
		// One parsed instant is reused, so the proprietary end, start and stop dates all equal the
		// modification date.
		productGroundBased.setProprietaryEndDate(modificationDate);
		productGroundBased.setPurpose("purpose");
		productGroundBased.setStartDateTime(modificationDate);
		productGroundBased.setStopDateTime(modificationDate);
		productGroundBased.setTitle("title");
		observationalProductGroundBasedDAO.insert(productGroundBased);
	}
	
	@Test
	public void testQueryObservationalProductGroundBasedById(){
		ObservationalProductGroundBased existingProduct =
				observationalProductGroundBasedDAO.queryObservationalProductGroundBasedById("logicalIdentifier", "1.0");
		Assert.assertNotNull(existingProduct);
	}
	
	@Test
	public void testQueryObservationalProductGroundBasedByNullId(){
		try{
			observationalProductGroundBasedDAO.queryObservationalProductGroundBasedById(null, "1.0");
			// Reached only if the lookup returned normally; AssertionFailedError is not an
			// IllegalArgumentException, so it escapes the catch and fails the test.
			throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
		}catch(IllegalArgumentException e){
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
			// Each later case sits inside the previous catch, so it runs only after the earlier
			// case threw as expected: null identifier, then null version, then both null.
			try{
				observationalProductGroundBasedDAO.queryObservationalProductGroundBasedById("logicalIdentifier", null);
				throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
			}catch(IllegalArgumentException e2){
				Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
				
				try{
					observationalProductGroundBasedDAO.queryObservationalProductGroundBasedById(null, null);
					throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
				}catch(IllegalArgumentException e3){
					Assert.assertTrue(e3.getMessage().contains("does not accept [null] as input"));
				}
			}
		}
	}
}
