/*
 * Data access for subinstruments on top of GenericDAOImpl, offering a blank unsaved instance, a
 * lookup by logical identifier as primary key, and a lookup by name.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.ISubinstrumentDAO;
import esac.archive.npsa.persistence.model.Subinstrument;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of ISubinstrumentDAO.
 */
@Repository
public class SubinstrumentDAOImpl extends GenericDAOImpl<Subinstrument>
        implements ISubinstrumentDAO {

    public SubinstrumentDAOImpl() {
        super(Subinstrument.class);
    }

    @Override
    public Subinstrument getEmptySubinstrument() {
        return new Subinstrument();
    }

    @Override
    public Subinstrument querySubinstrumentById(String logicalIdentifier) {
        return findById(logicalIdentifier);
    }

    @Override
    public Subinstrument querySubinstrumentByName(String name) {
        // Matches on name through alias e. If several subinstruments share a name, only the first
        // result from findFirst is returned.
        return findFirst("where e.name = ?1", name);
    }
}
