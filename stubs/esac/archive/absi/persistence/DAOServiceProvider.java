/*
 * Stand-in for the archive framework's DAOServiceProvider, which can't be had here: it holds the
 * one current DAO service.
 */
package esac.archive.absi.persistence;

/**
 * Holds the DAO service that the application, and TransactionManager, currently use.
 */
public final class DAOServiceProvider {

    private static IDAOService daoService;

    private DAOServiceProvider() {
    }

    public static void setDaoService(IDAOService service) {
        daoService = service;
    }

    public static IDAOService getDaoService() {
        return daoService;
    }
}
