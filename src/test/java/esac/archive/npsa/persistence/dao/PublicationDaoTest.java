/*
 * Tests the publication DAO against one publication with id "testPublication", which initDAOs
 * inserts with a description and a date parsed from a fixed string. One test reads it back by id,
 * and one expects IllegalArgumentException for a null id. A third checks that a fresh empty
 * publication, given only the same id, equals the stored row.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.Publication;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class PublicationDaoTest extends LazyLoadingTestCase {
    
    private IPublicationDAO publicationDAO;
    
    @Override
    public void initDAOs() throws SQLException {
        this.publicationDAO = ((INpsaDaoService) DAOServiceProvider
                .getDaoService()).getPublicationDAO();
        // If parsing fails, the trace is printed and the publication is inserted with a null date.
        Date publicationDate = null;
        try {
            publicationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Publication
        Publication newPublication = publicationDAO.getEmptyPublication();
        newPublication.setPublicationId("testPublication");
        newPublication.setDescription("Test publication");
        newPublication.setPublicationDate(publicationDate);
        publicationDAO.insert(newPublication);
    }
    
    @Test
    public void testQueryPublicationById() {
        // Get an existing Publication entry to check retrieval by ID
        Publication existingPublication = publicationDAO
                .queryPublicationById("testPublication");
        Assert.assertNotNull(existingPublication);
    }
    
    @Test
    public void testQueryPublicationByNullId() {
        try {
            publicationDAO.queryPublicationById(null);
            // Only reached when the DAO accepts null. The error is not caught below, so the test
            // fails.
            throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
        } catch (IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }
    
    @Test
    public void testPublicationComparison() {
        // get existing entry
        Publication existingPublication = publicationDAO
                .queryPublicationById("testPublication");
        Assert.assertNotNull(existingPublication);
        // get new entry
        Publication publication = publicationDAO.getEmptyPublication();
        publication.setPublicationId("testPublication");
        // check equality
        Assert.assertTrue(publication.equals(existingPublication));
    }
}
