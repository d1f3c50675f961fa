/*
 * Shows a turn icon as a bitmap picked by an integer type, which indexes either a caller-supplied
 * array of drawable ids decoded from its own Resources or the built-in default array. setIconType
 * ignores types above 20 and repeats of the current type, frees the previous bitmap through
 * recycleBitmap, decodes and shows the new one, and records the type in lastIconType, so each real
 * change costs one decode.
 */
package com.dorrenor.module.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorrenor.module.mapmodule.R;

@SuppressLint("AppCompatCustomView")
public class NextTurnTipView extends ImageView {
	public Bitmap iconBitmap;

	public Resources resources;
	// Indexed by icon type; types 0 and 1 both show the car icon.
	public int[] defaultIconIds = new int[]{R.drawable.caricon, R.drawable.caricon, R.drawable.amap_navi_lbs_sou2,
			R.drawable.amap_navi_lbs_sou3, R.drawable.amap_navi_lbs_sou4, R.drawable.amap_navi_lbs_sou5,
			R.drawable.amap_navi_lbs_sou6, R.drawable.amap_navi_lbs_sou7, R.drawable.amap_navi_lbs_sou8,
			R.drawable.amap_navi_lbs_sou9, R.drawable.amap_navi_lbs_sou10, R.drawable.amap_navi_lbs_sou11,
			R.drawable.amap_navi_lbs_sou12, R.drawable.amap_navi_lbs_sou13, R.drawable.amap_navi_lbs_sou14,
			R.drawable.amap_navi_lbs_sou15, R.drawable.amap_navi_lbs_sou16, R.drawable.amap_navi_lbs_sou17,
			R.drawable.amap_navi_lbs_sou18, R.drawable.amap_navi_lbs_sou7, R.drawable.amap_navi_lbs_sou20};
	// Used instead of the defaults when both this and resources are set.
	public int[] customIconIds;
	/**
	 * -1 matches no type from 0 to 20, so the first such call to setIconType always decodes.
	 */
	public long lastIconType = -1;

	
	
	public NextTurnTipView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	

	public NextTurnTipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NextTurnTipView(Context context) {
		super(context);
	}

	
	/**
	 * Releases the current bitmap's pixels and drops the reference; with no bitmap it does
	 * nothing.
	 */
	public void recycleBitmap() {
	    try {
			if (iconBitmap != null) {
				iconBitmap.recycle();
				iconBitmap = null;
			}
	    } catch (Throwable e) {
            e.printStackTrace();
        }
	}

	public void setIconType(int IconDrawableId){
		try {
			// The default array has 21 entries, so types above 20 are ignored; an unchanged type
			// keeps the current bitmap, e.g. setIconType(5) twice decodes only once.
			if(IconDrawableId > 20 || lastIconType == IconDrawableId){
				return;
			}
			recycleBitmap();
			// Custom ids must be decoded with their matching resources, so both must be set;
			// otherwise the view's own resources and the default ids are used.
			if (customIconIds != null && resources!=null) {
				iconBitmap = BitmapFactory.decodeResource(resources, customIconIds[IconDrawableId]);

			} else {
				iconBitmap = BitmapFactory.decodeResource(getResources(), defaultIconIds[IconDrawableId]);
			}

			setImageBitmap(iconBitmap);

			// Recorded only after a successful decode and display; if decoding throws, the old
			// type remains, so the next call with this type tries again.
			lastIconType = IconDrawableId;
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
