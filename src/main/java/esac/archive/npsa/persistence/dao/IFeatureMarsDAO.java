package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.FeatureMars;

/**
 * Stores the surface features of Mars and finds them by id.
 */
public interface IFeatureMarsDAO extends IGenericDAO<FeatureMars> {

    /**
     * Features are looked up by an Integer id, not by identifier and version.
     */
    FeatureMars getEmptyFeatureMars();

    /**
     * The feature of that id, or null.
     */
    FeatureMars queryFeatureMarsById(Integer id);
}
