/*
 * Empty interface with no methods to implement.
 */
package app.guard.api;

public interface Listener {
}
