/*
 * Exercises the observational product DAO against a small seeded data set. initDAOs first gets
 * every DAO it needs from the shared DAO service. It then inserts rows in reference order: a
 * collection, a context auxiliary product, a target, a mission, an instrument host, instruments,
 * and finally two observational products that point to those rows. The first product keeps a
 * proprietary end date equal to its 2017 modification date and carries geometry values. The second
 * ends its proprietary period at insertion time and references the auxiliary product. The tests
 * read these rows back by id and by collection, check that null arguments are rejected, and check
 * which deletions the DAO performs or refuses.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.dao.exception.ForbiddenDeletionRequestException;
import esac.archive.npsa.persistence.model.AuxiliaryProduct;
import esac.archive.npsa.persistence.model.AuxiliaryProductId;
import esac.archive.npsa.persistence.model.Collection;
import esac.archive.npsa.persistence.model.CollectionId;
import esac.archive.npsa.persistence.model.File;
import esac.archive.npsa.persistence.model.Instrument;
import esac.archive.npsa.persistence.model.InstrumentHost;
import esac.archive.npsa.persistence.model.Mission;
import esac.archive.npsa.persistence.model.ObservationalProduct;
import esac.archive.npsa.persistence.model.ObservationalProductId;
import esac.archive.npsa.persistence.model.Target;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Set;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests methods of ObservationalProductDAOImpl class.
 */
public class ObservationalProductDaoTest extends LazyLoadingTestCase {

    /**
     * DAO under test; the other DAOs below are used only by initDAOs to insert the rows that the
     * observational products point to.
     */
    private IObservationalProductDAO observationalProductDAO;
    private ICollectionDAO collectionDAO;
    IAuxiliaryProductDAO auxiliaryProductDao;
    private ITargetDAO targetDAO;
    private IInstrumentDAO instrumentDAO;
    private IMissionDAO missionDAO;
    private IInstrumentHostDAO instrumentHostDAO;

