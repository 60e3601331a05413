/*
 * Inserts one Giotto observational product whose four date fields all share one parsed timestamp,
 * then looks it up by logical identifier "logicalIdentifier" and version "1.0". The null-argument
 * test walks three cases through nested catches and requires each to raise an
 * IllegalArgumentException with the "does not accept [null] as input" message.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.ObservationalProductGiotto;
import esac.archive.npsa.persistence.model.ObservationalProductId;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class ObservationalProductGiottoTest extends LazyLoadingTestCase {

	/**
	 * Package-private and assigned only in initDAOs, from the DAO service cast to INpsaDaoService.
	 */
	IObservationalProductGiottoDAO observationalProductGiottoDAO;

	@Override
	public void initDAOs() throws SQLException {
		this.observationalProductGiottoDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService())
				.getObservationalProductGiottoDAO();
		// A ParseException is only printed, leaving the modification, proprietary end, start and
		// stop dates null.
		Date modificationDate = null;
		try {
			modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
		} catch (ParseException e) {
			e.printStackTrace();
		}

		ObservationalProductGiotto productGiotto = this.observationalProductGiottoDAO
				.getEmptyObservationalProductGiotto();
		// The id gets ("1.0", "logicalIdentifier") while the query passes ("logicalIdentifier",
		// "1.0"); the lookup succeeds only if both name the same pair.
		productGiotto.setId(new ObservationalProductId("1.0", "logicalIdentifier"));
		productGiotto.setDistributionPath("distributionPath");
		productGiotto.setFullMetadata("fullMetadata");
		productGiotto.setModificationDate(modificationDate);
		productGiotto.setProcessingLevel("processingLevel");
		productGiotto.setProductClass("productClass");
		productGiotto.setProprietaryEndDate(modificationDate);
		productGiotto.setPurpose("purpose");
		productGiotto.setStartDateTime(modificationDate);
		productGiotto.setStopDateTime(modificationDate);
		productGiotto.setTitle("title");
		// This row is what testQueryObservationalProductGiottoById expects to find; a failed
		// insert makes that test fail.
		this.observationalProductGiottoDAO.insert(productGiotto);
	}
	
	@Test
	public void testQueryObservationalProductGiottoById() {
		ObservationalProductGiotto existingProduct = this.observationalProductGiottoDAO
				.queryObservationalProductGiottoById("logicalIdentifier", "1.0");
		Assert.assertNotNull(existingProduct);
	}
	
	/**
	 * The second and third calls run only inside the catch of the one before, so they are reached
	 * only once the earlier null case has thrown. An AssertionFailedError from a normal return is
	 * not an IllegalArgumentException and escapes every catch.
	 */
	@Test
	public void testQueryObservationalProductGiottoByNullId() {
		try {
			this.observationalProductGiottoDAO.queryObservationalProductGiottoById(null, "1.0");
			throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
		}
		catch (IllegalArgumentException e) {
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
			try {
				this.observationalProductGiottoDAO.queryObservationalProductGiottoById("logicalIdentifier", null);
				throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
			}
			catch (IllegalArgumentException e1) {
				Assert.assertTrue(e1.getMessage().contains("does not accept [null] as input"));
				try {
					this.observationalProductGiottoDAO.queryObservationalProductGiottoById(null, null);
					throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
				}
				catch (IllegalArgumentException e2) {
					Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
				}
			}
		}
	}
	
}
