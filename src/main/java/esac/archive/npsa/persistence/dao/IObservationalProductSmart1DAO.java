package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.ObservationalProductSmart1;

/**
 * Stores and finds the observational products of one mission, by logical identifier and version.
 */
public interface IObservationalProductSmart1DAO extends IGenericDAO<ObservationalProductSmart1> {

    /**
     * Products are keyed by logical identifier and version, as in the common product DAO. Fill in
     * the returned object before insert.
     */
    ObservationalProductSmart1 getEmptyObservationalProductSmart1();

    /**
     * The product of that logical identifier and version, or null.
     */
    ObservationalProductSmart1 queryObservationalProductSmart1ById(String logicalIdentifier, String versionId);
}
