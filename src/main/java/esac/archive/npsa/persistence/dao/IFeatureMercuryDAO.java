package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.FeatureMercury;

/**
 * Stores the surface features of Mercury and finds them by id.
 */
public interface IFeatureMercuryDAO extends IGenericDAO<FeatureMercury> {

    /**
     * Mercury features are looked up by an Integer id, not by identifier and version.
     */
    FeatureMercury getEmptyFeatureMercury();

    /**
     * The feature of that id, or null.
     */
    FeatureMercury queryFeatureMercuryById(Integer id);
}
