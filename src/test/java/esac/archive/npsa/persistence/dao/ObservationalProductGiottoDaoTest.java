/*
 * Checks the Giotto observational product DAO against a single seeded row. initDAOs gets the DAO
 * from the shared DAO service, fills only the common observational fields and inserts the row. The
 * tests confirm that the row can be found by logical identifier "logicalIdentifier" and version
 * "1.0". They also confirm that a null identifier, a null version or both are rejected with
 * IllegalArgumentException.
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

/**
 * Tests methods of the ObservationalProductGiotto DAO.
 */
public class ObservationalProductGiottoDaoTest extends LazyLoadingTestCase {

    /**
     * Obtained in initDAOs; no other DAO is involved in these tests.
     */
    IObservationalProductGiottoDAO observationalProductGiottoDAO;

    @Override
    public void initDAOs() throws SQLException {
        this.observationalProductGiottoDAO =
            ((INpsaDaoService) DAOServiceProvider.getDaoService()).getObservationalProductGiottoDAO();

        // If parsing fails, the stack trace is printed and the row is inserted with null date
        // fields.
        Date modificationDate = null;
        try {
            modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ObservationalProductGiotto productGiotto = this.observationalProductGiottoDAO.getEmptyObservationalProductGiotto();
        // The query test finds this row as logical identifier "logicalIdentifier" with version
        // "1.0".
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

        // No Giotto-specific fields are set, so only the lookup itself is checked.
        this.observationalProductGiottoDAO.insert(productGiotto);
    }

    /**
     * Tests retrieving an observational product by id.
     */
    @Test
    public void testQueryObservationalProductGiottoById() {
        ObservationalProductGiotto existingProduct = this.observationalProductGiottoDAO.queryObservationalProductGiottoById("logicalIdentifier", "1.0");
        Assert.assertNotNull(existingProduct);
    }

    /**
     * Tests retrieving an observational product by a null id.
     */
    @Test
    public void testQueryObservationalProductGiottoByNullId() {
        // Each null case runs only after the previous one threw, because it is nested in that
        // catch. A call that returns normally raises AssertionFailedError, which escapes the
        // catches and fails the test.
        try {
            // Pass a null id
            this.observationalProductGiottoDAO.queryObservationalProductGiottoById(null, "1.0");
            throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
        } catch (IllegalArgumentException e) {
            // Matches only the shared "does not accept [null] as input" fragment, not the full
            // message.
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));

            try {
                // Pass a null version
                this.observationalProductGiottoDAO.queryObservationalProductGiottoById("logicalIdentifier", null);
                throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
            } catch (IllegalArgumentException e1) {
                Assert.assertTrue(e1.getMessage().contains("does not accept [null] as input"));

                try {
                    // Pass a null id and version
                    this.observationalProductGiottoDAO.queryObservationalProductGiottoById(null, null);
                    throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
                } catch (IllegalArgumentException e2) {
                    Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));

                }
            }
        }
    }

}
