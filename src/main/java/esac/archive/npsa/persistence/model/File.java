/*
 * A file of the archive with a database-assigned id, path, type, local identifier, size and
 * creation timestamp. Observational products link to files through a many-to-many owned on the
 * product side.
 */
package esac.archive.npsa.persistence.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A file of the archive, found by its path.
 */
@Entity
@Table(name = "file")
public class File {

    /**
     * The database assigns this on insert, so it is null on a new File until the File is
     * persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Not mapped as a key or as unique, so nothing here stops two rows from sharing a path.
     */
    private String path;

    private String type;

    private String localIdentifier;

    /**
     * Boxed Long, so it can be null when the size is unknown.
     */
    private Long size;

    @Temporal(TemporalType.TIMESTAMP)
    private Date creationDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocalIdentifier() {
        return localIdentifier;
    }

    public void setLocalIdentifier(String localIdentifier) {
        this.localIdentifier = localIdentifier;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }
}
