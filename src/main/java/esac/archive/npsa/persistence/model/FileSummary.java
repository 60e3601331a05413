package esac.archive.npsa.persistence.model;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * The summary of a file of the archive, one row per file of each version.
 */
@Entity
@Table(name = "file_summary")
public class FileSummary extends AbstractFileSummary {
}
