/*
 * Inserts one Rosetta observational product with placeholder text fields and one parsed timestamp
 * for its four date fields, then fetches it by logical identifier and version. The null-argument
 * test requires an IllegalArgumentException with the "does not accept [null] as input" message for
 * a null identifier, a null version and both.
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

public class ObservationalProductRosettaTest extends LazyLoadingTestCase {

	/**
	 * Package-private; assigned in initDAOs from the DAO service cast to INpsaDaoService.
	 */
	IObservationalProductRosettaDAO observationalProductRosettaDAO;

	@Override
	public void initDAOs() throws SQLException {
		this.observationalProductRosettaDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService())
				.getObservationalProductRosettaDAO();
		// A ParseException is printed and swallowed, so setup goes on and stores null in all four
		// date fields.
		Date modificationDate = null;
		try {
			modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
		} catch (ParseException e) {
			e.printStackTrace();
		}

		ObservationalProductRosetta productRosetta = this.observationalProductRosettaDAO
				.getEmptyObservationalProductRosetta();
		// The id is built as ("1.0", "logicalIdentifier") but looked up as ("logicalIdentifier",
		// "1.0"); the lookup finds the row only if both name the same pair.
		productRosetta.setId(new ObservationalProductId("1.0", "logicalIdentifier"));
		productRosetta.setDistributionPath("distributionPath");
		productRosetta.setFullMetadata("fullMetadata");
		productRosetta.setModificationDate(modificationDate);
		productRosetta.setProcessingLevel("processingLevel");
		productRosetta.setProductClass("productClass");
		productRosetta.setProprietaryEndDate(modificationDate);
		productRosetta.setPurpose("purpose");
		productRosetta.setStartDateTime(modificationDate);
		productRosetta.setStopDateTime(modificationDate);
		productRosetta.setTitle("title");
		// Supplies the row that testQueryObservationalProductRosettaById looks up; an SQLException
		// is declared by initDAOs and not caught here.
		this.observationalProductRosettaDAO.insert(productRosetta);
	}
	
	@Test
	public void testQueryObservationalProductRosettaById() {
		ObservationalProductRosetta existingProduct = this.observationalProductRosettaDAO
				.queryObservationalProductRosettaById("logicalIdentifier", "1.0");
		Assert.assertNotNull(existingProduct);
	}
	
	/**
	 * The three cases run in sequence through nested catches: null identifier, null version, then
	 * both. A call that returns normally throws AssertionFailedError, which no catch here
	 * intercepts, so the test fails at that step.
	 */
	@Test
	public void testQueryObservationalProductRosettaByNullId() {
		try {
			this.observationalProductRosettaDAO.queryObservationalProductRosettaById(null, "1.0");
			throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
		}
		catch (IllegalArgumentException e) {
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
			try {
				this.observationalProductRosettaDAO.queryObservationalProductRosettaById("logicalIdentifier", null);
				throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
			}
			catch (IllegalArgumentException e1) {
				Assert.assertTrue(e1.getMessage().contains("does not accept [null] as input"));
				try {
					this.observationalProductRosettaDAO.queryObservationalProductRosettaById(null, null);
					throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
				}
				catch (IllegalArgumentException e2) {
					Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
				}
			}
		}
	}
	
}
