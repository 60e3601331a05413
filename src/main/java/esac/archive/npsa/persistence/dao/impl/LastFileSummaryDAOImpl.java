/*
 * Looks up last file summaries by numeric id, by file path, or by the logical identifier of their
 * bundle, collection or product. Every argument must be non-null; a lookup that finds nothing
 * gives null or an empty list.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.ILastFileSummaryDAO;
import esac.archive.npsa.persistence.model.LastFileSummary;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of ILastFileSummaryDAO.
 */
@Repository
public class LastFileSummaryDAOImpl extends GenericDAOImpl<LastFileSummary>
        implements ILastFileSummaryDAO {

    public LastFileSummaryDAOImpl() {
        super(LastFileSummary.class);
    }

    @Override
    public LastFileSummary getEmptyLastFileSummary() {
        return new LastFileSummary();
    }

    @Override
    public LastFileSummary queryLastFileSummaryById(Long id) {
        return findById(id);
    }

    @Override
    public LastFileSummary queryLastFileSummaryByFilePath(String filePath) {
        // When several summaries share a path, the one returned is not fixed, since the query sets
        // no order.
        return findFirst("where e.filePath = ?1", filePath);
    }

    @Override
    public List<LastFileSummary> queryLastFileSummariesByBundleId(String bundleLogicalIdentifier) {
        // Matches the logical identifier only, so summaries of every version come back; the two
        // queries below work the same way.
        return findList("where e.bundleLogicalIdentifier = ?1", bundleLogicalIdentifier);
    }

    @Override
    public List<LastFileSummary> queryLastFileSummariesByCollectionId(String collectionLogicalIdentifier) {
        return findList("where e.collectionLogicalIdentifier = ?1", collectionLogicalIdentifier);
    }

    @Override
    public List<LastFileSummary> queryLastFileSummariesByProductId(String productLogicalIdentifier) {
        return findList("where e.productLogicalIdentifier = ?1", productLogicalIdentifier);
    }
}
