/*
 * An instrument host keyed by its logical identifier, with a name, the mission flying it and the
 * instruments it carries. The mission link is owned here, while the instrument set mirrors
 * Instrument.instrumentHost and is read-only as far as storage goes.
 */
package esac.archive.npsa.persistence.model;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * An instrument host (spacecraft or observatory) of a mission, with its instruments.
 */
@Entity
@Table(name = "instrument_host")
public class InstrumentHost {

    @Id
    private String instrumentHostLogicalIdentifier;

    private String name;

    /**
     * Owning side of the link to Mission; Mission.instrumentHosts is mapped by this field, so this
     * value is what gets stored.
     */
    @ManyToOne
    private Mission mission;

    /**
     * Inverse side, mapped by Instrument.instrumentHost. Changes to this set are not written to
     * the database; set the host on each Instrument instead.
     */
    @OneToMany(mappedBy = "instrumentHost")
    private Set<Instrument> instruments = new HashSet<>();

    public InstrumentHost() {
    }

    /**
     * Sets the mission reference only; it does not add this host to mission.getInstrumentHosts(),
     * so that in-memory set stays unchanged until reloaded.
     */
    public InstrumentHost(String instrumentHostLogicalIdentifier, Mission mission, String name) {
        this.instrumentHostLogicalIdentifier = instrumentHostLogicalIdentifier;
        this.mission = mission;
        this.name = name;
    }

    public String getInstrumentHostLogicalIdentifier() {
        return instrumentHostLogicalIdentifier;
    }

    public void setInstrumentHostLogicalIdentifier(String instrumentHostLogicalIdentifier) {
        this.instrumentHostLogicalIdentifier = instrumentHostLogicalIdentifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Mission getMission() {
        return mission;
    }

    public void setMission(Mission mission) {
        this.mission = mission;
    }

    public Set<Instrument> getInstruments() {
        return instruments;
    }
}
