/*
 * Looks up observational products and deletes one together with its files. Deletion is refused for
 * a product that is already public or that has auxiliary products; otherwise the product and then
 * each of its files are deleted in the current session, and those files are returned.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IObservationalProductDAO;
import esac.archive.npsa.persistence.dao.exception.ForbiddenDeletionRequestException;
import esac.archive.npsa.persistence.model.File;
import esac.archive.npsa.persistence.model.ObservationalProduct;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IObservationalProductDAO.
 */
@Repository
public class ObservationalProductDAOImpl extends ProductDAOImpl<ObservationalProduct>
        implements IObservationalProductDAO {

    public ObservationalProductDAOImpl() {
        super(ObservationalProduct.class);
    }

    @Override
    public ObservationalProduct getEmptyObservationalProduct() {
        return new ObservationalProduct();
    }

    @Override
    public ObservationalProduct queryObservationalProductById(String logicalIdentifier,
            String versionId) {
        return queryProductById(logicalIdentifier, versionId);
    }

    @Override
    public List<ObservationalProduct> queryObservationalProductsById(String logicalIdentifier) {
        // All stored versions of the identifier, each listed once.
        return findList("where e.id.logicalIdentifier = ?1", logicalIdentifier);
    }

    @Override
    public List<ObservationalProduct> findByCollectionId(String collectionLogicalIdentifier,
            String collectionVersionId) {
        return findList(IN_COLLECTION, collectionLogicalIdentifier, collectionVersionId);
    }

    @Override
    public Set<File> deleteObservationalProduct(ObservationalProduct product)
            throws ForbiddenDeletionRequestException {
        checkNotNull(product);
        // Midnight at the start of today in the JVM's default time zone.
        Date startOfToday = Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
        Date proprietaryEndDate = product.getProprietaryEndDate();
        // No end date, or one today or later, allows deletion: an end date of today at 00:00 is
        // not before midnight, so it goes ahead, while yesterday is refused.
        if (proprietaryEndDate != null && proprietaryEndDate.before(startOfToday)) {
            throw new ForbiddenDeletionRequestException("Deletion refused: the product is already public");
        }
        // Checked after the public check, so a public product with auxiliary products is reported
        // as public.
        if (!product.getAuxiliaryProducts().isEmpty()) {
            throw new ForbiddenDeletionRequestException(
                    "Deletion refused: the product is referenced by another product");
        }
        // Copied into a new set before any delete, so the returned set does not depend on the
        // product's own collection.
        Set<File> files = new HashSet<>(product.getFiles());
        currentSession().delete(product);
        files.forEach(currentSession()::delete);
        return files;
    }
}
