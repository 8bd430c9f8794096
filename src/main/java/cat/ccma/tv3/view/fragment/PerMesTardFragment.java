/*
 * Shows a saved-for-later page in an embedded web view, loaded from a URL passed in the fragment
 * arguments; pull-to-refresh reloads the same URL. Links tapped in the page are not followed by
 * the web view but handed to CCMAWebView, which has this fragment as its WebViewCallback. In
 * onHomeWebClicked, video and audio items go to native detail screens and everything else goes to
 * a browser tab. Resume sends screen analytics and pause stops collecting it; the stored user is
 * verified again when the fragment returns after a pause.
 */
package cat.ccma.tv3.view.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.navigation.Navigator;
import cat.ccma.tv3.presenter.PerMesTardPresenter;
import cat.ccma.tv3.presenter.VerifyPresenter;
import cat.ccma.tv3.presenter.WebViewPresenter;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.utils.MenuHelper;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.PerMesTardView;
import cat.ccma.tv3.view.WebViewView;

import com.google.android.material.navigation.NavigationView;

import es.braratra.ccmawebview.CCMAWebView;
import es.braratra.ccmawebview.callbacks.WebViewCallback;
import es.braratra.ccmawebview.models.WebViewItem;
import es.braratra.didomihelper.DidomiHelper;
import es.braratra.didomihelper.EmbeddedWebView;

