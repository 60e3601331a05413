/*
 * Creates unsaved Mercury feature entities and finds one by its integer id, giving null when no
 * such row is stored.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IFeatureMercuryDAO;
import esac.archive.npsa.persistence.model.FeatureMercury;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IFeatureMercuryDAO.
 */
@Repository
public class FeatureMercuryDAOImpl extends GenericDAOImpl<FeatureMercury>
        implements IFeatureMercuryDAO {

    public FeatureMercuryDAOImpl() {
        super(FeatureMercury.class);
    }

    @Override
    public FeatureMercury getEmptyFeatureMercury() {
        return new FeatureMercury();
    }

    @Override
    public FeatureMercury queryFeatureMercuryById(Integer id) {
        // A null id is rejected with IllegalArgumentException.
        return findById(id);
    }
}
