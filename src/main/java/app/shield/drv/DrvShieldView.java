/*
 * Shield overlay that inflates a layout with left and right text and arrow pairs into the
 * SafetyGuardView and shows only the pair for the current mode. setMode switches which pair is
 * visible; setShown hides all four views or shows the current pair, and refresh and reset call it
 * with false and true. A touch listener on the layout root tracks press, drag distance and
 * release, and forwards a tap to the SafetyGuardView's onClick.
 */
package app.shield.drv;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torsavio.safetyguard.R;
import com.torsavio.safetyguard.api.SafetyGuardView;

import app.guard.core.Guard;
import app.guard.core.HostGuard;
import app.shield.base.BaseShieldView;
import app.guard.lifecycle.LogUtil;

public class DrvShieldView extends BaseShieldView {

    public TextView textRight;
    public ImageView rightArrow;
    public TextView textLeft;
    public ImageView leftArrow;
    public View shieldView;
    /**
     * initViews does not call setMode, so the inflated layout's own visibilities apply until
     * setMode or setShown runs.
     */
    public int mode = MODE_RIGHT;

    public DrvShieldView(@NonNull SafetyGuardView view) {
        super(view);
        initViews(view);
    }

    @Override
    public View getView() {
        return shieldView;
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
    public void refresh() {
        setShown(false);
    }

    @Override
    public Guard createGuard() {
        return new HostGuard(view,context);
    }

    @Override
    public void reset() {
        // Clears the flag that the touch listener raises on every event, then shows the pair for
        // the current mode.
        visible = false;
        setShown(true);
    }

    @Override
    public void setShown(boolean show) {
        // A mode other than MODE_LEFT or MODE_RIGHT shows nothing here, while setMode treats any
        // such value as left.
        if(show){
            if(MODE_RIGHT==mode){
                textRight.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.VISIBLE);
            }else if(MODE_LEFT==mode){
                textLeft.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.VISIBLE);
            }
        }else{
            textLeft.setVisibility(View.GONE);
            leftArrow.setVisibility(View.GONE);
            textRight.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMode(int next) {
        mode = next;
        if(MODE_RIGHT==mode){
            textLeft.setVisibility(View.GONE);
            leftArrow.setVisibility(View.GONE);

            textRight.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }else{
            textLeft.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.VISIBLE);

            textRight.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        }
    }

    public final void initViews(SafetyGuardView v) {
        // With the guard view as root, the inflated layout is attached to it, so the findViewById
        // lookups below search that tree.
        View.inflate(context, R.layout.op_sg_drv_shield, v);
        textRight = v.findViewById(R.id.text_rt);
        rightArrow = v.findViewById(R.id.text_rt_arrow);

        textLeft = v.findViewById(R.id.text_lf);
        leftArrow = v.findViewById(R.id.text_lf_arrow);
        shieldView = v.findViewById(R.id.shield_whole);
        // Measuring with specs of 0 (unspecified) gives the layout's natural size; its width
        // becomes the drag threshold in the listener.
        shieldView.measure(0, 0);

        shieldView.setOnTouchListener(new View.OnTouchListener() {
            // Set on each ACTION_DOWN and cleared once a move strays too far, so only a press
            // released near its start counts as a click.
            public boolean pressed;
            // 按下时的位置，移动时据此计算距离
            int startX, startY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raised on every touch event and lowered only on ACTION_UP here or in reset.
                visible = true;
                double dis = 0.0;
                LogUtil.debug("DrvSafetyGuardView", "onTouch :" + event.getActionMasked());
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.debug("DrvSafetyGuardView", "--->>>onTouch:ACTION_DOWN");
                        pressed = true;
                        startX = (int) event.getX();
                        startY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Straight-line distance from the down point; for example, down at (10,10)
                        // and a move to (100,80) gives sqrt(90²+70²) ≈ 114, still a tap if the
                        // measured width is 120.
                        dis = Math.sqrt(Math.abs(event.getX() - startX) * Math.abs(event.getX() - startX)
                                + Math.abs(event.getY() - startY) * Math.abs(event.getY() - startY));
                        LogUtil.debug("DrvSafetyGuardView", "--->>>onTouch:ACTION_MOVE, dis=" + dis);
                        if (dis > shieldView.getMeasuredWidth()) { //移动的有效区域
                            pressed = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        LogUtil.debug("DrvSafetyGuardView", "--->>>onTouch:ACTION_UP");
                        //Send click.
                        if (pressed) {
                            // Here v is the touched shield layout from onTouch, not the
                            // SafetyGuardView passed to initViews.
                            view.onClick(v);
                        }
                        visible = false;
                        pressed = false;
                        break;
                }
                // Consuming every event keeps the MOVE and UP events of the gesture coming to this
                // listener.
                return true;
            }
        });
    }
}
