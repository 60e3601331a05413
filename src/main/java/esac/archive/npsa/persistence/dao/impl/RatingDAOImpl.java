/*
 * Data access for ratings on top of GenericDAOImpl. A rating is read by its postcard path, which
 * findById uses directly as the primary key.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IRatingDAO;
import esac.archive.npsa.persistence.model.Rating;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IRatingDAO.
 */
@Repository
public class RatingDAOImpl extends GenericDAOImpl<Rating> implements IRatingDAO {

    public RatingDAOImpl() {
        super(Rating.class);
    }

    @Override
    public Rating getRating(String postcardPath) {
        return findById(postcardPath);
    }
}
