/*
 * Exercises the last-file-summary DAO against rows that initDAOs inserts: one last-file summary
 * built by createMockLastFileSummary and one file summary built by the FileSummaryDaoTest factory.
 * Lookup tests start from the known path "path/to/latestfile", reach the stored id through it and
 * assert non-null results. Each null-argument test expects an IllegalArgumentException whose
 * message contains "does not accept [null] as input". testComparison checks how equals treats two
 * instances that share an id.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.FileSummary;
import esac.archive.npsa.persistence.model.LastFileSummary;

import java.sql.SQLException;
import java.util.List;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

public class LastFileSummaryDaoTest extends LazyLoadingTestCase {
	
	/**
	 * Both DAOs come from the same DAO service cast to INpsaDaoService; they are assigned only in
	 * initDAOs and stay null until it runs.
	 */
	private IFileSummaryDAO fileSummaryDAO;
	private ILastFileSummaryDAO lastFileSummaryDAO;
	
	/**
	 * Inserts the fixtures the tests below look up: the last-file summary first, then a file
	 * summary from FileSummaryDaoTest's factory. SQLException is declared rather than caught, so a
	 * failing insert ends setup.
	 */
	@Override
	public void initDAOs() throws SQLException {
		this.lastFileSummaryDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getLastFileSummaryDAO();
		this.fileSummaryDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getFileSummaryDAO();
		
		LastFileSummary newLastFileSummary = createMockLastFileSummary(lastFileSummaryDAO);
		this.lastFileSummaryDAO.insert(newLastFileSummary);
		
		FileSummary newFileSummary = FileSummaryDaoTest.createMockFileSummary(fileSummaryDAO);
		this.fileSummaryDAO.insert(newFileSummary);
		
	}
	
	/**
	 * Starts from the DAO's empty instance rather than a constructor and fills only path and
	 * identifier fields. Each lidvid is the logical identifier, "::", then the version, e.g.
	 * "urn:esa:psa:lastmission" + "::" + "2.0" gives "urn:esa:psa:lastmission::2.0"; the id is
	 * left as the empty instance has it.
	 */
	static LastFileSummary createMockLastFileSummary(ILastFileSummaryDAO lastFileSummaryDao) {
		LastFileSummary newLastFileSummary = lastFileSummaryDao.getEmptyLastFileSummary();
		newLastFileSummary.setFilePath("path/to/latestfile");
		newLastFileSummary.setBundleLogicalIdentifier("urn:esa:psa:lastmission");
		newLastFileSummary.setBundleVersionId("2.0");
		newLastFileSummary.setBundleLidvid("urn:esa:psa:lastmission::2.0");
		newLastFileSummary.setCollectionLogicalIdentifier("urn:esa:psa:lastmission:data");
		newLastFileSummary.setCollectionVersionId("2.0");
		newLastFileSummary.setCollectionLidvid("urn:esa:psa:lastmission:data::2.0");
		newLastFileSummary.setProductLogicalIdentifier("lastLogicalIdentifier");
		newLastFileSummary.setProductVersionId("2.0");
		return newLastFileSummary;
	}

	/**
	 * The id is not known in advance, so it is read from the record found by path and fed back to
	 * queryLastFileSummaryById; if the path lookup returns null, assertNotNull fails before getId
	 * is reached.
	 */
	@Test
	public void testQueryLastFileSummaryById() {
		LastFileSummary existingLastFileSummary = this.lastFileSummaryDAO.queryLastFileSummaryByFilePath("path/to/latestfile");
		Assert.assertNotNull(existingLastFileSummary);	
		existingLastFileSummary = this.lastFileSummaryDAO.queryLastFileSummaryById(existingLastFileSummary.getId());
		Assert.assertNotNull(existingLastFileSummary);	
	}
	

	@Test
	public void testQueryLastFileSummaryByNullId() {
		// The AssertionFailedError is thrown only if the call returns normally; it is not an
		// IllegalArgumentException, so the catch lets it through and the test fails.
		try {
			this.lastFileSummaryDAO.queryLastFileSummaryById(null);
			throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
		}
		catch (IllegalArgumentException e) {
			// Only a substring of the message is checked, so any wording that contains this phrase
			// passes.
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
		}
	}
	
	@Test
	public void testQueryLastFileSummaryByFilePath() {
		LastFileSummary existingLastFileSummary = this.lastFileSummaryDAO.queryLastFileSummaryByFilePath("path/to/latestfile");
		Assert.assertNotNull(existingLastFileSummary);
	}
	
	@Test
	public void testQueryLastFileSummaryByNullFilePath() {
		try {
			this.lastFileSummaryDAO.queryLastFileSummaryByFilePath(null);
			throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
		}
		catch (IllegalArgumentException e) {
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
		}
	}
	
	/**
	 * The assertion checks only that a list comes back, so an empty list, as when no row has this
	 * bundle id, also passes.
	 */
	@Test
	public void testQueryLastFileSummaryByBundleId() {
		List<LastFileSummary> existingLastFileSummary = this.lastFileSummaryDAO.queryLastFileSummariesByBundleId("urn:esa:psa:mission");
		Assert.assertNotNull(existingLastFileSummary);	
	}
	
	@Test
	public void testQueryLastFileSummaryByNullBundleId() {
		try {
			this.lastFileSummaryDAO.queryLastFileSummariesByBundleId(null);
			throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
		}
		catch (IllegalArgumentException e) {
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
		}
	}
	
	@Test
	public void testQueryLastFileSummaryByCollectionId() {
		List<LastFileSummary> existingLastFileSummary = this.lastFileSummaryDAO.queryLastFileSummariesByCollectionId("urn:esa:psa:mission:data");
		Assert.assertNotNull(existingLastFileSummary);	
	}
	
	@Test
	public void testQueryLastFileSummaryByNullCollectionId() {
		try {
			this.lastFileSummaryDAO.queryLastFileSummariesByCollectionId(null);
			throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
		}
		catch (IllegalArgumentException e) {
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
		}
	}
	
	/**
	 * As with the bundle and collection queries, only a non-null list is required, which may be
	 * empty.
	 */
	@Test
	public void testQueryLastFileSummaryByProductId() {
		List<LastFileSummary> existingLastFileSummary = this.lastFileSummaryDAO.queryLastFileSummariesByProductId("logicalIdentifier");
		Assert.assertNotNull(existingLastFileSummary);	
	}
	
	@Test
	public void testQueryLastFileSummaryByNullProductId() {
		try {
			this.lastFileSummaryDAO.queryLastFileSummariesByProductId(null);
			throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");
		}
		catch (IllegalArgumentException e) {
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
		}
	}
	
	
	/**
	 * Only the id is copied onto a fresh empty instance, so the assertion holds only if equals
	 * matches on the id and not on the path and identifiers the stored record carries.
	 */
	@Test
	public void testComparison() {
		LastFileSummary existingLastFileSummary = this.lastFileSummaryDAO.queryLastFileSummaryByFilePath("path/to/latestfile");
		Assert.assertNotNull(existingLastFileSummary);
		LastFileSummary lastFileSummary = this.lastFileSummaryDAO.getEmptyLastFileSummary();
		lastFileSummary.setId(existingLastFileSummary.getId());
		Assert.assertTrue(lastFileSummary.equals(existingLastFileSummary));
	}
}
