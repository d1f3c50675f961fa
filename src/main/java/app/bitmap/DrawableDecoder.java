/*
 * Decodes an image stream into a Drawable, scaled for screen density, and keeps nine-patch data
 * when the image carries it. decodeDrawable calls decodeBitmap, which fills in density options and
 * lets BitmapFactory write the image's padding into a Rect. It then checks the bitmap's nine-patch
 * chunk and passes either the chunk and padding, or neither, to createDrawable, which picks
 * NinePatchDrawable or BitmapDrawable.
 */
package app.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.InputStream;

public class DrawableDecoder {

    public static Drawable createDrawable(Resources resources,Bitmap bm,byte[] ninnpatch,Rect padding,String srcName) {
        return ninnpatch != null
                ? new NinePatchDrawable(resources, bm, ninnpatch, padding, srcName)
                : new BitmapDrawable(resources, bm);
    }

    public static Drawable decodeDrawable(Resources resources, TypedValue tv, InputStream src, String rs,
                                          BitmapFactory.Options opts) {
        if (src == null) {
            return null;
        }
        // decodeStream fills this with the nine-patch padding; it is dropped below when the bitmap
        // turns out to be a plain image.
        Rect rect = new Rect();
        if (opts == null)
            opts = new BitmapFactory.Options();
        Bitmap bm = decodeBitmap(resources, tv, src, rect, opts);
        if (bm != null) {
            byte[] ninePatchChunk = bm.getNinePatchChunk();
            // A chunk that is present but fails isNinePatchChunk is treated the same as no chunk,
            // so the result is a plain BitmapDrawable.
            if (ninePatchChunk==null||!NinePatch.isNinePatchChunk(ninePatchChunk)) {
                ninePatchChunk = null;
                rect = null;
            }
            return createDrawable(resources, bm, ninePatchChunk,rect, rs);
        }
        return null;
    }

    public static Bitmap decodeBitmap(Resources resources, TypedValue tv,
                                       InputStream src,Rect rect,BitmapFactory.Options opts) {
        if (opts == null) {
            opts = new BitmapFactory.Options();
        }
        if (opts.inDensity == 0 && tv != null) {
            int density = tv.density;
            // TypedValue's default density is mapped to 160 dpi, while DENSITY_NONE leaves
            // inDensity at 0, so no density scaling applies.
            if (density == TypedValue.DENSITY_DEFAULT) {
                density = DisplayMetrics.DENSITY_DEFAULT;
                opts.inDensity = density;
            } else if (density != TypedValue.DENSITY_NONE) {
                opts.inDensity = density;
            }
        }
        // Values the caller already set are kept; for example, a 240 dpi source decoded for a 480
        // dpi screen comes out at twice its pixel size.
        if (opts.inTargetDensity == 0 && resources != null) {
            opts.inTargetDensity = resources.getDisplayMetrics().densityDpi;
        }
        return BitmapFactory.decodeStream(src,rect,opts);
    }
}
