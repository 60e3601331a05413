/*
 * A mission keyed by its logical identifier, with a name and the instrument hosts that fly it. The
 * host set mirrors InstrumentHost.mission and is not itself stored.
 */
package esac.archive.npsa.persistence.model;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * A mission, with the instrument hosts it flies.
 */
@Entity
@Table(name = "mission")
public class Mission {

    @Id
    private String missionLogicalIdentifier;

    private String name;

    /**
     * Inverse side, mapped by InstrumentHost.mission. Adding a host here alone writes nothing; the
     * host's mission field must be set.
     */
    @OneToMany(mappedBy = "mission")
    private Set<InstrumentHost> instrumentHosts = new HashSet<>();

    public Mission() {
    }

    /**
     * Starts with an empty host set; hosts built with this mission do not appear in it until
     * loaded from the database or added by hand.
     */
    public Mission(String missionLogicalIdentifier, String name) {
        this.missionLogicalIdentifier = missionLogicalIdentifier;
        this.name = name;
    }

    public String getMissionLogicalIdentifier() {
        return missionLogicalIdentifier;
    }

    public void setMissionLogicalIdentifier(String missionLogicalIdentifier) {
        this.missionLogicalIdentifier = missionLogicalIdentifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Set<InstrumentHost> getInstrumentHosts() {
        return instrumentHosts;
    }
}
