package esac.archive.npsa.persistence.model;

import javax.persistence.Embeddable;

/**
 * Identifier of a collection: logical identifier and version.
 */
@Embeddable
public class CollectionId extends VersionedId {

    private static final long serialVersionUID = 1L;

    public CollectionId() {
    }

    /**
     * Arguments come version first, the reverse of the superclass constructor.
     */
    public CollectionId(String versionId, String logicalIdentifier) {
        super(logicalIdentifier, versionId);
    }
}
