/*
 * Maps one rating row keyed by the postcard path, with the number of ratings and their average
 * stored as separate values. Nothing here recomputes the average when the count changes, so
 * whoever sets them keeps the two in step.
 */
package esac.archive.npsa.persistence.model;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The users' rating of a product postcard: how many rated it and their average.
 */
@Entity
@Table(name = "rating")
public class Rating {

    /**
     * String key with no generator, so the path must be set before saving; equals is not
     * overridden, so instances compare by reference.
     */
    @Id
    private String postcardPath;

    private Integer count;

    /**
     * BigDecimal keeps the stored decimal digits exactly, without rounding through a binary
     * double.
     */
    private BigDecimal averageRating;

    public String getPostcardPath() {
        return postcardPath;
    }

    public void setPostcardPath(String postcardPath) {
        this.postcardPath = postcardPath;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public BigDecimal getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(BigDecimal averageRating) {
        this.averageRating = averageRating;
    }
}
