/*
 * initDAOs stores a small graph before each test: a mission, its host, an instrument on that host,
 * a target, a bundle holding the instrument, a collection, and a product that points at the
 * target. The catalogue service is a Mockito mock injected into the DAO, so each target-class test
 * fixes the lookup result for ("Ceres", "Asteroid") as an empty list, one object, or an exception,
 * then calls populateEpnCoreObject through the shared populate helper. The last test instead
 * checks that setAccessMetadata rejects each null argument.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.dao.util.EpnCoreUtils;
import esac.archive.npsa.persistence.model.Bundle;
import esac.archive.npsa.persistence.model.BundleId;
import esac.archive.npsa.persistence.model.Collection;
import esac.archive.npsa.persistence.model.CollectionId;
import esac.archive.npsa.persistence.model.EpnCore;
import esac.archive.npsa.persistence.model.Instrument;
import esac.archive.npsa.persistence.model.InstrumentHost;
import esac.archive.npsa.persistence.model.Mission;
import esac.archive.npsa.persistence.model.ObservationalProduct;
import esac.archive.npsa.persistence.model.ObservationalProductId;
import esac.archive.npsa.persistence.model.Target;
import esac.archive.psa.resolver.ssodnet.exception.SsodnetException;
import esac.archive.psa.resolver.ssodnet.model.SolarSystemObject;
import esac.archive.psa.resolver.ssodnet.service.SsoQueryService;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Date;

import org.junit.Assert;
import org.junit.Test;
import org.mockito.Mockito;

/**
 * Tests what populateEpnCoreObject takes from the bundle, collection and product, and where the
 * target class comes from: the catalogue's object, else the target's own type.
 */
public class EpnCorePopulationTest extends LazyLoadingTestCase {

    /**
     * Taken from the shared DAO service; its catalogue lookup is replaced with the mock below.
     */
    private IEpnCoreDAO epnCoreDao;
    private SsoQueryService ssoQueryService;
    private Bundle bundle;
    private Collection collection;
    private ObservationalProduct product;
    /**
     * One fixed instant, used both as the product's proprietary end date and as the date passed to
     * populate, so every date assertion compares against it.
     */
    private final Date date = new Date(1483275600000L);

    @Override
    public void initDAOs() throws SQLException {
        INpsaDaoService service = (INpsaDaoService) DAOServiceProvider.getDaoService();
        this.epnCoreDao = service.getEpnCoreDAO();
        // The mock must be set on the DAO before populate runs; each test stubs the one query it
        // needs.
        this.ssoQueryService = Mockito.mock(SsoQueryService.class);
        this.epnCoreDao.setSsoQueryService(ssoQueryService);

        // Inserted in dependency order: the mission before its host, and the host before the
        // instrument, because each refers to the one before it.
        Mission mission = new Mission("urn:esa:psa:context:investigation:mission.em16", "ExoMars 2016");
        service.getMissionDAO().insert(mission);
        InstrumentHost host = new InstrumentHost("urn:esa:psa:context:instrument_host:spacecraft.tgo", mission,
                "Trace Gas Orbiter");
        service.getInstrumentHostDAO().insert(host);
        Instrument instrument = service.getInstrumentDAO().getEmptyInstrument();
        instrument.setInstrumentLogicalIdentifier("urn:esa:psa:context:instrument:acs.tgo");
        instrument.setInstrumentName("ACS");
        // This host's name is what the test later expects as the instrument host name.
        instrument.setInstrumentHost(host);
        service.getInstrumentDAO().insert(instrument);
        Target target = service.getTargetDAO().getEmptyTarget();
        target.setTargetLogicalIdentifier("urn:nasa:pds:target:Ceres");
        target.setName("Ceres");
        // "Asteroid" is both the argument the mocked queries match and the fallback that becomes
        // the target class "asteroid".
        target.setType("Asteroid");
        service.getTargetDAO().insert(target);

        bundle = service.getBundleDAO().getEmptyBundle();
        bundle.setId(new BundleId("1.0", "urn:esa:psa:mission"));
        // The instrument reaches the product's EPN-core row only through the bundle's instrument
        // set, which is why "ACS" can be asserted.
        bundle.getInstruments().add(instrument);
        service.getBundleDAO().insert(bundle);
        collection = service.getCollectionDAO().getEmptyCollection();
        // This logical identifier is the value expected back as the granule group id.
        collection.setId(new CollectionId("1.0", "urn:esa:psa:mission:data"));
        service.getCollectionDAO().insert(collection);
        product = service.getObservationalProductDAO().getEmptyObservationalProduct();
        // The version comes first here, so the id has logical identifier "logicalIdentifier" and
        // version "2.0", which the test expects joined as "logicalIdentifier::2.0".
        product.setId(new ObservationalProductId("2.0", "logicalIdentifier"));
        // The text level "1b" is expected to come out as processing level 2.
        product.setProcessingLevel("1b");
        product.setProprietaryEndDate(date);
        // The product's only target, so its name and type drive the target fields and the
        // catalogue query.
        product.getTargets().add(target);
        service.getObservationalProductDAO().insert(product);
    }

