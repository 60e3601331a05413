package esac.archive.npsa.persistence;

import esac.archive.absi.persistence.IDAOService;
import esac.archive.npsa.persistence.dao.IBundleDAO;

/**
 * The archive's DAO service: hands out one DAO per entity, all working on its SessionFactory.
 */
public interface INpsaDaoService extends IDAOService {

    IBundleDAO getBundleDAO();
}
