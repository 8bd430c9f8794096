package cat.tv3.mvp.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes for the player layouts. Nothing is cached, so each call reflects the current
 * orientation.
 */
@SuppressWarnings("deprecation")
public class ScreenUtils {

    /**
     * In portrait the status bar and the action bar stay on screen, so their heights are taken off.
     * In landscape the player screen is full screen and gets the whole display height.
     */
    public static int getScreenHeight(Context context, boolean isPortrait) {
        int height = getDisplaySize(context).y;
        if (isPortrait) {
            height = height - getStatusBarHeight(context) - getActionBarHeight(context);
        }
        return height;
    }

    public static int getScreenWidth(Context context) {
        return getDisplaySize(context).x;
    }

    private static Point getDisplaySize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private static int getActionBarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
