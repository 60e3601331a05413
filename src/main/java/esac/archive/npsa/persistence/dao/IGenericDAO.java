package esac.archive.npsa.persistence.dao;

/**
 * What every DAO does with its entity: store a new one and update a stored one, through the current
 * session. A null argument throws IllegalArgumentException.
 *
 * @param <T> the entity
 */
public interface IGenericDAO<T> {

    /**
     * Stores a new entity; storing one already in the session again changes nothing.
     */
    void insert(T entity);

    /**
     * Updates a stored entity.
     */
    void update(T entity);
}
