package app.marker;

/**
 * Empty marker interface that declares no members.
 */
public interface Marker2 {
}
