/*
 * Tests the Mercury feature DAO. initDAOs inserts one empty FeatureMercury with id 1. One test
 * finds it again by that id. A second test expects a null id to raise an IllegalArgumentException
 * whose message contains "does not accept [null] as input".
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.FeatureMercury;

import java.sql.SQLException;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class FeatureMercuryDaoTest extends LazyLoadingTestCase {

	IFeatureMercuryDAO featureMercuryDao;

	@Override
	public void initDAOs() throws SQLException {
		this.featureMercuryDao = ((INpsaDaoService)DAOServiceProvider.getDaoService()).getFeatureMercuryDAO();

		// The object comes empty from the DAO and gets only id 1. The lookup test depends on this
		// value, so both must change together.
		FeatureMercury featureMercury = this.featureMercuryDao.getEmptyFeatureMercury();
		featureMercury.setId(1);
		this.featureMercuryDao.insert(featureMercury);

	}

	@Test
	public void testQueryFeatureMercuryById() {
		//When
		FeatureMercury featureMercury = this.featureMercuryDao.queryFeatureMercuryById(1);
		
		//Then
		Assert.assertNotNull(featureMercury);
	}

	@Test
	public void testQueryFeatureMercuryByNullId() {
		// The AssertionFailedError thrown when no exception occurs is not an
		// IllegalArgumentException. It therefore escapes the catch and fails the test.
		try{
			//When
			this.featureMercuryDao.queryFeatureMercuryById(null);

			//Then
			throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");	
		}catch(IllegalArgumentException e){
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));			
		}
	}
}