public class PerMesTardFragment
        extends BaseFragment
        implements WebViewView, PerMesTardView, WebViewCallback, SwipeRefreshLayout.OnRefreshListener {


    //region ADOBE
    private static final String SC_SCREEN_NAME_VALUE = "Per més tard";
    private static final String SC_SECTION_VALUE = "Per més tard";
    private static final String SC_SUBSECTION_VALUE = "No informat";
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Àudio/Vídeo";
    //endregion

    @BindView(R.id.per_mes_tard__container__web_view)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.per_mes_tard__webview__main)
    EmbeddedWebView webView;

    @BindView(R.id.per_mes_tard__progress__webview)
    ProgressBar progressBar;

    /**
     * Set true in onPause and never cleared here. So the first onResume skips user verification
     * and every resume after any pause runs it. Example: open the screen (false, no check),
     * background the app (true), return (verifyUser runs).
     */
    private boolean comesFromToBackground = false;

    /**
     * Read from the "arg_param_url" argument in init and reused by both loadWebView and onRefresh.
     */
    private String paramUrl;
    private VerifyPresenter verifyPresenter;
    private PerMesTardPresenter perMesTardPresenter;
    private WebViewPresenter webViewPresenter;
    private Navigator navigator;

    public PerMesTardFragment() {
    }

    /**
     * Stores the values under the keys "title" and "arg_param_url"; init reads the latter through
     * getArguments(). A fragment built without this factory has no arguments, and init fails with
     * a NullPointerException.
     */
    public static PerMesTardFragment newInstance(String title, String paramUrl) {
        PerMesTardFragment fragment = new PerMesTardFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("arg_param_url", paramUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_per_mes_tard, container, false);
        ButterKnife.bind(this, parent);
        return parent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must come first: it reads paramUrl and attaches the web clients that the page load
        // relies on. perMesTardPresenter is only assigned in initializePresenter, so that must
        // already have run before the import call below.
        init();
        loadWebView();
        perMesTardPresenter.initImportFavorites();
    }

    @Override
    public void onResume() {
        super.onResume();
        sendAnalytics();
        // The chrome-tab check runs on every resume; user verification runs only after a pause,
        // using the user stored in shared preferences.
        verifyPresenter.checkIfChrometabOpen();
        if (comesFromToBackground) {
            verifyPresenter.verifyUser(SharedPrefsHelper.getUser(requireContext()), true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AdobeSiteCatalystHelper.pauseCollectingLifecycleData();
        comesFromToBackground = true;
    }

    //region Implements PerMesTardView
    @Override
    public void perMesTardAdded() {

    }

    @Override
    public void perMesTardRemoved() {

    }

    @Override
    public void navigateToMain() {
        navigator.navigateToHome(requireActivity().getSupportFragmentManager(), R.id.container, getString(R.string.menu_home));
        MenuHelper.selectHome((NavigationView) requireActivity().findViewById(R.id.nav_view));
    }

    @Override
    public void perMesTardRequiresLogin() {
    }

    @Override
    public void onPerMesTardStatus(Boolean isPerMesTard) {
    }

    @Override
    public void addToPerMesTard(GenericItemModel model) {
    }

    @Override
    public void removeFromPerMesTard(GenericItemModel model) {
    }

    @Override
    public void showError(String error) {
    }
    //endregion

    //region Implements BaseFragment
    @Override
    protected void updateSasPageID() {
    }

    @Override
    public void showLoading() {
        if (progressLoadingContainer != null) {
            progressLoadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressLoadingContainer != null) {
            progressLoadingContainer.setVisibility(View.GONE);
        }
        // This also stops the pull-to-refresh spinner, because onPageFinished calls this method
        // after both the first load and each refresh.
        swipeRefreshLayout.setRefreshing(false);
    }
    //endregion

    //region Implements WebViewView
    @Override
    public void loadWebView() {
        AdobeSiteCatalystHelper.loadUrl(webView, paramUrl);
    }

    @Override
    public void popBackOnError() {
        // Finishes the whole hosting activity, not just this fragment; the null check covers a
        // detached fragment.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
    //endregion

    //region Implements WebViewCallback
    @Override
    public void onHomeWebClicked(WebViewItem item) {
        // A fresh Navigator is built from the activity here instead of using the field built from
        // the context in init.
        Navigator navigator = new Navigator(getActivity());
        switch (item.getWebViewContent()) {
            case VIDEO:
                // Only "icat" items with at least one id open natively, using the first id.
                // Otherwise the break inside the if is skipped and the item opens as an external
                // URL in a browser tab.
                if (TextUtils.equals(item.getApp(), "icat") && !item.getIds().isEmpty()) {
                    VideoItemModel video = new VideoItemModel();
                    video.setId(item.getIds().get(0));
                    video.setPerMesTard(true);
                    video.setPerMesTardFrom(PerMesTardPresenter.PerMesTardFrom.SECTION);
                    navigator.navigateToVideoDetail(video);
                    break;
                }
                navigator.openChromeTabs(item.getExternalUrl("ICAT"));
                break;
            case AUDIO:
                // The first id is taken without checking the list, so an audio item with no ids
                // throws IndexOutOfBoundsException.
                AudioModel audio = new AudioModel();
                audio.setId(item.getIds().get(0));
                audio.setPerMesTard(true);
                audio.setPerMesTardFrom(PerMesTardPresenter.PerMesTardFrom.SECTION);
                navigator.navigateToAudioDetail(audio);
                break;
            default:
                navigator.openChromeTabs(item.getExternalUrl("ICAT"));
        }
    }

    @Override
    public void onHomeWebFailed() {
    }
    //endregion

    //region Implements OnRefreshListener
    @Override
    public void onRefresh() {
        // Reloads the same URL; the refresh spinner keeps showing until onPageFinished calls
        // hideLoading.
        AdobeSiteCatalystHelper.loadUrl(webView, paramUrl);
    }
    //endregion

    @Override
    protected void initializePresenter() {
        webViewPresenter = new WebViewPresenter(this);
        perMesTardPresenter = new PerMesTardPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        paramUrl = getArguments().getString("arg_param_url");
        initWebView();
        verifyPresenter = new VerifyPresenter(this);
        navigator = new Navigator(requireContext());
    }

    private void initWebView() {
        CCMAWebView ccmaWebView = new CCMAWebView(webView, this);
        ccmaWebView.backgroundColor(ContextCompat.getColor(getContext(), android.R.color.black));

        ccmaWebView.addWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides only at exactly 100: at 40 it shows 40 of progress, and a later
                // 100 hides it.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        ccmaWebView.addWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                DidomiHelper.setWebViewJS(view);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Writes the page's cookies to persistent storage before the loading state is
                // cleared.
                CookieManager.getInstance().flush();
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the web view from navigating by itself; every link URL is
                // parsed by ccmaWebView instead.
                ccmaWebView.parseUrl(url);
                return true;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void sendAnalytics() {
        // Arguments go in the order screen name, subsection, section, multimedia content.
        AdobeSiteCatalystHelper.collectLifecycleData(
                getActivity(),
                SC_SCREEN_NAME_VALUE,
                SC_SUBSECTION_VALUE,
                SC_SECTION_VALUE,
                SC_MULTIMEDIA_CONTENT_VALUE
        );
    }


}
