/*
 * Checks the summary lookups against rows that initDAOs stores through the DAOs of the current DAO
 * service. initDAOs puts in one mock product summary and one mock last file summary. The first
 * test reads the last file summary back by bundle, collection and product identifier. The second
 * deletes a product by version and then looks the product summary up again.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.LastFileSummary;
import esac.archive.npsa.persistence.model.ObservationalProduct;
import esac.archive.npsa.persistence.model.ObservationalProductId;
import esac.archive.npsa.persistence.model.ProductSummary;

import java.sql.SQLException;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests that the summary lookups match the stored values: last file summaries are listed by the
 * bundle, collection and product they belong to, and the summaries of a deleted product are gone.
 */
public class SummaryDaoTest extends LazyLoadingTestCase {

    private IProductSummaryDAO productSummaryDAO;
    private ILastFileSummaryDAO lastFileSummaryDAO;

    @Override
    public void initDAOs() throws SQLException {
        this.productSummaryDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getProductSummaryDAO();
        this.lastFileSummaryDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getLastFileSummaryDAO();
        // The mocks come from the helpers of the single-DAO tests, so the identifiers, versions
        // and file path asserted below must match what those helpers set.
        productSummaryDAO.insert(ProductSummaryDaoTest.createMockProductSummary(productSummaryDAO));
        lastFileSummaryDAO.insert(LastFileSummaryDaoTest.createMockLastFileSummary(lastFileSummaryDAO));
    }

    @Test
    public void testQueryLastFileSummariesByEachIdentifier() {
        // Each of the three lookups should find that same single summary, holding the mock's file
        // path.
        List<List<LastFileSummary>> found = List.of(
                lastFileSummaryDAO.queryLastFileSummariesByBundleId("urn:esa:psa:lastmission"),
                lastFileSummaryDAO.queryLastFileSummariesByCollectionId("urn:esa:psa:lastmission:data"),
                lastFileSummaryDAO.queryLastFileSummariesByProductId("lastLogicalIdentifier"));
        for (List<LastFileSummary> summaries : found) {
            Assert.assertEquals(1, summaries.size());
            Assert.assertEquals("path/to/latestfile", summaries.get(0).getFilePath());
        }
        // A bundle identifier passed as a product identifier finds nothing, so each lookup matches
        // only its own kind of identifier.
        Assert.assertTrue(lastFileSummaryDAO.queryLastFileSummariesByProductId("urn:esa:psa:lastmission").isEmpty());
    }

    @Test
    public void testDeleteProductFromProductSummary() {
        ObservationalProduct product = new ObservationalProduct();
        product.setId(new ObservationalProductId("2.0", "logicalIdentifier"));
        // Version 2.0 is not the mock's version, so this delete must leave the summary in place,
        // which shows a delete matches on version as well as logical identifier.
        productSummaryDAO.deleteProductFromProductSummary(product);
        // A fresh mock that is never inserted serves only as the example the lookup matches
        // against.
        ProductSummary example = ProductSummaryDaoTest.createMockProductSummary(productSummaryDAO);
        Assert.assertNotNull(productSummaryDAO.queryProductSummaryByProductSummary(example));

        // This is the same logical identifier at version 1.0, the mock's version, so this delete
        // removes the summary.
        product.getId().setVersionId("1.0");
        productSummaryDAO.deleteProductFromProductSummary(product);
        Assert.assertNull(productSummaryDAO.queryProductSummaryByProductSummary(example));
    }
}
