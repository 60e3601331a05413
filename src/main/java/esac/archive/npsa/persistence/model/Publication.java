/*
 * Maps a publication row keyed by a string id that the application assigns, with a free-text
 * description and a timestamp. Equality and hashing follow only that id, so a hash-based Set keeps
 * one entry per id whatever the other fields hold.
 */
package esac.archive.npsa.persistence.model;

import java.util.Date;
import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A publication about archive data; equal when the publication ids are.
 */
@Entity
@Table(name = "publication")
public class Publication {

    /**
     * There is no generator, so the id must be set before the entity is saved.
     */
    @Id
    private String publicationId;

    private String description;

    /**
     * TIMESTAMP keeps the time of day in the column as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date publicationDate;

    public String getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(String publicationId) {
        this.publicationId = publicationId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(Date publicationDate) {
        this.publicationDate = publicationDate;
    }

    /**
     * Description and date play no part here, so two objects that differ only in those fields are
     * equal.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Publication
                && Objects.equals(getPublicationId(), ((Publication) other).getPublicationId());
    }

    /**
     * Hashes only the id, matching equals; a null id gives 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getPublicationId());
    }
}
