/*
 * Adds only an empty file summary factory to the generic insert and update.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.FileSummary;

/**
 * Stores file summaries.
 */
public interface IFileSummaryDAO extends IGenericDAO<FileSummary> {

    FileSummary getEmptyFileSummary();
}
