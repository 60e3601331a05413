/*
 * Checks, without any database, that NpsaDaoServiceImpl.daoToString renders an entity's nested id
 * through its getters.
 */
package esac.archive.npsa.persistence;

import esac.archive.npsa.persistence.model.Bundle;
import esac.archive.npsa.persistence.model.BundleId;

import java.lang.reflect.InvocationTargetException;

import org.junit.Assert;
import org.junit.Test;

public class NpsaDaoServiceTest
{ 
    
    @Test
    public void testDaoToString() throws IllegalAccessException,
            IllegalArgumentException, InvocationTargetException
    {
        Bundle bundleObj = new Bundle();
        bundleObj.setId(new BundleId("1.0", "urn:esa:psa"));
        
        String daoString = NpsaDaoServiceImpl.daoToString(bundleObj);
        System.out.println(daoString);
        // BundleId takes the version first and the logical identifier second, so the second
        // argument must appear under getLogicalIdentifier.
        Assert.assertTrue(daoString.contains("getLogicalIdentifier: urn:esa:psa"));
    }
}
