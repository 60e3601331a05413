/*
 * Data access for product summary rows on top of GenericDAOImpl: it reads by generated id, reads
 * by product version, and deletes every row of one product version. The two product-based methods
 * share the OF_PRODUCT clause, so both match rows on the same pair of logical identifier and
 * version.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IProductSummaryDAO;
import esac.archive.npsa.persistence.model.ObservationalProduct;
import esac.archive.npsa.persistence.model.ProductSummary;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IProductSummaryDAO.
 */
@Repository
public class ProductSummaryDAOImpl extends GenericDAOImpl<ProductSummary>
        implements IProductSummaryDAO {

    /**
     * A where clause on alias e with positional parameters; callers pass the logical identifier
     * first for ?1 and the version second for ?2.
     */
    private static final String OF_PRODUCT = "where e.productLogicalIdentifier = ?1 and e.productVersionId = ?2";

    public ProductSummaryDAOImpl() {
        super(ProductSummary.class);
    }

    @Override
    public ProductSummary getEmptyProductSummary() {
        return new ProductSummary();
    }

    @Override
    public ProductSummary queryProductSummaryById(Long id) {
        return findById(id);
    }

    @Override
    public ProductSummary queryProductSummaryByProductSummary(ProductSummary productSummary) {
        checkNotNull(productSummary);
        // Only the product identifier and version of the argument are used. When several rows
        // match, only the one findFirst returns comes back.
        return findFirst(OF_PRODUCT, productSummary.getProductLogicalIdentifier(),
                productSummary.getProductVersionId());
    }

    @Override
    public void deleteProductFromProductSummary(ObservationalProduct product) {
        checkNotNull(product);
        // The product's id must be non-null. Each matching summary is deleted one at a time
        // through the current Hibernate session, and an empty result deletes nothing.
        findList(OF_PRODUCT, product.getId().getLogicalIdentifier(), product.getId().getVersionId())
                .forEach(currentSession()::delete);
    }
}
