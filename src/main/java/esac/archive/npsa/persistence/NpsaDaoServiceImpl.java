/*
 * Holds one injected instance per DAO plus the Hibernate SessionFactory, and each getter returns
 * its field as it stands. Spring fills the @Autowired fields in one of two ways: when the
 * no-argument instance is a bean, or when the path constructor autowires this object from an XML
 * context. Apart from the getters, daoToString renders any object as text by reflection, recursing
 * into nested model objects.
 */
package esac.archive.npsa.persistence;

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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The DAO service, with its DAOs and SessionFactory injected by Spring: either as the bean of
 * ServerConfig, or from a Spring XML configuration on the classpath.
 */
public class NpsaDaoServiceImpl implements INpsaDaoService {

    /**
     * The trailing dot makes the prefix test match classes in this package and its subpackages,
     * but not a package whose name merely starts the same way.
     */
    private static final String MODEL_PACKAGE = "esac.archive.npsa.persistence.model.";

    /**
     * Returned by getSessionFactory for IDAOService; the DAOs below are injected on their own and
     * are not wired to this factory here.
     */
    @Autowired
    private SessionFactory sessionFactory;

    @Autowired
    private IBundleDAO bundleDAO;

    @Autowired
    private ICollectionDAO collectionDAO;

    @Autowired
    private IAuxiliaryProductDAO auxiliaryProductDAO;

    @Autowired
    private IFileDAO fileDAO;

    /**
     * The general product DAO is injected separately from the mission-specific ones below, each as
     * its own bean.
     */
    @Autowired
    private IObservationalProductDAO observationalProductDAO;

    @Autowired
    private ITargetDAO targetDAO;

    @Autowired
    private IMissionDAO missionDAO;

    @Autowired
    private IInstrumentHostDAO instrumentHostDAO;

    @Autowired
    private IInstrumentDAO instrumentDAO;

    @Autowired
    private IObservationalProductGiottoDAO observationalProductGiottoDAO;

    @Autowired
    private IObservationalProductGroundBasedDAO observationalProductGroundBasedDAO;

    @Autowired
    private IObservationalProductMexDAO observationalProductMexDAO;

    @Autowired
    private IObservationalProductRosettaDAO observationalProductRosettaDAO;

    @Autowired
    private IObservationalProductSmart1DAO observationalProductSmart1DAO;

    @Autowired
    private IObservationalProductVexDAO observationalProductVexDAO;

    @Autowired
    private IObservationalProductEM16DAO observationalProductEM16DAO;

    @Autowired
    private ISubinstrumentDAO subinstrumentDAO;

    @Autowired
    private IProductGeometryMarsDAO productGeometryMarsDAO;

    @Autowired
    private IProductGeometryVenusDAO productGeometryVenusDAO;

    @Autowired
    private IFeatureMarsDAO featureMarsDAO;

    @Autowired
    private IFeatureMercuryDAO featureMercuryDAO;

    @Autowired
    private IPublicationDAO publicationDAO;

    @Autowired
    private IRatingDAO ratingDAO;

    @Autowired
    private IProductSummaryDAO productSummaryDAO;

    @Autowired
    private IFileSummaryDAO fileSummaryDAO;

    @Autowired
    private ILastFileSummaryDAO lastFileSummaryDAO;

    @Autowired
    private IEpnCoreDAO epnCoreDAO;

    /**
     * A service whose members Spring injects, as for the bean of ServerConfig.
     */
    public NpsaDaoServiceImpl() {
    }

    /**
     * A service whose members come from the Spring XML configuration at this classpath location.
     */
    @SuppressWarnings("resource")
    public NpsaDaoServiceImpl(String configPath) {
        // autowireBean injects beans from the new XML context into the @Autowired fields of this
        // already-built object; the object is not registered as a bean of that context.
        new ClassPathXmlApplicationContext(configPath).getAutowireCapableBeanFactory().autowireBean(this);
    }

