/*
 * Stand-in for the resolver's SsodnetException, which can't be had here.
 */
package esac.archive.psa.resolver.ssodnet.exception;

/**
 * Thrown when the catalogue of solar-system objects can't be asked.
 */
public class SsodnetException extends Exception {

    private static final long serialVersionUID = 1L;
}
