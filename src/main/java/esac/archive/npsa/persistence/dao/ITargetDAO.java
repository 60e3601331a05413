package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.Target;

/**
 * Stores targets and finds them by name or logical identifier.
 */
public interface ITargetDAO extends IGenericDAO<Target> {

    /**
     * An empty Target for the caller to fill in before storing it.
     */
    Target getEmptyTarget();

    /**
     * A target of that name, or null.
     */
    Target queryTargetByName(String name);

    /**
     * The target of that logical identifier, or null.
     */
    Target queryTargetByLogicalIdentifier(String logicalIdentifier);
}
