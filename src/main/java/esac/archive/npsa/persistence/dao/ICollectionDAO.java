package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.Collection;

import java.util.List;

/**
 * Stores collections and finds them by their own identifier or by the bundles they belong to.
 */
public interface ICollectionDAO extends IGenericDAO<Collection> {

    /**
     * As the example does, set the CollectionId and add the bundle to getBundles before insert, so
     * findByBundleId can find the collection.
     */
    Collection getEmptyCollection();

    /**
     * The collection of that logical identifier and version, or null.
     */
    Collection queryCollectionById(String logicalIdentifier, String versionId);

    /**
     * Every stored version of the collection.
     */
    List<Collection> queryCollectionsById(String logicalIdentifier);

    /**
     * The collections that belong to any version of the bundle.
     */
    List<Collection> findByBundleId(String bundleLogicalIdentifier);

    /**
     * The collections that belong to that version of the bundle.
     */
    List<Collection> findByBundleId(String bundleLogicalIdentifier, String bundleVersionId);
}
