/*
 * Tests the target DAO against a single target inserted in initDAOs with logical identifier
 * "urn:nasa:pds:target:Mars" and name "Mars". The tests look it up by name or by logical
 * identifier, expect IllegalArgumentException with a message containing "does not accept [null] as
 * input" when the input is null, or compare it with a fresh empty target.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.Target;

import java.sql.SQLException;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class TargetDaoTest extends LazyLoadingTestCase {
    
    private ITargetDAO targetDAO;
    
    @Override
    public void initDAOs() throws SQLException {
        this.targetDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService())
                .getTargetDAO();
        // Target
        Target newTarget = targetDAO.getEmptyTarget();
        newTarget.setTargetLogicalIdentifier("urn:nasa:pds:target:Mars");
        newTarget.setName("Mars");
        newTarget.setPrimaryBody("Mars");
        newTarget.setType("Planet");
        newTarget.setFriendlyName("Mars");
        targetDAO.insert(newTarget);
    }
    
    @Test
    public void testQueryTargetByName() {
        // Get an existing Target entry to check the retrieval of Target
        Target existingTarget = targetDAO.queryTargetByName("Mars");
        Assert.assertNotNull(existingTarget);
    }
    
    @Test
    public void testQueryTargetByNullName() {
        try {
            targetDAO.queryTargetByName(null);
            // Reached only if the DAO accepts a null name. The catch does not take this error, so
            // the test fails.
            throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
        } catch (IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }
    
    @Test
    public void testQueryTargetByLogicalIdentifier() {
        // Get an existing Target entry to check the retrieval of Target
        Target existingTarget = targetDAO
                .queryTargetByLogicalIdentifier("urn:nasa:pds:target:Mars");
        Assert.assertNotNull(existingTarget);
    }
    
    @Test
    public void testQueryTargetByNullLogicalIdentifier() {
        try {
            targetDAO.queryTargetByLogicalIdentifier(null);
            throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
        } catch (IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }
    
    @Test
    public void testTargetComparison() {
        // get existing entry
        Target existingTarget = targetDAO
                .queryTargetByLogicalIdentifier("urn:nasa:pds:target:Mars");
        Assert.assertNotNull(existingTarget);
        // get new entry
        Target newTarget = targetDAO.getEmptyTarget();
        // Only the logical identifier is set, so the assertion below passes only if target
        // equality disregards the name, primary body, type and friendly name.
        newTarget.setTargetLogicalIdentifier("urn:nasa:pds:target:Mars");
        // check equality
        Assert.assertTrue(newTarget.equals(existingTarget));
    }
}
