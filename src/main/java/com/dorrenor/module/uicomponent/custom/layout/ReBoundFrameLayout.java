/*
 * Lets a FrameLayout be pulled vertically and then snap, with an overshoot animation, either back
 * to rest at translation 0 or to an open position at contentHeight. onInterceptTouchEvent records
 * the down point and claims vertical drags once the view cannot scroll further that way, keeping
 * ancestors from intercepting meanwhile. onTouchEvent moves the view by the drag divided by
 * dragFactor and, on release, picks the snap target using crucialHeight. atRest and animating are
 * shared by both handlers and animateTo, and the optional SizeListener hears the offset of
 * downward drags.
 */
package com.dorrenor.module.uicomponent.custom.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import app.ui.listener.callback.SizeListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReBoundFrameLayout extends FrameLayout {
   /**
    * Minimum vertical movement in pixels before a drag is claimed, taken from the platform's
    * scaled touch slop.
    */
   public final int touchSlop;
   /**
    * Release offsets above this snap only when bounceEnabled is set; at Integer.MAX_VALUE every
    * offset qualifies.
    */
   public int maxPullDistance = Integer.MAX_VALUE;
   /**
    * Finger movement is divided by this, so a 150 px drag moves the view 100 px.
    */
   public float dragFactor = 1.5F;
   public long duration = 300L;
   /**
    * True from animateTo until duration ms later; move events are swallowed meanwhile.
    */
   public boolean animating;
   public boolean bounceEnabled;
   /**
    * True when the last target was translation 0, false when it was contentHeight; decides how
    * drag offsets are applied.
    */
   public boolean atRest = true;
   /**
    * Records that ancestors were told not to intercept, so up or cancel can undo it.
    */
   public boolean parentsDisallowed;
   public int lastX;
   /**
    * Raw screen Y, so it stays comparable while the view itself is translated.
    */
   public int lastY;
   public Interpolator interpolator;
   public Float contentHeight;
   public SizeListener bounceListener;
   /**
    * Release distance that must be exceeded to switch between rest and open. The release path
    * unboxes it whenever contentHeight is set.
    */
   public Float crucialHeight;

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      Intrinsics.checkParameterIsNotNull(ev, "ev");
      switch(ev.getActionMasked()) {
         // ACTION_DOWN (0) stores the start point that both handlers measure from.
         case 0:
            this.clearAnimation();
            this.lastX = (int)ev.getX();
            this.lastY = (int)ev.getRawY();
            return super.onInterceptTouchEvent(ev);
         case 2:
            // Here positive means the finger moved up and negative means down.
            int dx = (int)((float)this.lastX - ev.getX());
            int offset = (int)((float)this.lastY - ev.getRawY());
            if (Math.abs(offset) > this.touchSlop && Math.abs(offset) > Math.abs(dx)) {
               // Visits every ancestor; the loop's update step only sets the flag, so the body
               // moves to the next parent.
               for(ViewParent parent = this.getParent(); parent != null; this.parentsDisallowed = true) {
                  parent.requestDisallowInterceptTouchEvent(true);
                  parent = parent.getParent();
               }

               // Claims the gesture for a downward pull when the view is at its top, or an upward
               // pull when it is at its bottom.
               if (!this.canScrollVertically(-1) && offset < 0) {
                  return true;
               }

               if (!this.canScrollVertically(1) && offset > 0) {
                  return true;
               }
            }

            return super.onInterceptTouchEvent(ev);
         // ACTION_UP (1) and ACTION_CANCEL (3) release the ancestors and reset the start point,
         // then fall through to the default return.
         case 1:
         case 3:
            if (this.parentsDisallowed) {
               for(ViewParent parent = this.getParent(); parent != null; parent = parent.getParent()) {
                  parent.requestDisallowInterceptTouchEvent(false);
               }
            }

            this.parentsDisallowed = false;
            this.lastX = 0;
            this.lastY = 0;
         default:
            return super.onInterceptTouchEvent(ev);
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      switch(event.getActionMasked()) {
         case 0:
            // Returning true on down keeps this view as the target for the events that follow.
            return true;
         case 2:
            if (this.animating) {
               return true;
            } else {
               // Sign is opposite to the intercept step: positive means the finger moved down.
               // Example: 90 px down with dragFactor 1.5 gives 60.
               int offset = (int)((event.getRawY() - (float)this.lastY) / this.dragFactor);
               // At rest only downward drags move the view; when open, both directions do.
               if (this.atRest && offset >= 0 || !this.atRest) {
                  // When open, dragging up past contentHeight + 100 snaps to rest; for
                  // contentHeight 400 that means an offset below -500.
                  if (!atRest && (float)offset < -(contentHeight + 100)) {
                     this.animateTo(0.0F);
                  } else {
                     // Translation is relative to the current resting place: 0 at rest,
                     // contentHeight when open.
                     this.setTranslationY((this.atRest ? 0.0F : this.contentHeight) + offset);
                  }
               }

               if (this.bounceListener != null && offset > 0&& this.bounceListener != null) {
                  this.bounceListener.onSizeChanged(offset,offset > 0 ? SizeListener.DEFAULTS.down() : SizeListener.DEFAULTS.up());
               }

               return true;
            }
         case 1:
         case 3:
            if (this.animating) {
               return super.onTouchEvent(event);
            }
            // Measured again from the down point, not from the last move.
            int offset = (int)((event.getRawY() - (float)this.lastY) / this.dragFactor);
            // A zero offset skips this block and falls through to the default case.
            if (offset != 0) {
               // Snaps only within maxPullDistance or when bounceEnabled is set; otherwise the
               // view stays where the drag left it.
               if (offset <= this.maxPullDistance || this.bounceEnabled) {
                  Float target;
                  if (this.contentHeight != null) {
                     if (atRest) {
                        // With contentHeight 400, crucialHeight is 100: from rest, a 120 px
                        // release opens to 400, while an 80 px release returns to 0.
                        if (offset > (int)crucialHeight.floatValue()) {
                           target = this.contentHeight;
                        } else {
                           target = 0.0F;
                        }
                     } else {
                        // When open, only an upward release beyond crucialHeight closes the view;
                        // smaller or downward releases stay open.
                        if (offset < 0 && Math.abs(offset) > (int)crucialHeight.floatValue()) {
                           target = 0.0F;
                        } else {
                           target = contentHeight;
                        }
                     }
                  } else {
                     // Without contentHeight there is no open position, so every snap goes to
                     // rest.
                     target = 0.0F;
                  }

                  Float destination = target;
                  this.animateTo(destination);
               }
               if (this.bounceListener != null && offset > 0&& this.bounceListener != null) {
                  this.bounceListener.onOffsetChanged( Math.abs(offset),offset > 0 ? SizeListener.DEFAULTS.down() : SizeListener.DEFAULTS.up());
               }

               return super.onTouchEvent(event);
            }
         default:
            return super.onTouchEvent(event);
      }
   }

   /**
    * Sets atRest from the destination as soon as the animation starts. A delayed post clears
    * animating after duration ms, and move events are ignored until then.
    */
   public final void animateTo(float destination) {
      ViewPropertyAnimator animator = this.animate();
      if (animator  != null) {
         animator = animator.translationY(destination).setDuration(this.duration);
         animator.setInterpolator(this.interpolator);
         this.atRest = destination == 0.0F;
         this.animating = true;
         this.postDelayed(new Runnable() {
            @Override
            public final void run() {
               ReBoundFrameLayout.setAnimating(ReBoundFrameLayout.this, false);
            }
         }, this.duration);
      } else {
         Intrinsics.throwNpe();
         throw (RuntimeException)null;
      }
   }

   public final Float getContentHeight(){
      return contentHeight;
   }
   public final void setContentHeight(Float contentHeight){
      this.contentHeight = contentHeight;
      if(contentHeight != null){
         // Keeps the snap threshold at a quarter of the open height, so 400 gives 100; passing
         // null leaves the old crucialHeight.
         this.crucialHeight=contentHeight  / 4;
      }
   }

   public final Float getCrucialHeight() {
      return this.crucialHeight;
   }

   /**
    * Overrides the quarter default; call it after setContentHeight, which would overwrite it.
    */
   public final void setCrucialHeight( Float crucialHeight) {
      this.crucialHeight = crucialHeight;
   }

   public final SizeListener getMOnBounceDistanceChangeListener() {
      return this.bounceListener;
   }

   public final void setMOnBounceDistanceChangeListener(SizeListener bounceListener) {
      this.bounceListener = bounceListener;
   }

   /**
    * Static setter used by the delayed Runnable in animateTo to clear the flag.
    */
   public static final void setAnimating(ReBoundFrameLayout layout, boolean animating) {
      layout.animating = animating;
   }

   // Applies the default arguments selected by the mask bits.
   public ReBoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public ReBoundFrameLayout(Context context) {
      // Mask 6 replaces both attrs and defStyleAttr with their defaults.
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public ReBoundFrameLayout(Context context, AttributeSet attrs) {
      // Mask 4 keeps attrs and only sets defStyleAttr to 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public ReBoundFrameLayout(Context mContext, AttributeSet attrs, int defStyleAttr) {
      super(mContext, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(mContext, "mContext");
      // The only place touchSlop is assigned, since it is final.
      this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
      // The overshoot interpolator makes each snap pass its target slightly and then settle back.
      this.interpolator = (Interpolator)(new OvershootInterpolator());
      this.maxPullDistance = Integer.MAX_VALUE;
   }
}
