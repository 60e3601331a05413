/*
 * Binds the base DAO's insert and update to missions, adding no lookups.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IMissionDAO;
import esac.archive.npsa.persistence.model.Mission;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IMissionDAO.
 */
@Repository
public class MissionDAOImpl extends GenericDAOImpl<Mission> implements IMissionDAO {

    public MissionDAOImpl() {
        super(Mission.class);
    }
}
