/*
 * Stand-in for the resolver's SsoQueryService, which can't be had here: the real service asks a
 * remote catalogue of solar-system objects that this machine can't reach, so this one finds no
 * object and callers fall back on what they know.
 */
package esac.archive.psa.resolver.ssodnet.service;

import esac.archive.psa.resolver.ssodnet.exception.SsodnetException;
import esac.archive.psa.resolver.ssodnet.model.SolarSystemObject;

import java.util.Collections;
import java.util.List;

/**
 * Finds solar-system objects by name and type in the catalogue.
 */
public class SsoQueryService {

    /**
     * The objects of that name and type; none here, as the catalogue can't be reached.
     */
    public List<SolarSystemObject> queryByNameAndType(String name, String type) throws SsodnetException {
        return Collections.emptyList();
    }
}
