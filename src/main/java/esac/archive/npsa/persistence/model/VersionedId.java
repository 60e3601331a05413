/*
 * Base for composite keys made of a logical identifier and a version, which subclass ids embed
 * into their entities; it is Serializable, as JPA requires of key classes. Equality needs the
 * exact same runtime class, so a Mars geometry id and a Venus geometry id holding the same two
 * strings are not equal.
 */
package esac.archive.npsa.persistence.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.MappedSuperclass;

/**
 * Identifier of a versioned archive object: its logical identifier and its version. Two ids are
 * equal when they are of the same kind and both parts are.
 */
@MappedSuperclass
public abstract class VersionedId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String logicalIdentifier;

    private String versionId;

    /**
     * No-argument constructor that the persistence provider uses to build an id before filling in
     * its fields.
     */
    protected VersionedId() {
    }

    /**
     * Takes the logical identifier first, then the version. ObservationalProductId's constructor
     * takes the two in the opposite order and swaps them when it calls this one.
     */
    protected VersionedId(String logicalIdentifier, String versionId) {
        this.logicalIdentifier = logicalIdentifier;
        this.versionId = versionId;
    }

    public String getLogicalIdentifier() {
        return logicalIdentifier;
    }

    public void setLogicalIdentifier(String logicalIdentifier) {
        this.logicalIdentifier = logicalIdentifier;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Using getClass rather than instanceof keeps equals symmetric across different subclasses
        // that hold identical field values.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        VersionedId id = (VersionedId) other;
        return Objects.equals(logicalIdentifier, id.logicalIdentifier) && Objects.equals(versionId, id.versionId);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares; either may be null.
        return Objects.hash(logicalIdentifier, versionId);
    }
}
