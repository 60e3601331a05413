/*
 * Creates unsaved Mars feature entities and finds one by its integer id, giving null when none is
 * stored.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IFeatureMarsDAO;
import esac.archive.npsa.persistence.model.FeatureMars;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IFeatureMarsDAO.
 */
@Repository
public class FeatureMarsDAOImpl extends GenericDAOImpl<FeatureMars> implements IFeatureMarsDAO {

    public FeatureMarsDAOImpl() {
        super(FeatureMars.class);
    }

    @Override
    public FeatureMars getEmptyFeatureMars() {
        return new FeatureMars();
    }

    @Override
    public FeatureMars queryFeatureMarsById(Integer id) {
        // A null id is rejected with IllegalArgumentException.
        return findById(id);
    }
}
