/*
 * Runs the library end to end inside one Spring context and one transaction. store builds each
 * entity from a DAO's empty-object factory and inserts it. main flushes and clears the session
 * between the two phases. readBack then walks bundle to collection to product through identifier
 * queries, and builds and prints one EPN-TAP granule per product. The DAO service is handed to
 * DAOServiceProvider before the TransactionManager is created.
 */
import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.absi.persistence.transaction.TransactionManager;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.NpsaDaoServiceImpl;
import esac.archive.npsa.persistence.dao.util.EpnCoreUtils.DataProductType;
import esac.archive.npsa.persistence.dao.util.ServerConfig;
import esac.archive.npsa.persistence.model.Bundle;
import esac.archive.npsa.persistence.model.BundleId;
import esac.archive.npsa.persistence.model.Collection;
import esac.archive.npsa.persistence.model.CollectionId;
import esac.archive.npsa.persistence.model.EpnCore;
import esac.archive.npsa.persistence.model.File;
import esac.archive.npsa.persistence.model.ObservationalProduct;
import esac.archive.npsa.persistence.model.ObservationalProductId;
import esac.archive.npsa.persistence.model.Target;

import java.util.Date;

import org.hibernate.Session;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * What a caller of the library does: starts ServerConfig on PostgreSQL, publishes the DAO service,
 * stores a bundle in two versions, a collection and an observational product with its files and
 * target, reads them back from the database through the DAOs, fills in the product's EPN-TAP
 * granule, and rolls everything back.
 */
public class NpsaExample {

