/*
 * Builds EPN-TAP core rows for observational products. populateEpnCoreObject reuses the row stored
 * under the product's granule uid or starts a new one, then overwrites its descriptive fields from
 * the bundle, collection and product; setAccessMetadata then fills the download fields. Target
 * classes come from the solar-system object catalogue when it answers. Neither method saves the
 * row: both return it for the caller to insert or update.
 */
package esac.archive.npsa.persistence.dao.impl;

import esac.archive.npsa.persistence.dao.IEpnCoreDAO;
import esac.archive.npsa.persistence.dao.util.EpnCoreUtils.DataProductType;
import esac.archive.npsa.persistence.model.Bundle;
import esac.archive.npsa.persistence.model.Collection;
import esac.archive.npsa.persistence.model.EpnCore;
import esac.archive.npsa.persistence.model.File;
import esac.archive.npsa.persistence.model.Instrument;
import esac.archive.npsa.persistence.model.ObservationalProduct;
import esac.archive.npsa.persistence.model.Target;
import esac.archive.psa.resolver.ssodnet.exception.SsodnetException;
import esac.archive.psa.resolver.ssodnet.model.SolarSystemObject;
import esac.archive.psa.resolver.ssodnet.service.SsoQueryService;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Repository;

/**
 * Hibernate implementation of IEpnCoreDAO. Several values of one parameter, such as the names of
 * several targets, are joined with '#' as EPN-TAP does.
 */
@Repository
public class EpnCoreDAOImpl extends GenericDAOImpl<EpnCore> implements IEpnCoreDAO {

    private static final Log LOG = LogFactory.getLog(EpnCoreDAOImpl.class);

    /**
     * Built here by default; setSsoQueryService replaces it.
     */
    private SsoQueryService ssoQueryService = new SsoQueryService();

    public EpnCoreDAOImpl() {
        super(EpnCore.class);
    }

    @Override
    public void setSsoQueryService(SsoQueryService ssoQueryService) {
        this.ssoQueryService = ssoQueryService;
    }

    @Override
    public EpnCore queryEpnCoreByGranuleUid(String granuleUid) {
        return findById(granuleUid);
    }

    @Override
    public EpnCore populateEpnCoreObject(Bundle bundle, Collection collection, ObservationalProduct product,
            Date date, DataProductType dataProductType) {
        checkNotNull(bundle, collection, product, date, dataProductType);
        // For logical identifier "a" and version "1.0" the uid is "a::1.0", so each product
        // version gets its own row.
        String granuleUid = product.getId().getLogicalIdentifier() + "::" + product.getId().getVersionId();
        EpnCore epnCore = queryEpnCoreByGranuleUid(granuleUid);
        // The creation date is set only when the row is new; the modification date below changes
        // on every call.
        if (epnCore == null) {
            epnCore = new EpnCore();
            epnCore.setGranuleUid(granuleUid);
            epnCore.setCreationDate(date);
        }
        epnCore.setModificationDate(date);
        epnCore.setGranuleGid(collection.getId().getLogicalIdentifier());
        epnCore.setObsId(product.getId().getLogicalIdentifier());
        epnCore.setDataproductType(dataProductType.getAcronym());
        epnCore.setProcessingLevel(processingLevel(product.getProcessingLevel()));
        // Names are made distinct, sorted and joined with '#', so targets "Phobos" and "Mars" give
        // "Mars#Phobos" whatever the set order; no names give null.
        epnCore.setTargetName(join(product.getTargets(), Target::getName));
        // targetClass may ask the catalogue once per target.
        epnCore.setTargetClass(join(product.getTargets(), this::targetClass));
        epnCore.setInstrumentHostName(join(bundle.getInstruments(), i -> i.getInstrumentHost().getName()));
        epnCore.setInstrumentName(join(bundle.getInstruments(), Instrument::getInstrumentName));
        epnCore.setReleaseDate(product.getProprietaryEndDate());
        epnCore.setServiceTitle("psa");
        epnCore.setSpatialFrameType("none");
        return epnCore;
    }

    @Override
    public EpnCore setAccessMetadata(String urlPrefix, ObservationalProduct product, EpnCore epnCore) {
        checkNotNull(urlPrefix, product, epnCore);
        // The prefix is used as given, with nothing added between it and "RESOURCE_CLASS".
        epnCore.setAccessUrl(urlPrefix + "RESOURCE_CLASS=PRODUCT&ID=" + product.getId().getLogicalIdentifier());
        epnCore.setAccessFormat("application/x-pds-zip");
        // Files with no size are left out of the total instead of failing the sum.
        long bytes = product.getFiles().stream().map(File::getSize).filter(Objects::nonNull).mapToLong(Long::longValue)
                .sum();
        // Whole kibibytes rounded down: 1536 bytes give 1, and anything under 1024 bytes gives 0.
        epnCore.setAccessEstsize((int) (bytes / 1024));
        return epnCore;
    }

    /**
     * EPN-TAP processing level of an archive processing level: 1 and 1a are 1, 1b is 2, 2 is 3, 3
     * is 5; any other is unknown (null).
     */
    private static Integer processingLevel(String level) {
        if (level == null) {
            return null;
        }
        // Matching is exact and case-sensitive, so "1B" or " 1b" map to null.
        switch (level) {
            case "1":
            case "1a":
                return 1;
            case "1b":
                return 2;
            case "2":
                return 3;
            case "3":
                return 5;
            default:
                return null;
        }
    }

    /**
     * EPN-TAP class of a target: the type of the first object the catalogue finds for it, else
     * the target's own type, in lower case with '_' between words.
     */
    private String targetClass(Target target) {
        String type = target.getType();
        try {
            // The first catalogue match wins; an empty answer keeps the target's own type.
            List<SolarSystemObject> found = ssoQueryService.queryByNameAndType(target.getName(), target.getType());
            if (!found.isEmpty()) {
                type = found.get(0).getType();
            }
        } catch (SsodnetException e) {
            // A catalogue failure only logs a warning, so the row is still built with the target's
            // own type.
            LOG.warn("Catalogue not asked for target " + target.getName() + "; its own type stands", e);
        }
        // "Dwarf Planet" becomes "dwarf_planet"; a null type stays null.
        return type == null ? null : type.toLowerCase().replace(' ', '_');
    }

    /**
     * The distinct values of the objects joined with '#', or null when there is none.
     */
    private static <E> String join(Set<E> objects, Function<E, String> value) {
        String joined = objects.stream().map(value).filter(Objects::nonNull).distinct().sorted()
                .collect(Collectors.joining("#"));
        // An empty join gives null, not an empty string.
        return joined.isEmpty() ? null : joined;
    }
}
