/*
 * Maps a summary row that has a database-generated surrogate key and stores the product's logical
 * identifier and version as two plain columns rather than as an embedded id. No equals or hashCode
 * is defined, so instances compare by reference.
 */
package esac.archive.npsa.persistence.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The summary row of a product version.
 */
@Entity
@Table(name = "product_summary")
public class ProductSummary {

    /**
     * IDENTITY leaves key assignment to the database column, so id stays null until the row is
     * inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Nothing here enforces that the identifier and version pair is unique or names an existing
     * product.
     */
    private String productLogicalIdentifier;

    private String productVersionId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductLogicalIdentifier() {
        return productLogicalIdentifier;
    }

    public void setProductLogicalIdentifier(String productLogicalIdentifier) {
        this.productLogicalIdentifier = productLogicalIdentifier;
    }

    public String getProductVersionId() {
        return productVersionId;
    }

    public void setProductVersionId(String productVersionId) {
        this.productVersionId = productVersionId;
    }
}
