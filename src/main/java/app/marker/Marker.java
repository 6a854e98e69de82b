/*
 * Declares an empty interface that carries no methods or constants.
 */
package app.marker;

public interface Marker {
}
