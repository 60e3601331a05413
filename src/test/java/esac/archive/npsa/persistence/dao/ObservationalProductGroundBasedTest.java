/*
 * Inserts one ground-based observational product with placeholder text fields and a single
 * timestamp for every date field, then reads it back by logical identifier and version. A second
 * test passes a null identifier, a null version and both, and requires an IllegalArgumentException
 * with the "does not accept [null] as input" message each time.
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

public class ObservationalProductGroundBasedTest extends LazyLoadingTestCase {

	/**
	 * Assigned in initDAOs from the DAO service cast to INpsaDaoService; null before that.
	 */
	IObservationalProductGroundBasedDAO observationalProductGroundBasedDAO;

	@Override
	public void initDAOs() throws SQLException {
		this.observationalProductGroundBasedDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService())
				.getObservationalProductGroundBasedDAO();
		// On a ParseException the trace is printed and the product is stored with null dates
		// rather than failing setup here.
		Date modificationDate = null;
		try {
			modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
		} catch (ParseException e) {
			e.printStackTrace();
		}

		ObservationalProductGroundBased productGroundBased = this.observationalProductGroundBasedDAO
				.getEmptyObservationalProductGroundBased();
		// Constructed as ("1.0", "logicalIdentifier"), while the query below takes
		// ("logicalIdentifier", "1.0"); the test finds the row only if both orders denote the same
		// key.
		productGroundBased.setId(new ObservationalProductId("1.0", "logicalIdentifier"));
		productGroundBased.setDistributionPath("distributionPath");
		productGroundBased.setFullMetadata("fullMetadata");
		productGroundBased.setModificationDate(modificationDate);
		productGroundBased.setProcessingLevel("processingLevel");
		productGroundBased.setProductClass("productClass");
		productGroundBased.setProprietaryEndDate(modificationDate);
		productGroundBased.setPurpose("purpose");
		productGroundBased.setStartDateTime(modificationDate);
		productGroundBased.setStopDateTime(modificationDate);
		productGroundBased.setTitle("title");
		// Gives testQueryObservationalProductGroundBasedById the row it looks up; the SQLException
		// declared by initDAOs is passed on, not caught.
		this.observationalProductGroundBasedDAO.insert(productGroundBased);
	}
	
	@Test
	public void testQueryObservationalProductGroundBasedById() {
		ObservationalProductGroundBased existingProduct = this.observationalProductGroundBasedDAO
				.queryObservationalProductGroundBasedById("logicalIdentifier", "1.0");
		Assert.assertNotNull(existingProduct);
	}
	
	/**
	 * Nested so that each case runs only after the one before raised IllegalArgumentException; a
	 * call that returns normally throws AssertionFailedError, which passes through the catches and
	 * fails the test.
	 */
	@Test
	public void testQueryObservationalProductGroundBasedByNullId() {
		try {
			this.observationalProductGroundBasedDAO.queryObservationalProductGroundBasedById(null, "1.0");
			throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
		}
		catch (IllegalArgumentException e) {
			// Only a substring is checked, so any message containing this phrase is accepted.
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
			try {
				this.observationalProductGroundBasedDAO.queryObservationalProductGroundBasedById("logicalIdentifier", null);
				throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
			}
			catch (IllegalArgumentException e1) {
				Assert.assertTrue(e1.getMessage().contains("does not accept [null] as input"));
				try {
					this.observationalProductGroundBasedDAO.queryObservationalProductGroundBasedById(null, null);
					throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
				}
				catch (IllegalArgumentException e2) {
					Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
				}
			}
		}
	}
	
}
