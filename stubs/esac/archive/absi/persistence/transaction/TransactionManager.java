/*
 * Stand-in for the archive framework's TransactionManager, which can't be had here: it opens,
 * flushes and tears down the session of the DAO service that DAOServiceProvider holds.
 */
package esac.archive.absi.persistence.transaction;

import esac.archive.absi.persistence.DAOServiceProvider;

import org.hibernate.Session;

/**
 * Runs the work of one thread in a transaction on the current session of the DAO service that
 * DAOServiceProvider holds when the transaction begins.
 */
public class TransactionManager {

    private Session session;

    /**
     * Begins a transaction on the current session of the service held now, and returns that session.
     */
    public Session beginTransaction() {
        this.session = DAOServiceProvider.getDaoService().getSessionFactory().getCurrentSession();
        this.session.beginTransaction();
        return this.session;
    }

    /**
     * Flushes the open session; does nothing once it is torn down.
     *
     * @deprecated Hibernate flushes the session before its queries; kept for callers that flush by
     *             hand.
     */
    @Deprecated
    public void flushSession() {
        if (isActive()) {
            this.session.flush();
        }
    }

    /**
     * Rolls back the open transaction and closes its session; does nothing once it is torn down.
     */
    public void tearDownSession() {
        if (isActive()) {
            this.session.getTransaction().rollback();
        }
        if (this.session != null && this.session.isOpen()) {
            this.session.close();
        }
    }

    private boolean isActive() {
        return this.session != null && this.session.isOpen() && this.session.getTransaction().isActive();
    }
}
