package esac.archive.npsa.persistence.dao.exception;

/**
 * Thrown when a DAO refuses to delete an object; the message says why.
 */
public class ForbiddenDeletionRequestException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Checked, so each caller of a refusing delete must handle or declare it.
     */
    public ForbiddenDeletionRequestException(String message) {
        super(message);
    }
}
