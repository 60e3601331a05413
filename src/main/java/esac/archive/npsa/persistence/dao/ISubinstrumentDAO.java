package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.model.Subinstrument;

/**
 * Stores subinstruments and finds them by logical identifier or name.
 */
public interface ISubinstrumentDAO extends IGenericDAO<Subinstrument> {

    /**
     * An empty Subinstrument for the caller to fill in before storing it.
     */
    Subinstrument getEmptySubinstrument();

    /**
     * The subinstrument of that logical identifier, or null.
     */
    Subinstrument querySubinstrumentById(String logicalIdentifier);

    /**
     * A subinstrument of that name, or null.
     */
    Subinstrument querySubinstrumentByName(String name);
}
