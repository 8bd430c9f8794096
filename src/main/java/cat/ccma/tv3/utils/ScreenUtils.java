/*
 * Screen measurement and unit conversion helpers. Pixel width, usable height and width in dp are
 * cached in static fields, with -1 meaning not computed yet. A cached value stays fixed for the
 * rest of the process, so later changes to the display size are not picked up.
 */
package cat.ccma.tv3.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import cat.ccma.tv3.R;

@SuppressWarnings("deprecation")
public class ScreenUtils {

    private static int sScreenWidth = -1;
    private static int sScreenHeight = -1;
    private static int sScreenWidthDP = -1;
    private static float INCH_DEVICE_BIGGER = 6.5f;
    private static float DENSITY_PIXEL = 160F;

    /**
     * The cached height is the display height minus the action bar and status bar, not the full
     * screen height.
     */
    public static int getScreenHeight(Context context) {
        if (sScreenHeight == -1) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int statusAndActionBarHeight = getStatusAndActionBarHeight(context);
            sScreenHeight = size.y - statusAndActionBarHeight;
        }
        return sScreenHeight;
    }

    private static int getStatusAndActionBarHeight(Context context) {
        int actionBarSize = (int) context.getResources().getDimension(R.dimen.abc_action_bar_default_height_material);
        int statusBarHeight = 0;
        // The status bar height is looked up by name in the platform "android" package. If the
        // lookup gives id 0, no status bar height is added.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return actionBarSize + statusBarHeight - 1; // Subtract 1px
    }

    /**
     * The pixel height is cached, but the dp value is recomputed on every call.
     */
    public static int getScreenHeightInDp(Context context) {
        if (sScreenHeight == -1) {
            sScreenHeight = getScreenHeight(context);
        }
        return pixelsToDp(context, sScreenHeight);
    }

    public static int getScreenWidth(Context context) {
        if (sScreenWidth == -1) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            sScreenWidth = size.x;
        }
        return sScreenWidth;
    }

    public static int getScreenWidthInDp(Context context) {
        if (sScreenWidthDP == -1) {
            sScreenWidthDP = pixelsToDp(context, getScreenWidth(context));
        }
        return sScreenWidthDP;
    }

    public static float dpToPixels(Context context, int dp) {
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * densityDpi is an int and DENSITY_PIXEL is a float, so the division is done in floating
     * point. Example: 480 dpi gives a factor of 3, so 1080 px becomes 360 dp after rounding.
     */
    public static int pixelsToDp(Context context, float pixels) {
        Resources r = context.getResources();
        float dp = pixels / (r.getDisplayMetrics().densityDpi / DENSITY_PIXEL);
        return Math.round(dp);
    }

    /**
     * Works out the diagonal in inches from the pixel sizes and the per-axis dpi. Example:
     * 1080×2340 px at 400 dpi gives 2.7 and 5.85 inches, and sqrt(7.29 + 34.2225) ≈ 6.44. That is
     * below 6.5, so the result is false.
     */
    public static boolean isTablet(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        double x = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double y = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double screenInches = Math.sqrt(x + y);
        if (screenInches >= INCH_DEVICE_BIGGER) {
            return true;
        }
        return false;
    }

    /**
     * Touch exploration being on is taken as the sign that a screen reader such as TalkBack is
     * active.
     */
    public static boolean isTalkBackEnabled(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am.isTouchExplorationEnabled();
    }

    public static void setMargins(View v, int l, int t, int r, int b) {
        // Margins are in pixels and are applied only when the view's layout params support
        // margins; otherwise the call does nothing.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.setLayoutParams(p);
            v.requestLayout();
        }
    }
}
