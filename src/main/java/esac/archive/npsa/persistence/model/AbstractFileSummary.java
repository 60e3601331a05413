/*
 * Shared mapping for file summary rows. Each row places a file path within its bundle, collection
 * and product, each given by logical identifier and version, and the bundle and collection also by
 * a combined lidvid. As a mapped superclass it has no table of its own, and its fields become
 * columns of each subclass's table. Nothing here derives the lidvid fields from the separate
 * parts, so callers set all three for bundle and collection.
 */
package esac.archive.npsa.persistence.model;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Where a file of the archive lies: its path and the bundle, collection and product it belongs
 * to, each by logical identifier and version.
 */
@MappedSuperclass
public abstract class AbstractFileSummary {

    /**
     * The database assigns this on insert, so it is null on a new object until the object is
     * persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String filePath;

    private String bundleLogicalIdentifier;

    private String bundleVersionId;

    /**
     * Stored next to bundleLogicalIdentifier and bundleVersionId, with no check here that it
     * agrees with them.
     */
    private String bundleLidvid;

    private String collectionLogicalIdentifier;

    private String collectionVersionId;

    /**
     * Stored next to collectionLogicalIdentifier and collectionVersionId, with no check here that
     * it agrees with them.
     */
    private String collectionLidvid;

    /**
     * Unlike bundle and collection, the product has no combined lidvid field; it is identified
     * only by this and productVersionId.
     */
    private String productLogicalIdentifier;

    private String productVersionId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getBundleLogicalIdentifier() {
        return bundleLogicalIdentifier;
    }

    public void setBundleLogicalIdentifier(String bundleLogicalIdentifier) {
        this.bundleLogicalIdentifier = bundleLogicalIdentifier;
    }

    public String getBundleVersionId() {
        return bundleVersionId;
    }

    public void setBundleVersionId(String bundleVersionId) {
        this.bundleVersionId = bundleVersionId;
    }

    public String getBundleLidvid() {
        return bundleLidvid;
    }

    public void setBundleLidvid(String bundleLidvid) {
        this.bundleLidvid = bundleLidvid;
    }

    public String getCollectionLogicalIdentifier() {
        return collectionLogicalIdentifier;
    }

    public void setCollectionLogicalIdentifier(String collectionLogicalIdentifier) {
        this.collectionLogicalIdentifier = collectionLogicalIdentifier;
    }

    public String getCollectionVersionId() {
        return collectionVersionId;
    }

    public void setCollectionVersionId(String collectionVersionId) {
        this.collectionVersionId = collectionVersionId;
    }

    public String getCollectionLidvid() {
        return collectionLidvid;
    }

    public void setCollectionLidvid(String collectionLidvid) {
        this.collectionLidvid = collectionLidvid;
    }

    public String getProductLogicalIdentifier() {
        return productLogicalIdentifier;
    }

    public void setProductLogicalIdentifier(String productLogicalIdentifier) {
        this.productLogicalIdentifier = productLogicalIdentifier;
    }

    public String getProductVersionId() {
        return productVersionId;
    }

    public void setProductVersionId(String productVersionId) {
        this.productVersionId = productVersionId;
    }
}
