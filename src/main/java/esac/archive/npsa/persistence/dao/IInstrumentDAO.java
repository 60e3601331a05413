/*
 * Gives instruments the generic insert and update plus an empty-instance factory.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.Instrument;

/**
 * Stores instruments.
 */
public interface IInstrumentDAO extends IGenericDAO<Instrument> {

    Instrument getEmptyInstrument();
}
