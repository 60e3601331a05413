/*
 * Stores one EM16 observational product with fixed text fields, one timestamp reused for all four
 * date fields, and sub-spacecraft latitude 27.0 and longitude 35.0, then reads it back by logical
 * identifier and version. The lookup tests check that the row is found and that both coordinates
 * come back unchanged. A further test checks that a null identifier, a null version or both are
 * rejected with an IllegalArgumentException carrying "does not accept [null] as input".
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.ObservationalProductEM16;
import esac.archive.npsa.persistence.model.ObservationalProductId;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class ObservationalProductEM16Test extends LazyLoadingTestCase {

	IObservationalProductEM16DAO observationalProductEM16DAO;

	/**
	 * Fills the table the tests query; the lookups find the row only if this insert succeeded.
	 */
	@Override
	public void initDAOs() throws SQLException {
		this.observationalProductEM16DAO = ((INpsaDaoService) DAOServiceProvider.getDaoService())
				.getObservationalProductEM16DAO();
		// If the inherited DATE_FORMAT cannot parse the literal, the trace is printed and setup
		// continues with null in every date field.
		Date modificationDate = null;
		try {
			modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
		} catch (ParseException e) {
			e.printStackTrace();
		}

		ObservationalProductEM16 productEM16 = this.observationalProductEM16DAO
				.getEmptyObservationalProductEM16();
		// The id is built as ("1.0", "logicalIdentifier") while the queries pass
		// ("logicalIdentifier", "1.0"); the lookups find the row only if these orders refer to the
		// same pair.
		productEM16.setId(new ObservationalProductId("1.0", "logicalIdentifier"));
		productEM16.setDistributionPath("distributionPath");
		productEM16.setFullMetadata("fullMetadata");
		productEM16.setModificationDate(modificationDate);
		productEM16.setProcessingLevel("processingLevel");
		productEM16.setProductClass("productClass");
		productEM16.setProprietaryEndDate(modificationDate);
		productEM16.setPurpose("purpose");
		productEM16.setStartDateTime(modificationDate);
		productEM16.setStopDateTime(modificationDate);
		productEM16.setTitle("title");
		// These are the exact values testQueryObservationalProduct_LATLON_EM16ById expects back,
		// so a change here must be mirrored there.
		productEM16.setSubSpacecraftLatitude(27.0);
		productEM16.setSubSpacecraftLongitude(35.0);
		this.observationalProductEM16DAO.insert(productEM16);
	}
	
	@Test
	public void testQueryObservationalProduct_LATLON_EM16ById() {
		ObservationalProductEM16 observationalProduct = this.observationalProductEM16DAO
				.queryObservationalProductEM16ById("logicalIdentifier", "1.0");
		Assert.assertNotNull(observationalProduct);
		// Uses the JUnit 3 Assert class with no tolerance argument, so the stored 27.0 and 35.0
		// must come back exactly.
		junit.framework.Assert.assertEquals(27.0, observationalProduct.getSubSpacecraftLatitude());
		junit.framework.Assert.assertEquals(35.0, observationalProduct.getSubSpacecraftLongitude());
	}
	
	@Test
	public void testQueryObservationalProductEM16ById() {
		ObservationalProductEM16 existingProduct = this.observationalProductEM16DAO
				.queryObservationalProductEM16ById("logicalIdentifier", "1.0");
		Assert.assertNotNull(existingProduct);
	}
	
	/**
	 * Each inner call runs only after the previous one threw the expected exception, so the cases
	 * are checked in order: null identifier, null version, then both. A normal return at any step
	 * throws AssertionFailedError, which none of the catches intercept.
	 */
	@Test
	public void testQueryObservationalProductEM16ByNullId() {
		try {
			this.observationalProductEM16DAO.queryObservationalProductEM16ById(null, "1.0");
			throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
		}
		catch (IllegalArgumentException e) {
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
			try {
				this.observationalProductEM16DAO.queryObservationalProductEM16ById("logicalIdentifier", null);
				throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
			}
			catch (IllegalArgumentException e1) {
				Assert.assertTrue(e1.getMessage().contains("does not accept [null] as input"));
				try {
					this.observationalProductEM16DAO.queryObservationalProductEM16ById(null, null);
					throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
				}
				catch (IllegalArgumentException e2) {
					Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
				}
			}
		}
	}
	
}
