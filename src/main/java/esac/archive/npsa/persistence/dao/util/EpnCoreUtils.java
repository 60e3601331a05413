package esac.archive.npsa.persistence.dao.util;

/**
 * Values of the EPN-TAP core parameters that granules take.
 */
public final class EpnCoreUtils {

    /**
     * Holds nested types only and is never instantiated.
     */
    private EpnCoreUtils() {
    }

    /**
     * EPN-TAP target classes; the target_class column holds the name in lower case.
     */
    public enum TargetClass {
        /**
         * Stored as name() in lower case, e.g. DWARF_PLANET as dwarf_planet, so renaming a
         * constant changes stored values.
         */
        ASTEROID, DWARF_PLANET, PLANET, SATELLITE, COMET, EXOPLANET, INTERPLANETARY_MEDIUM, SAMPLE, SKY,
        SPACECRAFT, SPACEJUNK, STAR, CALIBRATION
    }

    /**
     * EPN-TAP data product types; the dataproduct_type column holds the acronym.
     */
    public enum DataProductType {
        /**
         * The acronym, not the constant name, is stored; acronyms must not change when constants
         * are renamed.
         */
        IMAGE("im"), MAP("ma"), SPECTRUM("sp"), DYNAMIC_SPECTRUM("ds"), SPECTRAL_CUBE("sc"), PROFILE("pr"),
        VOLUME("vo"), MOVIE("mo"), CUBE("cu"), TIME_SERIES("ts"), CATALOGUE("ca"), CATALOGUE_ITEM("ci"),
        SPATIAL_VECTOR("sv"), EVENT("ev");

        private final String acronym;

        DataProductType(String acronym) {
            this.acronym = acronym;
        }

        public String getAcronym() {
            return acronym;
        }
    }
}
