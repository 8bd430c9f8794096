/*
 * Shows a legal conditions screen with three buttons and a text with links. Its color variant and
 * legal URLs come from arguments that newInstance builds. Link taps and button taps are not
 * handled here but passed to a LegalConditionsListener. A button either opens a URL or asks to
 * show the Didomi consent screen again.
 */
package es.braratra.didomihelper;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class LegalConditionsFragment extends Fragment implements View.OnClickListener {

    private TextView politicaPrivacitatText;
    private Button avisLegal;
    private Button politicaPrivacitat;
    private Button dadesPersonals;

    private LegalConditionsListener listener;

    private String urlPoliticaPrivacidad;
    private String urlCookiesAplicacionsMobils;

    public static final String TYPE_COLOR = "TYPE_COLOR";
    public static final String TYPE_FRAGMENT = "TYPE_FRAGMENT_LEGAL_CONDITIONS";

    /**
     * Must be called before the user taps any link or button, because every handler calls the
     * listener directly. Returns this, so it can be chained after newInstance.
     */
    public LegalConditionsFragment setListener(LegalConditionsListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the color as an ordinal. Reordering LegalConditionsColor would therefore change which
     * layout is restored from saved arguments.
     */
    public static LegalConditionsFragment newInstance(LegalConditionsColor type, AvisLegalModel avisLegalModel) {
        LegalConditionsFragment f = new LegalConditionsFragment();
        Bundle b = new Bundle();
        b.putInt(TYPE_COLOR, type.ordinal());
        b.putParcelable(TYPE_FRAGMENT, avisLegalModel);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The gray layout is the default when no arguments exist. In that case both URL fields
        // stay unset.
        View view = inflater.inflate(R.layout.fragment_legal_conditions_gray, container, false);
        Bundle b = getArguments();
        if (b != null) {

            // Argument keys and the ordinal must match what newInstance wrote.
            LegalConditionsColor type = LegalConditionsColor.values()[ b.getInt(TYPE_COLOR, 0)];
            AvisLegalModel avisLegalModel = b.getParcelable(TYPE_FRAGMENT);

            urlPoliticaPrivacidad = avisLegalModel.getPrivacitatCookies();
            urlCookiesAplicacionsMobils = avisLegalModel.getCookiesAplicacionsMobils();
            // Inflates again to pick the colored layout. All layouts must share the view IDs that
            // findViews looks up.
            switch (type) {
                case GRAY:
                    view = inflater.inflate(R.layout.fragment_legal_conditions_gray, container, false);
                    break;
                case COLOR_ESPORT3:
                    view = inflater.inflate(R.layout.fragment_legal_conditions_color_esport3, container, false);
                    break;
                case COLOR_324:
                    view = inflater.inflate(R.layout.fragment_legal_conditions_color_324, container, false);
                    break;
            }
        }


        // Views must be found before init attaches listeners to them.
        findViews(view);
        init(urlCookiesAplicacionsMobils);

        return view;
    }

    private void init(String url) {

        // The mobile cookies URL is placed between two string resources and the whole string is
        // parsed as HTML. The resources must therefore form valid link markup around it.
        String receiptText = getString(R.string.legal_conditions_privacy_policy_service) + url + getString(R.string.legal_conditions_privacy_policy_service_sufij);
        politicaPrivacitatText.setText(Html.fromHtml(receiptText));
        // Returning true consumes the tap, so the text view opens nothing itself and the listener
        // decides what to do.
        BetterLinkMovementMethod.linkifyHtml(politicaPrivacitatText).setOnLinkClickListener((textView, clickedUrl) -> {
            listener.onURLClicked(clickedUrl);
            return true;
        });

        avisLegal.setOnClickListener(this);
        dadesPersonals.setOnClickListener(this);
        politicaPrivacitat.setOnClickListener(this);
    }

    private void findViews(View view) {
        avisLegal = view.findViewById(R.id.btnAvisLegal);
        politicaPrivacitatText = view.findViewById(R.id.txtPoliticaPrivacitat);
        politicaPrivacitat = view.findViewById(R.id.btnPoliticaPrivacitat);
        dadesPersonals = view.findViewById(R.id.btnDadesPersonals);
    }

    @Override
    public void onClick(View v) {
        // Matches by view ID against the three buttons. The legal notice URL is fixed, while the
        // privacy URL comes from the arguments.
        if (v.getId() == avisLegal.getId()) {
            listener.onURLClicked(Constants.URL_AVIS_LEGAL);
        } else if (v.getId() == politicaPrivacitat.getId()) {
            listener.onURLClicked(urlPoliticaPrivacidad);
        } else if (v.getId() == dadesPersonals.getId()) {
            listener.onDidomiShowAgain();
        }
    }

    public interface LegalConditionsListener {
        void onURLClicked(String url);
        void onDidomiShowAgain();
    }
}
