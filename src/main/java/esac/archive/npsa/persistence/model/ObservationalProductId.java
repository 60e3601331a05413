package esac.archive.npsa.persistence.model;

import javax.persistence.Embeddable;

/**
 * Identifier of an observational product: logical identifier and version.
 */
@Embeddable
public class ObservationalProductId extends VersionedId {

    private static final long serialVersionUID = 1L;

    public ObservationalProductId() {
    }

    /**
     * Version comes first and logical identifier second, the reverse of the geometry ids.
     * ObservationalProductId("1.0", "a:b") stores "a:b" as identifier and "1.0" as version.
     */
    public ObservationalProductId(String versionId, String logicalIdentifier) {
        super(logicalIdentifier, versionId);
    }
}
