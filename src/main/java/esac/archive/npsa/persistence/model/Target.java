/*
 * Maps a target row keyed by its logical identifier, with name, primary body, type and display
 * name as plain columns. Equality and hashing use only that key, so a hash-based collection holds
 * at most one target per identifier.
 */
package esac.archive.npsa.persistence.model;

import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A target of observation; two targets are equal when their logical identifiers are.
 */
@Entity
@Table(name = "target")
public class Target {

    /**
     * Assigned string key with no generator; set it before adding the target to a hash-based
     * collection, because the hash depends on it.
     */
    @Id
    private String targetLogicalIdentifier;

    private String name;

    private String primaryBody;

    /**
     * Raw type text. EpnCorePopulationTest expects it lowercased into the target class when the
     * catalogue returns nothing, so "Asteroid" becomes "asteroid".
     */
    private String type;

    private String friendlyName;

    public String getTargetLogicalIdentifier() {
        return targetLogicalIdentifier;
    }

    public void setTargetLogicalIdentifier(String targetLogicalIdentifier) {
        this.targetLogicalIdentifier = targetLogicalIdentifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrimaryBody() {
        return primaryBody;
    }

    public void setPrimaryBody(String primaryBody) {
        this.primaryBody = primaryBody;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    /**
     * All other fields are ignored, and two targets with null identifiers compare equal.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Target
                && Objects.equals(getTargetLogicalIdentifier(), ((Target) other).getTargetLogicalIdentifier());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getTargetLogicalIdentifier());
    }
}
