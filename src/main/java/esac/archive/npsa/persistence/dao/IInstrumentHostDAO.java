package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.InstrumentHost;

/**
 * Stores and updates instrument hosts.
 */
public interface IInstrumentHostDAO extends IGenericDAO<InstrumentHost> {
}
