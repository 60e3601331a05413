/*
 * Tests the auxiliary product DAO against rows that initDAOs inserts while the base setUp runs
 * before each test, after the schema rename and with a fresh transaction open. The rows link one
 * bundle to one collection and that collection to two versions of the same auxiliary product, so
 * lookups by logical identifier or by collection find two rows. The other tests pass null
 * arguments and expect an IllegalArgumentException whose message names the rejected null, or try a
 * deletion and expect it to be refused.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.dao.exception.ForbiddenDeletionRequestException;
import esac.archive.npsa.persistence.model.AuxiliaryProduct;
import esac.archive.npsa.persistence.model.AuxiliaryProductId;
import esac.archive.npsa.persistence.model.Bundle;
import esac.archive.npsa.persistence.model.BundleId;
import esac.archive.npsa.persistence.model.Collection;
import esac.archive.npsa.persistence.model.CollectionId;
import esac.archive.npsa.persistence.model.File;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class AuxiliaryProductDaoTest extends LazyLoadingTestCase
{
    
    /**
     * Fetched from the service that the base setUp installed in DAOServiceProvider; they stay null
     * until initDAOs runs.
     */
    IBundleDAO bundleDao;
    ICollectionDAO collectionDao;
    IAuxiliaryProductDAO auxiliaryProductDao;
    IFileDAO fileDao;

    /**
     * Called by the base setUp for every test; an exception raised here is logged there and
     * rethrown, so the test fails before its body runs.
     */
    @Override
    public void initDAOs() throws SQLException
    {
        this.auxiliaryProductDao = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getAuxiliaryProductDAO();
        this.bundleDao = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getBundleDAO();
        this.collectionDao = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getCollectionDAO();
        this.fileDao = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getFileDAO();

        Date modificationDate = null;
        try
        {
            // The literal fits the yyyy-MM-dd HH:mm:ss pattern of DATE_FORMAT, so parsing
            // succeeds; on a failure the stack trace is printed and every entity below gets a null
            // date.
            modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");

        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        File labelFile = fileDao.getEmptyFile();
        labelFile.setCreationDate(modificationDate);
        labelFile.setPath("/path/to/product.xml");
        labelFile.setSize(100L);
        labelFile.setType("PRODUCT_LABEL");
        labelFile.setLocalIdentifier("product_label");
        fileDao.insert(labelFile);

        File dataFile = fileDao.getEmptyFile();
        dataFile.setCreationDate(modificationDate);
        dataFile.setPath("/path/to/product.tab");
        dataFile.setSize(100L);
        dataFile.setType("PRODUCT");
        dataFile.setLocalIdentifier("product.tab");
        fileDao.insert(dataFile);

        Bundle newBundle = bundleDao.getEmptyBundle();
        // BundleId and the other id classes take the version first and the logical identifier
        // second.
        newBundle.setId(new BundleId("1.0", "urn:esa:psa:mission"));
        newBundle.setModificationDate(modificationDate);
        newBundle.setTitle("TestBundle");
        newBundle.setType('3');
        bundleDao.insert(newBundle);

        Collection newCollection = collectionDao.getEmptyCollection();
        newCollection.setId(new CollectionId("1.0", "urn:esa:psa:mission:context"));
        newCollection.setInformationModelVersion("1.8.0.0");
        newCollection.setTitle("TestCollection");
        // The bundle is added to the collection's bundle set before the collection is inserted,
        // giving the chain bundle, collection, products.
        newCollection.getBundles().add(newBundle);
        collectionDao.insert(newCollection);

        AuxiliaryProduct oldProduct = auxiliaryProductDao.getEmptyAuxiliaryProduct();
        oldProduct.setId(new AuxiliaryProductId("1.0", "logicalIdentifier"));
        oldProduct.setModificationDate(modificationDate);
        oldProduct.setProductClass("PRODUCT_CONTEXT");
        oldProduct.setTitle("TestProduct");
        // Both product versions share the logical identifier and the one collection, which is why
        // the queries by identifier and by collection each expect exactly two results.
        oldProduct.getCollections().add(newCollection);
        auxiliaryProductDao.insert(oldProduct);
        
        AuxiliaryProduct newProduct = auxiliaryProductDao.getEmptyAuxiliaryProduct();
        newProduct.setId(new AuxiliaryProductId("2.0", "logicalIdentifier"));
        newProduct.setModificationDate(modificationDate);
        newProduct.setProductClass("PRODUCT_CONTEXT");
        newProduct.setTitle("TestProduct");
        newProduct.getCollections().add(newCollection);
        auxiliaryProductDao.insert(newProduct);
    }

    @Test
    public void testQueryAuxiliaryProductByIdAndVersion()
    {
        // The DAO takes the logical identifier first and the version second, the reverse of the
        // AuxiliaryProductId constructor.
        AuxiliaryProduct existingProduct =
                this.auxiliaryProductDao.queryAuxiliaryProductById("logicalIdentifier", "1.0");
        Assert.assertNotNull(existingProduct);
    }
    
    @Test 
    public void testQueryAuxiliaryProductByNullIdAndVersion() {
        try {
            this.auxiliaryProductDao.queryAuxiliaryProductById(null, "1.0");
            // AssertionFailedError is not an IllegalArgumentException, so if the call returns
            // normally it escapes the catch and fails the test.
            throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
        } catch(IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }
    
    @Test
    public void testQueryAuxiliaryProductsById()
    {
        List<AuxiliaryProduct> existingProducts =
                this.auxiliaryProductDao.queryAuxiliaryProductsById("logicalIdentifier");
        Assert.assertNotNull(existingProducts);
        Assert.assertEquals(2, existingProducts.size());
    }

    @Test 
    public void testQueryAuxiliaryProductByNullId() {
        try {
            this.auxiliaryProductDao.queryAuxiliaryProductsById(null);
            throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
        } catch(IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }
    
    @Test
    public void testFindByCollectionId()
    {
        List<AuxiliaryProduct> existingProducts =
                this.auxiliaryProductDao.findByCollectionId("urn:esa:psa:mission:context", "1.0");
        Assert.assertNotNull(existingProducts);
        Assert.assertEquals(2, existingProducts.size());
        // The two rows must be distinct entities, not the same product returned twice.
        Assert.assertFalse(existingProducts.get(0).equals(existingProducts.get(1)));
    }
    
    @Test 
    public void testFindByNullCollectionId() {
        try {
            // Both arguments are null here, so the expected message may come from the check on
            // either argument.
            this.auxiliaryProductDao.findByCollectionId(null, null);
            throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
        } catch(IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }
    
    @Test 
    public void testDeleteAuxiliaryProductNotSupportedImplementation() {
        try {
            // The lookup finds the 1.0 product first, so the deletion is tried on a stored entity
            // rather than on null.
            AuxiliaryProduct existingProduct = this.auxiliaryProductDao.queryAuxiliaryProductById("logicalIdentifier", "1.0");
            this.auxiliaryProductDao.deleteAuxiliaryProduct(existingProduct);
            throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
        } catch(ForbiddenDeletionRequestException e) {
            Assert.assertTrue(e.getMessage().contains("not supported"));
        }
    }
    
    @Test 
    public void testDeleteAuxiliaryProductByNull() throws ForbiddenDeletionRequestException {
        try {
            // A null product must raise IllegalArgumentException, not the refusal seen with a
            // stored entity; the throws clause covers the ForbiddenDeletionRequestException the
            // call can raise.
            this.auxiliaryProductDao.deleteAuxiliaryProduct(null);
            throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
        } catch(IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }

}
