package results;

/**
 * Marker for an object that carries a result screen.
 */
public interface ResultSource {
}
