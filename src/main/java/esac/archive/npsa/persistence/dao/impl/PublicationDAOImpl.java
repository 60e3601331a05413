/*
 * Data access for publications on top of GenericDAOImpl, offering a blank unsaved Publication and
 * a lookup by its string key.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IPublicationDAO;
import esac.archive.npsa.persistence.model.Publication;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IPublicationDAO.
 */
@Repository
public class PublicationDAOImpl extends GenericDAOImpl<Publication> implements IPublicationDAO {

    public PublicationDAOImpl() {
        super(Publication.class);
    }

    @Override
    public Publication getEmptyPublication() {
        return new Publication();
    }

    @Override
    public Publication queryPublicationById(String publicationId) {
        // The publication id goes straight to findById as the primary key.
        return findById(publicationId);
    }
}
