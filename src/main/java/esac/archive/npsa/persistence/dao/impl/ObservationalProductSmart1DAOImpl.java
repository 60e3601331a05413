/*
 * Creates unsaved Smart1 observational products and finds one by logical identifier and version
 * through the lookup shared by the product DAOs.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IObservationalProductSmart1DAO;
import esac.archive.npsa.persistence.model.ObservationalProductSmart1;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IObservationalProductSmart1DAO.
 */
@Repository
public class ObservationalProductSmart1DAOImpl extends ProductDAOImpl<ObservationalProductSmart1>
        implements IObservationalProductSmart1DAO {

    public ObservationalProductSmart1DAOImpl() {
        super(ObservationalProductSmart1.class);
    }

    @Override
    public ObservationalProductSmart1 getEmptyObservationalProductSmart1() {
        return new ObservationalProductSmart1();
    }

    @Override
    public ObservationalProductSmart1 queryObservationalProductSmart1ById(String logicalIdentifier,
            String versionId) {
        // Either part null throws IllegalArgumentException; no stored match gives null.
        return queryProductById(logicalIdentifier, versionId);
    }
}
