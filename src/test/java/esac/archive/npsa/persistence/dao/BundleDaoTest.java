/*
 * Tests the bundle DAO on versions 1.0 and 2.0 of one bundle logical identifier, inserted by
 * initDAOs while the base setUp runs before each test. Lookups by identifier and version, the
 * listing of all versions and the latest-version check are exercised. Each query is also called
 * with null arguments and must raise IllegalArgumentException with a message naming the rejected
 * null.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.Bundle;
import esac.archive.npsa.persistence.model.BundleId;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class BundleDaoTest extends LazyLoadingTestCase
{
    /**
     * Set from the DAO service in initDAOs; null before the base setUp has run.
     */
    IBundleDAO bundleDao;

    /**
     * Runs inside the base setUp with a transaction open, so both bundles are stored before any
     * test body starts.
     */
    @Override
    public void initDAOs() throws SQLException
    {
        this.bundleDao = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getBundleDAO();

        Date modificationDate = null;
        try
        {
            // The string fits the yyyy-MM-dd HH:mm:ss pattern of DATE_FORMAT; if parsing failed,
            // the date would stay null and both bundles would be inserted without one.
            modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");

        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        Bundle oldBundle = bundleDao.getEmptyBundle();
        // BundleId takes the version first and the logical identifier second; the two bundles
        // share the identifier and differ only in version.
        oldBundle.setId(new BundleId("1.0", "urn:esa:psa:mission"));
        oldBundle.setModificationDate(modificationDate);
        oldBundle.setTitle("TestBundle");
        oldBundle.setType('3');
        bundleDao.insert(oldBundle);

        Bundle newBundle = bundleDao.getEmptyBundle();
        newBundle.setId(new BundleId("2.0", "urn:esa:psa:mission"));
        newBundle.setModificationDate(modificationDate);
        newBundle.setTitle("TestBundle");
        newBundle.setType('3');
        bundleDao.insert(newBundle);
    }

    @Test
    public void testQueryBundleById()
    {
        // Queries take the identifier first and the version second, the opposite of the BundleId
        // constructor.
        Bundle existingBundle = bundleDao.queryBundleById("urn:esa:psa:mission", "1.0");

        Assert.assertNotNull(existingBundle);
    }
    
    @Test
    public void testQueryBundleByNullId() {
        // Each nested check runs only once the previous call has thrown as expected, so the three
        // null combinations are tried in turn; a call that returns normally throws
        // AssertionFailedError, which none of these catches handles.
        try {
            this.bundleDao.queryBundleById(null, "1.0");
            throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
        } catch(IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
            
            try {
                this.bundleDao.queryBundleById("urn:esa:psa:mission", null);
                throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
            } catch(IllegalArgumentException e1) {
                Assert.assertTrue(e1.getMessage().contains("does not accept [null] as input"));
                
                try {
                    this.bundleDao.queryBundleById(null, null);
                    throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
                } catch(IllegalArgumentException e2) {
                    Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
                    
                }
            }
           
        }
    }

    @Test
    public void testQueryBundlesById()
    {
        // Both inserted versions share this identifier, so exactly two bundles are expected, and
        // they must not be equal to each other.
        List<Bundle> existingBundles = bundleDao.queryBundlesById("urn:esa:psa:mission");

        Assert.assertNotNull(existingBundles);
        Assert.assertEquals(2, existingBundles.size());
        Assert.assertFalse(existingBundles.get(0).equals(existingBundles.get(1)));
    }
    
    @Test
    public void testQueryBundlesByNullId() {
        try {
            this.bundleDao.queryBundlesById(null);
            throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
        } catch(IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }

    @Test
    public void testCheckLatestVersion()
    {
        Boolean isLatestVersion = bundleDao.checkLatestVersion("urn:esa:psa:mission", "1.0");

        Assert.assertTrue(isLatestVersion);

        isLatestVersion = bundleDao.checkLatestVersion("urn:esa:psa:mission", "2.0");

        Assert.assertFalse(isLatestVersion);
    }
    
    @Test
    public void testCheckLatestVersionNullInput() { 
        // Same pattern as the query tests: a null identifier first, then a null version, then
        // both.
        try {
            this.bundleDao.checkLatestVersion(null, "1.0");
            throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
        } catch (IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
            
            try {
                this.bundleDao.checkLatestVersion("urn:esa:psa:mission", null);
                throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
            } catch (IllegalArgumentException e1) {
                Assert.assertTrue(e1.getMessage().contains("does not accept [null] as input"));
                
                try {
                    this.bundleDao.checkLatestVersion(null, null);
                    throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
                } catch (IllegalArgumentException e2) {
                    Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
                }
            }
            
        }
    }
}
