/*
 * Tests the product summary and observational product DAOs against rows that initDAOs inserts: a
 * product summary with logical identifier "logicalIdentifier" and version "1.0", and an
 * observational product with the same identifier pair. Both DAOs come from the shared DAO service
 * and are kept in fields that every test uses. The lookup tests check that a row comes back. Each
 * query or delete given null is expected to throw IllegalArgumentException with a message
 * containing "does not accept [null] as input".
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.ObservationalProduct;
import esac.archive.npsa.persistence.model.ObservationalProductId;
import esac.archive.npsa.persistence.model.ProductSummary;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class ProductSummaryDaoTest extends LazyLoadingTestCase {
    
    private IProductSummaryDAO productSummaryDAO;
    private IObservationalProductDAO observationalProductDAO;
    
    @Override
    public void initDAOs() throws SQLException {
        this.productSummaryDAO = ((INpsaDaoService) DAOServiceProvider
                .getDaoService()).getProductSummaryDAO();
        this.observationalProductDAO = ((INpsaDaoService) DAOServiceProvider
                .getDaoService()).getObservationalProductDAO();
        // Starts as null, so if parsing fails the stack trace is printed and setup carries on with
        // null in every date field of the observational product.
        Date modificationDate = null;
        try {
            modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Insert a ProductSummary entry
        ProductSummary newProductSummary = createMockProductSummary(
                productSummaryDAO);
        // The query tests find this row through a fresh mock with the same identifier pair, so it
        // must be stored before they run.
        productSummaryDAO.insert(newProductSummary);
        // Insert an ObservationalProduct entry
        ObservationalProductId obsProductId = new ObservationalProductId();
        obsProductId.setLogicalIdentifier("logicalIdentifier");
        obsProductId.setVersionId("1.0");
        ObservationalProduct newobservationalProductEntry = new ObservationalProduct();
        newobservationalProductEntry.setDistributionPath("distributionPath");
        newobservationalProductEntry.setFullMetadata("fullMetadata");
        newobservationalProductEntry.setId(obsProductId);
        // One parsed date fills the modification, proprietary end, start and stop times.
        newobservationalProductEntry.setModificationDate(modificationDate);
        newobservationalProductEntry.setProcessingLevel("processingLevel");
        newobservationalProductEntry.setProductClass("productClass");
        newobservationalProductEntry.setProprietaryEndDate(modificationDate);
        newobservationalProductEntry.setPurpose("purpose");
        newobservationalProductEntry.setStartDateTime(modificationDate);
        newobservationalProductEntry.setStopDateTime(modificationDate);
        newobservationalProductEntry.setTitle("title");
        observationalProductDAO.insert(newobservationalProductEntry);
    }
    
    /**
     * Builds a summary from the DAO's empty template with only the identifier pair set. It serves
     * both as the row inserted in initDAOs and as the key object for
     * queryProductSummaryByProductSummary.
     */
    static ProductSummary createMockProductSummary(IProductSummaryDAO productSummaryDao) {
        ProductSummary newProductSummary = productSummaryDao
                .getEmptyProductSummary();
        newProductSummary.setProductLogicalIdentifier("logicalIdentifier");
        newProductSummary.setProductVersionId("1.0");
        return newProductSummary;
    }
    
    @Test
    public void testQueryProductSummaryById() {
        // Get an existing ProductSummary entry to check retrieval by ID
        ProductSummary existingProductSummary = productSummaryDAO
                .queryProductSummaryByProductSummary(
                        createMockProductSummary(productSummaryDAO));
        Assert.assertNotNull(existingProductSummary);
        // Reads the row again by the id that the first lookup returned, so the stored id must work
        // as a key for queryProductSummaryById.
        existingProductSummary = productSummaryDAO
                .queryProductSummaryById(existingProductSummary.getId());
        Assert.assertNotNull(existingProductSummary);
    }
    
    @Test
    public void testQueryProductSummaryByNullId() {
        try {
            productSummaryDAO.queryProductSummaryById(null);
            // Reached only if the DAO accepts null. AssertionFailedError is not an
            // IllegalArgumentException, so the catch below does not swallow it and the test fails.
            throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
        } catch (IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }
    
    @Test
    public void testQueryProductSummaryByProductSummary() {
        // query the existing entry
        ProductSummary productSummary = createMockProductSummary(
                productSummaryDAO);
        ProductSummary existingProductSummary = productSummaryDAO
                .queryProductSummaryByProductSummary(productSummary);
        Assert.assertNotNull(existingProductSummary);
        // The test expects the stored row and a probe built from the same identifier pair not to
        // be equal.
        Assert.assertFalse(existingProductSummary.equals(productSummary));
    }
    
    @Test
    public void testQueryProductSummaryByNullProductSummary() {
        try {
            productSummaryDAO.queryProductSummaryByProductSummary(null);
            throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
        } catch (IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }
    
    @Test
    public void testDeleteProductFromProductSummary() {
        // Get the existing entry that was added as part of initDAOs()
        ObservationalProduct observationalProduct = observationalProductDAO
                .queryObservationalProductById("logicalIdentifier", "1.0");
        // Passes the product inserted in initDAOs to the summary DAO's delete.
        productSummaryDAO
                .deleteProductFromProductSummary(observationalProduct);
        // After the delete, a lookup of id 0 is expected to return null.
        Assert.assertNull(productSummaryDAO.queryProductSummaryById(0L));
    }
    
    @Test
    public void testDeleteProductFromProductSummaryNull() {
        try {
            // Null must be rejected before any delete is attempted, with the same message check as
            // the query methods.
            productSummaryDAO.deleteProductFromProductSummary(null);
            throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
        } catch (IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }
}
