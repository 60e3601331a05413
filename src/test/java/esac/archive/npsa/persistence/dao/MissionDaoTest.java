/*
 * initDAOs stores one mission and one instrument host that points to it. The update test flushes
 * and clears the session, updates using a new Mission object that has the same key and a new name,
 * then flushes and clears again before reloading the row from the database. It checks that the
 * name changed and that the host link survived, even though no host was added to the new object.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.InstrumentHost;
import esac.archive.npsa.persistence.model.Mission;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests for IMissionDAO and IInstrumentHostDAO: a mission and its host are stored, and updates of
 * objects the session no longer holds reach the database.
 */
public class MissionDaoTest extends LazyLoadingTestCase {

    private IMissionDAO missionDAO;
    private IInstrumentHostDAO instrumentHostDAO;

    @Override
    public void initDAOs() throws SQLException {
        this.missionDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getMissionDAO();
        this.instrumentHostDAO = ((INpsaDaoService) DAOServiceProvider.getDaoService()).getInstrumentHostDAO();
        // The name starts as "ExoMars", so the later update to "ExoMars 2016" is a visible change.
        Mission mission = new Mission("urn:esa:psa:context:investigation:mission.em16", "ExoMars");
        missionDAO.insert(mission);
        instrumentHostDAO.insert(new InstrumentHost("urn:esa:psa:context:instrument_host:spacecraft.tgo",
                mission, "Trace Gas Orbiter"));
    }

    @Test
    public void testUpdateDetachedMission() {
        // Writes the pending inserts and empties the session, so the Mission built next is
        // detached from anything the session holds.
        session.flush();
        session.clear();
        Mission mission = new Mission("urn:esa:psa:context:investigation:mission.em16", "ExoMars 2016");
        // Same key as the stored row, so the update must apply to that row by key rather than
        // insert a second mission.
        missionDAO.update(mission);
        // The second flush and clear force the change out to the database, so the get below reads
        // it back fresh.
        session.flush();
        session.clear();

        Mission stored = session.get(Mission.class, "urn:esa:psa:context:investigation:mission.em16");
        Assert.assertEquals("ExoMars 2016", stored.getName());
        // The host inserted in initDAOs is still linked, so updating the mission did not drop its
        // hosts.
        Assert.assertEquals(1, stored.getInstrumentHosts().size());
        Assert.assertEquals("Trace Gas Orbiter", stored.getInstrumentHosts().iterator().next().getName());
    }

    @Test
    public void testUpdateNullMission() {
        try {
            // A null mission is refused with IllegalArgumentException instead of reaching the
            // session.
            missionDAO.update(null);
            Assert.fail("Expected IllegalArgumentException due to null parameter.");
        } catch (IllegalArgumentException e) {
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
        }
    }
}
