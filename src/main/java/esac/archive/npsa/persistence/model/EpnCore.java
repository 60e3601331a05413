/*
 * One granule row of the EPN-TAP table: a string key, group and observation ids, product type,
 * target name and class, service title, frame, processing level, creation, modification and
 * release timestamps, host and instrument names, and access URL, format and estimated size. The
 * class has no relationships; every value is plain text, number or timestamp copied in by the
 * caller.
 */
package esac.archive.npsa.persistence.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A granule of the EPN-TAP service of the archive: one observational product version, described
 * with the EPN-TAP core parameters.
 */
@Entity
@Table(name = "epn_core")
public class EpnCore {

    /**
     * This is the primary key. No generator is declared, so it must be set before the row is
     * persisted.
     */
    @Id
    private String granuleUid;

    private String granuleGid;

    private String obsId;

    /**
     * Plain text. EpnCoreUtils.DataProductType supplies the short codes through getAcronym, for
     * example "im" for IMAGE, but nothing here converts an enum value.
     */
    private String dataproductType;

    private String targetName;

    /**
     * Plain text. EpnCoreUtils.TargetClass names the classes as constants such as DWARF_PLANET,
     * but this field applies no conversion from that enum.
     */
    private String targetClass;

    private String serviceTitle;

    private String spatialFrameType;

    /**
     * This is an Integer here, while ObservationalProduct keeps processingLevel as a String, so
     * copying between the two needs a conversion.
     */
    private Integer processingLevel;

    /**
     * Stored as a full timestamp, as are modificationDate and releaseDate.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date creationDate;

    @Temporal(TemporalType.TIMESTAMP)
    private Date modificationDate;

    @Temporal(TemporalType.TIMESTAMP)
    private Date releaseDate;

    private String instrumentHostName;

    private String instrumentName;

    private String accessUrl;

    private String accessFormat;

    /**
     * Boxed Integer, so it can be null when no size is known.
     */
    private Integer accessEstsize;

    public String getGranuleUid() {
        return granuleUid;
    }

    public void setGranuleUid(String granuleUid) {
        this.granuleUid = granuleUid;
    }

    public String getGranuleGid() {
        return granuleGid;
    }

    public void setGranuleGid(String granuleGid) {
        this.granuleGid = granuleGid;
    }

    public String getObsId() {
        return obsId;
    }

    public void setObsId(String obsId) {
        this.obsId = obsId;
    }

    public String getDataproductType() {
        return dataproductType;
    }

    public void setDataproductType(String dataproductType) {
        this.dataproductType = dataproductType;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(String targetClass) {
        this.targetClass = targetClass;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public String getSpatialFrameType() {
        return spatialFrameType;
    }

    public void setSpatialFrameType(String spatialFrameType) {
        this.spatialFrameType = spatialFrameType;
    }

    public Integer getProcessingLevel() {
        return processingLevel;
    }

    public void setProcessingLevel(Integer processingLevel) {
        this.processingLevel = processingLevel;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getInstrumentHostName() {
        return instrumentHostName;
    }

    public void setInstrumentHostName(String instrumentHostName) {
        this.instrumentHostName = instrumentHostName;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public String getAccessUrl() {
        return accessUrl;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public String getAccessFormat() {
        return accessFormat;
    }

    public void setAccessFormat(String accessFormat) {
        this.accessFormat = accessFormat;
    }

    public Integer getAccessEstsize() {
        return accessEstsize;
    }

    public void setAccessEstsize(Integer accessEstsize) {
        this.accessEstsize = accessEstsize;
    }
}
