package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.dao.exception.ForbiddenDeletionRequestException;
import esac.archive.npsa.persistence.model.File;
import esac.archive.npsa.persistence.model.ObservationalProduct;

import java.util.List;
import java.util.Set;

/**
 * Stores, finds and deletes observational products.
 */
public interface IObservationalProductDAO extends IGenericDAO<ObservationalProduct> {

    /**
     * Deletion is refused once the proprietary end date lies before today. An end date set to now,
     * as in the example, still allows deletion until that day ends.
     */
    ObservationalProduct getEmptyObservationalProduct();

    /**
     * The product of that logical identifier and version, or null.
     */
    ObservationalProduct queryObservationalProductById(String logicalIdentifier, String versionId);

    /**
     * Every stored version of the product.
     */
    List<ObservationalProduct> queryObservationalProductsById(String logicalIdentifier);

    /**
     * The products that belong to that version of the collection.
     */
    List<ObservationalProduct> findByCollectionId(String collectionLogicalIdentifier, String collectionVersionId);

    /**
     * Deletes the product and its files, and returns those files. Refused when the proprietary
     * end date of the product lies before today (the product is already public), or when the
     * product references auxiliary products.
     */
    Set<File> deleteObservationalProduct(ObservationalProduct product) throws ForbiddenDeletionRequestException;
}
