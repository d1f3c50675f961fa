/*
 * Draws a vertical route marker, all centered horizontally: a blue start circle, a column of small
 * light-gray dots, then a red end circle. initView reads the isBigSize attribute to choose the
 * radii and dot count. onMeasure sizes the view from those values, and onDraw steps down the
 * canvas with translations built from the same values. radius, smallRadius and dotCount are
 * unboxed in onMeasure and onDraw, so initView must set them first.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dorrenor.module.uicomponent.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartingEndPointView extends BaseSubView {

   public Paint paint;

   public Integer dotCount;

   public Integer radius;

   public Integer smallRadius;

   public Boolean bigSize;

   /**
    * Vertical space in pixels between neighbouring shapes, used by both onDraw and the height
    * formula in onMeasure.
    */
   public int gap = SizeUtils.dp2px(4.0f);

   @Override
   public void initView(Context mContext, AttributeSet attrs) {
      Intrinsics.checkParameterIsNotNull(mContext, "context");
      initPaint();
      TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.StartingEndPointView);
      // Falls back to false when the attribute is missing, which gives the smaller variant.
      this.bigSize = typedArray.getBoolean(R.styleable.StartingEndPointView_isBigSize, false);
      if (Intrinsics.areEqual(this.bigSize, true)) {
         this.radius = SizeUtils.dp2px(4.0f);
         this.smallRadius = SizeUtils.dp2px(1.0f);
         this.dotCount = 6;
      }
      else {
         this.radius = SizeUtils.dp2px(3.0f);
         this.smallRadius = SizeUtils.dp2px(1.0f);
         this.dotCount = 4;
      }
      // Returns the TypedArray to the framework; it must not be read after this.
      typedArray.recycle();
   }

   @Override
   public void onDraw(Canvas canvas) {

      super.onDraw(canvas);

      //开始点
      if (this.paint != null) {
         this.paint.setColor(ContextCompat.getColor(this.getContext(), R.color.blue));
      }

      if (canvas != null) {
         // Moves the origin down one radius so the start circle, drawn at y=0, touches the top
         // edge.
         canvas.translate(0.0F, (float) this.radius.intValue());
         canvas.drawCircle(getCenterX(), 0.0F, (float) this.radius.intValue(), this.paint);
         // Sets the next origin to the first dot's center: the rest of the big circle, one gap,
         // then the dot's radius.
         canvas.translate(0.0F, (float) this.radius.intValue() + this.gap + (float) this.smallRadius.intValue());
      }

      //虚线点
      if (this.paint != null) {
         this.paint.setColor(ContextCompat.getColor(this.getContext(), R.color.light_gray));
      }

      int count = this.dotCount.intValue();

      for (int index = 0; index < count; ++index) {
         if (index != 0 && canvas != null) {
            // Each later dot sits one gap plus one dot diameter below the previous center; the
            // first dot is already placed by the step above.
            canvas.translate(0.0F, (float) this.gap + (float)(this.smallRadius.intValue() * 2));
         }

         if (canvas != null) {
            canvas.drawCircle(this.getCenterX(), 0.0F, (float) this.smallRadius.intValue(), this.paint);
         }
      }

      if (canvas != null) {
         // From the last dot's center, its radius plus one gap plus the end circle's radius
         // reaches the end circle's center (the sum is the same in either order).
         canvas.translate(0.0F, (float) this.radius.intValue() + this.gap + (float) this.smallRadius.intValue());
      }

      //终点
      if (this.paint != null) {
         this.paint.setColor(ContextCompat.getColor(this.getContext(), R.color.red));
      }

      if (canvas != null) {
         canvas.drawCircle(getCenterX(), 0.0F, (float) this.radius.intValue(), this.paint);
      }
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Width is the big circle's diameter, and getCenterX in onDraw becomes half of it.
      int width = (this.radius.intValue() * 2);
      // Example, small variant at a density where 1dp is 1px: radius 3, smallRadius 1, dotCount 4,
      // gap 4 gives 12 + 8 + 20 = 40. This matches onDraw: start center 3, dots at 11, 17, 23 and
      // 29, end center 37, bottom edge 40.
      int height = (this.radius.intValue() * 2 * 2) + (this.dotCount.intValue() * (this.smallRadius.intValue() * 2)) + (this.dotCount.intValue() + 1) * gap;

      this.setMeasuredDimension(width, height);
      this.setCenterX((float) width / 2.0F);
      this.setCenterY((float) height / 2.0F);
   }

   public StartingEndPointView(Context mContext, AttributeSet attrs, int defStyleAttr) {
      super(mContext, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(mContext, "mContext");
   }

   // Applies the default arguments selected by the mask bits.
   public StartingEndPointView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public StartingEndPointView(Context context) {
      // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
      this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
   }

   public StartingEndPointView(Context context, AttributeSet attrs) {
      // Mask 4 keeps attrs and only sets defStyleAttr to 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
   }

   /**
    * The round stroke cap only affects stroked lines; the circles here are drawn with Paint's
    * default fill style.
    */
   public final void initPaint() {
      this.paint = new Paint();
      if (this.paint != null) {
         this.paint.setAntiAlias(true);
      }

      if (this.paint != null) {
         this.paint.setStrokeCap(Paint.Cap.ROUND);
      }

   }
}
