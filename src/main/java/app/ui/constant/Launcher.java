package app.ui.constant;

public interface Launcher {
    public final class Marker {
        public static final Marker INSTANCE = new Marker();
    }

    /**
     * Always true. Computing it makes Marker initialise together with Launcher.
     */
    static boolean began = compute();
    static boolean compute() {
        // reading the instance makes sure Marker is initialised
        Marker marker = Marker.INSTANCE;
        return true;
    }
}
