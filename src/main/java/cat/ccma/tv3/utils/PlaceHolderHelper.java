/*
 * Loads images into ImageViews with Glide. Callers can supply a placeholder drawable, a fallback
 * URL, or both.
 */
package cat.ccma.tv3.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cat.ccma.tv3.GlideApp;

public class PlaceHolderHelper {

    public static void loadImage(final Context context, final String url, final int placeHolder, final ImageView imageView) {
        // TextUtils.isEmpty also covers null. With no URL, the placeholder drawable is set
        // directly and Glide is skipped.
        if (!TextUtils.isEmpty(url)) {
            GlideApp.with(context)
                    .load(url)
                    .placeholder(placeHolder)
                    .into(imageView);
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, placeHolder));
        }
    }

    public static void loadImage(final Context context, final int placeHolder, final ImageView imageView) {
        GlideApp.with(context)
                .load(placeHolder)
                .into(imageView);
    }

    /**
     * The error request starts only if loading url fails. alternateUrl is then loaded into the
     * same view.
     */
    public static void loadImageWithAlternateServerCall(final Context context, final String url, final String alternateUrl, final ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .error(GlideApp.with(context).load(alternateUrl))
                .into(imageView);
    }

    /**
     * The placeholder belongs to the fallback request, so it shows while alternateUrl loads, not
     * while the primary url loads.
     */
    public static void loadImageWithAlternateServerCall(final Context context, final String url, final String alternateUrl, int holderImageId, final ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .error(GlideApp.with(context).load(alternateUrl).placeholder(holderImageId))
                .into(imageView);
    }

}
