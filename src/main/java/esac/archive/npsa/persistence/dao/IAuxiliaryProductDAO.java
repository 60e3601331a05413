package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.dao.exception.ForbiddenDeletionRequestException;
import esac.archive.npsa.persistence.model.AuxiliaryProduct;

import java.util.List;

/**
 * Stores auxiliary products and finds them by their own identifier or by collection.
 */
public interface IAuxiliaryProductDAO extends IGenericDAO<AuxiliaryProduct> {

    /**
     * Fill in the returned object before insert. Because deleteAuxiliaryProduct always refuses, an
     * observational product that references auxiliary products cannot be deleted through these
     * DAOs either.
     */
    AuxiliaryProduct getEmptyAuxiliaryProduct();

    /**
     * The auxiliary product of that logical identifier and version, or null.
     */
    AuxiliaryProduct queryAuxiliaryProductById(String logicalIdentifier, String versionId);

    /**
     * Every stored version of the auxiliary product.
     */
    List<AuxiliaryProduct> queryAuxiliaryProductsById(String logicalIdentifier);

    /**
     * The auxiliary products that belong to that version of the collection.
     */
    List<AuxiliaryProduct> findByCollectionId(String collectionLogicalIdentifier, String collectionVersionId);

    /**
     * Deleting an auxiliary product is not supported: always refused.
     */
    void deleteAuxiliaryProduct(AuxiliaryProduct product) throws ForbiddenDeletionRequestException;
}