    /**
     * Every test that populates goes through this one call, with the fixture objects, the fixed
     * date and the SPECTRUM type, which is expected as "sp".
     */
    private EpnCore populate() {
        return epnCoreDao.populateEpnCoreObject(bundle, collection, product, date,
                EpnCoreUtils.DataProductType.SPECTRUM);
    }

    @Test
    public void testPopulateNewGranule() throws SsodnetException {
        // An empty catalogue answer makes the target class fall back to the target's own type,
        // lowercased.
        Mockito.when(ssoQueryService.queryByNameAndType("Ceres", "Asteroid")).thenReturn(Collections.emptyList());

        EpnCore epnCore = populate();

        // The granule uid joins the product's logical identifier and version with "::", the
        // granule gid is the collection's logical identifier, and the obs id is the bare product
        // identifier.
        Assert.assertEquals("logicalIdentifier::2.0", epnCore.getGranuleUid());
        Assert.assertEquals("urn:esa:psa:mission:data", epnCore.getGranuleGid());
        Assert.assertEquals("logicalIdentifier", epnCore.getObsId());
        Assert.assertEquals("sp", epnCore.getDataproductType());
        Assert.assertEquals(2, epnCore.getProcessingLevel().intValue());
        Assert.assertEquals("Ceres", epnCore.getTargetName());
        Assert.assertEquals("asteroid", epnCore.getTargetClass());
        Assert.assertEquals("ACS", epnCore.getInstrumentName());
        Assert.assertEquals("Trace Gas Orbiter", epnCore.getInstrumentHostName());
        // All three dates equal the fixture date, because the same instant was given as both the
        // populate date and the proprietary end date.
        Assert.assertEquals(date, epnCore.getCreationDate());
        Assert.assertEquals(date, epnCore.getModificationDate());
        Assert.assertEquals(date, epnCore.getReleaseDate());
        // The service title and spatial frame type are constants; no fixture field sets them.
        Assert.assertEquals("psa", epnCore.getServiceTitle());
        Assert.assertEquals("none", epnCore.getSpatialFrameType());
    }

    @Test
    public void testTargetClassFromCatalogue() throws SsodnetException {
        // A catalogue hit wins over the target's own type: "Dwarf Planet" becomes "dwarf_planet",
        // lowercased with the space turned into an underscore.
        Mockito.when(ssoQueryService.queryByNameAndType("Ceres", "Asteroid"))
                .thenReturn(Collections.singletonList(new SolarSystemObject("Dwarf Planet")));

        Assert.assertEquals("dwarf_planet", populate().getTargetClass());
    }

    @Test
    public void testTargetClassWhenCatalogueFails() throws SsodnetException {
        // The exception must not escape populate; the target class falls back to "asteroid", just
        // as it does for an empty result.
        Mockito.when(ssoQueryService.queryByNameAndType("Ceres", "Asteroid")).thenThrow(new SsodnetException());

        Assert.assertEquals("asteroid", populate().getTargetClass());
    }

    @Test
    public void testSetAccessMetadataNull() {
        // A non-null EpnCore for the rows in which another argument is the null one.
        EpnCore epnCore = new EpnCore();
        // Each row makes exactly one of the three arguments null, so each parameter's check is
        // tested on its own; a row that fails to throw ends the test at Assert.fail.
        for (Object[] arguments : new Object[][] {{null, product, epnCore}, {"AccessServlet?", null, epnCore},
                {"AccessServlet?", product, null}}) {
            try {
                epnCoreDao.setAccessMetadata((String) arguments[0], (ObservationalProduct) arguments[1],
                        (EpnCore) arguments[2]);
                Assert.fail("Expected IllegalArgumentException due to null parameter.");
            } catch (IllegalArgumentException e) {
                // Only part of the message is matched, so the wording around that fragment may
                // vary.
                Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
            }
        }
    }
}
