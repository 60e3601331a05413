/*
 * Stores two versions of one bundle, 9.0 and 10.0, each linked to its own collection, and then
 * checks the version lookups of the bundle and collection DAOs. As text 9.0 sorts after 10.0, but
 * as a number it sorts before it, so the tests can tell which way the DAOs compare versions.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.Bundle;
import esac.archive.npsa.persistence.model.BundleId;
import esac.archive.npsa.persistence.model.Collection;
import esac.archive.npsa.persistence.model.CollectionId;

import java.sql.SQLException;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests the rules on versions: bundle versions 9.0 and 10.0 compare as numbers, not as text, and
 * a lookup by bundle version keeps only the collections of that version.
 */
public class VersionQueryTest extends LazyLoadingTestCase {

    private IBundleDAO bundleDao;
    private ICollectionDAO collectionDao;

    @Override
    public void initDAOs() throws SQLException {
        this.bundleDao = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getBundleDAO();
        this.collectionDao = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getCollectionDAO();
        for (String version : new String[] {"9.0", "10.0"}) {
            Bundle bundle = bundleDao.getEmptyBundle();
            bundle.setId(new BundleId(version, "urn:esa:psa:mission"));
            bundleDao.insert(bundle);
            Collection collection = collectionDao.getEmptyCollection();
            // Each collection's logical identifier ends with its bundle's version, so a result
            // shows which bundle it was found through; both collections are version 1.0.
            collection.setId(new CollectionId("1.0", "urn:esa:psa:mission:data_" + version));
            collection.getBundles().add(bundle);
            collectionDao.insert(collection);
        }
    }

    @Test
    public void testCheckLatestVersionComparesNumbers() {
        // The test expects true for 9.0, since a higher version, 10.0, is stored, and false for
        // 10.0; a text comparison would flip both results.
        Assert.assertTrue(bundleDao.checkLatestVersion("urn:esa:psa:mission", "9.0"));
        Assert.assertFalse(bundleDao.checkLatestVersion("urn:esa:psa:mission", "10.0"));
    }

    @Test
    public void testFindByBundleIdAndVersionKeepsThatVersion() {
        // Both bundles share one logical identifier, so only the version keeps the 9.0 collection
        // out of this result.
        List<Collection> collections = collectionDao.findByBundleId("urn:esa:psa:mission", "10.0");
        Assert.assertEquals(1, collections.size());
        Assert.assertEquals("urn:esa:psa:mission:data_10.0", collections.get(0).getId().getLogicalIdentifier());
        // No bundle of version 3.0 is stored, so the lookup returns an empty list.
        Assert.assertTrue(collectionDao.findByBundleId("urn:esa:psa:mission", "3.0").isEmpty());
    }
}
