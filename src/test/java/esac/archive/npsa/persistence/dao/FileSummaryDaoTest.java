package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.FileSummary;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests for IFileSummaryDAO. Its helper builds the file summary that LastFileSummaryDaoTest
 * stores beside its own rows.
 */
public class FileSummaryDaoTest extends LazyLoadingTestCase {

    private IFileSummaryDAO fileSummaryDAO;

    @Override
    public void initDAOs() throws SQLException {
        this.fileSummaryDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getFileSummaryDAO();
    }

    /**
     * Builds an unsaved FileSummary from the DAO's empty instance; the lidvid fields join the
     * logical identifier and the version with "::".
     */
    static FileSummary createMockFileSummary(IFileSummaryDAO fileSummaryDao) {
        FileSummary newFileSummary = fileSummaryDao.getEmptyFileSummary();
        newFileSummary.setFilePath("path/to/file");
        // The bundle, collection and product identifiers here are the values
        // LastFileSummaryDaoTest passes to its list queries.
        newFileSummary.setBundleLogicalIdentifier("urn:esa:psa:mission");
        newFileSummary.setBundleVersionId("1.0");
        // Lidvids are set by hand, not derived, so a changed identifier or version needs its
        // lidvid changed too. For example, "urn:esa:psa:mission" and "1.0" give
        // "urn:esa:psa:mission::1.0".
        newFileSummary.setBundleLidvid("urn:esa:psa:mission::1.0");
        newFileSummary.setCollectionLogicalIdentifier("urn:esa:psa:mission:data");
        newFileSummary.setCollectionVersionId("1.0");
        newFileSummary.setCollectionLidvid("urn:esa:psa:mission:data::1.0");
        newFileSummary.setProductLogicalIdentifier("logicalIdentifier");
        newFileSummary.setProductVersionId("1.0");
        return newFileSummary;
    }

    /**
     * The inserted summary is written to the database: read back after the session forgot it,
     * it carries the stored path.
     */
    @Test
    public void testInsertFileSummary() {
        FileSummary fileSummary = createMockFileSummary(fileSummaryDAO);
        fileSummaryDAO.insert(fileSummary);
        // Flushing before clearing writes the pending insert. Clearing then drops the cached
        // object, so the get below reads from the database rather than returning the same
        // instance.
        session.flush();
        session.clear();

        // The id used here is the one the inserted object carries after the insert.
        FileSummary storedFileSummary = session.get(FileSummary.class, fileSummary.getId());
        Assert.assertNotNull(storedFileSummary);
        Assert.assertEquals("path/to/file", storedFileSummary.getFilePath());
    }
}
