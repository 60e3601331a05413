/*
 * Tests the collection DAO on two versions of one collection, both linked to a single bundle, with
 * the rows inserted by initDAOs while the base setUp runs before each test. Queries by collection
 * identifier, with and without a version, and by bundle identifier, with and without a bundle
 * version, are checked for result counts. Each query is also called with null arguments and must
 * raise IllegalArgumentException with a message naming the rejected null.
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
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class CollectionDaoTest extends LazyLoadingTestCase
{

    /**
     * Both DAOs come from the service that the base setUp registered in DAOServiceProvider.
     */
    IBundleDAO bundleDao;
    ICollectionDAO collectionDao;

    /**
     * Called from the base setUp after the schema rename, with a new transaction open; the bundle
     * is inserted first and then added to each collection's bundle set before that collection is
     * inserted.
     */
    @Override
    public void initDAOs() throws SQLException
    {
        this.bundleDao = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getBundleDAO();
        this.collectionDao = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getCollectionDAO();

        Date modificationDate = null;
        try
        {
            // Parsed with the shared DATE_FORMAT; only the bundle receives this date, and the
            // collections are given none.
            modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");

        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        Bundle newBundle = bundleDao.getEmptyBundle();
        newBundle.setId(new BundleId("1.0", "urn:esa:psa:mission"));
        newBundle.setModificationDate(modificationDate);
        newBundle.setTitle("TestBundle");
        newBundle.setType('3');
        bundleDao.insert(newBundle);

        Collection oldCollection = collectionDao.getEmptyCollection();
        // CollectionId takes the version first and the logical identifier second.
        oldCollection.setId(new CollectionId("1.0", "urn:esa:psa:mission:context"));
        oldCollection.setInformationModelVersion("1.8.0.0");
        oldCollection.setTitle("TestCollection");
        // Both collections point at the same bundle, which is what lets the bundle lookups return
        // two collections.
        oldCollection.getBundles().add(newBundle);
        collectionDao.insert(oldCollection);

        Collection newCollection = collectionDao.getEmptyCollection();
        newCollection.setId(new CollectionId("2.0", "urn:esa:psa:mission:context"));
        newCollection.setInformationModelVersion("1.8.0.0");
        newCollection.setTitle("TestCollection");
        newCollection.getBundles().add(newBundle);
        collectionDao.insert(newCollection);
    }

    @Test
    public void testQueryCollectionByIdAndVersion()
    {
        // Identifier first, version second, the reverse of the CollectionId constructor.
        Collection existingCollection =
                this.collectionDao.queryCollectionById("urn:esa:psa:mission:context", "1.0");
        Assert.assertNotNull(existingCollection);
    }
    
    @Test
    public void testQueryCollectionByNullIdAndVersion() {
        // The nested tries walk through a null identifier, a null version and both null; a DAO
        // call that returns normally throws AssertionFailedError, which the
        // IllegalArgumentException catches let through.
        try {
            this.collectionDao.queryCollectionById(null, "1.0");
            throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
        } catch(IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
            
            try {
                this.collectionDao.queryCollectionById("urn:esa:psa:mission:context", null);
                throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
            } catch(IllegalArgumentException e1) {
                Assert.assertTrue(e1.getMessage().contains("does not accept [null] as input"));
                
                try {
                    this.collectionDao.queryCollectionById(null, null);
                    throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
                } catch(IllegalArgumentException e2) {
                    Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
                    
                }
            }
           
        }
        
    }

    @Test
    public void testQueryCollectionsById()
    {
        List<Collection> existingCollections =
                this.collectionDao.queryCollectionsById("urn:esa:psa:mission:context");
        Assert.assertNotNull(existingCollections);
        Assert.assertEquals(2, existingCollections.size());
        // Two versions of the same identifier must come back as two unequal entities.
        Assert.assertFalse(existingCollections.get(0).equals(existingCollections.get(1)));
    }

    @Test
    public void testQueryCollectionsByNullId() {
        try {
            this.collectionDao.queryCollectionsById(null);
            throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
        } catch(IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }
    
    @Test
    public void testFindByBundleId()
    {
        // Only one bundle exists and both collections link it, so two results are expected.
        List<Collection> existingCollections = this.collectionDao.findByBundleId("urn:esa:psa:mission");
        Assert.assertNotNull(existingCollections);
        Assert.assertEquals(2, existingCollections.size());
    }
    
    @Test
    public void testFindByBundleNullId() {
        try {
            // The single-argument form must reject a null identifier in the same way as the
            // two-argument form.
            this.collectionDao.findByBundleId(null);
            throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
        } catch(IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }

    @Test
    public void testFindByBundleIdAndVersion()
    {
        // Bundle 1.0 is the one both collections link, so the count stays at two when the version
        // is given.
        List<Collection> existingCollections = this.collectionDao.findByBundleId("urn:esa:psa:mission", "1.0");
        Assert.assertNotNull(existingCollections);
        Assert.assertEquals(2, existingCollections.size());
    }

    @Test
    public void testFindByBundleNullIdAndVersion() {
        // As in the other null tests, each stage runs only after the previous one threw, covering
        // a null identifier, a null version and both.
        try {
            this.collectionDao.findByBundleId(null, "1.0");
            throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
        } catch (IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
            
            try {
                this.collectionDao.findByBundleId("urn:esa:psa:mission", null);
                throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
            } catch (IllegalArgumentException e1) {
                Assert.assertTrue(e1.getMessage().contains("does not accept [null] as input"));
                
                try {
                    this.collectionDao.findByBundleId(null, null);
                    throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
                } catch (IllegalArgumentException e2) {
                    Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
                }
            }
            
        }
    }
}
