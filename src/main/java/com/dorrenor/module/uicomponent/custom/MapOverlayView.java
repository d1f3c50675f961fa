/*
 * Draws a marker from two bitmaps: a starting-point image at the top-left and, one 5 dp gap below
 * it, a shape bitmap rendered from a drawable and centred under it. initView decodes both bitmaps,
 * setMBitmapOverlayRes swaps the starting-point image for another resource, and onMeasure sizes
 * the view from the bitmaps plus padding. Detaching recycles both bitmaps and drops them. A later
 * attach rebuilds them when the shape bitmap is missing, using the stored overlay resource, so
 * bitmapOverlayRes is the state that survives a detach.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dorrenor.module.uicomponent.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MapOverlayView extends BaseSubView {
	public Paint paint;
	public Bitmap startingPointBitmap;
	public Bitmap shapeBitmap;
	/**
	 * Vertical gap between the two bitmaps in pixels, converted from 5 dp in the constructor. It
	 * counts toward the height even when either bitmap is absent.
	 */
	public int bitmapGap;
	@DrawableRes
	public Integer bitmapOverlayRes;
	
	public MapOverlayView(Context mContext) {
		this(mContext, null, 0, 6, null);
	}
	
	public MapOverlayView(Context mContext, AttributeSet attr) {
		this(mContext, attr, 0, 4, null);
	}
	
	public MapOverlayView(Context mContext, AttributeSet attr, int defStyle) {
		super(mContext, attr, defStyle);
		this.bitmapGap = SizeUtils.dp2px(5.0F);
	}
	
	// Default-argument constructor: bit 2 of mask drops attr, bit 4 drops defStyle
	public MapOverlayView(Context mContext, AttributeSet attr, int defStyle, int mask, DefaultConstructorMarker marker) {
		this(mContext, (mask & 2) != 0 ? null : attr, (mask & 4) != 0 ? 0 : defStyle);
	}
	
	public final Integer getMBitmapOverlayRes() {
		return this.bitmapOverlayRes;
	}
	
	/**
	 * Decodes the resource on the calling thread and replaces the starting-point bitmap without
	 * recycling the previous one. A null is stored but keeps the current bitmap, so after a
	 * reattach the default from initView is used. invalidate only redraws and does not request a
	 * layout, so a bitmap of a different size keeps the old measured size until a layout pass
	 * runs.
	 */
	public final void setMBitmapOverlayRes(Integer bitmapOverlayRes) {
		this.bitmapOverlayRes = bitmapOverlayRes;
		if(bitmapOverlayRes != null) {
			int resId = bitmapOverlayRes.intValue();
			this.startingPointBitmap = BitmapFactory.decodeResource(this.getResources(), resId);
			this.invalidate();
		}
		
	}
	
	/**
	 * Example: a starting point 40 px high, a 10 px gap, a 20 px shape and no padding give 70.
	 */
	private int getContentHeight() {
		Bitmap startingPoint = this.startingPointBitmap;
		int height = (startingPoint != null ? startingPoint.getHeight() : 0) + this.bitmapGap;
		Bitmap shape = this.shapeBitmap;
		return height + (shape != null ? shape.getHeight() : 0) + this.getPaddingTop() + this.getPaddingBottom();
	}
	
	/**
	 * Only the starting-point width counts, because the shape is centred under that image.
	 */
	private int getContentWidth() {
		Bitmap startingPoint = this.startingPointBitmap;
		return (startingPoint != null ? startingPoint.getWidth() : 0) + this.getPaddingStart() + this.getPaddingEnd();
	}
	
	@Override
	public void initView(Context context, AttributeSet attr) {
		this.initPaint();
		this.startingPointBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_location_starting_point);
		Drawable shapeDrawableRes = ContextCompat.getDrawable(context, R.drawable.shape_blue_location);
		// A missing shape drawable fails here with a NullPointerException rather than later inside
		// drawableToBitmap.
		if(shapeDrawableRes == null) {
			throw new NullPointerException();
		}
		
		this.shapeBitmap = this.drawableToBitmap(shapeDrawableRes);
	}
	
	public final void initPaint() {
		this.paint = new Paint();
		Paint paint = this.paint;
		if(paint != null) {
			paint.setAntiAlias(true);
		}
		
	}
	
	public final Bitmap drawableToBitmap(Drawable drawable) {
		// An opacity of -1 (PixelFormat.OPAQUE) allows RGB_565 without alpha; any other opacity
		// needs ARGB_8888 to keep transparency. The drawable must report a positive intrinsic
		// size, because createBitmap rejects a width or height of zero or less.
		Bitmap.Config config = drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A detach recycled the bitmaps: decode them again for this attach.
		if(this.shapeBitmap == null) {
			this.initView(this.getContext(), null);
			this.setMBitmapOverlayRes(this.bitmapOverlayRes);
		}
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Bitmap startingPoint = this.startingPointBitmap;
		if(startingPoint != null) {
			startingPoint.recycle();
		}
		
		Bitmap shape = this.shapeBitmap;
		if(shape != null) {
			shape.recycle();
		}
		this.startingPointBitmap = null;
		this.shapeBitmap = null;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Bitmap startingPoint = this.startingPointBitmap;
		if(startingPoint != null && canvas != null) {
			canvas.drawBitmap(startingPoint, 0.0F, 0.0F, this.paint);
		}
		
		Bitmap shape = this.shapeBitmap;
		if(shape != null && canvas != null) {
			// The shape is positioned from the starting-point bitmap, so a shape without a
			// starting point throws here.
			if(this.startingPointBitmap == null) {
				throw new NullPointerException();
			}
			
			// Example: a 40 px starting point and a 15 px shape give (40 - 15) / 2 = 12 by integer
			// division, and a shape wider than the starting point gets a negative left.
			int startingBitmapWidth = this.startingPointBitmap.getWidth();
			// Centre the shape horizontally below the starting point bitmap
			float left = (float)((startingBitmapWidth - shape.getWidth()) / 2);
			float top = (float)(this.startingPointBitmap.getHeight() + this.bitmapGap);
			canvas.drawBitmap(shape, left, top, this.paint);
		}
		
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
		// Wrap and unspecified modes take the content size and ignore widthSize, so the content
		// size is used even when an AT_MOST limit is smaller.
		if(widthMode == View.MeasureSpec.AT_MOST || widthMode == View.MeasureSpec.UNSPECIFIED) {
			this.setMWidth(this.getContentWidth());
		} else if(widthMode == View.MeasureSpec.EXACTLY) {
			// An exact size is only honoured when it is large enough: EXACTLY 30 with content 50
			// measures 50.
			this.setMWidth(Math.max(widthSize, this.getContentWidth()));
		}
		
		if(heightMode == View.MeasureSpec.AT_MOST || heightMode == View.MeasureSpec.UNSPECIFIED) {
			this.setMHeight(this.getContentHeight());
		} else if(heightMode == View.MeasureSpec.EXACTLY) {
			this.setMHeight(Math.max(heightSize, this.getContentHeight()));
		}
		
		// This call replaces the size that super.onMeasure set.
		this.setMeasuredDimension((int)this.getMWidth(), (int)this.getMHeight());
	}
}
