/*
 * A collection stored one row per version under a composite key, with title, information model
 * version, a large metadata text and the bundles it belongs to. Bundle membership is a
 * many-to-many owned by this side.
 */
package esac.archive.npsa.persistence.model;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

/**
 * A collection of the archive, one row per version, member of one or more bundles.
 */
@Entity
@Table(name = "collection")
public class Collection {

    /**
     * CollectionId's constructor takes the version first and the logical identifier second, the
     * reverse of the order it passes to VersionedId.
     */
    @EmbeddedId
    private CollectionId id;

    private String title;

    private String informationModelVersion;

    /**
     * The declared column length of 1048576 characters applies to generated schema.
     */
    @Column(length = 1048576)
    private String fullMetadata;

    /**
     * This is the owning side of a many-to-many join table. It starts empty; setBundles replaces
     * the whole set, so the join rows then follow the new set.
     */
    @ManyToMany
    private Set<Bundle> bundles = new HashSet<>();

    public CollectionId getId() {
        return id;
    }

    public void setId(CollectionId id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInformationModelVersion() {
        return informationModelVersion;
    }

    public void setInformationModelVersion(String informationModelVersion) {
        this.informationModelVersion = informationModelVersion;
    }

    public String getFullMetadata() {
        return fullMetadata;
    }

    public void setFullMetadata(String fullMetadata) {
        this.fullMetadata = fullMetadata;
    }

    public Set<Bundle> getBundles() {
        return bundles;
    }

    public void setBundles(Set<Bundle> bundles) {
        this.bundles = bundles;
    }
}
