package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.File;

/**
 * Stores files and finds them by path.
 */
public interface IFileDAO extends IGenericDAO<File> {

    /**
     * queryFileByPath returns a single file, so one path is expected to name one file.
     */
    File getEmptyFile();

    /**
     * The file at that path, or null.
     */
    File queryFileByPath(String path);
}