    /**
     * Any exception from Spring, Hibernate or the reflective printing propagates out of main; no
     * resource or transaction outlives it.
     */
    public static void main(String[] args) throws Exception {
        // Try-with-resources closes the context, and the beans ServerConfig created, when main
        // leaves this block, whether normally or by an exception.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ServerConfig.class)) {
            // Looked up by interface type, so Spring throws if no bean, or more than one bean,
            // implements INpsaDaoService.
            INpsaDaoService service = context.getBean(INpsaDaoService.class);
            // Published through the static DAOServiceProvider before the TransactionManager is
            // created, so the service is in place before any session is opened.
            DAOServiceProvider.setDaoService(service);
            TransactionManager transactionManager = new TransactionManager();
            // store and readBack take no session: the DAOs work through the current session, which
            // is the one begun here.
            Session session = transactionManager.beginTransaction();
            try {
                store(service);
                // Sends the rows to PostgreSQL and forgets the objects, so all below is read back.
                session.flush();
                session.clear();
                // Because of the clear above, every object readBack sees comes from SQL queries,
                // not from the instances store created.
                readBack(service);
            } finally {
                // Runs whether store or readBack returns or throws; main never commits the
                // transaction it began.
                transactionManager.tearDownSession();
            }
        }
    }

    /**
     * Inserts in dependency order: the bundles, then the collection that references a bundle, the
     * target and the files, and last the product that references the collection, the target and
     * the files.
     */
    private static void store(INpsaDaoService service) {
        // One timestamp is shared by the bundles' modification dates, the product's proprietary
        // end date and the files' creation dates.
        Date now = new Date();
        // After the loop this holds the last bundle inserted, version "2.0", so the collection is
        // tied to that version only.
        Bundle bundle = null;
        // Two versions of one logical identifier give queryBundlesById two rows and give
        // checkLatestVersion something to compare.
        for (String version : new String[] {"1.0", "2.0"}) {
            // A new empty bundle is made per version, because inserting the same object again
            // would change nothing, as IGenericDAO states.
            bundle = service.getBundleDAO().getEmptyBundle();
            bundle.setId(new BundleId(version, "urn:esa:psa:example"));
            bundle.setTitle("Example bundle " + version);
            bundle.setModificationDate(now);
            service.getBundleDAO().insert(bundle);
        }

        Collection collection = service.getCollectionDAO().getEmptyCollection();
        collection.setId(new CollectionId("1.0", "urn:esa:psa:example:data"));
        collection.setTitle("Example data collection");
        // Linked to bundle "2.0" only; readBack's one-argument findByBundleId still finds it,
        // since that query matches any bundle version.
        collection.getBundles().add(bundle);
        service.getCollectionDAO().insert(collection);

        Target target = service.getTargetDAO().getEmptyTarget();
        target.setTargetLogicalIdentifier("urn:nasa:pds:context:target:planet.mars");
        target.setName("Mars");
        target.setType("Planet");
        service.getTargetDAO().insert(target);

        ObservationalProduct product = service.getObservationalProductDAO().getEmptyObservationalProduct();
        product.setId(new ObservationalProductId("1.0", "urn:esa:psa:example:data:observation"));
        product.setTitle("Example observation");
        product.setProcessingLevel("2");
        product.setProprietaryEndDate(now);
        // The product belongs to collection version "1.0", the version readBack later passes to
        // findByCollectionId.
        product.getCollections().add(collection);
        product.getTargets().add(target);
        // Each file is inserted before it joins the product, so readBack reports 2 files for the
        // product.
        for (String name : new String[] {"observation.xml", "observation.tab"}) {
            File file = service.getFileDAO().getEmptyFile();
            file.setPath("/data/example/" + name);
            file.setLocalIdentifier(name);
            file.setSize(4096L);
            file.setCreationDate(now);
            service.getFileDAO().insert(file);
            product.getFiles().add(file);
        }
        // Inserted last, when the collection, target and files it references are already in the
        // session.
        service.getObservationalProductDAO().insert(product);
    }

    /**
     * Expects the rows store wrote and reaches them only through DAO queries, then builds one
     * granule per product found.
     */
    private static void readBack(INpsaDaoService service) throws Exception {
        // Both stored versions come back. checkLatestVersion then gives true for "1.0", since
        // "2.0" is later, and false for "2.0".
        for (Bundle bundle : service.getBundleDAO().queryBundlesById("urn:esa:psa:example")) {
            System.out.println("Bundle " + bundle.getId().getVersionId() + ": " + bundle.getTitle()
                    + ", later version stored: "
                    + service.getBundleDAO().checkLatestVersion("urn:esa:psa:example", bundle.getId().getVersionId()));
        }
        // Version "2.0", the bundle the collection was linked to, is the one handed to the granule
        // below.
        Bundle bundle = service.getBundleDAO().queryBundleById("urn:esa:psa:example", "2.0");
        for (Collection collection : service.getCollectionDAO().findByBundleId("urn:esa:psa:example")) {
            System.out.println("Collection of the bundle: " + collection.getTitle());
            // Queried with the collection's own logical identifier and version, here
            // "urn:esa:psa:example:data" and "1.0", which match what store linked.
            for (ObservationalProduct product : service.getObservationalProductDAO()
                    .findByCollectionId(collection.getId().getLogicalIdentifier(), collection.getId().getVersionId())) {
                // iterator().next() prints the first target only, and throws
                // NoSuchElementException for a product without targets; store gave this product
                // exactly one target, Mars.
                System.out.println("Product of the collection: " + product.getTitle() + ", "
                        + product.getFiles().size() + " files, target "
                        + product.getTargets().iterator().next().getName());
                // A fresh Date, not store's timestamp, becomes the granule's modification date, or
                // its creation and modification date when no granule is stored for the product.
                EpnCore granule = service.getEpnCoreDAO().populateEpnCoreObject(bundle, collection, product,
                        new Date(), DataProductType.TIME_SERIES);
                // Runs after populateEpnCoreObject, which supplies the granule this call
                // completes; the return value is not used, so the printout shows the granule
                // object passed in.
                service.getEpnCoreDAO().setAccessMetadata("AccessServlet?", product, granule);
                System.out.println("EPN-TAP granule:");
                // Prints one "getName: value" line per getter, with the getters of any nested
                // model object inlined.
                System.out.print(NpsaDaoServiceImpl.daoToString(granule));
            }
        }
    }
}
