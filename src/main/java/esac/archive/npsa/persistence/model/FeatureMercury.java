/*
 * A Mercury surface feature row known only by an integer key, which has no generator and must be
 * set by the caller.
 */
package esac.archive.npsa.persistence.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A named surface feature of Mercury.
 */
@Entity
@Table(name = "feature_mercury")
public class FeatureMercury {

    @Id
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
