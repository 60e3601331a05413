/*
 * Creates unsaved ground-based observational products and finds one by logical identifier and
 * version through the lookup shared by all product DAOs.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IObservationalProductGroundBasedDAO;
import esac.archive.npsa.persistence.model.ObservationalProductGroundBased;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IObservationalProductGroundBasedDAO.
 */
@Repository
public class ObservationalProductGroundBasedDAOImpl extends ProductDAOImpl<ObservationalProductGroundBased>
        implements IObservationalProductGroundBasedDAO {

    public ObservationalProductGroundBasedDAOImpl() {
        super(ObservationalProductGroundBased.class);
    }

    @Override
    public ObservationalProductGroundBased getEmptyObservationalProductGroundBased() {
        return new ObservationalProductGroundBased();
    }

    @Override
    public ObservationalProductGroundBased queryObservationalProductGroundBasedById(String logicalIdentifier,
            String versionId) {
        // A null identifier or version throws IllegalArgumentException; no stored match gives
        // null.
        return queryProductById(logicalIdentifier, versionId);
    }
}
