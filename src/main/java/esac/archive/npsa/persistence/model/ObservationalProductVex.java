package esac.archive.npsa.persistence.model;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * An observational product of the Venus Express mission.
 */
@Entity
@Table(name = "observational_product_vex")
public class ObservationalProductVex extends ObservationalProduct {
}
