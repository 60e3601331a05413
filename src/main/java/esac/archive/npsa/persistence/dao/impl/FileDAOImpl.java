/*
 * Creates unsaved file entities and finds a stored file by its path.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IFileDAO;
import esac.archive.npsa.persistence.model.File;

import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IFileDAO.
 */
@Repository
public class FileDAOImpl extends GenericDAOImpl<File> implements IFileDAO {

    public FileDAOImpl() {
        super(File.class);
    }

    @Override
    public File getEmptyFile() {
        return new File();
    }

    @Override
    public File queryFileByPath(String path) {
        // The first row with this path, or null; the query sets no order, so duplicates of a path
        // give no fixed pick.
        return findFirst("where e.path = ?1", path);
    }
}
