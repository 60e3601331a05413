/*
 * Supplies fresh, unsaved file summary entities; storing and updating them uses the insert and
 * update shared by the base DAO.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IFileSummaryDAO;
import esac.archive.npsa.persistence.model.FileSummary;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IFileSummaryDAO.
 */
@Repository
public class FileSummaryDAOImpl extends GenericDAOImpl<FileSummary> implements IFileSummaryDAO {

    public FileSummaryDAOImpl() {
        super(FileSummary.class);
    }

    @Override
    public FileSummary getEmptyFileSummary() {
        return new FileSummary();
    }
}
