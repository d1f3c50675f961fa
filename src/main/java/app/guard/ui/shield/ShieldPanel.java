/*
 * Inflates a shield layout into a guard view, sends clicks on the whole area to that view, and
 * shows one of two side labels. Mode 1 uses the right label and mode 2 the left. setMode switches
 * labels immediately. setShown(true) reveals only the current mode's label, and setShown(false)
 * hides both. createGuard builds a container guard from the panel's view and context.
 */
package app.guard.ui.shield;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torsavio.safetyguard.R;
import com.torsavio.safetyguard.api.SafetyGuardView;

import app.guard.core.ContainerGuard;
import app.guard.core.Guard;
import app.shield.base.BaseShieldView;

public class ShieldPanel extends BaseShieldView {
    public TextView rightText;
    public TextView leftText;
    public View wholeView;
    public int mode = 1;

    public ShieldPanel(@NonNull SafetyGuardView view) {
        super(view);
        initViews(view);
    }

    public final void initViews(SafetyGuardView view) {
        View.inflate(context, R.layout.op_sg_psg_shield, view);
        rightText = view.findViewById(R.id.text_rt);
        leftText = view.findViewById(R.id.text_lf);
        wholeView = view.findViewById(R.id.shield_whole);
        wholeView.setOnClickListener(this.view);
    }

    @Override
    public View getView() {
        return wholeView;
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public Guard createGuard() {
        return new ContainerGuard(view, context);
    }

    @Override
    public void setShown(boolean b) {
        if (b) {
            if (1 == mode) {
                rightText.setVisibility(View.VISIBLE);
            } else if (2 == mode) {
                leftText.setVisibility(View.VISIBLE);
            }
        } else {
            leftText.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMode(int i) {
        this.mode = i;
        if (1 == i) {
            leftText.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
        } else {
            leftText.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
        }

    }
}
