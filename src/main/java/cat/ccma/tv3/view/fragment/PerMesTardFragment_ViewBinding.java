/*
 * Finds the three views of PerMesTardFragment by id in the inflated layout and clears them again
 * on unbind. findRequiredViewAsType throws if a view is missing or has another type.
 */
package cat.ccma.tv3.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cat.ccma.tv3.R;

import es.braratra.didomihelper.EmbeddedWebView;

public class PerMesTardFragment_ViewBinding implements Unbinder {
    private PerMesTardFragment target;

    public PerMesTardFragment_ViewBinding(PerMesTardFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.per_mes_tard__webview__main, "field 'webView'", EmbeddedWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.per_mes_tard__progress__webview, "field 'progressBar'", ProgressBar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.per_mes_tard__container__web_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PerMesTardFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the fragment from holding on to a destroyed view
        // hierarchy.
        target.webView = null;
        target.progressBar = null;
        target.swipeRefreshLayout = null;
    }
}
