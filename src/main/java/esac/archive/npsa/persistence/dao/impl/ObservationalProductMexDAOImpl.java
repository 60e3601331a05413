/*
 * Creates unsaved Mex observational products and finds one by logical identifier and version
 * through the shared product lookup.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IObservationalProductMexDAO;
import esac.archive.npsa.persistence.model.ObservationalProductMex;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IObservationalProductMexDAO.
 */
@Repository
public class ObservationalProductMexDAOImpl extends ProductDAOImpl<ObservationalProductMex>
        implements IObservationalProductMexDAO {

    public ObservationalProductMexDAOImpl() {
        super(ObservationalProductMex.class);
    }

    @Override
    public ObservationalProductMex getEmptyObservationalProductMex() {
        return new ObservationalProductMex();
    }

    @Override
    public ObservationalProductMex queryObservationalProductMexById(String logicalIdentifier,
            String versionId) {
        // Either part null throws IllegalArgumentException; no stored match gives null.
        return queryProductById(logicalIdentifier, versionId);
    }
}
