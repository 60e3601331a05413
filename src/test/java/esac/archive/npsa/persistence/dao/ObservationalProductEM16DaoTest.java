/*
 * Checks the EM16 observational product DAO against a single seeded row. initDAOs gets the DAO
 * from the shared DAO service, builds a product with the common observational fields plus EM16
 * geometry values and a filter string, and inserts it. The tests read that row back by logical
 * identifier "logicalIdentifier" and version "1.0" and compare each EM16 field exactly. They also
 * confirm that a null identifier, a null version or both are rejected with
 * IllegalArgumentException.
 */
package esac.archive.npsa.persistence.dao;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.LazyLoadingTestCase;
import esac.archive.npsa.persistence.model.ObservationalProductEM16;
import esac.archive.npsa.persistence.model.ObservationalProductId;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;

import junit.framework.AssertionFailedError;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests methods of the ObservationalProductEM16 DAO.
 */
public class ObservationalProductEM16DaoTest extends LazyLoadingTestCase {

    /**
     * Obtained in initDAOs from the shared DAO service; it is the only DAO this class uses.
     */
    IObservationalProductEM16DAO observationalProductEM16DAO;

    @Override
    public void initDAOs() throws SQLException {
        this.observationalProductEM16DAO =
            ((INpsaDaoService) DAOServiceProvider.getDaoService()).getObservationalProductEM16DAO();

        // If parsing fails, the stack trace is printed, the date stays null, and the row is
        // inserted with null date fields.
        Date modificationDate = null;
        try {
            modificationDate = DATE_FORMAT.parse("2017-01-01 13:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ObservationalProductEM16 productEM16 = this.observationalProductEM16DAO.getEmptyObservationalProductEM16();
        // The queries below find this row with logical identifier "logicalIdentifier" and version
        // "1.0".
        productEM16.setId(new ObservationalProductId("1.0", "logicalIdentifier"));
        productEM16.setDistributionPath("distributionPath");
        productEM16.setFullMetadata("fullMetadata");
        productEM16.setModificationDate(modificationDate);
        productEM16.setProcessingLevel("processingLevel");
        productEM16.setProductClass("productClass");
        productEM16.setProprietaryEndDate(modificationDate);
        productEM16.setPurpose("purpose");
        productEM16.setStartDateTime(modificationDate);
        productEM16.setStopDateTime(modificationDate);
        productEM16.setTitle("title");

        //Geometry EM16 fields:
        productEM16.setCassisOffNadirAngle(27.98);
        // Each geometry value and the filter string is asserted back exactly in
        // testQueryObservationalProductGeometrySpecificEM16ById.
        productEM16.setPhaseAngleFilter(35.12);
        productEM16.setIncidenceAngleFilter(67.234);
        productEM16.setEmissionAngleFilter(12.546);
        productEM16.setSubCassisLatitude(0.45);
        productEM16.setSubCassisLongitude(67.3);
        productEM16.setFilter("someFilter");

        // The single row every test in this class reads.
        this.observationalProductEM16DAO.insert(productEM16);
    }

    /**
     * Tests retrieving the EM16 geometry fields of an observational product by id.
     */
    @Test
    public void testQueryObservationalProductGeometrySpecificEM16ById() {

        ObservationalProductEM16 observationalProduct;

        observationalProduct =
            this.observationalProductEM16DAO.queryObservationalProductEM16ById("logicalIdentifier", "1.0");
        Assert.assertNotNull(observationalProduct);

        // junit.framework.Assert has no two-argument double overload, so these calls resolve to
        // assertEquals(Object, Object). The doubles are boxed and compared with Double.equals,
        // with no tolerance.
        junit.framework.Assert.assertEquals(27.98, observationalProduct.getCassisOffNadirAngle());
        junit.framework.Assert.assertEquals(35.12, observationalProduct.getPhaseAngleFilter());
        junit.framework.Assert.assertEquals(67.234, observationalProduct.getIncidenceAngleFilter());
        junit.framework.Assert.assertEquals(12.546, observationalProduct.getEmissionAngleFilter());
        junit.framework.Assert.assertEquals(0.45, observationalProduct.getSubCassisLatitude());
        junit.framework.Assert.assertEquals(67.3, observationalProduct.getSubCassisLongitude());
        junit.framework.Assert.assertEquals("someFilter", observationalProduct.getFilter());
    }

    /**
     * Tests retrieving an observational product by id.
     */
    @Test
    public void testQueryObservationalProductEM16ById() {
        // Passes when the seeded identifier and version pair is found at all; field values are
        // checked in the geometry test.
        ObservationalProductEM16 existingProduct = this.observationalProductEM16DAO.queryObservationalProductEM16ById("logicalIdentifier", "1.0");
        Assert.assertNotNull(existingProduct);
    }

    /**
     * Tests retrieving an observational product by a null id.
     */
    @Test
    public void testQueryObservationalProductEM16ByNullId() {
        // Each null case sits inside the previous catch, so it runs only after the earlier call
        // threw. A call that returns normally raises AssertionFailedError, which these catches do
        // not handle, so the test fails.
        try {
            // Pass a null id
            this.observationalProductEM16DAO.queryObservationalProductEM16ById(null, "1.0");
            throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
        } catch (IllegalArgumentException e) {
            // Only the message fragment is matched, so any wording around it is accepted.
            Assert.assertTrue(e.getMessage().contains("does not accept [null] as input"));

            try {
                // Pass a null version
                this.observationalProductEM16DAO.queryObservationalProductEM16ById("logicalIdentifier", null);
                throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
            } catch (IllegalArgumentException e1) {
                Assert.assertTrue(e1.getMessage().contains("does not accept [null] as input"));

                try {
                    // Pass a null id and version
                    this.observationalProductEM16DAO.queryObservationalProductEM16ById(null, null);
                    throw new AssertionFailedError("Expected an IllegalArgumentException because of null parameter.");
                } catch (IllegalArgumentException e2) {
                    Assert.assertTrue(e2.getMessage().contains("does not accept [null] as input"));

                }
            }
        }
    }

}
