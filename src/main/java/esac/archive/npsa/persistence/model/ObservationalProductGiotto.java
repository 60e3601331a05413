package esac.archive.npsa.persistence.model;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * An observational product of the Giotto mission.
 */
@Entity
@Table(name = "observational_product_giotto")
public class ObservationalProductGiotto extends ObservationalProduct {
}
