package esac.archive.npsa.persistence.model;

import javax.persistence.Embeddable;

/**
 * Identifier of a product's Mars geometry: logical identifier and version of the product.
 */
@Embeddable
public class ProductGeometryMarsId extends VersionedId {

    private static final long serialVersionUID = 1L;

    public ProductGeometryMarsId() {
    }

    /**
     * Logical identifier comes first, then version, matching VersionedId. The class check in
     * VersionedId keeps this from equalling a Venus id with the same parts.
     */
    public ProductGeometryMarsId(String logicalIdentifier, String versionId) {
        super(logicalIdentifier, versionId);
    }
}
