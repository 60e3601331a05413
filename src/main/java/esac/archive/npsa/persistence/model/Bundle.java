/*
 * A bundle stored one row per version under a composite key, with descriptive fields, a large
 * metadata text, a distribution path, modification and publication timestamps, and the instruments
 * whose data it holds. The instrument links are a many-to-many owned by this side.
 */
package esac.archive.npsa.persistence.model;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A bundle of the archive, one row per version, with the instruments whose data it holds.
 */
@Entity
@Table(name = "bundle")
public class Bundle {

    /**
     * BundleId's constructor takes the version first and the logical identifier second, the
     * reverse of the order it passes to VersionedId.
     */
    @EmbeddedId
    private BundleId id;

    private String title;

    /**
     * A single character, or null when unset.
     */
    private Character type;

    private String description;

    /**
     * The declared column length of 1048576 characters applies to generated schema; it lets the
     * full metadata text fit in one column.
     */
    @Column(length = 1048576)
    private String fullMetadata;

    private String distributionPath;

    /**
     * Stored as a full timestamp, date and time together, as is publicationDate.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date modificationDate;

    @Temporal(TemporalType.TIMESTAMP)
    private Date publicationDate;

    /**
     * This is the owning side of a many-to-many, kept in a join table. The set starts empty and
     * has no setter, so changes go through the returned set.
     */
    @ManyToMany
    private Set<Instrument> instruments = new HashSet<>();

    public BundleId getId() {
        return id;
    }

    public void setId(BundleId id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFullMetadata() {
        return fullMetadata;
    }

    public void setFullMetadata(String fullMetadata) {
        this.fullMetadata = fullMetadata;
    }

    public String getDistributionPath() {
        return distributionPath;
    }

    public void setDistributionPath(String distributionPath) {
        this.distributionPath = distributionPath;
    }

    public Date getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    public Date getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(Date publicationDate) {
        this.publicationDate = publicationDate;
    }

    public Set<Instrument> getInstruments() {
        return instruments;
    }
}
