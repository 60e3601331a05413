package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.Mission;

/**
 * Stores and updates missions.
 */
public interface IMissionDAO extends IGenericDAO<Mission> {
}
