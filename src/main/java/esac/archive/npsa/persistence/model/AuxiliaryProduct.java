/*
 * An auxiliary product stored one row per version under a composite key, with title, product
 * class, modification time and the collections that hold it. The collection membership is the only
 * relationship, kept in a join table owned by this side.
 */
package esac.archive.npsa.persistence.model;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * An auxiliary (context) product, one row per version, member of one or more collections.
 */
@Entity
@Table(name = "auxiliary_product")
public class AuxiliaryProduct {

    /**
     * AuxiliaryProductId's constructor takes the version first and the logical identifier second,
     * the reverse of the order it passes to VersionedId.
     */
    @EmbeddedId
    private AuxiliaryProductId id;

    private String title;

    private String productClass;

    /**
     * Stored as a full timestamp, date and time together.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date modificationDate;

    /**
     * This is the owning side of a many-to-many, kept in a join table. The set starts empty and
     * has no setter, so members are added or removed through the returned set.
     */
    @ManyToMany
    private Set<Collection> collections = new HashSet<>();

    public AuxiliaryProductId getId() {
        return id;
    }

    public void setId(AuxiliaryProductId id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProductClass() {
        return productClass;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    public Date getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    public Set<Collection> getCollections() {
        return collections;
    }
}
