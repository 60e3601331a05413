/*
 * Creates unsaved Rosetta observational products and finds one by logical identifier and version
 * through the lookup shared by the product DAOs.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IObservationalProductRosettaDAO;
import esac.archive.npsa.persistence.model.ObservationalProductRosetta;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IObservationalProductRosettaDAO.
 */
@Repository
public class ObservationalProductRosettaDAOImpl extends ProductDAOImpl<ObservationalProductRosetta>
        implements IObservationalProductRosettaDAO {

    public ObservationalProductRosettaDAOImpl() {
        super(ObservationalProductRosetta.class);
    }

    @Override
    public ObservationalProductRosetta getEmptyObservationalProductRosetta() {
        return new ObservationalProductRosetta();
    }

    @Override
    public ObservationalProductRosetta queryObservationalProductRosettaById(String logicalIdentifier,
            String versionId) {
        // Either part null throws IllegalArgumentException; no stored match gives null.
        return queryProductById(logicalIdentifier, versionId);
    }
}
