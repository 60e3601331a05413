/*
 * Data access for targets on top of GenericDAOImpl, offering a blank unsaved Target, a lookup by
 * name, and a lookup by logical identifier used as primary key.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.ITargetDAO;
import esac.archive.npsa.persistence.model.Target;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of ITargetDAO.
 */
@Repository
public class TargetDAOImpl extends GenericDAOImpl<Target> implements ITargetDAO {

    public TargetDAOImpl() {
        super(Target.class);
    }

    @Override
    public Target getEmptyTarget() {
        return new Target();
    }

    @Override
    public Target queryTargetByName(String name) {
        // Matches on name through alias e. If several targets share a name, only the first result
        // from findFirst is returned.
        return findFirst("where e.name = ?1", name);
    }

    @Override
    public Target queryTargetByLogicalIdentifier(String logicalIdentifier) {
        return findById(logicalIdentifier);
    }
}
