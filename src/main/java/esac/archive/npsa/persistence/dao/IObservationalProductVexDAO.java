package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.ObservationalProductVex;

/**
 * Stores and finds the observational products of one mission, by logical identifier and version.
 */
public interface IObservationalProductVexDAO extends IGenericDAO<ObservationalProductVex> {

    /**
     * Products are keyed by logical identifier and version, as in the common product DAO. Fill in
     * the object before insert.
     */
    ObservationalProductVex getEmptyObservationalProductVex();

    /**
     * The product of that logical identifier and version, or null.
     */
    ObservationalProductVex queryObservationalProductVexById(String logicalIdentifier, String versionId);
}
