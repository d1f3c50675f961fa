/*
 * Callback for size and scroll-offset changes, with a shared Defaults singleton holding a gap of 3
 * and a span of 4.
 */
package app.ui.listener.callback;

public interface SizeListener {

    Defaults DEFAULTS = Defaults.INSTANCE;

    void onSizeChanged(int w, int h);

    void onOffsetChanged(int offset, int scrollY);

    final class Defaults {

        public static final Defaults INSTANCE;
        /**
         * These fields are static and mutable, so a change is seen through INSTANCE, DEFAULTS and
         * both getters alike.
         */
        public static int gap;
        public static int span;

        static {
            gap = 3;
            span = 4;
            INSTANCE = new Defaults();
        }

        public final int getSpan() {
            return span;
        }

        public final int getGap() {
            return gap;
        }

    }
}
