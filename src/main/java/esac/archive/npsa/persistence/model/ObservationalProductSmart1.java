package esac.archive.npsa.persistence.model;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * An observational product of the SMART-1 mission.
 */
@Entity
@Table(name = "observational_product_smart1")
public class ObservationalProductSmart1 extends ObservationalProduct {
}
