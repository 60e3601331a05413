/*
 * Exercises the observational-product DAO on top of LazyLoadingTestCase. initDAOs fetches the DAOs
 * from the shared DAO service and seeds one product keyed by logicalIdentifier and version 1.0,
 * which the query test reads back by that pair. The insert test builds a bundle, a collection
 * linked to it, a target and a file, stores each only when a lookup by its key finds nothing, then
 * stores a second product linked to the collection and file. Both tests carry @Ignore, so JUnit
 * skips them.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.Bundle;
import esac.archive.npsa.persistence.model.BundleId;
import esac.archive.npsa.persistence.model.Collection;
import esac.archive.npsa.persistence.model.CollectionId;
import esac.archive.npsa.persistence.model.File;
import esac.archive.npsa.persistence.model.ObservationalProduct;
import esac.archive.npsa.persistence.model.ObservationalProductId;
import esac.archive.npsa.persistence.model.Target;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;

public class QueryObservationalProductTest extends LazyLoadingTestCase {

  /**
   * Both tests log through this one static logger and write the same message text.
   */
  private static Log log = LogFactory
      .getLog(QueryObservationalProductTest.class);

  /* DAO to access to the persistence system. */
  private IBundleDAO bundleDAO;

  private ICollectionDAO collectionDAO;

  private IFileDAO fileDAO;

  private ITargetDAO targetDAO;

  private IProductGeometryMarsDAO productGeometryMarsDAO;

  private IObservationalProductDAO observationalProductDAO;

  public QueryObservationalProductTest() {
    super("npsa_dev");
  }

  /**
   * Every DAO comes from DAOServiceProvider.getDaoService() cast to INpsaDaoService, so the cast
   * throws ClassCastException if the provider hands back another service type.
   */
  @Override
  public void initDAOs() throws SQLException {
    observationalProductDAO =
        ((INpsaDaoService) DAOServiceProvider.getDaoService())
            .getObservationalProductDAO();
    bundleDAO =
        ((INpsaDaoService) DAOServiceProvider.getDaoService()).getBundleDAO();
    collectionDAO =
        ((INpsaDaoService) DAOServiceProvider.getDaoService())
            .getCollectionDAO();
    fileDAO =
        ((INpsaDaoService) DAOServiceProvider.getDaoService()).getFileDAO();
    targetDAO =
        ((INpsaDaoService) DAOServiceProvider.getDaoService()).getTargetDAO();
    productGeometryMarsDAO =
        ((INpsaDaoService) DAOServiceProvider.getDaoService())
            .getProductGeometryMarsDAO();
    // All four dates are created at nearly the same instant, so start, stop and proprietary end
    // are equal or almost equal.
    Date modificationDate = new Date();
    Date proprietaryEndDate = new Date();
    Date startDateTime = new Date();
    Date stopDateTime = new Date();

    // The product key is the pair of logical identifier and version, and the query test looks up
    // exactly logicalIdentifier with 1.0.
    ObservationalProductId obsProductId = new ObservationalProductId();
    obsProductId.setLogicalIdentifier("logicalIdentifier");
    obsProductId.setVersionId("1.0");
    ObservationalProduct newobservationalProductEntry =
        new ObservationalProduct();
    newobservationalProductEntry.setDistributionPath("distributionPath");
    newobservationalProductEntry.setFullMetadata("fullMetadata");
    newobservationalProductEntry.setId(obsProductId);
    newobservationalProductEntry.setModificationDate(modificationDate);
    newobservationalProductEntry.setProcessingLevel("processingLevel");
    newobservationalProductEntry.setProductClass("productClass");
    newobservationalProductEntry.setProprietaryEndDate(proprietaryEndDate);
    newobservationalProductEntry.setPurpose("purpose");
    newobservationalProductEntry.setStartDateTime(startDateTime);
    newobservationalProductEntry.setStopDateTime(stopDateTime);
    newobservationalProductEntry.setTitle("title");
    // Unlike the inserts in the insert test, this one runs without first checking whether the key
    // already exists.
    observationalProductDAO.insert(newobservationalProductEntry);
  }

  /**
   * Depends on the row that initDAOs seeds, since nothing else in this class stores the
   * logicalIdentifier/1.0 key.
   */
  @Test
  @Ignore
  public void testQueryObservationalProduct() {
    log.info("Testing QueryAuxiliaryDataTest.testQueryDataItemByID...");

    ObservationalProduct observationalProduct =
        observationalProductDAO.queryObservationalProductById(
            "logicalIdentifier", "1.0");
    // The second assertion checks the stored distribution path against distributionPath, the value
    // set in initDAOs.
    Assert.assertNotNull(observationalProduct);
    Assert.assertEquals(observationalProduct.getDistributionPath(),
        "distributionPath");
  }

  /**
   * Uses the logical identifier logicalIdentifierWithCollection, so the product it stores does not
   * share a key with the one seeded in initDAOs.
   */
  @Test
  @Ignore
  public void testInsertObservationalProduct() throws SQLException {
    log.info("Testing QueryAuxiliaryDataTest.testQueryDataItemByID...");
    Date modificationDate = new Date();
    Date proprietaryEndDate = new Date();
    Date startDateTime = new Date();
    Date stopDateTime = new Date();
    ObservationalProductId obsProductId = new ObservationalProductId();
    obsProductId.setLogicalIdentifier("logicalIdentifierWithCollection");
    obsProductId.setVersionId("1.0");
    ObservationalProduct newobservationalProductEntry =
        new ObservationalProduct();
    newobservationalProductEntry.setDistributionPath("distributionPath");
    newobservationalProductEntry.setFullMetadata("fullMetadata");
    newobservationalProductEntry.setId(obsProductId);
    newobservationalProductEntry.setModificationDate(modificationDate);
    newobservationalProductEntry.setProcessingLevel("processingLevel");
    newobservationalProductEntry.setProductClass("productClass");
    newobservationalProductEntry.setProprietaryEndDate(proprietaryEndDate);
    newobservationalProductEntry.setPurpose("purpose");
    newobservationalProductEntry.setStartDateTime(startDateTime);
    newobservationalProductEntry.setStopDateTime(stopDateTime);
    newobservationalProductEntry.setTitle("title");

    BundleId bundleId = new BundleId();
    bundleId.setLogicalIdentifier("bundle");
    bundleId.setVersionId("1.0");
    Bundle bundle = new Bundle();
    bundle.setId(bundleId);
    bundle.setDescription("description");
    bundle.setFullMetadata("fullMetadata");
    bundle.setDistributionPath("");
    bundle.setTitle("testBundle");
    bundle.setModificationDate(new Date());
    bundle.setPublicationDate(new Date());

    // The bundle is inserted only when a lookup by its identifier and version returns null, so a
    // second run skips the insert. The set below holds the freshly built object either way, and
    // that object carries the same id as the stored one.
    if (bundleDAO.queryBundleById(bundle.getId().getLogicalIdentifier(), bundle
        .getId().getVersionId()) == null) {
      bundleDAO.insert(bundle);
    }
    Set<Bundle> bundles = new HashSet<Bundle>();
    bundles.add(bundle);

    CollectionId collectionId = new CollectionId();
    collectionId.setLogicalIdentifier("collection");
    collectionId.setVersionId("1.0");
    Collection collection = new Collection();
    collection.setId(collectionId);
    // The collection is linked to the bundle through this set before the collection itself is
    // stored.
    collection.setBundles(bundles);
    collection.setFullMetadata("");
    collection.setInformationModelVersion("1.0.0");
    collection.setTitle("testCollection");

    // Collections are keyed like bundles, by logical identifier and version, and are inserted only
    // when no match is found.
    if (collectionDAO.queryCollectionById(collection.getId()
        .getLogicalIdentifier(), collection.getId().getVersionId()) == null) {
      collectionDAO.insert(collection);
    }
    Set<Collection> collections = new HashSet<Collection>();
    collections.add(collection);

    // The product is attached to the collection here, before it is inserted at the end of the
    // test.
    newobservationalProductEntry.setCollections(collections);

    Target target = new Target();
    target.setName("target");
    target.setPrimaryBody("primaryBody");
    target.setType("type");

    // Targets are looked up by name rather than by an id object. The target is stored but is never
    // attached to the product.
    if (targetDAO.queryTargetByName("target") == null) {
      targetDAO.insert(target);
    }

    File file = new File();
    file.setPath("path");
    file.setCreationDate(new Date());
    file.setLocalIdentifier("newFile");
    // Files are keyed by path, so the lookup below uses the path and not the local identifier.
    file.setSize(0L);

    if (fileDAO.queryFileByPath(file.getPath()) == null) {
      fileDAO.insert(file);
    }
    Set<File> files = new HashSet<File>();
    files.add(file);
    newobservationalProductEntry.setFiles(files);
    // The product insert has no existence check, so it runs on every call with the key
    // logicalIdentifierWithCollection and version 1.0.
    observationalProductDAO.insert(newobservationalProductEntry);

  }
}
