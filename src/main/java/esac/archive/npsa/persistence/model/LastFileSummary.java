package esac.archive.npsa.persistence.model;

import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * The summary of a file of the latest version of its product; equal when the ids are.
 */
@Entity
@Table(name = "last_file_summary")
public class LastFileSummary extends AbstractFileSummary {

    /**
     * Equal by id only; two unsaved instances, both with null ids, compare equal.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof LastFileSummary
                && Objects.equals(getId(), ((LastFileSummary) other).getId());
    }

    /**
     * Follows the id, so the hash changes once the database assigns one.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
