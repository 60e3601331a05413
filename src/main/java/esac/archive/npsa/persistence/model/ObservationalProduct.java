/*
 * An observational product stored one row per version under a composite key, holding descriptive
 * fields, a large metadata text, timestamps, viewing geometry values and many-to-many links to
 * collections, targets, instruments, files and auxiliary products. JOINED inheritance gives each
 * subclass its own table sharing this key, so loading a subclass reads both tables. This entity
 * owns every link set, so each set's contents decide the join rows. Collections and files can be
 * replaced through setters; targets, instruments and auxiliary products change only through their
 * returned sets. ProductSummaryDAOImpl reads the logical identifier and version from this key to
 * delete matching summaries.
 */
package esac.archive.npsa.persistence.model;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * An observational product, one row per version, with its geometry and its links to collections,
 * targets, instruments, files and the auxiliary products it references. Mission-specific products
 * are subclasses, each in its own table joined to this one.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "observational_product")
public class ObservationalProduct {

    /**
     * Composite key of logical identifier and version; ProductSummaryDAOImpl reads both parts of
     * it, so it must be set before that deletion runs.
     */
    @EmbeddedId
    private ObservationalProductId id;

    private String title;

    private String purpose;

    private String productClass;

    /**
     * Kept as a String here, while EpnCore holds processingLevel as an Integer.
     */
    private String processingLevel;

    private String distributionPath;

    /**
     * The declared column length of 1048576 characters applies to generated schema.
     */
    @Column(length = 1048576)
    private String fullMetadata;

    /**
     * Stored as a full timestamp, as are the other date fields below.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date modificationDate;

    @Temporal(TemporalType.TIMESTAMP)
    private Date proprietaryEndDate;

    /**
     * startDateTime and stopDateTime bound the observation time; nothing here checks that start
     * comes before stop.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date startDateTime;

    @Temporal(TemporalType.TIMESTAMP)
    private Date stopDateTime;

    /**
     * The geometry values below are boxed Doubles, so each can be null when the product gives no
     * value.
     */
    private Double subSpacecraftLatitude;

    private Double subSpacecraftLongitude;

    private Double spacecraftTargetSubspacecraftDistance;

    private Double phaseAngle;

    private Double solarLongitude;

    private Double spacecraftHeliocentricDistance;

    private Double solarElongation;

    private Double subsolarLatitude;

    private Double subsolarLongitude;

    /**
     * Owning side of a many-to-many join table; setCollections replaces the whole set, and the
     * join rows then follow the new set.
     */
    @ManyToMany
    private Set<Collection> collections = new HashSet<>();

    /**
     * Owning side of a many-to-many with no setter, so targets are changed through the returned
     * set; the same holds for instruments and auxiliaryProducts below.
     */
    @ManyToMany
    private Set<Target> targets = new HashSet<>();

    @ManyToMany
    private Set<Instrument> instruments = new HashSet<>();

    /**
     * Owning side of a many-to-many with File; setFiles swaps in a new set, which then decides the
     * stored links.
     */
    @ManyToMany
    private Set<File> files = new HashSet<>();

    @ManyToMany
    private Set<AuxiliaryProduct> auxiliaryProducts = new HashSet<>();

    public ObservationalProductId getId() {
        return id;
    }

    public void setId(ObservationalProductId id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getProductClass() {
        return productClass;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    public String getProcessingLevel() {
        return processingLevel;
    }

    public void setProcessingLevel(String processingLevel) {
        this.processingLevel = processingLevel;
    }

    public String getDistributionPath() {
        return distributionPath;
    }

    public void setDistributionPath(String distributionPath) {
        this.distributionPath = distributionPath;
    }

    public String getFullMetadata() {
        return fullMetadata;
    }

    public void setFullMetadata(String fullMetadata) {
        this.fullMetadata = fullMetadata;
    }

    public Date getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    public Date getProprietaryEndDate() {
        return proprietaryEndDate;
    }

    public void setProprietaryEndDate(Date proprietaryEndDate) {
        this.proprietaryEndDate = proprietaryEndDate;
    }

    public Date getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(Date startDateTime) {
        this.startDateTime = startDateTime;
    }

    public Date getStopDateTime() {
        return stopDateTime;
    }

    public void setStopDateTime(Date stopDateTime) {
        this.stopDateTime = stopDateTime;
    }

    public Double getSubSpacecraftLatitude() {
        return subSpacecraftLatitude;
    }

    public void setSubSpacecraftLatitude(Double subSpacecraftLatitude) {
        this.subSpacecraftLatitude = subSpacecraftLatitude;
    }

    public Double getSubSpacecraftLongitude() {
        return subSpacecraftLongitude;
    }

    public void setSubSpacecraftLongitude(Double subSpacecraftLongitude) {
        this.subSpacecraftLongitude = subSpacecraftLongitude;
    }

    public Double getSpacecraftTargetSubspacecraftDistance() {
        return spacecraftTargetSubspacecraftDistance;
    }

    public void setSpacecraftTargetSubspacecraftDistance(Double spacecraftTargetSubspacecraftDistance) {
        this.spacecraftTargetSubspacecraftDistance = spacecraftTargetSubspacecraftDistance;
    }

    public Double getPhaseAngle() {
        return phaseAngle;
    }

    public void setPhaseAngle(Double phaseAngle) {
        this.phaseAngle = phaseAngle;
    }

    public Double getSolarLongitude() {
        return solarLongitude;
    }

    public void setSolarLongitude(Double solarLongitude) {
        this.solarLongitude = solarLongitude;
    }

    public Double getSpacecraftHeliocentricDistance() {
        return spacecraftHeliocentricDistance;
    }

    public void setSpacecraftHeliocentricDistance(Double spacecraftHeliocentricDistance) {
        this.spacecraftHeliocentricDistance = spacecraftHeliocentricDistance;
    }

    public Double getSolarElongation() {
        return solarElongation;
    }

    public void setSolarElongation(Double solarElongation) {
        this.solarElongation = solarElongation;
    }

    public Double getSubsolarLatitude() {
        return subsolarLatitude;
    }

    public void setSubsolarLatitude(Double subsolarLatitude) {
        this.subsolarLatitude = subsolarLatitude;
    }

    public Double getSubsolarLongitude() {
        return subsolarLongitude;
    }

    public void setSubsolarLongitude(Double subsolarLongitude) {
        this.subsolarLongitude = subsolarLongitude;
    }

    public Set<Collection> getCollections() {
        return collections;
    }

    public void setCollections(Set<Collection> collections) {
        this.collections = collections;
    }

    public Set<Target> getTargets() {
        return targets;
    }

    public Set<Instrument> getInstruments() {
        return instruments;
    }

    public Set<File> getFiles() {
        return files;
    }

    public void setFiles(Set<File> files) {
        this.files = files;
    }

    public Set<AuxiliaryProduct> getAuxiliaryProducts() {
        return auxiliaryProducts;
    }
}
