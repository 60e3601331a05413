/*
 * Inserts one rating for the path "/test/path/", with count 5 and average 3, and checks that the
 * rating DAO returns a rating for that same path.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.Rating;

import java.math.BigDecimal;
import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Test;

public class RatingDaoTest extends LazyLoadingTestCase {
    
    IRatingDAO ratingDAO;
    
    @Override
    public void initDAOs() throws SQLException {
        this.ratingDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService())
                .getRatingDAO();
        // Insert a Rating entry
        Rating rating = new Rating();
        rating.setPostcardPath("/test/path/");
        rating.setCount(5);
        rating.setAverageRating(new BigDecimal(3));
        ratingDAO.insert(rating);
    }
    
    @Test
    public void testQueryRatingByPath() {
        // Get an existing Rating entry to check the retrieval of Rating
        Rating rating = ratingDAO.getRating("/test/path/");
        Assert.assertNotNull(rating);
    }
}
