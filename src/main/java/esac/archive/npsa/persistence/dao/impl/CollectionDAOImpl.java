/*
 * Looks up collections by logical identifier and version, by logical identifier alone, or by the
 * bundles that contain them.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.ICollectionDAO;
import esac.archive.npsa.persistence.model.Collection;
import esac.archive.npsa.persistence.model.CollectionId;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of ICollectionDAO.
 */
@Repository
public class CollectionDAOImpl extends GenericDAOImpl<Collection> implements ICollectionDAO {

    public CollectionDAOImpl() {
        super(Collection.class);
    }

    @Override
    public Collection getEmptyCollection() {
        return new Collection();
    }

    @Override
    public Collection queryCollectionById(String logicalIdentifier, String versionId) {
        // The id takes the version first and the logical identifier second.
        return findByVersionedId(new CollectionId(versionId, logicalIdentifier));
    }

    @Override
    public List<Collection> queryCollectionsById(String logicalIdentifier) {
        return findList("where e.id.logicalIdentifier = ?1", logicalIdentifier);
    }

    @Override
    public List<Collection> findByBundleId(String bundleLogicalIdentifier) {
        // Matches collections of any version of the bundle; the base query's "select distinct"
        // lists a collection once even when several bundle versions join to it.
        return findList("join e.bundles b where b.id.logicalIdentifier = ?1", bundleLogicalIdentifier);
    }

    @Override
    public List<Collection> findByBundleId(String bundleLogicalIdentifier, String bundleVersionId) {
        // Both bundle parts must be non-null, else IllegalArgumentException.
        return findList("join e.bundles b where b.id.logicalIdentifier = ?1 and b.id.versionId = ?2",
                bundleLogicalIdentifier, bundleVersionId);
    }
}
