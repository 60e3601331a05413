/*
 * Data access for Venus product geometry rows on top of GenericDAOImpl. The constructor binds the
 * entity class, one method hands out a blank unsaved instance, and the lookup turns a logical
 * identifier and version into a composite key.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IProductGeometryVenusDAO;
import esac.archive.npsa.persistence.model.ProductGeometryVenus;
import esac.archive.npsa.persistence.model.ProductGeometryVenusId;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IProductGeometryVenusDAO.
 */
@Repository
public class ProductGeometryVenusDAOImpl extends GenericDAOImpl<ProductGeometryVenus>
        implements IProductGeometryVenusDAO {

    public ProductGeometryVenusDAOImpl() {
        super(ProductGeometryVenus.class);
    }

    @Override
    public ProductGeometryVenus getEmptyProductGeometryVenus() {
        return new ProductGeometryVenus();
    }

    @Override
    public ProductGeometryVenus queryProductGeometryVenusById(String logicalIdentifier, String versionId) {
        // Both parts go into one ProductGeometryVenusId, so a row is found only when logical
        // identifier and version both match.
        return findByVersionedId(new ProductGeometryVenusId(logicalIdentifier, versionId));
    }
}
