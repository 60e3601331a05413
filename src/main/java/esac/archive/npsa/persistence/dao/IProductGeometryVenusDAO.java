package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.ProductGeometryVenus;

/**
 * Stores the Venus geometry of products and finds it by product logical identifier and version.
 */
public interface IProductGeometryVenusDAO extends IGenericDAO<ProductGeometryVenus> {

    /**
     * An empty ProductGeometryVenus for the caller to fill in before storing it.
     */
    ProductGeometryVenus getEmptyProductGeometryVenus();

    /**
     * The geometry of that product logical identifier and version, or null.
     */
    ProductGeometryVenus queryProductGeometryVenusById(String logicalIdentifier, String versionId);
}
