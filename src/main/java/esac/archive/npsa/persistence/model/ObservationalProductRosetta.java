package esac.archive.npsa.persistence.model;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * An observational product of the Rosetta mission.
 */
@Entity
@Table(name = "observational_product_rosetta")
public class ObservationalProductRosetta extends ObservationalProduct {
}
