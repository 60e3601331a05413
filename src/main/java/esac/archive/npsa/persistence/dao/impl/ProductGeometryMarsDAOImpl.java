/*
 * Data access for Mars product geometry rows on top of GenericDAOImpl. The constructor binds the
 * entity class, one method hands out a blank unsaved instance, and the lookup turns a logical
 * identifier and version into a composite key.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IProductGeometryMarsDAO;
import esac.archive.npsa.persistence.model.ProductGeometryMars;
import esac.archive.npsa.persistence.model.ProductGeometryMarsId;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IProductGeometryMarsDAO.
 */
@Repository
public class ProductGeometryMarsDAOImpl extends GenericDAOImpl<ProductGeometryMars>
        implements IProductGeometryMarsDAO {

    public ProductGeometryMarsDAOImpl() {
        super(ProductGeometryMars.class);
    }

    @Override
    public ProductGeometryMars getEmptyProductGeometryMars() {
        return new ProductGeometryMars();
    }

    @Override
    public ProductGeometryMars queryProductGeometryMarsById(String logicalIdentifier, String versionId) {
        // Both parts go into one ProductGeometryMarsId, so a row is found only when logical
        // identifier and version both match.
        return findByVersionedId(new ProductGeometryMarsId(logicalIdentifier, versionId));
    }
}
