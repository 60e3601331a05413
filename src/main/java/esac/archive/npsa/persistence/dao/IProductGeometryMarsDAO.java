package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.ProductGeometryMars;

/**
 * Stores the Mars geometry of products and finds it by product logical identifier and version.
 */
public interface IProductGeometryMarsDAO extends IGenericDAO<ProductGeometryMars> {

    /**
     * The geometry is found by its product's logical identifier and version, not by an id of its
     * own.
     */
    ProductGeometryMars getEmptyProductGeometryMars();

    /**
     * The geometry of that product logical identifier and version, or null.
     */
    ProductGeometryMars queryProductGeometryMarsById(String logicalIdentifier, String versionId);
}
