package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.model.ObservationalProduct;
import esac.archive.npsa.persistence.model.ObservationalProductId;

/**
 * Shared part of the DAOs of observational products and their mission-specific subclasses.
 *
 * @param <T> the product class
 */
public abstract class ProductDAOImpl<T extends ObservationalProduct> extends GenericDAOImpl<T> {

    protected ProductDAOImpl(Class<T> type) {
        super(type);
    }

    /**
     * The product of that logical identifier and version, or null.
     */
    protected T queryProductById(String logicalIdentifier, String versionId) {
        // ObservationalProductId takes the version first, the reverse of this method's parameters;
        // a null part throws IllegalArgumentException.
        return findByVersionedId(new ObservationalProductId(versionId, logicalIdentifier));
    }
}
