package esac.archive.npsa.persistence.model;

import javax.persistence.Embeddable;

/**
 * Identifier of a product's Venus geometry: logical identifier and version of the product.
 */
@Embeddable
public class ProductGeometryVenusId extends VersionedId {

    private static final long serialVersionUID = 1L;

    public ProductGeometryVenusId() {
    }

    /**
     * Logical identifier comes first, then version, matching VersionedId. The class check in
     * VersionedId keeps this from equalling a Mars id with the same parts.
     */
    public ProductGeometryVenusId(String logicalIdentifier, String versionId) {
        super(logicalIdentifier, versionId);
    }
}