    /**
     * A line {@code getName: value} for each public getter of the object, descending into the
     * model objects it holds.
     */
    public static String daoToString(Object dao)
            throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // Lines are appended in the order getMethods returns the getters, which Java does not fix,
        // so the line order can vary between runs.
        StringBuilder text = new StringBuilder();
        for (Method method : dao.getClass().getMethods()) {
            // Keeps public methods named get* with no parameters, excluding those declared on
            // Object such as getClass, so only the object's own properties are read.
            if (method.getName().startsWith("get") && method.getParameterCount() == 0
                    && method.getDeclaringClass() != Object.class) {
                // An exception thrown inside a getter arrives wrapped in InvocationTargetException
                // and propagates to the caller.
                Object value = method.invoke(dao);
                // A nested model object is expanded in place, without its parent getter's name, so
                // a granule holding a Target would print the Target's own getName line directly.
                if (value != null && value.getClass().getName().startsWith(MODEL_PACKAGE)) {
                    text.append(daoToString(value));
                } else {
                    // A null prints as "null", and a collection prints through its own toString,
                    // since java.util classes do not match the model prefix; for example
                    // "getTitle: Example observation".
                    text.append(method.getName()).append(": ").append(value).append('\n');
                }
            }
        }
        return text.toString();
    }

    @Override
    public SessionFactory getSessionFactory() {
        // The same injected instance on each call; each getter below likewise returns its field
        // without copying it.
        return sessionFactory;
    }

    @Override
    public IBundleDAO getBundleDAO() {
        return bundleDAO;
    }

    @Override
    public ICollectionDAO getCollectionDAO() {
        return collectionDAO;
    }

    @Override
    public IAuxiliaryProductDAO getAuxiliaryProductDAO() {
        return auxiliaryProductDAO;
    }

    @Override
    public IFileDAO getFileDAO() {
        return fileDAO;
    }

    @Override
    public IObservationalProductDAO getObservationalProductDAO() {
        return observationalProductDAO;
    }

    @Override
    public ITargetDAO getTargetDAO() {
        return targetDAO;
    }

    @Override
    public IMissionDAO getMissionDAO() {
        return missionDAO;
    }

    @Override
    public IInstrumentHostDAO getInstrumentHostDAO() {
        return instrumentHostDAO;
    }

    @Override
    public IInstrumentDAO getInstrumentDAO() {
        return instrumentDAO;
    }

    @Override
    public IObservationalProductGiottoDAO getObservationalProductGiottoDAO() {
        return observationalProductGiottoDAO;
    }

    @Override
    public IObservationalProductGroundBasedDAO getObservationalProductGroundBasedDAO() {
        return observationalProductGroundBasedDAO;
    }

    @Override
    public IObservationalProductMexDAO getObservationalProductMexDAO() {
        return observationalProductMexDAO;
    }

    @Override
    public IObservationalProductRosettaDAO getObservationalProductRosettaDAO() {
        return observationalProductRosettaDAO;
    }

    @Override
    public IObservationalProductSmart1DAO getObservationalProductSmart1DAO() {
        return observationalProductSmart1DAO;
    }

    @Override
    public IObservationalProductVexDAO getObservationalProductVexDAO() {
        return observationalProductVexDAO;
    }

    @Override
    public IObservationalProductEM16DAO getObservationalProductEM16DAO() {
        return observationalProductEM16DAO;
    }

    @Override
    public ISubinstrumentDAO getSubinstrumentDAO() {
        return subinstrumentDAO;
    }

    @Override
    public IProductGeometryMarsDAO getProductGeometryMarsDAO() {
        return productGeometryMarsDAO;
    }

    @Override
    public IProductGeometryVenusDAO getProductGeometryVenusDAO() {
        return productGeometryVenusDAO;
    }

    @Override
    public IFeatureMarsDAO getFeatureMarsDAO() {
        return featureMarsDAO;
    }

    @Override
    public IFeatureMercuryDAO getFeatureMercuryDAO() {
        return featureMercuryDAO;
    }

    @Override
    public IPublicationDAO getPublicationDAO() {
        return publicationDAO;
    }

    @Override
    public IRatingDAO getRatingDAO() {
        return ratingDAO;
    }

    @Override
    public IProductSummaryDAO getProductSummaryDAO() {
        return productSummaryDAO;
    }

    @Override
    public IFileSummaryDAO getFileSummaryDAO() {
        return fileSummaryDAO;
    }

    @Override
    public ILastFileSummaryDAO getLastFileSummaryDAO() {
        return lastFileSummaryDAO;
    }

    @Override
    public IEpnCoreDAO getEpnCoreDAO() {
        return epnCoreDAO;
    }
}
