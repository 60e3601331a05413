package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.Bundle;

import java.util.List;

/**
 * Stores and finds bundles by logical identifier and version.
 */
public interface IBundleDAO extends IGenericDAO<Bundle> {

    /**
     * Set a BundleId of version and logical identifier before insert. Those two values are what
     * queryBundleById looks up.
     */
    Bundle getEmptyBundle();

    /**
     * The bundle of that logical identifier and version, or null.
     */
    Bundle queryBundleById(String logicalIdentifier, String versionId);

    /**
     * Every stored version of the bundle.
     */
    List<Bundle> queryBundlesById(String logicalIdentifier);

    /**
     * Whether a later version of the bundle than this one is stored; versions compare as numbers.
     */
    Boolean checkLatestVersion(String logicalIdentifier, String versionId);
}
