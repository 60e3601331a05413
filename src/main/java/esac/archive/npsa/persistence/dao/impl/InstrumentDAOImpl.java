/*
 * Supplies fresh, unsaved instrument entities; storing and updating them uses the insert and
 * update shared by the base DAO.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IInstrumentDAO;
import esac.archive.npsa.persistence.model.Instrument;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IInstrumentDAO.
 */
@Repository
public class InstrumentDAOImpl extends GenericDAOImpl<Instrument> implements IInstrumentDAO {

    public InstrumentDAOImpl() {
        super(Instrument.class);
    }

    @Override
    public Instrument getEmptyInstrument() {
        return new Instrument();
    }
}
