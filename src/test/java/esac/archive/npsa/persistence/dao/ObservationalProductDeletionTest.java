/*
 * Sets up one product whose proprietary end date is one second after today's local midnight,
 * attaches two newly inserted files to it, and stores it. The deletion test reloads the product
 * through a cleared session, deletes it, and expects the returned set to hold both files, with
 * neither the product nor the files found afterwards. The second test checks that a null product
 * is rejected with IllegalArgumentException.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.dao.exception.ForbiddenDeletionRequestException;
import esac.archive.npsa.persistence.model.File;
import esac.archive.npsa.persistence.model.ObservationalProduct;
import esac.archive.npsa.persistence.model.ObservationalProductId;

import java.sql.SQLException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests that a product whose proprietary period ends today is deleted with its two files, and
 * that the files come back.
 */
public class ObservationalProductDeletionTest extends LazyLoadingTestCase {

    private IObservationalProductDAO observationalProductDAO;
    private IFileDAO fileDAO;

    @Override
    public void initDAOs() throws SQLException {
        this.observationalProductDAO =
            ((INpsaDaoService) DAOServiceProvider.getDaoService()).getObservationalProductDAO();
        this.fileDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getFileDAO();
        ObservationalProduct product = observationalProductDAO.getEmptyObservationalProduct();
        // The version comes first here; the query in the test passes the logical identifier first,
        // then the version.
        product.setId(new ObservationalProductId("1.0", "logicalIdentifier"));
        // The first second of today: not yet public.
        product.setProprietaryEndDate(
                Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).plusSeconds(1).toInstant()));
        // Each file is inserted as a row of its own before the product refers to it.
        for (String path : new String[] {"/path/to/product.xml", "/path/to/product.tab"}) {
            File file = fileDAO.getEmptyFile();
            file.setPath(path);
            fileDAO.insert(file);
            product.getFiles().add(file);
        }
        observationalProductDAO.insert(product);
    }

    @Test
    public void testDeleteProductWithFiles() throws ForbiddenDeletionRequestException {
        // The flush and clear make the query below load the product and its files from the
        // database instead of reusing the objects built in initDAOs.
        session.flush();
        session.clear();
        ObservationalProduct product =
            observationalProductDAO.queryObservationalProductById("logicalIdentifier", "1.0");

        // If ForbiddenDeletionRequestException is thrown here, the test fails; the deletion must
        // go through and return the removed files.
        Set<File> deletedFiles = observationalProductDAO.deleteObservationalProduct(product);

        // Both attached files must be reported as deleted.
        Assert.assertEquals(2, deletedFiles.size());
        Assert.assertNull(observationalProductDAO.queryObservationalProductById("logicalIdentifier", "1.0"));
        // The file rows themselves are gone, not just the product's links to them.
        Assert.assertNull(fileDAO.queryFileByPath("/path/to/product.xml"));
        Assert.assertNull(fileDAO.queryFileByPath("/path/to/product.tab"));
    }

    @Test
    public void testDeleteNullProduct() throws ForbiddenDeletionRequestException {
        try {
            // A null product must be refused with IllegalArgumentException before any deletion is
            // attempted.
            observationalProductDAO.deleteObservationalProduct(null);
            Assert.fail("Expected IllegalArgumentException due to null parameter.");
        } catch (IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }
}
