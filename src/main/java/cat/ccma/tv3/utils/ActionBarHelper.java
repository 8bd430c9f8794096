/*
 * Replaces an action bar's built-in title with a custom TextView inflated from a layout, and gives
 * the text a bold custom font through a span. The two public methods run the same steps, except
 * that the activity variant also turns on the Up arrow. Both do nothing when the action bar is
 * null. The activity supplies both the inflater and the font.
 */
package cat.ccma.tv3.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;

import cat.ccma.tv3.R;
import cat.ccma.tv3.view.components.CustomTypefaceSpan;

public class ActionBarHelper {

    public static void setTitleFromFragment(Activity activity, ActionBar actionBar, String titleText) {
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            // The built-in title has to be hidden, or it would show next to the custom view set
            // below.
            actionBar.setDisplayShowTitleEnabled(false);

            // The view is inflated with no parent, so it gets no layout params from a container,
            // and setCustomView attaches it to the action bar.
            TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.action_bar_title_view, null);

            // For a null or empty title the view is still installed, showing only the layout's own
            // text, so any earlier custom title is replaced.
            if (!TextUtils.isEmpty(titleText)) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append(titleText);
                Typeface font = ResourcesCompat.getFont(activity, R.font.code_pro_bold_lc);
                // The span covers the whole title, for example 0 to 9 for "Programes".
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge from taking the
                // font.
                stringBuilder.setSpan(new CustomTypefaceSpan("", font), 0, titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(stringBuilder);
            }
            actionBar.setCustomView(tv);
        }
    }

    public static void setTitleFromActivity(Activity activity, ActionBar actionBar, String titleText) {
        if (actionBar != null) {
            // This Up-arrow call is the only step the fragment variant does not make.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

            TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.action_bar_title_view, null);
            if (!TextUtils.isEmpty(titleText)) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append(titleText);
                Typeface font = ResourcesCompat.getFont(activity, R.font.code_pro_bold_lc);
                stringBuilder.setSpan(new CustomTypefaceSpan("", font), 0, titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(stringBuilder);
            }
            actionBar.setCustomView(tv);
        }
    }
}
