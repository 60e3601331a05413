/*
 * An instrument keyed by its logical identifier, with names, type, description and the host
 * carrying it. The host link is the owning side of the pair with InstrumentHost.instruments, so
 * this field decides the stored relationship.
 */
package esac.archive.npsa.persistence.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * An instrument on an instrument host.
 */
@Entity
@Table(name = "instrument")
public class Instrument {

    /**
     * This is the primary key. No generator is declared, so the caller sets it before persisting.
     */
    @Id
    private String instrumentLogicalIdentifier;

    private String instrumentName;

    private String friendlyName;

    private String type;

    private String description;

    /**
     * InstrumentHost.instruments is mapped by this field. Setting this is what writes the link;
     * adding to the host's set alone does not. Update both in memory to keep loaded objects
     * consistent.
     */
    @ManyToOne
    private InstrumentHost instrumentHost;

    public String getInstrumentLogicalIdentifier() {
        return instrumentLogicalIdentifier;
    }

    public void setInstrumentLogicalIdentifier(String instrumentLogicalIdentifier) {
        this.instrumentLogicalIdentifier = instrumentLogicalIdentifier;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public InstrumentHost getInstrumentHost() {
        return instrumentHost;
    }

    public void setInstrumentHost(InstrumentHost instrumentHost) {
        this.instrumentHost = instrumentHost;
    }
}
