/*
 * Binds the base DAO's insert and update to instrument hosts; it adds no lookups of its own.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IInstrumentHostDAO;
import esac.archive.npsa.persistence.model.InstrumentHost;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IInstrumentHostDAO.
 */
@Repository
public class InstrumentHostDAOImpl extends GenericDAOImpl<InstrumentHost>
        implements IInstrumentHostDAO {

    public InstrumentHostDAOImpl() {
        super(InstrumentHost.class);
    }
}
