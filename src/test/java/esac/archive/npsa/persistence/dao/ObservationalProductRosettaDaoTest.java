/*
 * Exercises the Rosetta observational product DAO. initDAOs obtains the DAO from the shared
 * service, fills an entity from getEmptyObservationalProductRosetta with fixed strings and one
 * date, and inserts it. One test reads the entity back by identifier and version; the other
 * requires IllegalArgumentException, with a message containing "does not accept [null] as input",
 * for a null identifier, a null version and both together.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.ObservationalProductId;
import esac.archive.npsa.persistence.model.ObservationalProductRosetta;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class ObservationalProductRosettaDaoTest extends LazyLoadingTestCase {

	IObservationalProductRosettaDAO observationalProductRosettaDAO;
	
	@Override
	public void initDAOs() throws SQLException {
		// Casting to INpsaDaoService exposes the Rosetta getter; if the provider holds another
		// service type, the cast throws ClassCastException.
		observationalProductRosettaDAO =  ((INpsaDaoService)DAOServiceProvider.getDaoService()).getObservationalProductRosettaDAO();
		// A failed parse leaves this null and is only printed, so setup continues and stores null
		// in every date field.
		Date modificationDate=null;
		try {
			modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		ObservationalProductRosetta productRosetta = observationalProductRosettaDAO.getEmptyObservationalProductRosetta();
		// The constructor receives "1.0" before "logicalIdentifier", while the query test lists
		// them the other way round; the values must stay matched for the lookup to succeed.
		productRosetta.setId(new ObservationalProductId("1.0", "logicalIdentifier"));
		productRosetta.setDistributionPath("distributionPath");
		productRosetta.setFullMetadata("fullMetadata");
		productRosetta.setModificationDate(modificationDate);
		productRosetta.setProcessingLevel("processingLevel");
		productRosetta.setProductClass("productClass");
		// Reusing one Date makes the proprietary end, start and stop equal the modification time.
		productRosetta.setProprietaryEndDate(modificationDate);
		productRosetta.setPurpose("purpose");
		productRosetta.setStartDateTime(modificationDate);
		productRosetta.setStopDateTime(modificationDate);
		productRosetta.setTitle("title");
		observationalProductRosettaDAO.insert(productRosetta);
	}
	
	@Test
	public void testQueryObservationalProductRosettaById(){
		ObservationalProductRosetta existingProduct =
				observationalProductRosettaDAO.queryObservationalProductRosettaById("logicalIdentifier", "1.0");
		Assert.assertNotNull(existingProduct);
	}
	
	@Test
	public void testQueryObservationalProductRosettaByNullId(){
		try{
			observationalProductRosettaDAO.queryObservationalProductRosettaById(null, "1.0");
			// Runs only if the query returned, and signals a missing exception; the catch below
			// does not match it, so the test fails.
			throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
		}catch(IllegalArgumentException e){
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
			// Each further case is placed in the prior catch, so the three null combinations run
			// in order and each depends on the one before it throwing.
			try{
				observationalProductRosettaDAO.queryObservationalProductRosettaById("logicalIdentifier", null);
				throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
			}catch(IllegalArgumentException e2){
				Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
				
				try{
					observationalProductRosettaDAO.queryObservationalProductRosettaById(null, null);
					throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
				}catch(IllegalArgumentException e3){
					Assert.assertTrue(e3.getMessage().contains("does not accept [null] as input"));
				}
			}
		}
	}
}
