package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.LastFileSummary;

import java.util.List;

/**
 * Stores the summaries of the files of latest product versions, and finds them by id, file path,
 * or the bundle, collection or product they belong to.
 */
public interface ILastFileSummaryDAO extends IGenericDAO<LastFileSummary> {

    /**
     * Ids here are Long, unlike the Integer ids of the feature DAOs. The bundle, collection and
     * product lookups take a logical identifier without a version.
     */
    LastFileSummary getEmptyLastFileSummary();

    /**
     * The summary of that id, or null.
     */
    LastFileSummary queryLastFileSummaryById(Long id);

    /**
     * A summary of the file at that path, or null.
     */
    LastFileSummary queryLastFileSummaryByFilePath(String filePath);

    /**
     * The summaries of the files of that bundle logical identifier.
     */
    List<LastFileSummary> queryLastFileSummariesByBundleId(String bundleLogicalIdentifier);

    /**
     * The summaries of the files of that collection logical identifier.
     */
    List<LastFileSummary> queryLastFileSummariesByCollectionId(String collectionLogicalIdentifier);

    /**
     * The summaries of the files of that product logical identifier.
     */
    List<LastFileSummary> queryLastFileSummariesByProductId(String productLogicalIdentifier);
}
