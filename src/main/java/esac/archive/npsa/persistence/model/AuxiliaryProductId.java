package esac.archive.npsa.persistence.model;

import javax.persistence.Embeddable;

/**
 * Identifier of an auxiliary product: logical identifier and version.
 */
@Embeddable
public class AuxiliaryProductId extends VersionedId {

    private static final long serialVersionUID = 1L;

    public AuxiliaryProductId() {
    }

    /**
     * Arguments come version first, the reverse of the superclass constructor.
     */
    public AuxiliaryProductId(String versionId, String logicalIdentifier) {
        super(logicalIdentifier, versionId);
    }
}
