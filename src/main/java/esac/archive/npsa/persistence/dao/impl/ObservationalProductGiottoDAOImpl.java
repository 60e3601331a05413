/*
 * Creates unsaved Giotto observational products and finds one by logical identifier and version
 * through the lookup shared by the product DAOs.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IObservationalProductGiottoDAO;
import esac.archive.npsa.persistence.model.ObservationalProductGiotto;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IObservationalProductGiottoDAO.
 */
@Repository
public class ObservationalProductGiottoDAOImpl extends ProductDAOImpl<ObservationalProductGiotto>
        implements IObservationalProductGiottoDAO {

    public ObservationalProductGiottoDAOImpl() {
        super(ObservationalProductGiotto.class);
    }

    @Override
    public ObservationalProductGiotto getEmptyObservationalProductGiotto() {
        return new ObservationalProductGiotto();
    }

    @Override
    public ObservationalProductGiotto queryObservationalProductGiottoById(String logicalIdentifier,
            String versionId) {
        // Either part null throws IllegalArgumentException; no stored match gives null.
        return queryProductById(logicalIdentifier, versionId);
    }
}
