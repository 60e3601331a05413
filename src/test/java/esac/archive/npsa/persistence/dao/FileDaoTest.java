/*
 * Inserts two files with different paths before each test. The tests check that queryFileByPath
 * returns the matching file, returns null for an unknown path, and rejects a null path with
 * IllegalArgumentException.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.File;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests for IFileDAO: files are found by their path.
 */
public class FileDaoTest extends LazyLoadingTestCase {

    private IFileDAO fileDAO;

    @Override
    public void initDAOs() throws SQLException {
        this.fileDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getFileDAO();
        // The two paths differ only in their extension, so the lookup must match the whole path,
        // not a shared prefix.
        for (String path : new String[] {"/path/to/product.xml", "/path/to/product.tab"}) {
            File file = fileDAO.getEmptyFile();
            file.setPath(path);
            file.setSize(100L);
            fileDAO.insert(file);
        }
    }

    @Test
    public void testQueryFileByPath() {
        // Only the second inserted path is queried, showing that the lookup picks the right row
        // and not just the first one.
        File file = fileDAO.queryFileByPath("/path/to/product.tab");
        Assert.assertNotNull(file);
        Assert.assertEquals("/path/to/product.tab", file.getPath());
        // A path with no stored row yields null, not an exception.
        Assert.assertNull(fileDAO.queryFileByPath("/path/to/other.tab"));
    }

    @Test
    public void testQueryFileByNullPath() {
        try {
            // A null path is refused with IllegalArgumentException rather than simply matching no
            // row.
            fileDAO.queryFileByPath(null);
            Assert.fail("Expected IllegalArgumentException due to null parameter.");
        } catch (IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }
}
