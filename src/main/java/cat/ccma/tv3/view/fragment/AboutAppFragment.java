/*
 * Shows the app version and an about text that the presenter supplies as HTML through showAbout.
 * Every link in that text is rewritten to open through the Navigator's Chrome tabs. onCreateView
 * looks up the views before init creates the presenter and navigator, so aboutApp is set before
 * any text can arrive. onResume and onPause start and pause Adobe SiteCatalyst tracking under
 * fixed section and screen names.
 */
package cat.ccma.tv3.view.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cat.ccma.tv3.BuildConfig;
import cat.ccma.tv3.R;
import cat.ccma.tv3.navigation.Navigator;
import cat.ccma.tv3.presenter.AboutAppPresenter;
import cat.ccma.tv3.utils.ActionBarHelper;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.view.AboutDataView;

public class AboutAppFragment extends Fragment implements AboutDataView {

    private static final String SC_SECTION_VALUE = "Més opcions";
    private static final String SC_SUBSECTION_VALUE = "No informat";
    private static final String SC_SCREEN_NAME_VALUE = "Sobre l'aplicació";
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Sense multimèdia";

    public static final String TYPE_FRAGMENT = "TYPE_FRAGMENT_ABOUT_APP";
    private Navigator navigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_app, container, false);
        findViews(view);
        init();
        return view;
    }

    private void init() {
        aboutAppPresenter = new AboutAppPresenter(this);
        navigator = new Navigator(getActivity());
        restoreActionBar(getString(R.string.about_app_title));
    }

    private void restoreActionBar(String title) {
        // Casts the host to AppCompatActivity, so this fragment must be hosted by one.
        ActionBarHelper.setTitleFromFragment(getActivity(), ((AppCompatActivity) getActivity()).getSupportActionBar(), title);
    }

    public static AboutAppFragment newInstance() {
        AboutAppFragment aboutAppFragment = new AboutAppFragment();
        Bundle args = new Bundle();
        // The Bundle is empty, but setting it means getArguments returns a Bundle rather than
        // null.
        aboutAppFragment.setArguments(args);
        return aboutAppFragment;
    }

    private void findViews(View view) {
        TextView tvVersionApp = (TextView) view.findViewById(R.id.tvVersionApp);
        // The version string is BuildConfig.VERSION_NAME formatted into the about_app_version
        // resource.
        tvVersionApp.setText(getString(R.string.about_app_version, BuildConfig.VERSION_NAME));
        aboutApp = (TextView) view.findViewById(R.id.tvDescAboutApp);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdobeSiteCatalystHelper.collectLifecycleData(getActivity(), SC_SECTION_VALUE, SC_SUBSECTION_VALUE, SC_SCREEN_NAME_VALUE, SC_MULTIMEDIA_CONTENT_VALUE);
    }

    @Override
    public void onPause() {
        super.onPause();
        AdobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }

    ///////////////////////////////////////////////
    //          PRESENTER
    ///////////////////////////////////////////////

    //Views
    private TextView aboutApp;

    //Presenter
    private AboutAppPresenter aboutAppPresenter;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showAbout(String about) {
        setTextViewHTML(aboutApp, about);
    }

    protected void setTextViewHTML(TextView text, String html) {
        // Parses the HTML and copies it into a mutable builder. Each URLSpan across the whole text
        // is then swapped for a custom click handler. LinkMovementMethod is needed for clickable
        // spans in a TextView to receive taps.
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // The new span reuses the old start, end and flags so it covers exactly the same text. The
        // URLSpan is then removed so only the new handler responds to a tap.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                // navigator is read when the link is tapped, not when the span is built, so it
                // only has to be set by then.
                navigator.openChromeTabs(span.getURL());
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }
}
