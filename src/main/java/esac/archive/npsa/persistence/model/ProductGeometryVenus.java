/*
 * Maps one row of the Venus geometry table, keyed by a composite of logical identifier and
 * version; the entity's identity rests solely on that key.
 */
package esac.archive.npsa.persistence.model;

import java.util.Objects;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * The Venus geometry of a product version; equal when the ids are.
 */
@Entity
@Table(name = "product_geometry_venus")
public class ProductGeometryVenus {

    /**
     * Composite key embedded as columns of this table; it stays null until set.
     */
    @EmbeddedId
    private ProductGeometryVenusId id;

    public ProductGeometryVenusId getId() {
        return id;
    }

    public void setId(ProductGeometryVenusId id) {
        this.id = id;
    }

    /**
     * Two instances whose ids are both null compare equal, because Objects.equals treats two nulls
     * as equal.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ProductGeometryVenus
                && Objects.equals(getId(), ((ProductGeometryVenus) other).getId());
    }

    /**
     * Hashes the same id that equals compares, so the two stay consistent; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
