package esac.archive.npsa.persistence.model;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * An observational product of ground-based observations.
 */
@Entity
@Table(name = "observational_product_ground_based")
public class ObservationalProductGroundBased extends ObservationalProduct {
}
