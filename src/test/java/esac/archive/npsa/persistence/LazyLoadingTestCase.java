package esac.archive.npsa.persistence;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.absi.persistence.transaction.TransactionManager;

import java.sql.SQLException;
import java.text.SimpleDateFormat;

import org.hibernate.FlushMode;
import org.hibernate.Query;
import org.hibernate.Session;
import org.jboss.logging.Logger;
import org.junit.After;
import org.junit.Before;

/**
 * Base test case for all tests on database.
 * Configures the DAO service according to the file
 * <code>spring-dao-config-test.xml</code>.
 */
public abstract class LazyLoadingTestCase {

    /**
     * Shared by every subclass, so log lines from all database tests go to this one category.
     */
    private static Logger log = Logger.getLogger(LazyLoadingTestCase.class);
    
    private TransactionManager transactionManager;
    
    /**
     * Subclasses may reassign this before setUp runs; it is never read here.
     */
    protected FlushMode flushMode = FlushMode.MANUAL;

    public Session session;

    private String schema = "psa";
    
    /**
     * SimpleDateFormat keeps parse state, so sharing this static instance is only sound while
     * tests run on one thread.
     */
    protected static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public LazyLoadingTestCase()
    {
    }

    /**
     * For subclasses that pass a name, as JUnit 3 test cases did; every test case runs against the
     * database of <code>spring-dao-config-test.xml</code> all the same.
     */
    public LazyLoadingTestCase(String name)
    {
    }
    
    /**
     * Initialise la factory et établit une
     * connection au serveur de base de données.
     * 
     */
    @Before
    public final void setUp() throws Exception
    {  
        log.info("Into LazyLoadingTestCase.setUp()");
        System.out.println("Into LazyLoadingTestCase.setUp()");
        try
        {
            // The DAO service is built from the test Spring configuration and published through
            // DAOServiceProvider, which is where subclasses fetch their DAOs in initDAOs.
            NpsaDaoServiceImpl daoService = new NpsaDaoServiceImpl("esac/archive/npsa/persistence/spring-dao-config-test.xml");
            DAOServiceProvider.setDaoService(daoService);
            DAOServiceProvider.getDaoService().toString();
            
            transactionManager =
                    new TransactionManager();
            
            // The first transaction exists only to rename the default schema to the one the mapped
            // tables expect.
            this.session = this.transactionManager.beginTransaction();
            // Renames the default schema to "psa" so queries against psa tables resolve; tearDown
            // renames it back so the next test starts from the same state.
            Query query = this.session.createSQLQuery("ALTER SCHEMA PUBLIC RENAME TO " + schema);
            query.executeUpdate();
            
            // A second service and transaction are opened after the rename, so the DAOs and the
            // data inserted by initDAOs work against the renamed schema.
            daoService = new NpsaDaoServiceImpl("esac/archive/npsa/persistence/spring-dao-config-test.xml");
            DAOServiceProvider.setDaoService(daoService);
            this.session = this.transactionManager.beginTransaction();
            System.out.println("InitDAOS");
            this.initDAOs();
        }
        catch (Exception e)
        {
            log.error("Exception while initialising DAOFactory!", e);
            System.err.println(e);
            throw e;
        }
    }
    
    /**
     * Flushes the session of the test; tearDown calls it first, while the session is still open.
     */
    @SuppressWarnings("deprecation")
    public final void flushSession()
    {
        log.info("Into LazyLoadingTestCase.flushSession()");
        if (this.transactionManager != null)
        {
            this.transactionManager.flushSession();
        }
    }
    
    /**
     * Mets à jour les modifications apportées
     * à la session et la ferme.
     * 
     */
    @After
    public final void tearDown() throws Exception
    {
        log.info("Into LazyLoadingTestCase.tearDown()");
        try
        {
            this.flushSession();
        }
        finally
        {
            // Reverses the rename done in setUp; it must run before the session is torn down, since
            // it uses that session. There is no session when setUp failed before opening one.
            if (this.session != null)
            {
                Query query = this.session.createSQLQuery("ALTER SCHEMA " + schema + " RENAME TO PUBLIC");
                query.executeUpdate();
            }
            if (this.transactionManager != null)
            {
                this.transactionManager.tearDownSession();
            }
        }
    }
    
    /**
     * Initialise les instances des DAO nécessaires.
     * 
     */
    public abstract void initDAOs() throws SQLException;
}
