/*
 * Exercises the EPN core DAO against a small fixture graph that initDAOs, the setup hook
 * overridden from LazyLoadingTestCase, inserts: a mission, instrument host and instrument, a Mars
 * target, two files, a bundle, a collection, one observational product that links them, and one
 * EpnCore row. The tests then do one of two things. Some look up EpnCore rows by granule uid.
 * Others read the bundle, collection and product back by id, pass them to populateEpnCoreObject
 * and setAccessMetadata, and check the derived fields. These fields include the access URL, format
 * and size estimate, the kept creation date and the processing-level mapping. The DAO gets a
 * Mockito SSO query service, so resolver lookups made through it return an empty list.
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
import esac.archive.npsa.persistence.model.File;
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
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;
import org.mockito.Mockito;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.client.match.MockRestRequestMatchers;
import org.springframework.test.web.client.response.MockRestResponseCreators;
import org.springframework.web.client.RestTemplate;

public class EpnCoreDaoTest extends LazyLoadingTestCase {

	/**
	 * Created again in initDAOs, and the only template that createMockServerSuccess binds its mock
	 * server to.
	 */
	RestTemplate restTemplate;

	/**
	 * DAOs come from the service that DAOServiceProvider returns. The mission, host, instrument
	 * and target DAOs are assigned inside the helper methods, not directly in initDAOs.
	 */
	private IEpnCoreDAO epnCoreDao;
	private IBundleDAO bundleDAO;
	private ICollectionDAO collectionDAO;
	private IObservationalProductDAO observationalProductDAO;
	private IFileDAO fileDAO;
	private IMissionDAO missionDao;
	private IInstrumentHostDAO instrumentHostDao;
	private IInstrumentDAO instrumentDao;
	private ITargetDAO targetDAO;

	@Override
	public void initDAOs() throws SQLException {

		restTemplate = new RestTemplate();

		this.epnCoreDao = ((INpsaDaoService)DAOServiceProvider.getDaoService()).getEpnCoreDAO();
		// Injected before any insert or populate call, so every queryByNameAndType call that the
		// DAO makes with string arguments gets the same empty list.
		this.epnCoreDao.setSsoQueryService(createMockSsoQueryService());
		this.observationalProductDAO = ((INpsaDaoService)DAOServiceProvider.getDaoService()).getObservationalProductDAO();
		this.bundleDAO = ((INpsaDaoService)DAOServiceProvider.getDaoService()).getBundleDAO();
		this.collectionDAO = ((INpsaDaoService)DAOServiceProvider.getDaoService()).getCollectionDAO();
		this.fileDAO = ((INpsaDaoService)DAOServiceProvider.getDaoService()).getFileDAO();

		// If parsing fails, the trace is printed and setup goes on, so every date set on the
		// fixtures below would be null.
		Date modificationDate = null;
		try {
			modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
		} catch (ParseException e) {
			e.printStackTrace();
		}

		//Instrument
		Instrument instrument = initInstrumentDaos();

		//Target
		Target target = initTargetDao();

		//Files
		File labelFile = new File();
		// The label and data files are both attached to the product further down, which the tests
		// read back and pass to setAccessMetadata.
		labelFile.setCreationDate(modificationDate);
		labelFile.setPath("/path/to/product.xml");
		labelFile.setSize(2000L);
		labelFile.setType("PRODUCT_LABEL");
		labelFile.setLocalIdentifier("product_label");
		// Each entity is inserted before anything that refers to it: the instrument before the
		// bundle, the bundle before the collection, and the files, collection and target before
		// the product.
		this.fileDAO.insert(labelFile);

		File dataFile = new File();
		dataFile.setCreationDate(modificationDate);
		dataFile.setPath("/path/to/product.tab");
		dataFile.setSize(1000L);
		dataFile.setType("PRODUCT");
		dataFile.setLocalIdentifier("product.tab");
		this.fileDAO.insert(dataFile);

		//Bundle
		Bundle newBundle = new Bundle();
		// The constructor takes the version first and then the logical identifier. queryBundleById
		// in the tests takes them in the opposite order, as lid then "1.0".
		newBundle.setId(new BundleId("1.0","urn:esa:psa:mission"));
		newBundle.setModificationDate(modificationDate);
		newBundle.setTitle("TestBundle");
		newBundle.setType('3');
		newBundle.getInstruments().add(instrument);

		this.bundleDAO.insert(newBundle);

		//Collection
		Collection newCollection = new Collection();
		// The argument order matches BundleId: version, then identifier. The tests query it as
		// ("urn:esa:psa:mission:data","1.0").
		newCollection.setId(new CollectionId("1.0","urn:esa:psa:mission:data"));
		newCollection.setInformationModelVersion("1.8.0.0");
		newCollection.setTitle("TestCollection");
		newCollection.getBundles().add(newBundle);
		this.collectionDAO.insert(newCollection);

		//Observational Product
		ObservationalProductId obsProductId = new ObservationalProductId();
		// The tests use this lid and version pair to fetch the product. The lid also becomes the
		// ID parameter of the expected access URL,
		// "AccessServlet?RESOURCE_CLASS=PRODUCT&ID=logicalIdentifier".
		obsProductId.setLogicalIdentifier("logicalIdentifier");
		obsProductId.setVersionId("1.0");

		ObservationalProduct newobservationalProductEntry = new ObservationalProduct();
		newobservationalProductEntry.setDistributionPath("distributionPath");
		newobservationalProductEntry.setFullMetadata("fullMetadata");
		newobservationalProductEntry.setId(obsProductId);
		newobservationalProductEntry.setModificationDate(modificationDate);
		// The processing-levels test replaces this placeholder in memory with "1", "1a", "1b",
		// "2", "3", "X" and null.
		newobservationalProductEntry.setProcessingLevel("processingLevel");
		newobservationalProductEntry.setProductClass("productClass");
		newobservationalProductEntry.setProprietaryEndDate(modificationDate);
		newobservationalProductEntry.setPurpose("purpose");
		newobservationalProductEntry.setStartDateTime(modificationDate);
		newobservationalProductEntry.setStopDateTime(modificationDate);
		newobservationalProductEntry.setTitle("title");
		newobservationalProductEntry.getCollections().add(newCollection);
		newobservationalProductEntry.getFiles().add(labelFile);
		newobservationalProductEntry.getFiles().add(dataFile);
		newobservationalProductEntry.getTargets().add(target);

		this.observationalProductDAO.insert(newobservationalProductEntry);

		//EpnCore
		EpnCore epnCore = new EpnCore();

		// givenExistingEpnCoreCorrectlyReturned looks this row up by its granule uid "granuleUid".
		// "nonExisting" has no row, so it yields null.
		epnCore.setGranuleUid("granuleUid");
		epnCore.setGranuleGid("granuleGid");
		epnCore.setObsId("obsId");
		epnCore.setServiceTitle("psa");
		epnCore.setCreationDate(modificationDate);
		epnCore.setModificationDate(modificationDate);
		epnCore.setReleaseDate(modificationDate);
		epnCore.setTargetName("mars");
		// The lower-cased enum constant name gives "planet". The data product type stores the
		// enum's acronym, not its name.
		epnCore.setTargetClass(EpnCoreUtils.TargetClass.PLANET.name().toLowerCase());
		epnCore.setDataproductType(EpnCoreUtils.DataProductType.TIME_SERIES.getAcronym());
		epnCore.setSpatialFrameType("none");

		this.epnCoreDao.insert(epnCore);
	}

	/**
	 * The try/catch is there only because queryByNameAndType declares SsodnetException. Stubbing
	 * goes through the mock, so no real query runs here.
	 */
	private SsoQueryService createMockSsoQueryService(){
		SsoQueryService ssoQueryService = Mockito.mock(SsoQueryService.class);
		List<SolarSystemObject> ssoList = new ArrayList<>();
		try {
			Mockito.when(ssoQueryService.queryByNameAndType(Mockito.anyString(), Mockito.anyString())).thenReturn(ssoList);
		} catch (SsodnetException e) {
			e.printStackTrace();
		}
		return ssoQueryService;
	}

	/**
	 * Builds the chain mission, then host, then instrument. Each object is inserted once its
	 * parent exists. The child is then added to the parent's collection and the parent updated, so
	 * both sides of each association are set. The instrument is returned for the bundle's
	 * instrument set.
	 */
	private Instrument initInstrumentDaos() {
		this.missionDao = ((INpsaDaoService)DAOServiceProvider.getDaoService()).getMissionDAO();
		this.instrumentHostDao = ((INpsaDaoService)DAOServiceProvider.getDaoService()).getInstrumentHostDAO();
		this.instrumentDao = ((INpsaDaoService)DAOServiceProvider.getDaoService()).getInstrumentDAO();

		//Mission
		Mission mission = new Mission();
		mission.setMissionLogicalIdentifier("urn:esa:psa:context:investigation:mission.em16");
		mission.setName("ExoMars 2016");

		missionDao.insert(mission);

		//InstrumentHost
		InstrumentHost host = new InstrumentHost();

		host.setInstrumentHostLogicalIdentifier("urn:esa:psa:context:instrument_host:spacecraft.tgo");
		host.setName("Trace Gas Orbiter");
		host.setMission(mission);

		instrumentHostDao.insert(host);

		//Instrument
		Instrument instrument = new Instrument();
		instrument.setInstrumentLogicalIdentifier("urn:esa:psa:context:instrument:acs.tgo");
		instrument.setInstrumentName("ACS");
		instrument.setType("Spectrometer");
		instrument.setInstrumentHost(host);

		instrumentDao.insert(instrument);

		// The instrument is inserted first, so the host update refers to a row that already
		// exists. The mission update below follows the same order.
		host.getInstruments().add(instrument);
		this.instrumentHostDao.update(host);

		mission.getInstrumentHosts().add(host);
		missionDao.update(mission);

		return instrument;
	}

	/**
	 * Starts from the DAO's empty Target and fills in the Mars fields. The inserted object is
	 * returned so the product can reference it.
	 */
	private Target initTargetDao() {
		this.targetDAO = ((INpsaDaoService)DAOServiceProvider.getDaoService()).getTargetDAO();

		//Create the Target object
		Target newTarget = this.targetDAO.getEmptyTarget();

		newTarget.setTargetLogicalIdentifier("urn:nasa:pds:target:Mars");
		newTarget.setName("Mars");
		newTarget.setPrimaryBody("Mars");
		newTarget.setType("Planet");

		this.targetDAO.insert(newTarget);
		return newTarget;
	}

	/**
	 * Each call creates a new MockRestServiceServer on restTemplate. It expects one GET to any URL
	 * and answers it with the fixed Mars JSON body. Tests that populate several times call it
	 * again before each populate call.
	 */
	private void createMockServerSuccess() {
		String expectedJsonResponse = "{" +
				"\"updated\":\"2017-02-21\"," +
				"\"name\":\"Mars\"," +
				"\"aliases\":[\"4\"]," +
				"\"parent\":\"Sun\"," +
				"\"system\":\"Mars\"," +
				"\"id\":\"Mars\"," +
				"\"ephemeris\":true," +
				"\"type\":\"Planet\"" +
				"}";

		MockRestServiceServer server = MockRestServiceServer.createServer(restTemplate);

		server.expect(MockRestRequestMatchers.method(HttpMethod.GET)).andRespond(
				MockRestResponseCreators.withSuccess(expectedJsonResponse, MediaType.APPLICATION_JSON));
	}

	/**
	 * Finds the single EpnCore row that initDAOs inserted last.
	 */
	@Test
	public void givenExistingEpnCoreCorrectlyReturned(){

		//Given
		String granuleUid = "granuleUid";

		//When
		EpnCore existingEpnCore = this.epnCoreDao.queryEpnCoreByGranuleUid(granuleUid);

		//Then
		Assert.assertNotNull(existingEpnCore);
	}

	/**
	 * An unknown uid gives null, not an exception.
	 */
	@Test
	public void givenNotExistingEpnCoreCorrectlyReturnsNull(){

		//Given
		String noExistingGranuleUid = "nonExisting";

		//When
		EpnCore existingEpnCore = this.epnCoreDao.queryEpnCoreByGranuleUid(noExistingGranuleUid);

		//Then
		Assert.assertNull(existingEpnCore);
	}

	/**
	 * A null uid must be rejected with an IllegalArgumentException whose message contains "does
	 * not accept [null] as input".
	 */
	@Test
	public void givenNullGranuleUidCorrectlyThrowsIllegalArgumentException(){

		//Given
		String noExistingGranuleUid = null;

		// AssertionFailedError is not an IllegalArgumentException, so the catch below does not
		// take it. If the query returns normally, the error escapes and the test fails.
		try{
			//When
			this.epnCoreDao.queryEpnCoreByGranuleUid(noExistingGranuleUid);

			//Then
			throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
		}catch(IllegalArgumentException e){
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));
		}
	}

	/**
	 * Populates a fresh EpnCore from the stored fixtures, then adds access metadata.
	 */
	@Test
	public void testPopulateNewEpnCoreObject() throws ParseException{

		createMockServerSuccess();

		Date modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");

		// Query arguments are ordered lid then version, the reverse of the BundleId and
		// CollectionId constructors used in setup.
		Bundle existingBundle = this.bundleDAO.queryBundleById("urn:esa:psa:mission","1.0");
		Collection existingCollection = this.collectionDAO.queryCollectionById("urn:esa:psa:mission:data","1.0");
		ObservationalProduct existingProduct = this.observationalProductDAO.queryObservationalProductById("logicalIdentifier","1.0");

		EpnCore epnCore = this.epnCoreDao.populateEpnCoreObject(existingBundle,
				existingCollection,
				existingProduct,
				modificationDate,
				EpnCoreUtils.DataProductType.TIME_SERIES);
		Assert.assertNotNull(epnCore);

		epnCore = this.epnCoreDao.setAccessMetadata("AccessServlet?",
				existingProduct,
				epnCore);
		Assert.assertNotNull(epnCore);
		// With prefix "AccessServlet?" and lid "logicalIdentifier", the expected URL is
		// "AccessServlet?RESOURCE_CLASS=PRODUCT&ID=logicalIdentifier".
		Assert.assertEquals(new StringBuilder("AccessServlet?")
				.append("RESOURCE_CLASS=")
				.append("PRODUCT")
				.append("&ID=")
				.append(existingProduct.getId().getLogicalIdentifier()).toString(), epnCore.getAccessUrl());
		Assert.assertEquals("application/x-pds-zip",epnCore.getAccessFormat());
		// The estimated size for this product is expected to be exactly 2.
		Assert.assertEquals(2, epnCore.getAccessEstsize().intValue());
	}

	/**
	 * The first populate result is inserted. A second populate for the same bundle, collection and
	 * product, one day later, must keep the stored creation date and take the new modification
	 * date.
	 */
	@Test
	public void testPopulateNewEpnCoreObject_GivenExisting() throws ParseException{

		createMockServerSuccess();

		Date creationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");

		Bundle existingBundle = this.bundleDAO.queryBundleById("urn:esa:psa:mission","1.0");
		Collection existingCollection = this.collectionDAO.queryCollectionById("urn:esa:psa:mission:data","1.0");
		ObservationalProduct existingProduct = this.observationalProductDAO.queryObservationalProductById("logicalIdentifier","1.0");

		EpnCore existingEpnCore = this.epnCoreDao.populateEpnCoreObject(existingBundle,
				existingCollection,
				existingProduct,
				creationDate,
				EpnCoreUtils.DataProductType.TIME_SERIES);
		Assert.assertNotNull(existingEpnCore);
		// Without this insert there would be no earlier row for the second call to take the
		// creation date from.
		this.epnCoreDao.insert(existingEpnCore);

		createMockServerSuccess();

		Date modificationDate = DATE_FORMAT.parse("2017-01-02 13:00:00");

		EpnCore newEpnCore = this.epnCoreDao.populateEpnCoreObject(existingBundle,
				existingCollection,
				existingProduct,
				modificationDate,
				EpnCoreUtils.DataProductType.TIME_SERIES);
		Assert.assertNotNull(newEpnCore);
		// The expected creation date is the first timestamp, not the one passed to the second
		// call.
		Assert.assertEquals(creationDate, newEpnCore.getCreationDate());
		Assert.assertEquals(modificationDate, newEpnCore.getModificationDate());
	}

	/**
	 * Checks how the product's processing-level string maps to the integer level: "1" and "1a"
	 * give 1, "1b" gives 2, "2" gives 3, "3" gives 5, and "X" or null give no level.
	 */
	@Test
	public void testPopulateNewEpnCoreObject_GivenProcessingLevels() throws ParseException{

		Date modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");

		Bundle existingBundle = this.bundleDAO.queryBundleById("urn:esa:psa:mission","1.0");
		Collection existingCollection = this.collectionDAO.queryCollectionById("urn:esa:psa:mission:data","1.0");
		ObservationalProduct existingProduct = this.observationalProductDAO.queryObservationalProductById("logicalIdentifier","1.0");

		//1
		createMockServerSuccess();

		// Only the in-memory product is changed. It is never saved, so each case sees only the
		// value set just before its own call.
		existingProduct.setProcessingLevel("1");
		EpnCore epnCore = this.epnCoreDao.populateEpnCoreObject(existingBundle,
				existingCollection,
				existingProduct,
				modificationDate,
				EpnCoreUtils.DataProductType.TIME_SERIES);
		Assert.assertNotNull(epnCore);
		Assert.assertEquals(1, epnCore.getProcessingLevel().intValue());

		//1a
		createMockServerSuccess();
		existingProduct.setProcessingLevel("1a");
		epnCore = this.epnCoreDao.populateEpnCoreObject(existingBundle,
				existingCollection,
				existingProduct,
				modificationDate,
				EpnCoreUtils.DataProductType.TIME_SERIES);
		Assert.assertNotNull(epnCore);
		Assert.assertEquals(1, epnCore.getProcessingLevel().intValue());

		//1b
		createMockServerSuccess();
		existingProduct.setProcessingLevel("1b");
		epnCore = this.epnCoreDao.populateEpnCoreObject(existingBundle,
				existingCollection,
				existingProduct,
				modificationDate,
				EpnCoreUtils.DataProductType.TIME_SERIES);
		Assert.assertNotNull(epnCore);
		Assert.assertEquals(2, epnCore.getProcessingLevel().intValue());

		//2
		createMockServerSuccess();
		existingProduct.setProcessingLevel("2");
		epnCore = this.epnCoreDao.populateEpnCoreObject(existingBundle,
				existingCollection,
				existingProduct,
				modificationDate,
				EpnCoreUtils.DataProductType.TIME_SERIES);
		Assert.assertNotNull(epnCore);
		Assert.assertEquals(3, epnCore.getProcessingLevel().intValue());

		//3
		createMockServerSuccess();
		existingProduct.setProcessingLevel("3");
		epnCore = this.epnCoreDao.populateEpnCoreObject(existingBundle,
				existingCollection,
				existingProduct,
				modificationDate,
				EpnCoreUtils.DataProductType.TIME_SERIES);
		Assert.assertNotNull(epnCore);
		Assert.assertEquals(5, epnCore.getProcessingLevel().intValue());

		//X
		createMockServerSuccess();
		existingProduct.setProcessingLevel("X");
		epnCore = this.epnCoreDao.populateEpnCoreObject(existingBundle,
				existingCollection,
				existingProduct,
				modificationDate,
				EpnCoreUtils.DataProductType.TIME_SERIES);
		Assert.assertNotNull(epnCore);
		Assert.assertNull(epnCore.getProcessingLevel());

		//NULL
		createMockServerSuccess();
		existingProduct.setProcessingLevel(null);
		epnCore = this.epnCoreDao.populateEpnCoreObject(existingBundle,
				existingCollection,
				existingProduct,
				modificationDate,
				EpnCoreUtils.DataProductType.TIME_SERIES);
		Assert.assertNotNull(epnCore);
		Assert.assertNull(epnCore.getProcessingLevel());
	}

	/**
	 * Each of the five arguments is set to null on its own, in a separate try block. Every case
	 * must throw IllegalArgumentException with the "does not accept [null] as input" message. A
	 * missing exception makes the AssertionFailedError escape the catch.
	 */
	@Test
	public void testPopulateNewEpnCoreObjectNull() throws ParseException{

		Date modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");

		Bundle existingBundle = this.bundleDAO.queryBundleById("urn:esa:psa:mission","1.0");
		Collection existingCollection = this.collectionDAO.queryCollectionById("urn:esa:psa:mission:data","1.0");
		ObservationalProduct existingProduct = this.observationalProductDAO.queryObservationalProductById("logicalIdentifier","1.0");

		try{
			//Null bundle
			this.epnCoreDao.populateEpnCoreObject(null,
					existingCollection,
					existingProduct,
					modificationDate,
					EpnCoreUtils.DataProductType.TIME_SERIES);
			//Then
			throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");	
		}catch(IllegalArgumentException e){
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));			
		}

		try{
			//Null collection
			this.epnCoreDao.populateEpnCoreObject(existingBundle,
					null,
					existingProduct,
					modificationDate,
					EpnCoreUtils.DataProductType.TIME_SERIES);
			//Then
			throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");	
		}catch(IllegalArgumentException e){
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));			
		}

		try{
			//Null Product
			this.epnCoreDao.populateEpnCoreObject(existingBundle,
					existingCollection,
					null,
					modificationDate,
					EpnCoreUtils.DataProductType.TIME_SERIES);
			//Then
			throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");	
		}catch(IllegalArgumentException e){
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));			
		}

		try{
			//Null Date
			this.epnCoreDao.populateEpnCoreObject(existingBundle,
					existingCollection,
					existingProduct,
					null,
					EpnCoreUtils.DataProductType.TIME_SERIES);
			//Then
			throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");	
		}catch(IllegalArgumentException e){
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));			
		}

		try{
			//Null Data Product Type
			this.epnCoreDao.populateEpnCoreObject(existingBundle,
					existingCollection,
					existingProduct,
					modificationDate,
					null);
			//Then
			throw new AssertionFailedError("Expected IllegalArgumentException due to null parameter.");	
		}catch(IllegalArgumentException e){
			Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));			
		}
	}
}
