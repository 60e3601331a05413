/*
 * Maps the extra per-mission columns of an observational product into the table named by @Table,
 * on top of what ObservationalProduct already maps. Each field is a nullable column, read and
 * written only through its plain getter and setter, with no checks or derived values.
 */
package esac.archive.npsa.persistence.model;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * An observational product of the ExoMars 2016 mission, with the geometry of its camera
 * observations and the filter used.
 */
@Entity
@Table(name = "observational_product_em16")
public class ObservationalProductEM16 extends ObservationalProduct {

    /**
     * Boxed Double, so a product without this value keeps null in the column; a primitive would
     * turn a missing angle into 0.
     */
    private Double cassisOffNadirAngle;

    /**
     * The three angle fields that end in "Filter" follow the same pattern: the class checks
     * neither range nor unit, and stores any value exactly as the caller sets it.
     */
    private Double phaseAngleFilter;

    private Double incidenceAngleFilter;

    private Double emissionAngleFilter;

    /**
     * Latitude and longitude are set independently, and nothing here ties one to the other or
     * checks their ranges.
     */
    private Double subCassisLatitude;

    private Double subCassisLongitude;

    /**
     * Free text, with no check against a list of known filters.
     */
    private String filter;

    public Double getCassisOffNadirAngle() {
        return cassisOffNadirAngle;
    }

    public void setCassisOffNadirAngle(Double cassisOffNadirAngle) {
        this.cassisOffNadirAngle = cassisOffNadirAngle;
    }

    public Double getPhaseAngleFilter() {
        return phaseAngleFilter;
    }

    public void setPhaseAngleFilter(Double phaseAngleFilter) {
        this.phaseAngleFilter = phaseAngleFilter;
    }

    public Double getIncidenceAngleFilter() {
        return incidenceAngleFilter;
    }

    public void setIncidenceAngleFilter(Double incidenceAngleFilter) {
        this.incidenceAngleFilter = incidenceAngleFilter;
    }

    public Double getEmissionAngleFilter() {
        return emissionAngleFilter;
    }

    public void setEmissionAngleFilter(Double emissionAngleFilter) {
        this.emissionAngleFilter = emissionAngleFilter;
    }

    public Double getSubCassisLatitude() {
        return subCassisLatitude;
    }

    public void setSubCassisLatitude(Double subCassisLatitude) {
        this.subCassisLatitude = subCassisLatitude;
    }

    public Double getSubCassisLongitude() {
        return subCassisLongitude;
    }

    public void setSubCassisLongitude(Double subCassisLongitude) {
        this.subCassisLongitude = subCassisLongitude;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
