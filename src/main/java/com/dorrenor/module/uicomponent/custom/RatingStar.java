/*
 * Shows a row of star drawables and lets a touch pick a rating. initAttributes reads the gap, star
 * count, three drawables and whether taps are allowed. onMeasure derives the star size and a left
 * offset from the space given, and onDraw and calculateStarCount both use those values, so touch
 * areas match the drawn stars only after a measure pass. A down touch maps its x position to a
 * count, and setStarNumber stores it, notifies the listener and redraws. onDraw paints every slot
 * empty, then covers the first starNumber slots with the filled drawable.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorrenor.module.uicomponent.R;

import app.ui.statusbar.DisplayUtil;

public final class RatingStar extends View {
	/**
	 * Current rating. It is 0 until a touch or a setStarNumber call, and 0 draws every star empty.
	 */
	public int starNumber;
	public boolean canClick;
	public Drawable emptyDrawable;
	public Drawable notBadDrawable;
	public Drawable badDrawable;
	/**
	 * Number of star slots drawn; a touch can select at most five of them.
	 */
	public int starCount;
	/**
	 * Star edge length in pixels. onMeasure sets it and starOffset, while starDistance comes from
	 * the attributes.
	 */
	public int starSize;
	public int starDistance;
	public int starOffset;
	public OnRatingChangeListener onChangeListener;
	
	public RatingStar(Context context) {
		this(context, null);
	}
	
	public RatingStar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public RatingStar(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, 0);
	}
	
	public RatingStar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		// Preset to 5, then overwritten by the attribute read, whose fallback is also 5.
		this.starCount = 5;
		this.initAttributes(context, attrs);
	}
	
	public final int getStarNumber() {
		return this.starNumber;
	}
	
	public final boolean getCanClick() {
		return this.canClick;
	}
	
	public final void setCanClick(boolean canClick) {
		this.canClick = canClick;
	}
	
	public final void initAttributes(Context context, AttributeSet attr) {
		// Being clickable keeps touch events arriving, including when canClick is false and they
		// go to the default handler.
		this.setClickable(true);
		if(context == null) {
			throw new NullPointerException();
		}
		
		TypedArray array = context.obtainStyledAttributes(attr, R.styleable.RatingStar);
		// getDimension converts the gap to pixels, and the cast drops the fraction.
		this.starDistance = (int)array.getDimension(R.styleable.RatingStar_starDistance, 0.0F);
		this.starCount = array.getInteger(R.styleable.RatingStar_starCount, 5);
		this.emptyDrawable = array.getDrawable(R.styleable.RatingStar_starEmpty);
		this.notBadDrawable = array.getDrawable(R.styleable.RatingStar_starNotBad);
		this.badDrawable = array.getDrawable(R.styleable.RatingStar_starBad);
		this.canClick = array.getBoolean(R.styleable.RatingStar_clickAble, false);
		array.recycle();
	}
	
	// Maps a touch x position to a star count between 1 and starCount
	public final int calculateStarCount(int touchX) {
		int starIndex;
		// Each boundary is the end of star k plus half a gap. With offset 0, size 50 and distance
		// 10, the boundaries are 55, 115, 175 and 235. There are always four boundaries; the
		// result is capped at starCount.
		int firstEnd = this.starOffset + this.starSize + this.starDistance / 2;
		if(touchX <= firstEnd) {
			starIndex = 1;
		} else {
			// starDistance / 2 is integer division done before the multiply: a gap of 11 adds 5,
			// 15, 25 and 35 rather than 5.5, 16.5 and so on.
			int secondEnd = this.starOffset + this.starSize * 2 + this.starDistance / 2 * 3;
			int thirdEnd = this.starOffset + this.starSize * 3 + this.starDistance / 2 * 5;
			int fourthEnd = this.starOffset + this.starSize * 4 + this.starDistance / 2 * 7;
			if(touchX > firstEnd && touchX <= secondEnd) {
				starIndex = 2;
			} else if(touchX > secondEnd && touchX <= thirdEnd) {
				starIndex = 3;
			} else if(touchX > thirdEnd && touchX <= fourthEnd) {
				starIndex = 4;
			} else {
				// Past the fourth boundary the answer is 5, however many slots there are. Math.min
				// then lowers it when starCount is below 5; for example, with starCount 3 a 4 or 5
				// becomes 3.
				starIndex = 5;
			}
		}
		
		return Math.min(starIndex, this.starCount);
	}
	
	// Fits the stars into the design width and centres them when the view is wider
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super.onMeasure already sets the measured size; this override only derives starSize and
		// starOffset from the incoming specs.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
		int designWidth = DisplayUtil.Companion.dp2px(302.0F);
		// A starCount of 0 makes both size formulas divide by zero.
		int extraWidth = maxWidth - designWidth;
		// Example at 2x density: a 604 px design width, an 804 px view, five stars and a 20 px gap
		// give starSize (604 - 80) / 5 = 104 and an offset of 100. The height lowers starSize if
		// it is smaller.
		if(extraWidth > 0) {
			this.starSize = Math.min(maxHeight, (designWidth - this.starDistance * (this.starCount - 1)) / this.starCount);
			this.starOffset = extraWidth / 2;
		} else {
			this.starOffset = 0;
			this.starSize = Math.min(maxHeight, (maxWidth - this.starDistance * (this.starCount - 1)) / this.starCount);
		}
		
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn unless all three drawables were given in the attributes.
		if(this.notBadDrawable != null && this.emptyDrawable != null && this.badDrawable != null) {
			for(int i = 0; i < this.starCount; ++i) {
				if(this.emptyDrawable == null) {
					throw new NullPointerException();
				}
				
				// Slot i spans from left to left + starSize, starting at the top edge; with offset
				// 0, size 50 and gap 10, slot 2 covers 120 to 170.
				int left = this.starOffset + (this.starDistance + this.starSize) * i;
				this.emptyDrawable.setBounds(left, 0, left + this.starSize, this.starSize);
				if(this.emptyDrawable == null) {
					throw new NullPointerException();
				}
				
				this.emptyDrawable.draw(canvas);
			}
			
			// Filled stars cover slots 0 to starNumber - 1, on top of the empty ones drawn above.
			if(this.starNumber > 0) {
				if(this.notBadDrawable == null) {
					throw new NullPointerException();
				}
				
				int firstLeft = this.starOffset + (this.starDistance + this.starSize) * 0;
				this.notBadDrawable.setBounds(firstLeft, 0, firstLeft + this.starSize, this.starSize);
				if(this.notBadDrawable == null) {
					throw new NullPointerException();
				}
				
				this.notBadDrawable.draw(canvas);
				
				for(int i = 1; i < this.starNumber; ++i) {
					if(this.notBadDrawable == null) {
						throw new NullPointerException();
					}
					
					int left = this.starOffset + (this.starDistance + this.starSize) * i;
					this.notBadDrawable.setBounds(left, 0, left + this.starSize, this.starSize);
					if(this.notBadDrawable == null) {
						throw new NullPointerException();
					}
					
					this.notBadDrawable.draw(canvas);
				}
			}
		}
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With taps disabled the event goes to View's default handling.
		if(!this.canClick) {
			return super.onTouchEvent(event);
		} else {
			int touchX = (int)event.getX();
			// Clamping to the range 0 to the measured width keeps the touch inside the row;
			// anything beyond the last boundary still maps to the highest count.
			if(touchX < 0) {
				touchX = 0;
			}
			
			if(touchX > this.getMeasuredWidth()) {
				touchX = this.getMeasuredWidth();
			}
			
			// Moves and lifts do not change the rating.
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				int score = this.calculateStarCount(touchX);
				// calculateStarCount returns 1 to 5 when starCount is at least 1, so this guard
				// and the zero fallback below only act when starCount is 0 or less.
				if(score > 5 || score < 0) {
					return true;
				}
				
				this.setStarNumber(score <= 0 ? 1 : score);
			}
			
			// Every event is consumed while taps are enabled, so the view keeps receiving the rest
			// of the gesture after the down.
			return true;
		}
	}
	
	/**
	 * Stores the value without a range check and calls the listener even when the value is
	 * unchanged. It then invalidates so onDraw shows the new count.
	 */
	public final void setStarNumber(int starNumber) {
		this.starNumber = starNumber;
		OnRatingChangeListener listener = this.onChangeListener;
		if(listener != null) {
			listener.onRatingChanged(starNumber);
		}
		
		this.invalidate();
	}
	
	public final OnRatingChangeListener getOnChangeListener() {
		return this.onChangeListener;
	}
	
	public final void setOnChangeListener(OnRatingChangeListener onChangeListener) {
		this.onChangeListener = onChangeListener;
	}
	
	/**
	 * Receives the new star number on every setStarNumber call, whether it comes from code or from
	 * a touch.
	 */
	public interface OnRatingChangeListener {
		void onRatingChanged(int starNumber);
	}
}
