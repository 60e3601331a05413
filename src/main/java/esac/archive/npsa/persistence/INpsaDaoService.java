/*
 * Declares the single entry point through which callers reach every entity's DAO, alongside the
 * SessionFactory inherited from IDAOService. A caller obtains one service object, as the example
 * does from Spring, and asks it for the DAO of each entity it touches.
 */
package esac.archive.npsa.persistence;

import esac.archive.absi.persistence.IDAOService;
import esac.archive.npsa.persistence.dao.IAuxiliaryProductDAO;
import esac.archive.npsa.persistence.dao.IBundleDAO;
import esac.archive.npsa.persistence.dao.ICollectionDAO;
import esac.archive.npsa.persistence.dao.IEpnCoreDAO;
import esac.archive.npsa.persistence.dao.IFeatureMarsDAO;
import esac.archive.npsa.persistence.dao.IFeatureMercuryDAO;
import esac.archive.npsa.persistence.dao.IFileDAO;
import esac.archive.npsa.persistence.dao.IFileSummaryDAO;
import esac.archive.npsa.persistence.dao.IInstrumentDAO;
import esac.archive.npsa.persistence.dao.IInstrumentHostDAO;
import esac.archive.npsa.persistence.dao.ILastFileSummaryDAO;
import esac.archive.npsa.persistence.dao.IMissionDAO;
import esac.archive.npsa.persistence.dao.IObservationalProductDAO;
import esac.archive.npsa.persistence.dao.IObservationalProductEM16DAO;
import esac.archive.npsa.persistence.dao.IObservationalProductGiottoDAO;
import esac.archive.npsa.persistence.dao.IObservationalProductGroundBasedDAO;
import esac.archive.npsa.persistence.dao.IObservationalProductMexDAO;
import esac.archive.npsa.persistence.dao.IObservationalProductRosettaDAO;
import esac.archive.npsa.persistence.dao.IObservationalProductSmart1DAO;
import esac.archive.npsa.persistence.dao.IObservationalProductVexDAO;
import esac.archive.npsa.persistence.dao.IProductGeometryMarsDAO;
import esac.archive.npsa.persistence.dao.IProductGeometryVenusDAO;
import esac.archive.npsa.persistence.dao.IProductSummaryDAO;
import esac.archive.npsa.persistence.dao.IPublicationDAO;
import esac.archive.npsa.persistence.dao.IRatingDAO;
import esac.archive.npsa.persistence.dao.ISubinstrumentDAO;
import esac.archive.npsa.persistence.dao.ITargetDAO;

/**
 * The archive's DAO service: hands out one DAO per entity, all working on its SessionFactory.
 */
public interface INpsaDaoService extends IDAOService {

    /**
     * Bundles are the top of the hierarchy, so a caller inserts them before the collections that
     * reference them.
     */
    IBundleDAO getBundleDAO();

    ICollectionDAO getCollectionDAO();

    IAuxiliaryProductDAO getAuxiliaryProductDAO();

    IFileDAO getFileDAO();

    /**
     * Among the product DAOs returned here, this general one alone finds products by collection
     * and deletes them; the mission-specific ones below only insert, update and find by
     * identifier.
     */
    IObservationalProductDAO getObservationalProductDAO();

    ITargetDAO getTargetDAO();

    /**
     * Missions and instrument hosts get the generic insert and update only, with no empty-object
     * factory or query.
     */
    IMissionDAO getMissionDAO();

    IInstrumentHostDAO getInstrumentHostDAO();

    IInstrumentDAO getInstrumentDAO();

    /**
     * Each mission-specific DAO handles its own entity type, looked up by logical identifier and
     * version.
     */
    IObservationalProductGiottoDAO getObservationalProductGiottoDAO();

    IObservationalProductGroundBasedDAO getObservationalProductGroundBasedDAO();

    IObservationalProductMexDAO getObservationalProductMexDAO();

    IObservationalProductRosettaDAO getObservationalProductRosettaDAO();

    IObservationalProductSmart1DAO getObservationalProductSmart1DAO();

    IObservationalProductVexDAO getObservationalProductVexDAO();

    IObservationalProductEM16DAO getObservationalProductEM16DAO();

    ISubinstrumentDAO getSubinstrumentDAO();

    /**
     * The geometry and feature DAOs are split per body, one entity type each for Mars, Venus and
     * Mercury.
     */
    IProductGeometryMarsDAO getProductGeometryMarsDAO();

    IProductGeometryVenusDAO getProductGeometryVenusDAO();

    IFeatureMarsDAO getFeatureMarsDAO();

    IFeatureMercuryDAO getFeatureMercuryDAO();

    IPublicationDAO getPublicationDAO();

    IRatingDAO getRatingDAO();

    /**
     * Among the three summary DAOs, only the last-file one offers queries; the other two only
     * create and store summaries.
     */
    IProductSummaryDAO getProductSummaryDAO();

    IFileSummaryDAO getFileSummaryDAO();

    ILastFileSummaryDAO getLastFileSummaryDAO();

    /**
     * Its granules are filled in from objects the caller first obtains through the bundle,
     * collection and product DAOs.
     */
    IEpnCoreDAO getEpnCoreDAO();
}
