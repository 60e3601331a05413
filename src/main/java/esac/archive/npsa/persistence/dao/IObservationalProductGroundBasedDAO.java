package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.ObservationalProductGroundBased;

/**
 * Stores and finds the observational products of one mission, by logical identifier and version.
 */
public interface IObservationalProductGroundBasedDAO extends IGenericDAO<ObservationalProductGroundBased> {

    /**
     * Products are keyed by logical identifier and version, as in the common product DAO. Fill in
     * the returned object before insert.
     */
    ObservationalProductGroundBased getEmptyObservationalProductGroundBased();

    /**
     * The product of that logical identifier and version, or null.
     */
    ObservationalProductGroundBased queryObservationalProductGroundBasedById(String logicalIdentifier, String versionId);
}
