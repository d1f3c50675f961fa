/*
 * Contract for a shield overlay: it exposes its root view, reports guard attachment, reacts to
 * window attach and detach, and switches between the two mode constants.
 */
package app.guard.core;

import android.view.View;

public interface ShieldView {

    int MODE_LEFT = 2;
    int MODE_RIGHT = 1;

    View getView();
    boolean isGuardAttached();

    void onAttachedToWindow();
    void onDetachedFromWindow();

    void setVisibility(int visibility);

    void reset();
    void setBounds(int l, int t, int r, int b);

    int getMode();
    void setMode(int next);

    boolean isVisible();
    void setShown(boolean show);

    void refresh();
}
