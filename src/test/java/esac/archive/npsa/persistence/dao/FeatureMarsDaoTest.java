/*
 * Tests the Mars feature DAO. initDAOs inserts one empty FeatureMars with id 1. One test reads
 * that id back. The other checks that a null id is rejected with an IllegalArgumentException
 * carrying the "does not accept [null] as input" message.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.FeatureMars;

import java.sql.SQLException;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class FeatureMarsDaoTest extends LazyLoadingTestCase {

	IFeatureMarsDAO featureMarsDao;

	@Override
	public void initDAOs() throws SQLException {
		this.featureMarsDao = ((INpsaDaoService)DAOServiceProvider.getDaoService()).getFeatureMarsDAO();

		// Only the id is set on the DAO's empty object before the insert. testQueryFeatureMarsById
		// depends on that id being 1.
		FeatureMars featureMars = this.featureMarsDao.getEmptyFeatureMars();
		featureMars.setId(1);
		this.featureMarsDao.insert(featureMars);

	}

	@Test
	public void testQueryFeatureMarsById() {
		//When
		FeatureMars featureMars = this.featureMarsDao.queryFeatureMarsById(1);
		
		//Then
		Assert.assertNotNull(featureMars);
	}

	@Test
	public void testQueryFeatureMarsByNullId() {
		// The AssertionFailedError cannot be caught by the IllegalArgumentException handler, so
		// the test fails if the query returns normally.
		try{
			//When
			this.featureMarsDao.queryFeatureMarsById(null);

			//Then
			throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");	
		}catch(IllegalArgumentException e){
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));			
		}
	}
}
