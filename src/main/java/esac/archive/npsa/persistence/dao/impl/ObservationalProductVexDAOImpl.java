/*
 * Creates unsaved Vex observational products and finds one by logical identifier and version
 * through the shared product lookup.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IObservationalProductVexDAO;
import esac.archive.npsa.persistence.model.ObservationalProductVex;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IObservationalProductVexDAO.
 */
@Repository
public class ObservationalProductVexDAOImpl extends ProductDAOImpl<ObservationalProductVex>
        implements IObservationalProductVexDAO {

    public ObservationalProductVexDAOImpl() {
        super(ObservationalProductVex.class);
    }

    @Override
    public ObservationalProductVex getEmptyObservationalProductVex() {
        return new ObservationalProductVex();
    }

    @Override
    public ObservationalProductVex queryObservationalProductVexById(String logicalIdentifier,
            String versionId) {
        // Either part null throws IllegalArgumentException; no stored match gives null.
        return queryProductById(logicalIdentifier, versionId);
    }
}
