package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.ObservationalProductGiotto;

/**
 * Stores and finds the observational products of one mission, by logical identifier and version.
 */
public interface IObservationalProductGiottoDAO extends IGenericDAO<ObservationalProductGiotto> {

    /**
     * Products are keyed by logical identifier and version, as in the common product DAO. Fill in
     * the returned object before insert.
     */
    ObservationalProductGiotto getEmptyObservationalProductGiotto();

    /**
     * The product of that logical identifier and version, or null.
     */
    ObservationalProductGiotto queryObservationalProductGiottoById(String logicalIdentifier, String versionId);
}
