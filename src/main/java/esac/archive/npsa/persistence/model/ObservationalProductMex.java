package esac.archive.npsa.persistence.model;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * An observational product of the Mars Express mission.
 */
@Entity
@Table(name = "observational_product_mex")
public class ObservationalProductMex extends ObservationalProduct {
}
