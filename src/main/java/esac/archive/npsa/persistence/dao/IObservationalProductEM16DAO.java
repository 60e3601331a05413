package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.ObservationalProductEM16;

/**
 * Stores and finds the observational products of one mission, by logical identifier and version.
 */
public interface IObservationalProductEM16DAO extends IGenericDAO<ObservationalProductEM16> {

    /**
     * Products are keyed as in the common product DAO, by logical identifier and version. Fill in
     * the returned object before insert.
     */
    ObservationalProductEM16 getEmptyObservationalProductEM16();

    /**
     * The product of that logical identifier and version, or null.
     */
    ObservationalProductEM16 queryObservationalProductEM16ById(String logicalIdentifier, String versionId);
}
