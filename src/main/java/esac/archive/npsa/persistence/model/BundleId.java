package esac.archive.npsa.persistence.model;

import javax.persistence.Embeddable;

/**
 * Identifier of a bundle: logical identifier and version.
 */
@Embeddable
public class BundleId extends VersionedId {

    private static final long serialVersionUID = 1L;

    public BundleId() {
    }

    /**
     * Arguments come version first, the reverse of the superclass constructor.
     */
    public BundleId(String versionId, String logicalIdentifier) {
        super(logicalIdentifier, versionId);
    }
}
