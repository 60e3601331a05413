/*
 * Stand-in for the resolver's SolarSystemObject, which can't be had here: only the type that
 * callers read.
 */
package esac.archive.psa.resolver.ssodnet.model;

/**
 * A solar-system object of the catalogue.
 */
public class SolarSystemObject {

    private final String type;

    public SolarSystemObject(String type) {
        this.type = type;
    }

    /**
     * The object's type, such as Planet or Satellite.
     */
    public String getType() {
        return type;
    }
}