    @Override
    public void initDAOs() throws SQLException {
        // Every DAO comes from the same DAOServiceProvider service, cast to INpsaDaoService to
        // reach the NPSA-specific getters.
        this.observationalProductDAO =
            ((INpsaDaoService) DAOServiceProvider.getDaoService())
                .getObservationalProductDAO();
        this.collectionDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getCollectionDAO();
        this.auxiliaryProductDao = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getAuxiliaryProductDAO();
        this.targetDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getTargetDAO();
        this.instrumentDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getInstrumentDAO();
        this.missionDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getMissionDAO();
        this.instrumentHostDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getInstrumentHostDAO();

		// Inserts collection
		CollectionId collectionId = new CollectionId();
		// Both observational products are added to this collection, which is why the collection
		// lookup test expects exactly two results for this logical identifier and version "1.0".
		collectionId.setLogicalIdentifier("urn:esa:psa:mission:data");
		collectionId.setVersionId("1.0");
		Collection collection = this.collectionDAO.getEmptyCollection();
		collection.setId(collectionId);
		collection.setFullMetadata("");
		collection.setInformationModelVersion("1.0.0");
        collection.setTitle("testCollection");
        this.collectionDAO.insert(collection);
        
        // Shared timestamp for the seeded rows. If parsing fails, the stack trace is printed, the
        // value stays null, and the inserts below go ahead with null dates.
        Date modificationDate = null;
        try {
            modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        
        // Insert a new Context Product
        AuxiliaryProduct newAuxProduct = this.auxiliaryProductDao.getEmptyAuxiliaryProduct();
        // Only the referenced product links to this auxiliary product, so it is the product whose
        // deletion is expected to be refused as referenced.
        newAuxProduct.setId(new AuxiliaryProductId("2.0", "auxLogicalIdentifier"));
        newAuxProduct.setModificationDate(modificationDate);
        newAuxProduct.setProductClass("PRODUCT_CONTEXT");
        newAuxProduct.setTitle("TestProduct");
        this.auxiliaryProductDao.insert(newAuxProduct);

        // Inserts a target
        Target tgt = this.targetDAO.getEmptyTarget();
        tgt.setTargetLogicalIdentifier("MOON");

        tgt.setName("MOON");
        tgt.setFriendlyName("Moon");
        tgt.setType("Satellite");
        tgt.setPrimaryBody("Moon");
        this.targetDAO.insert(tgt);

        // Insert a mission
        Mission mis = new Mission("INTERNATIONAL-ROSETTA-MISSION", "INTERNATIONAL ROSETTA MISSION");
        this.missionDAO.insert(mis);
        // Insert an instrument host
        InstrumentHost ih = new InstrumentHost("INTERNATIONAL-ROSETTA-MISSION_RO", mis, "RO");
        this.instrumentHostDAO.insert(ih);

        Instrument inst1 = this.instrumentDAO.getEmptyInstrument();
        inst1.setInstrumentLogicalIdentifier("INTERNATIONAL-ROSETTA-MISSION_RO_NAVCAM");
        inst1.setInstrumentName("NAVIGATION CAMERA");
        inst1.setFriendlyName("NAVCAM");
        inst1.setType("CCD CAMERA");
        inst1.setDescription("This is the Rosetta Navigation Camera");
        inst1.setInstrumentHost(ih);
        this.instrumentDAO.insert(inst1);
        // Inserts instruments
        Instrument inst2 = this.instrumentDAO.getEmptyInstrument();
        inst2.setInstrumentLogicalIdentifier("INTERNATIONAL-ROSETTA-MISSION_RO_ALICE");
        inst2.setInstrumentName("ALICE");
        inst2.setFriendlyName("ALICE");
        inst2.setType("ULTRAVIOLET SPECTROMETER");
        inst2.setDescription("This is the Rosetta ALICE instrument");
        inst2.setInstrumentHost(ih);
        this.instrumentDAO.insert(inst1);
        this.instrumentDAO.insert(inst2);

        // The tests look up the first product by this logical identifier and version "1.0".
        ObservationalProductId obsProductId = new ObservationalProductId();
        obsProductId.setLogicalIdentifier("logicalIdentifier");
        obsProductId.setVersionId("1.0");
        
        ObservationalProduct newobservationalProductEntry =
            this.observationalProductDAO.getEmptyObservationalProduct();
        newobservationalProductEntry.setDistributionPath("distributionPath");
        newobservationalProductEntry.setFullMetadata("fullMetadata");
        newobservationalProductEntry.setId(obsProductId);
        newobservationalProductEntry.setModificationDate(modificationDate);
        newobservationalProductEntry.setProcessingLevel("processingLevel");
        newobservationalProductEntry.setProductClass("productClass");
        // The proprietary end date is the 2017 modification date, which is already past when the
        // tests run. Tests that delete this product must move it to now first; the test that
        // leaves it unchanged expects an "already public" refusal.
        newobservationalProductEntry.setProprietaryEndDate(modificationDate);
        newobservationalProductEntry.setPurpose("purpose");
        newobservationalProductEntry.setStartDateTime(modificationDate);
        newobservationalProductEntry.setStopDateTime(modificationDate);
        newobservationalProductEntry.setTitle("title");
        // The product is linked to the seeded collection, the target and both instruments through
        // its association sets, before it is inserted.
        newobservationalProductEntry.getCollections().add(collection);
        newobservationalProductEntry.getTargets().add(tgt);
        newobservationalProductEntry.getInstruments().add(inst1);
        newobservationalProductEntry.getInstruments().add(inst2);

        // Geometry fields
        newobservationalProductEntry.setSubSpacecraftLatitude(27.98);
        newobservationalProductEntry.setSubSpacecraftLongitude(17.98);
        newobservationalProductEntry.setSpacecraftTargetSubspacecraftDistance(57.98);

        newobservationalProductEntry.setPhaseAngle(35.12);
        
        newobservationalProductEntry.setSolarLongitude(67.234);
        
        newobservationalProductEntry.setSpacecraftHeliocentricDistance(12.546);

        newobservationalProductEntry.setSolarElongation(0.45);
        
        newobservationalProductEntry.setSubsolarLatitude(67.3);
        newobservationalProductEntry.setSubsolarLongitude(87.23);
        
        
        // Inserts product
        this.observationalProductDAO.insert(newobservationalProductEntry);

        // Second product, with logical identifier "referencedLogicalIdentifier" and version "1.0".
        // It is in the same collection as the first, but it also holds the auxiliary product link.
        ObservationalProductId referencedObsProductId = new ObservationalProductId();
        referencedObsProductId.setLogicalIdentifier("referencedLogicalIdentifier");
        referencedObsProductId.setVersionId("1.0");

        // Inserts referenced product
        ObservationalProduct referencedObservationalProductEntry = this.observationalProductDAO.getEmptyObservationalProduct();
        // The scalar fields mirror the first product. The differences are the current-time
        // proprietary end date, the auxiliary product link and the missing geometry values.
        referencedObservationalProductEntry.setDistributionPath("distributionPath");
        referencedObservationalProductEntry.setFullMetadata("fullMetadata");
        referencedObservationalProductEntry.setId(referencedObsProductId);
        referencedObservationalProductEntry.setModificationDate(modificationDate);
        referencedObservationalProductEntry.setProcessingLevel("processingLevel");
        referencedObservationalProductEntry.setProductClass("productClass");
        
        // Sets proprietary end date to now
        referencedObservationalProductEntry.setProprietaryEndDate(new Date());

        referencedObservationalProductEntry.setPurpose("purpose");
        referencedObservationalProductEntry.setStartDateTime(modificationDate);
        referencedObservationalProductEntry.setStopDateTime(modificationDate);
        referencedObservationalProductEntry.setTitle("title");
        // References the auxiliary product
        referencedObservationalProductEntry.getAuxiliaryProducts().add(newAuxProduct);
        referencedObservationalProductEntry.getCollections().add(collection);
        referencedObservationalProductEntry.getTargets().add(tgt);
        referencedObservationalProductEntry.getInstruments().add(inst1);
        referencedObservationalProductEntry.getInstruments().add(inst2);
        // Inserts product
        this.observationalProductDAO.insert(referencedObservationalProductEntry);
    }

    /**
     * Tests retrieving the geometry fields of an observational product by id.
     */
    @Test
    public void testQueryObservationalProductGeometryById() {

        ObservationalProduct observationalProduct;

        // Reads back the product seeded in initDAOs and compares each geometry field with the
        // value set there.
        observationalProduct =
            this.observationalProductDAO.queryObservationalProductById("logicalIdentifier", "1.0");
        Assert.assertNotNull(observationalProduct);

        // junit.framework.Assert has no two-argument double overload, so these calls resolve to
        // assertEquals(Object, Object). Each value is boxed and compared with Double.equals, with
        // no tolerance. For example, 27.98 must come back as exactly the same double.
        junit.framework.Assert.assertEquals(Double.valueOf(27.98), observationalProduct.getSubSpacecraftLatitude());
        junit.framework.Assert.assertEquals(17.98, observationalProduct.getSubSpacecraftLongitude());
        junit.framework.Assert.assertEquals(57.98, observationalProduct.getSpacecraftTargetSubspacecraftDistance());
        junit.framework.Assert.assertEquals(35.12, observationalProduct.getPhaseAngle());
        junit.framework.Assert.assertEquals(67.234, observationalProduct.getSolarLongitude());
        junit.framework.Assert.assertEquals(12.546, observationalProduct.getSpacecraftHeliocentricDistance());
        junit.framework.Assert.assertEquals(0.45, observationalProduct.getSolarElongation());
        junit.framework.Assert.assertEquals(67.3, observationalProduct.getSubsolarLatitude());
        junit.framework.Assert.assertEquals(87.23, observationalProduct.getSubsolarLongitude());
    }

    /**
     * Tests retrieving an observational product by id.
     */
    @Test
    public void testQueryObservationalProductById() {

        ObservationalProduct observationalProduct;

        // Succeeds as long as the seeded logical identifier and version "1.0" pair is found.
        observationalProduct =
            this.observationalProductDAO.queryObservationalProductById("logicalIdentifier", "1.0");
        Assert.assertNotNull(observationalProduct);
    }

    /**
     * Tests retrieving an observational product by a null id.
     */
    @Test
    public void testQueryObservationalProductByNullId() {
        // Each case is nested inside the previous catch, so it runs only after the earlier call
        // was rejected. A call that returns normally throws AssertionFailedError. That error is
        // not an IllegalArgumentException, so it escapes these catches and fails the test.
        try {
            // Pass a null id
            this.observationalProductDAO.queryObservationalProductById(null, "1.0");
            throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
        } catch (IllegalArgumentException e) {
            // Only part of the message is checked, so the message text around the "does not accept
            // [null] as input" fragment may vary.
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));

            try {
                // Pass a null version
                this.observationalProductDAO.queryObservationalProductById("logicalIdentifier", null);
                throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
            } catch (IllegalArgumentException e1) {
                Assert.assertTrue(e1.getMessage().contains("does not accept [null] as input"));

                try {
                    // Pass a null id and version
                    this.observationalProductDAO.queryObservationalProductById(null, null);
                    throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
                } catch (IllegalArgumentException e2) {
                    Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));

                }
            }
        }
    }

    /**
     * Tests retrieving a list of observational products by id.
     */
    @Test
    public void testQueryObservationalProductsById() {

        List<ObservationalProduct> observationalProducts;

        // The lookup takes a logical identifier alone, so every version of it matches.
        observationalProducts =
            this.observationalProductDAO.queryObservationalProductsById("logicalIdentifier");
        Assert.assertNotNull(observationalProducts);
        // Exactly one row is expected, because only version "1.0" of "logicalIdentifier" was
        // seeded. The other product's identifier, "referencedLogicalIdentifier", must not be
        // counted.
        Assert.assertEquals(1, observationalProducts.size());

    }

    /**
     * Tests retrieving a list of observational products by a null id.
     */
    @Test
    public void testQueryObservationalProductsByNullId() {
        try {
            // Pass a null id
            this.observationalProductDAO.queryObservationalProductsById(null);
            throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
        } catch (IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }

    /**
     * Tests retrieving product by collection id.
     */
    @Test
    public void testFindByCollectionId() {
        // Both seeded products were added to this collection, so the query has to return both
        // through the product-collection link.
        List<ObservationalProduct> products = this.observationalProductDAO.findByCollectionId("urn:esa:psa:mission:data", "1.0");

        Assert.assertNotNull(products);
        Assert.assertEquals(2, products.size());
        // Guards against the same product being returned twice instead of the two distinct seeded
        // rows.
        Assert.assertFalse(products.get(0).equals(products.get(1)));

    }

    /**
     * Tests retrieving products by a null collection id.
     */
    @Test
    public void testFindByNullCollectionId() {
        // Same nested pattern as the id lookup: null collection id, then null version, then both.
        // Each case must throw IllegalArgumentException with the shared message fragment.
        try {
            // Pass a null id
            this.observationalProductDAO.findByCollectionId(null, "1.0");
            throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
        } catch (IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));

            try {
                // Pass a null version
                this.observationalProductDAO.findByCollectionId("urn:esa:psa:mission:data", null);
                throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
            } catch (IllegalArgumentException e1) {
                Assert.assertTrue(e1.getMessage().contains("does not accept [null] as input"));

                try {
                    // Pass a null id and version
                    this.observationalProductDAO.findByCollectionId(null, null);
                    throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
                } catch (IllegalArgumentException e2) {
                    Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));
                }
            }
        }
    }
    
    

    /**
     * Tests deleting product
     * @throws ForbiddenDeletionRequestException
     */
    @Test
    public void testdeleteObservationalProduct() throws ForbiddenDeletionRequestException {
        // Deletes the first seeded product, which has no auxiliary product link. Its proprietary
        // end date is moved from 2017 to the current time on the loaded object, and that object is
        // what the DAO receives.
        ObservationalProduct observationalProduct =
            this.observationalProductDAO.queryObservationalProductById("logicalIdentifier", "1.0");
        // Sets proprietary date to now to enable deletion
        observationalProduct.setProprietaryEndDate(new Date());
        
        // The returned set is only checked for non-null; no particular number of files is
        // expected.
        Set<File> deletedFiles = this.observationalProductDAO.deleteObservationalProduct(observationalProduct);

        Assert.assertNotNull(deletedFiles);

    }
    
    /**
     * Tests deleting public product
     */
    @Test
    public void testdeleteObservationalProduct_Forbidden_Public() {
        // The proprietary end date is left at the past 2017 value from initDAOs, and that is what
        // should make the DAO refuse the deletion as public.
        ObservationalProduct observationalProduct =
            this.observationalProductDAO.queryObservationalProductById("logicalIdentifier", "1.0");
        
        try {
            this.observationalProductDAO.deleteObservationalProduct(observationalProduct);
            // Reached only if the DAO deletes without complaint. The error is not a
            // ForbiddenDeletionRequestException, so the catch below lets it through and the test
            // fails.
            throw new AssertionFailedError("ForbiddenDeletionRequestException expected because product is public.");
        } catch (ForbiddenDeletionRequestException e) {
            Assert.assertTrue(e.getMessage().contains("the product is already public"));
        }
    }
    
    /**
     * Tests deleting referenced product
     */
    @Test
    public void testdeleteObservationalProduct_Forbidden_Referenced() {
        // Loads the second seeded product, which holds the link to the auxiliary product.
        ObservationalProduct observationalProduct =
            this.observationalProductDAO.queryObservationalProductById("referencedLogicalIdentifier", "1.0");
        // Sets proprietary date to now to enable deletion
        observationalProduct.setProprietaryEndDate(new Date());
        // The date is reset just as in the successful delete test, so the refusal is expected to
        // come from the auxiliary product link set up in initDAOs, not from the product being
        // public.
        try {
            this.observationalProductDAO.deleteObservationalProduct(observationalProduct);
            throw new AssertionFailedError("ForbiddenDeletionRequestException expected because product references auxiliary product.");
        } catch (ForbiddenDeletionRequestException e) {
            // Checks the message fragment that identifies the reference rule, which separates this
            // refusal from the public-product one.
            Assert.assertTrue(e.getMessage().contains("product is referenced by another product"));
        }
    }
    
    

}
