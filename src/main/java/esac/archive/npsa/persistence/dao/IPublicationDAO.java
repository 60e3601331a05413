package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.Publication;

/**
 * Stores publications and finds them by id.
 */
public interface IPublicationDAO extends IGenericDAO<Publication> {

    /**
     * An empty Publication for the caller to fill in.
     */
    Publication getEmptyPublication();

    /**
     * The publication of that id, or null.
     */
    Publication queryPublicationById(String publicationId);
}
