package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IGenericDAO;
import esac.archive.npsa.persistence.model.VersionedId;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.query.Query;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Shared part of the DAOs: the current session, insert and update, lookups, and the one null check
 * every argument goes through.
 *
 * @param <T> the entity
 */
public abstract class GenericDAOImpl<T> implements IGenericDAO<T> {

    /**
     * Condition of {@link #findList} for the entities that belong to a version of a collection.
     */
    protected static final String IN_COLLECTION =
            "join e.collections c where c.id.logicalIdentifier = ?1 and c.id.versionId = ?2";

    private final Class<T> type;

    /**
     * Set by Spring after construction; every session call needs it set first.
     */
    private SessionFactory sessionFactory;

    protected GenericDAOImpl(Class<T> type) {
        this.type = type;
    }

    @Autowired
    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * The session bound to this thread, inside the transaction that TransactionManager began.
     */
    protected Session currentSession() {
        return sessionFactory.getCurrentSession();
    }

    @Override
    public void insert(T entity) {
        checkNotNull(entity);
        // save gives the entity its id and makes it managed; the row is written at flush or
        // commit.
        currentSession().save(entity);
    }

    @Override
    public void update(T entity) {
        checkNotNull(entity);
        // update reattaches a detached entity; Hibernate throws if another instance with the same
        // id is already in the session.
        currentSession().update(entity);
    }

    /**
     * Throws IllegalArgumentException when any argument is null.
     */
    protected void checkNotNull(Object... arguments) {
        for (Object argument : arguments) {
            if (argument == null) {
                // The message names the concrete DAO, e.g. "BundleDAOImpl does not accept [null]
                // as input".
                throw new IllegalArgumentException(
                        getClass().getSimpleName() + " does not accept [null] as input");
            }
        }
    }

    /**
     * The entity with this id, or null when none is stored; the id must not be null.
     */
    protected T findById(Serializable id) {
        checkNotNull(id);
        // get reads the database only when the entity is not already in the session.
        return currentSession().get(type, id);
    }

    /**
     * The entity with this logical identifier and version, or null when none is stored; neither
     * part may be null.
     */
    protected T findByVersionedId(VersionedId id) {
        // The parts are checked here because findById only checks that the id object itself is not
        // null.
        checkNotNull(id.getLogicalIdentifier(), id.getVersionId());
        return findById(id);
    }

    /**
     * The entities matching an HQL condition on the alias {@code e}, whose parameters ?1, ?2...
     * take the given values; each value must not be null.
     */
    protected List<T> findList(String condition, Object... values) {
        // The array goes in as the varargs array itself, so each value is checked, not the array.
        checkNotNull(values);
        Query<T> query = currentSession().createQuery(
                "select distinct e from " + type.getName() + " e " + condition, type);
        for (int i = 0; i < values.length; i++) {
            // Positional parameters ?1, ?2 are numbered from 1, hence i + 1.
            query.setParameter(i + 1, values[i]);
        }
        return query.list();
    }

    /**
     * The first entity matching the condition as in {@link #findList}, or null when none does.
     */
    protected T findFirst(String condition, Object... values) {
        List<T> found = findList(condition, values);
        // With no order by, the first is whichever row the database returns first.
        return found.isEmpty() ? null : found.get(0);
    }
}
