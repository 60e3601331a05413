package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.ObservationalProduct;
import esac.archive.npsa.persistence.model.ProductSummary;

/**
 * Stores, finds and deletes product summaries.
 */
public interface IProductSummaryDAO extends IGenericDAO<ProductSummary> {

    /**
     * An empty ProductSummary for the caller to fill in; it is stored only once passed to insert.
     */
    ProductSummary getEmptyProductSummary();

    /**
     * The summary of that id, or null.
     */
    ProductSummary queryProductSummaryById(Long id);

    /**
     * A stored summary of the same product logical identifier and version as the example, or null.
     */
    ProductSummary queryProductSummaryByProductSummary(ProductSummary productSummary);

    /**
     * Deletes the summaries of the product's logical identifier and version.
     */
    void deleteProductFromProductSummary(ObservationalProduct product);
}
