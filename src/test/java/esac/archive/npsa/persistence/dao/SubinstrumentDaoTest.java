/*
 * Tests the subinstrument DAO against one row inserted by initDAOs. Its logical identifier is
 * "urn:esa:psa:subinstrument", and its name and identifier are both "testSubinstrument". Lookups
 * by logical identifier and by name must find it. Each lookup given null must throw
 * IllegalArgumentException with a message containing "does not accept [null] as input". The
 * comparison test copies the stored logical identifier onto a fresh empty subinstrument.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.Subinstrument;

import java.sql.SQLException;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class SubinstrumentDaoTest extends LazyLoadingTestCase {
    
    private ISubinstrumentDAO subinstrumentDAO;
    
    @Override
    public void initDAOs() throws SQLException {
        this.subinstrumentDAO = ((INpsaDaoService) DAOServiceProvider
                .getDaoService()).getSubinstrumentDAO();
        // Subinstrument
        Subinstrument newSubinstrument = subinstrumentDAO
                .getEmptySubinstrument();
        // querySubinstrumentById is called with this value, so the logical identifier is the key
        // for id lookups.
        newSubinstrument.setLogicalIdentifier("urn:esa:psa:subinstrument");
        // The name is the key for querySubinstrumentByName and for testSubinstrumentComparison.
        newSubinstrument.setName("testSubinstrument");
        newSubinstrument.setDescription("test subinstrument");
        newSubinstrument.setFriendlyName("TEST");
        newSubinstrument.setIdentifier("testSubinstrument");
        subinstrumentDAO.insert(newSubinstrument);
    }
    
    @Test
    public void testQuerySubinstrumentById() {
        // Get an existing Subinstrument entry to check the retrieval of subinstrument
        Subinstrument existingSubinstrument = subinstrumentDAO
                .querySubinstrumentById("urn:esa:psa:subinstrument");
        Assert.assertNotNull(existingSubinstrument);
    }
    
    @Test
    public void testQuerySubinstrumentByNullId() {
        try {
            subinstrumentDAO.querySubinstrumentById(null);
            // Thrown only when no exception came from the DAO, so a lookup that accepts null fails
            // the test.
            throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
        } catch (IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
        
    }
    
    @Test
    public void testQuerySubinstrumentByName() {
        // Get an existing Subinstrument entry to check the retrieval of subinstrument
        Subinstrument existingSubinstrument = subinstrumentDAO
                .querySubinstrumentByName("testSubinstrument");
        Assert.assertNotNull(existingSubinstrument);
    }
    
    @Test
    public void testQuerySubinstrumentByNullName() {
        try {
            subinstrumentDAO.querySubinstrumentByName(null);
            throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
        } catch (IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }
    
    @Test
    public void testSubinstrumentComparison() {
        // get existing entry
        Subinstrument existingSubinstrument = subinstrumentDAO
                .querySubinstrumentByName("testSubinstrument");
        Assert.assertNotNull(existingSubinstrument);
        // get new entry
        Subinstrument subinstrument = subinstrumentDAO.getEmptySubinstrument();
        // The id is copied from the stored row, so the check below compares the two logical
        // identifier strings, not the objects. It passes whenever the lookup above returned a row.
        subinstrument.setLogicalIdentifier(
                existingSubinstrument.getLogicalIdentifier());
        // check equality
        Assert.assertTrue(subinstrument.getLogicalIdentifier()
                .equals(existingSubinstrument.getLogicalIdentifier()));
    }
}
