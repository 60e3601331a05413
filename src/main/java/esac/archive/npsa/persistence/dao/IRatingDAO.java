package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.Rating;

/**
 * Stores the ratings of product postcards and finds them by postcard path.
 */
public interface IRatingDAO extends IGenericDAO<Rating> {

    /**
     * The rating of the postcard at that path, or null.
     */
    Rating getRating(String postcardPath);
}
