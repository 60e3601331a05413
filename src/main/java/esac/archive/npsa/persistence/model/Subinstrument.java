/*
 * Maps a subinstrument row keyed by its logical identifier, with four descriptive text columns. No
 * equals or hashCode is defined, so two instances compare equal only when they are the same
 * object.
 */
package esac.archive.npsa.persistence.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A subinstrument (a channel or detector of an instrument).
 */
@Entity
@Table(name = "subinstrument")
public class Subinstrument {

    /**
     * The key is assigned, not generated, so it must be set before the row is saved.
     */
    @Id
    private String logicalIdentifier;

    /**
     * A separate column from logicalIdentifier and not part of the key; nothing here keeps the two
     * related.
     */
    private String identifier;

    private String name;

    private String description;

    /**
     * Optional display label kept alongside name; the class prefers neither one over the other.
     */
    private String friendlyName;

    public String getLogicalIdentifier() {
        return logicalIdentifier;
    }

    public void setLogicalIdentifier(String logicalIdentifier) {
        this.logicalIdentifier = logicalIdentifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }
}
