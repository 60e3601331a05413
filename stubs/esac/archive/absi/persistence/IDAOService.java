/*
 * Stand-in for the archive framework's DAO service type, which can't be had here: only the one
 * member that DAOServiceProvider and TransactionManager need.
 */
package esac.archive.absi.persistence;

import org.hibernate.SessionFactory;

/**
 * A DAO service: hands out the Hibernate SessionFactory its DAOs work on.
 */
public interface IDAOService {

    SessionFactory getSessionFactory();
}
