package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.ObservationalProductMex;

/**
 * Stores and finds the observational products of one mission, by logical identifier and version.
 */
public interface IObservationalProductMexDAO extends IGenericDAO<ObservationalProductMex> {

    /**
     * Products are keyed by logical identifier and version, as in the common product DAO. Fill in
     * the object before insert.
     */
    ObservationalProductMex getEmptyObservationalProductMex();

    /**
     * The product of that logical identifier and version, or null.
     */
    ObservationalProductMex queryObservationalProductMexById(String logicalIdentifier, String versionId);
}
