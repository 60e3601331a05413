/*
 * Looks up bundles by logical identifier and version or by identifier alone, and tells whether a
 * newer version of a bundle is stored.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IBundleDAO;
import esac.archive.npsa.persistence.model.Bundle;
import esac.archive.npsa.persistence.model.BundleId;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IBundleDAO.
 */
@Repository
public class BundleDAOImpl extends GenericDAOImpl<Bundle> implements IBundleDAO {

    public BundleDAOImpl() {
        super(Bundle.class);
    }

    @Override
    public Bundle getEmptyBundle() {
        return new Bundle();
    }

    @Override
    public Bundle queryBundleById(String logicalIdentifier, String versionId) {
        return findByVersionedId(new BundleId(versionId, logicalIdentifier));
    }

    @Override
    public List<Bundle> queryBundlesById(String logicalIdentifier) {
        return findList("where e.id.logicalIdentifier = ?1", logicalIdentifier);
    }

    @Override
    public Boolean checkLatestVersion(String logicalIdentifier, String versionId) {
        checkNotNull(logicalIdentifier, versionId);
        // Versions compare as decimal numbers, not text: stored "10.0" beats asked "2.0", though
        // "10.0" sorts first as a string. A version that is not a number makes BigDecimal throw
        // NumberFormatException.
        BigDecimal version = new BigDecimal(versionId);
        for (Bundle bundle : queryBundlesById(logicalIdentifier)) {
            if (new BigDecimal(bundle.getId().getVersionId()).compareTo(version) > 0) {
                // True once any stored version is strictly greater; otherwise false, including
                // when nothing is stored.
                return true;
            }
        }
        return false;
    }
}
