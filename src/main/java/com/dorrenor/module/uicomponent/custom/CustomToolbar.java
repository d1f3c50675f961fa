/*
 * Builds a toolbar by inflating the toolbar layout into this RelativeLayout, reading its styled
 * attributes and passing each value to a setter. Each setter stores the value in a public field
 * and copies it onto the matching child view: the title or subtitle text view, the inner
 * background layout, or the navigation icon. Every child lookup goes through findCachedViewById,
 * which remembers views by id, so the layout must be inflated before a setter can reach a view.
 * Later setters overwrite what earlier ones applied to the same view, so call order matters; the
 * constructor runs setDarkMode first, and the colour setters that follow replace its colours.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.dorrenor.module.uicomponent.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class CustomToolbar extends RelativeLayout {
	public String title;
	public String subTitle;
	@ColorInt
	public Integer titleColor;
	@ColorInt
	public Integer subTitleColor;
	@ColorInt
	public Integer backgroundColor;
	public Float titleSize;
	public Float subTitleSize;
	/**
	 * Drawable resource id for the navigation icon; -1 means no icon. The constructor stores -1
	 * when the attribute is absent, and setNavigationIcon skips it.
	 */
	@DrawableRes
	public Integer navigationIcon;
	public OnClickListener subTitleListener;
	public OnClickListener navigationListener;
	/**
	 * Maps a view id, boxed as an Integer, to the View found for it. findCachedViewById creates it
	 * on the first lookup, and entries last as long as this toolbar.
	 */
	public HashMap _$_findViewCache;
	
	public CustomToolbar(Context mContext) {
		// Mask 6 sets both bit 2 and bit 4, so the marker constructor passes null attributes and a
		// defStyle of 0.
		this(mContext, null, 0, 6, null);
	}
	
	public CustomToolbar(Context mContext, AttributeSet attr) {
		// Mask 4 keeps attr and only replaces defStyle with 0.
		this(mContext, attr, 0, 4, null);
	}
	
	public CustomToolbar(Context mContext, AttributeSet attr, int defStyle) {
		super(mContext, attr, defStyle);
		Boolean.valueOf(false);
		// Inflation must come first, because every setter below finds its child views through
		// findCachedViewById; before this line the lookups find nothing and the setters would only
		// store their values.
		LayoutInflater.from(getContext()).inflate(R.layout.layout_toolbar, this);
		TypedArray array = getContext().obtainStyledAttributes(attr, R.styleable.CustomToolbar);
		// Dark mode is applied first. The three colour calls below always pass a colour, either
		// the attribute or its white or primary default, so they replace the colours chosen here.
		this.setDarkMode(array.getBoolean(R.styleable.CustomToolbar_isDarkMode, false));
		this.setTitle(array.getString(R.styleable.CustomToolbar_title));
		this.setSubTitle(array.getString(R.styleable.CustomToolbar_subTitle));
		this.setTitleColor(array.getColor(R.styleable.CustomToolbar_titleColor, ContextCompat.getColor(getContext(), R.color.white)));
		this.setSubTitleColor(array.getColor(R.styleable.CustomToolbar_subTitleColor, ContextCompat.getColor(getContext(), R.color.white)));
		// Integer.valueOf selects this class's setBackgroundColor(Integer), which colours the
		// inner rl_toolbar layout. A plain int would resolve to View.setBackgroundColor(int) and
		// colour this outer view instead.
		this.setBackgroundColor(Integer.valueOf(array.getColor(R.styleable.CustomToolbar_backgroundColor, ContextCompat.getColor(getContext(), R.color.colorPrimary))));
		// getFloat reads a plain float attribute with 18 as the fallback, and
		// TextView.setTextSize(float) treats that number as scaled pixels.
		this.setTitleSize(Float.valueOf(array.getFloat(R.styleable.CustomToolbar_titleTextSize, 18.0F)));
		this.setSubTitleSize(Float.valueOf(array.getFloat(R.styleable.CustomToolbar_subTitleTextSize, 14.0F)));
		// getResourceId returns the -1 fallback when the attribute is missing, and
		// setNavigationIcon treats -1 as no icon.
		this.setNavigationIcon(Integer.valueOf(array.getResourceId(R.styleable.CustomToolbar_navigationIcon, -1)));
		// The TypedArray is recycled once every value has been read, and must not be used after
		// this.
		array.recycle();
		
		// Apply the stored values to the inflated views
		String titleText = this.title;
		// Each block below repeats what the matching setter already applied, so the views end up
		// with the same values; a null field leaves its view as inflated.
		if(titleText != null) {
			TextView titleView = (TextView)this.findCachedViewById(R.id.tv_title);
			if(titleView != null) {
				titleView.setText(titleText);
			}
		}
		
		String subTitleText = this.subTitle;
		if(subTitleText != null) {
			TextView subTitleView = (TextView)this.findCachedViewById(R.id.tv_sub_title);
			if(subTitleView != null) {
				subTitleView.setText(subTitleText);
			}
		}
		
		Number value = this.titleColor;
		if(value != null) {
			int color = value.intValue();
			TextView titleView = (TextView)this.findCachedViewById(R.id.tv_title);
			if(titleView != null) {
				titleView.setTextColor(color);
			}
		}
		
		value = this.subTitleColor;
		if(value != null) {
			int color = value.intValue();
			TextView subTitleView = (TextView)this.findCachedViewById(R.id.tv_sub_title);
			if(subTitleView != null) {
				subTitleView.setTextColor(color);
			}
		}
		
		value = this.backgroundColor;
		if(value != null) {
			int color = value.intValue();
			RelativeLayout toolbarLayout = (RelativeLayout)this.findCachedViewById(R.id.rl_toolbar);
			if(toolbarLayout != null) {
				toolbarLayout.setBackground(new ColorDrawable(color));
			}
		}
		
		value = this.titleSize;
		if(value != null) {
			float size = value.floatValue();
			TextView titleView = (TextView)this.findCachedViewById(R.id.tv_title);
			if(titleView != null) {
				titleView.setTextSize(size);
			}
		}
		
		value = this.subTitleSize;
		if(value != null) {
			float size = value.floatValue();
			TextView subTitleView = (TextView)this.findCachedViewById(R.id.tv_sub_title);
			if(subTitleView != null) {
				subTitleView.setTextSize(size);
			}
		}
		
		value = this.navigationIcon;
		if(value != null) {
			int iconRes = value.intValue();
			// -1 is the no-icon value from the attribute read, so the layout's own image stays.
			if(iconRes != -1) {
				ImageView iconView = (ImageView)this.findCachedViewById(R.id.iv_navigation_icon);
				if(iconView != null) {
					iconView.setImageResource(iconRes);
				}
			}
		}
	}
	
	// Default-argument constructor: bit 2 of mask drops attr, bit 4 drops defStyle
	public CustomToolbar(Context mContext, AttributeSet attr, int defStyle, int mask, DefaultConstructorMarker marker) {
		this(mContext, (mask & 2) != 0 ? null : attr, (mask & 4) != 0 ? 0 : defStyle);
	}
	
	/**
	 * Any value other than Boolean.FALSE, null included, takes the dark branch: a white title on a
	 * primary-coloured background; FALSE gives dark text on white, and both branches use gray2 for
	 * the subtitle. The colour fields are not updated, so getTitleColor and the other getters keep
	 * returning the earlier values.
	 */
	public final void setDarkMode(Boolean isDarkMode) {
		if(!Boolean.FALSE.equals(isDarkMode)) {
			TextView titleView = (TextView)this.findCachedViewById(R.id.tv_title);
			if(titleView != null) {
				titleView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.white));
			}
			
			TextView subTitleView = (TextView)this.findCachedViewById(R.id.tv_sub_title);
			if(subTitleView != null) {
				subTitleView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.gray2));
			}
			
			RelativeLayout toolbarLayout = (RelativeLayout)this.findCachedViewById(R.id.rl_toolbar);
			if(toolbarLayout != null) {
				toolbarLayout.setBackground(new ColorDrawable(ContextCompat.getColor(this.getContext(), R.color.colorPrimary)));
			}
		} else {
			TextView titleView = (TextView)this.findCachedViewById(R.id.tv_title);
			if(titleView != null) {
				titleView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.text_black2));
			}
			
			TextView subTitleView = (TextView)this.findCachedViewById(R.id.tv_sub_title);
			if(subTitleView != null) {
				subTitleView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.gray2));
			}
			
			RelativeLayout toolbarLayout = (RelativeLayout)this.findCachedViewById(R.id.rl_toolbar);
			if(toolbarLayout != null) {
				toolbarLayout.setBackground(new ColorDrawable(ContextCompat.getColor(this.getContext(), R.color.white)));
			}
		}
		
	}
	
	public final String getTitle() {
		return this.title;
	}
	
	public final void setTitle(String title) {
		this.title = title;
		// A null title is stored but leaves the text view's current text unchanged, and the other
		// setters treat null the same way.
		if(title != null) {
			TextView titleView = (TextView)this.findCachedViewById(R.id.tv_title);
			if(titleView != null) {
				titleView.setText(title);
			}
		}
		
	}
	
	public final String getSubTitle() {
		return this.subTitle;
	}
	
	public final void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
		if(subTitle != null) {
			TextView subTitleView = (TextView)this.findCachedViewById(R.id.tv_sub_title);
			if(subTitleView != null) {
				subTitleView.setText(subTitle);
			}
		}
		
	}
	
	public final Integer getTitleColor() {
		return this.titleColor;
	}
	
	public final void setTitleColor(Integer titleColor) {
		this.titleColor = titleColor;
		if(titleColor != null) {
			int color = titleColor.intValue();
			TextView titleView = (TextView)this.findCachedViewById(R.id.tv_title);
			if(titleView != null) {
				titleView.setTextColor(color);
			}
		}
		
	}
	
	public final Integer getSubTitleColor() {
		return this.subTitleColor;
	}
	
	public final void setSubTitleColor(Integer subTitleColor) {
		this.subTitleColor = subTitleColor;
		if(subTitleColor != null) {
			int color = subTitleColor.intValue();
			TextView subTitleView = (TextView)this.findCachedViewById(R.id.tv_sub_title);
			if(subTitleView != null) {
				subTitleView.setTextColor(color);
			}
		}
		
	}
	
	public final Integer getBackgroundColor() {
		return this.backgroundColor;
	}
	
	/**
	 * This overloads View.setBackgroundColor(int) rather than overriding it. It paints rl_toolbar
	 * with a ColorDrawable and records the colour, and leaves the outer view's own background
	 * untouched.
	 */
	public final void setBackgroundColor(Integer backgroundColor) {
		this.backgroundColor = backgroundColor;
		if(backgroundColor != null) {
			int color = backgroundColor.intValue();
			RelativeLayout toolbarLayout = (RelativeLayout)this.findCachedViewById(R.id.rl_toolbar);
			if(toolbarLayout != null) {
				toolbarLayout.setBackground(new ColorDrawable(color));
			}
		}
		
	}
	
	public final Float getTitleSize() {
		return this.titleSize;
	}
	
	public final void setTitleSize(Float titleSize) {
		this.titleSize = titleSize;
		if(titleSize != null) {
			float size = titleSize.floatValue();
			TextView titleView = (TextView)this.findCachedViewById(R.id.tv_title);
			if(titleView != null) {
				titleView.setTextSize(size);
			}
		}
		
	}
	
	public final Float getSubTitleSize() {
		return this.subTitleSize;
	}
	
	public final void setSubTitleSize(Float subTitleSize) {
		this.subTitleSize = subTitleSize;
		if(subTitleSize != null) {
			float size = subTitleSize.floatValue();
			TextView subTitleView = (TextView)this.findCachedViewById(R.id.tv_sub_title);
			if(subTitleView != null) {
				subTitleView.setTextSize(size);
			}
		}
		
	}
	
	public final Integer getNavigationIcon() {
		return this.navigationIcon;
	}
	
	public final void setNavigationIcon(Integer navigationIcon) {
		this.navigationIcon = navigationIcon;
		if(navigationIcon != null) {
			int iconRes = navigationIcon.intValue();
			if(iconRes != -1) {
				ImageView iconView = (ImageView)this.findCachedViewById(R.id.iv_navigation_icon);
				if(iconView != null) {
					iconView.setImageResource(iconRes);
				}
			}
		}
		
	}
	
	public final OnClickListener getSubTitleListener() {
		return this.subTitleListener;
	}
	
	/**
	 * A null listener only clears the field; any listener already set on the subtitle view stays
	 * attached. setNavigationListener behaves the same for the icon.
	 */
	public final void setSubTitleListener(OnClickListener subTitleListener) {
		this.subTitleListener = subTitleListener;
		if(subTitleListener != null) {
			TextView subTitleView = (TextView)this.findCachedViewById(R.id.tv_sub_title);
			if(subTitleView != null) {
				subTitleView.setOnClickListener(subTitleListener);
			}
		}
		
	}
	
	public final OnClickListener getNavigationListener() {
		return this.navigationListener;
	}
	
	public final void setNavigationListener(OnClickListener navigationListener) {
		this.navigationListener = navigationListener;
		if(navigationListener != null) {
			ImageView iconView = (ImageView)this.findCachedViewById(R.id.iv_navigation_icon);
			if(iconView != null) {
				iconView.setOnClickListener(navigationListener);
			}
		}
		
	}
	
	/**
	 * Returns the child with this id, looking it up once and then serving it from the map. A
	 * lookup that finds nothing stores null, and a stored null falls through to findViewById
	 * again, so a view that appears later is still found. The map is never cleared, so a child
	 * replaced after its first lookup keeps coming back as the old instance.
	 */
	public View findCachedViewById(int id) {
		if(this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}
		
		View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
		if(view == null) {
			view = this.findViewById(id);
			this._$_findViewCache.put(Integer.valueOf(id), view);
		}
		
		return view;
	}
}
