package esac.archive.npsa.persistence.dao;

import esac.archive.npsa.persistence.dao.util.EpnCoreUtils.DataProductType;
import esac.archive.npsa.persistence.model.Bundle;
import esac.archive.npsa.persistence.model.Collection;
import esac.archive.npsa.persistence.model.EpnCore;
import esac.archive.npsa.persistence.model.ObservationalProduct;
import esac.archive.psa.resolver.ssodnet.service.SsoQueryService;

import java.util.Date;

/**
 * Stores and finds the EPN-TAP granules of observational products, and fills them in from the
 * archive's objects.
 */
public interface IEpnCoreDAO extends IGenericDAO<EpnCore> {

    /**
     * Replaces the catalogue service that gives the class of a target.
     */
    void setSsoQueryService(SsoQueryService ssoQueryService);

    /**
     * The granule of that uid, or null.
     */
    EpnCore queryEpnCoreByGranuleUid(String granuleUid);

    /**
     * The granule of the product version, filled in from the product, its collection and its
     * bundle: the stored granule with its modification date set to the date, or a new one created
     * and modified at that date.
     */
    EpnCore populateEpnCoreObject(Bundle bundle, Collection collection, ObservationalProduct product, Date date,
            DataProductType dataProductType);

    /**
     * Sets how the granule's product is downloaded: its URL under the prefix, its format and its
     * size in kB.
     */
    EpnCore setAccessMetadata(String urlPrefix, ObservationalProduct product, EpnCore epnCore);
}
