/*
 * Creates unsaved EM16 observational products and finds one by logical identifier and version
 * through the lookup shared by the product DAOs.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IObservationalProductEM16DAO;
import esac.archive.npsa.persistence.model.ObservationalProductEM16;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IObservationalProductEM16DAO.
 */
@Repository
public class ObservationalProductEM16DAOImpl extends ProductDAOImpl<ObservationalProductEM16>
        implements IObservationalProductEM16DAO {

    public ObservationalProductEM16DAOImpl() {
        super(ObservationalProductEM16.class);
    }

    @Override
    public ObservationalProductEM16 getEmptyObservationalProductEM16() {
        return new ObservationalProductEM16();
    }

    @Override
    public ObservationalProductEM16 queryObservationalProductEM16ById(String logicalIdentifier,
            String versionId) {
        // Either part null throws IllegalArgumentException; no stored match gives null.
        return queryProductById(logicalIdentifier, versionId);
    }
}
