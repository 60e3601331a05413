/*
 * Looks up auxiliary products in the current Hibernate session by logical identifier and version,
 * by logical identifier alone, or by the collection version that holds them, and refuses every
 * deletion. Every lookup goes through the base class, which rejects null arguments with
 * IllegalArgumentException.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IAuxiliaryProductDAO;
import esac.archive.npsa.persistence.dao.exception.ForbiddenDeletionRequestException;
import esac.archive.npsa.persistence.model.AuxiliaryProduct;
import esac.archive.npsa.persistence.model.AuxiliaryProductId;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IAuxiliaryProductDAO.
 */
@Repository
public class AuxiliaryProductDAOImpl extends GenericDAOImpl<AuxiliaryProduct>
        implements IAuxiliaryProductDAO {

    public AuxiliaryProductDAOImpl() {
        super(AuxiliaryProduct.class);
    }

    @Override
    public AuxiliaryProduct getEmptyAuxiliaryProduct() {
        return new AuxiliaryProduct();
    }

    @Override
    public AuxiliaryProduct queryAuxiliaryProductById(String logicalIdentifier, String versionId) {
        // Neither part may be null; the result is null when no row has this pair.
        return findByVersionedId(new AuxiliaryProductId(versionId, logicalIdentifier));
    }

    @Override
    public List<AuxiliaryProduct> queryAuxiliaryProductsById(String logicalIdentifier) {
        // Returns every stored version of the identifier; an unknown identifier gives an empty
        // list.
        return findList("where e.id.logicalIdentifier = ?1", logicalIdentifier);
    }

    @Override
    public List<AuxiliaryProduct> findByCollectionId(String collectionLogicalIdentifier,
            String collectionVersionId) {
        return findList(IN_COLLECTION, collectionLogicalIdentifier, collectionVersionId);
    }

    @Override
    public void deleteAuxiliaryProduct(AuxiliaryProduct product) throws ForbiddenDeletionRequestException {
        // A null product fails here with IllegalArgumentException, before the refusal below.
        checkNotNull(product);
        throw new ForbiddenDeletionRequestException("Deleting an auxiliary product is not supported");
    }
}
