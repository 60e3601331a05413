/*
 * Inserts one Mex observational product with placeholder text and one shared timestamp, then reads
 * it back by logical identifier "logicalIdentifier" and version "1.0". A second test requires an
 * IllegalArgumentException with the "does not accept [null] as input" message for a null
 * identifier, a null version and both.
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

public class ObservationalProductMexTest extends LazyLoadingTestCase {

	/**
	 * Set in initDAOs from the DAO service cast to INpsaDaoService.
	 */
	IObservationalProductMexDAO observationalProductMexDAO;

	@Override
	public void initDAOs() throws SQLException {
		this.observationalProductMexDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService())
				.getObservationalProductMexDAO();
		// If parsing fails the stack trace is printed and every date field is stored as null.
		Date modificationDate = null;
		try {
			modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
		} catch (ParseException e) {
			e.printStackTrace();
		}

		ObservationalProductMex productMex = this.observationalProductMexDAO
				.getEmptyObservationalProductMex();
		// The id takes ("1.0", "logicalIdentifier") while the query passes ("logicalIdentifier",
		// "1.0"); the lookup matches only if these refer to the same pair.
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
		// The row inserted here is the one testQueryObservationalProductMexById must find.
		this.observationalProductMexDAO.insert(productMex);
	}
	
	@Test
	public void testQueryObservationalProductMexById() {
		ObservationalProductMex existingProduct = this.observationalProductMexDAO
				.queryObservationalProductMexById("logicalIdentifier", "1.0");
		Assert.assertNotNull(existingProduct);
	}
	
	/**
	 * Each later case sits inside the previous catch, so it runs only after the earlier null case
	 * threw. AssertionFailedError from a normal return escapes all catches and fails the test.
	 */
	@Test
	public void testQueryObservationalProductMexByNullId() {
		try {
			this.observationalProductMexDAO.queryObservationalProductMexById(null, "1.0");
			throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
		}
		catch (IllegalArgumentException e) {
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
			try {
				this.observationalProductMexDAO.queryObservationalProductMexById("logicalIdentifier", null);
				throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
			}
			catch (IllegalArgumentException e1) {
				Assert.assertTrue(e1.getMessage().contains("does not accept [null] as input"));
				try {
					this.observationalProductMexDAO.queryObservationalProductMexById(null, null);
					throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
				}
				catch (IllegalArgumentException e2) {
					Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
				}
			}
		}
	}
	
}
