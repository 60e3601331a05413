package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.ObservationalProductRosetta;

/**
 * Stores and finds the observational products of one mission, by logical identifier and version.
 */
public interface IObservationalProductRosettaDAO extends IGenericDAO<ObservationalProductRosetta> {

    /**
     * Products are keyed by logical identifier and version, as in the common product DAO. Fill in
     * the returned object before insert.
     */
    ObservationalProductRosetta getEmptyObservationalProductRosetta();

    /**
     * The product of that logical identifier and version, or null.
     */
    ObservationalProductRosetta queryObservationalProductRosettaById(String logicalIdentifier, String versionId);
}
