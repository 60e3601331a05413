/*
 * Maps one row of the Mars geometry table, keyed by a composite of logical identifier and version;
 * the entity's identity rests solely on that key.
 */
package esac.archive.npsa.persistence.model;

import java.util.Objects;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * The Mars geometry of a product version; equal when the ids are.
 */
@Entity
@Table(name = "product_geometry_mars")
public class ProductGeometryMars {

    /**
     * Composite key embedded as columns of this table; it stays null until set.
     */
    @EmbeddedId
    private ProductGeometryMarsId id;

    public ProductGeometryMarsId getId() {
        return id;
    }

    public void setId(ProductGeometryMarsId id) {
        this.id = id;
    }

    /**
     * Two instances whose ids are both null compare equal, because Objects.equals treats two nulls
     * as equal.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ProductGeometryMars
                && Objects.equals(getId(), ((ProductGeometryMars) other).getId());
    }

    /**
     * Hashes the same id that equals compares, so the two stay consistent; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
