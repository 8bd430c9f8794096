/*
 * Shows the given duration text in a TextView, or hides it with GONE when the duration is null.
 */
package cat.ccma.tv3.view.adapter.renderers;

import android.view.View;
import android.widget.TextView;

public class DurationRenderer {

    public static void loadDuration(TextView tvDuration, String duration) {
        if (duration != null) {
            tvDuration.setText(duration);
            tvDuration.setVisibility(View.VISIBLE);
        } else {
            tvDuration.setVisibility(View.GONE);
        }
    }
}
