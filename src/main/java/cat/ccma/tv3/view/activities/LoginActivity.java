/*
 * Collects an email and password, checks each through LoginPresenter, and only when both pass asks
 * the presenter to log in. The presenter reports back through the LoginView methods showLoading,
 * hideLoading and loginSucceed. On success the activity returns the username and the url it was
 * started with as a RESULT_OK intent, sets the Adobe privacy status to opted in and finishes, so
 * callers must start it for a result. Links on the screen open forgotten password, registration or
 * the terms of use. Screen views are reported to Adobe analytics between onResume and onPause.
 */
package cat.ccma.tv3.view.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.navigation.Navigator;
import cat.ccma.tv3.presenter.LoginPresenter;
import cat.ccma.tv3.utils.ActionBarHelper;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.view.LoginView;

import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobilePrivacyStatus;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity extends AppCompatActivity
    implements LoginView, View.OnClickListener, View.OnLongClickListener {

    /**
     * Analytics labels passed to AdobeSiteCatalystHelper. When the terms-of-use link is tapped,
     * the terms-of-use pair replaces the subsection and screen name.
     */
    private static final String SC_SCREEN_NAME_VALUE = "Inicia sessió";
    private static final String SC_SECTION_VALUE = "Inicia sessió";
    private static final String SC_SUBSECTION_VALUE = "No informat";
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Sense multimèdia";
    private static final String SC_SCREEN_NAME_TERMS_OF_USE_VALUE = "+ info";
    private static final String SC_SUBSECTION_TERMS_OF_USE_VALUE = "+ info";

    /**
     * Request codes callers pass when starting this activity for a result. DetailActivity, for
     * one, reloads its detail only for REQUEST_LOGIN_IN.
     */
    public static final int REQUEST_LOGIN_IN = 60;
    public static final int REQUEST_LOGIN_IN_AND_PARTICIPATE = 61;
    public static final int REQUEST_LOGIN_IN_AND_PER_MES_TARD = 62;

    /**
     * Result extra keys, both filled by loginSucceed. EXTRA_PARAM_URL is also the key read from
     * the starting intent.
     */
    public static final String EXTRA_PARAM_USERNAME = "param.username";
    public static final String EXTRA_PARAM_URL = "param.url";

    /**
     * Character offset in the terms-of-use text where the clickable span starts. The span runs to
     * the end of the text, so the text must be at least this long or setSpan rejects the range.
     */
    private static final int TERMS_OF_USE_CHROMETAB_CHARACTER_START = 95;

    private static final String URL_TERMS_OF_USE =
            "https://www.media.example/avis-legal/privacitat-i-cookies/";

    private EditText etEmail;
    private TextInputLayout tilEmail;
    private EditText etPassword;
    private TextInputLayout tilPassword;
    private Button buttonLogin;
    private TextView tvForgotPassword;
    private TextView tvRegister;
    private TextView tvTermsOfUse;
    private View layoutProgress;

    private Navigator navigator;
    /**
     * The url from the starting intent, or null when it had no extras. It is only echoed back in
     * the login result.
     */
    private String url;

    private LoginPresenter loginPresenter;

    /**
     * Kinds of login a caller can ask for; DetailActivity passes NONE to showLoginDialog.
     */
    public enum LoginType {
        PARTICIPATE, PER_MES_TARD, NONE
    }

    /**
     * Gets starter intent to navigate to login
     *
     * @param context Context that is needed to start activity
     * @return Intent to navigate to login
     */
    public static Intent getLoginActivityCallingIntent(Context context, String url) {
        // Only the url is put in the intent. It comes back unchanged under EXTRA_PARAM_URL when
        // login succeeds.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_PARAM_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set orientation
        if (!CatRadioApplication.isTablet()) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // setListeners and init use the views that findViews looks up, so they must run after it.
        setContentView(R.layout.activity_login);
        findViews();
        setListeners();
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void findViews() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The title is set after setSupportActionBar so the action bar it uses is this toolbar.
        // The null check guards the home-as-up setup in case there is no action bar.
        ActionBarHelper.setTitleFromFragment(this, getSupportActionBar(),
                getString(R.string.menu_sign_in));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        etEmail = (EditText) findViewById(R.id.etEmail);
        tilEmail = (TextInputLayout) findViewById(R.id.tilEmail);
        // Error display is turned on up front so that attemptLogin's setError calls show text
        // under each field.
        tilEmail.setErrorEnabled(true);
        etPassword = (EditText) findViewById(R.id.etPassword);
        tilPassword = (TextInputLayout) findViewById(R.id.tilPassword);
        tilPassword.setErrorEnabled(true);
        buttonLogin = (Button) findViewById(R.id.buttonLogin);
        tvForgotPassword = (TextView) findViewById(R.id.tvForgotPassword);
        tvRegister = (TextView) findViewById(R.id.tvRegister);
        tvTermsOfUse = (TextView) findViewById(R.id.tvTermsOfUse);
        layoutProgress = findViewById(R.id.layoutProgress);
    }

    private void setListeners() {
        buttonLogin.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        // Pressing Done on the password keyboard logs in just like the button and then hides the
        // keyboard. Returning true consumes the action; other actions return false so the default
        // handling runs.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin();
                    hideKeyboard(etPassword);
                    return true;
                }
                return false;
            }
        });
        // onLongClick returns false, so these listeners leave each field's default long-press
        // behaviour, such as text selection, in place.
        etEmail.setOnLongClickListener(this);
        etPassword.setOnLongClickListener(this);
    }

    private void init() {
        navigator = new Navigator(this);

        // Set Forgot Password links attributes
        SpannableString contentForgotPassword = new SpannableString(tvForgotPassword.getText());
        contentForgotPassword.setSpan(new UnderlineSpan(), 0, contentForgotPassword.length(), 0);
        tvForgotPassword.setText(contentForgotPassword);

        // Set Register links attributes
        SpannableString contentRegister = new SpannableString(getString(R.string.sign_in_register));
        // The register text comes from a string resource, whereas the other two links underline
        // the text already in the layout.
        contentRegister.setSpan(new UnderlineSpan(), 0, contentRegister.length(), 0);
        tvRegister.setText(contentRegister);

        // Set Term of use attributes
        SpannableString contentTermsOfUse = new SpannableString(tvTermsOfUse.getText());
        // The tapped span opens the terms page in a custom tab and logs a view with the
        // terms-of-use subsection and screen name.
        contentTermsOfUse.setSpan(new ClickableSpan() {
                                      @Override
                                      public void onClick(View view) {
                                          navigator.openChromeTabs(URL_TERMS_OF_USE);
                                          AdobeSiteCatalystHelper.collectLifecycleData(
                                                  LoginActivity.this, SC_SECTION_VALUE,
                                                  SC_SUBSECTION_TERMS_OF_USE_VALUE, SC_SCREEN_NAME_TERMS_OF_USE_VALUE,
                                                  SC_MULTIMEDIA_CONTENT_VALUE);
                                      }
                                  }, TERMS_OF_USE_CHROMETAB_CHARACTER_START, contentTermsOfUse.length(),
                0);
        tvTermsOfUse.setText(contentTermsOfUse);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tvTermsOfUse.setMovementMethod(LinkMovementMethod.getInstance());

        // The presenter is given this activity as its LoginView and reports back through it.
        loginPresenter = new LoginPresenter(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString(EXTRA_PARAM_URL);
        }
    }

    /**
     * Both fields are checked before deciding, so each shows its own error at once. A null result
     * means valid and also clears any earlier error. For example, if only the password check
     * returns a message, the email error is cleared, the password error is shown, and login is
     * skipped.
     */
    private void attemptLogin() {
        String email = etEmail.getText().toString();
        String emailError = loginPresenter.checkEmail(email);
        tilEmail.setError(emailError);

        String password = etPassword.getText().toString();
        String passwordError = loginPresenter.checkPassword(password);
        tilPassword.setError(passwordError);

        if (emailError == null && passwordError == null) {
            loginPresenter.login(email, password);
        }
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the given view tells the input method manager which window's soft
        // keyboard to close.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * One listener serves three views, told apart by comparing view ids.
     */
    @Override public void onClick(View v) {
        if (v.getId() == buttonLogin.getId()) {
            attemptLogin();
        } else if (v.getId() == tvForgotPassword.getId()) {
            navigator.navigateToForgottenPassword();
        } else if (v.getId() == tvRegister.getId()) {
            navigator.navigateToRegistration();
        }
    }

    @Override
    public void showLoading() {
        layoutProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        layoutProgress.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts collecting lifecycle data with the login screen labels. onPause pauses it, so the
        // two calls must stay paired.
        AdobeSiteCatalystHelper.collectLifecycleData(this, SC_SECTION_VALUE, SC_SUBSECTION_VALUE,
                SC_SCREEN_NAME_VALUE, SC_MULTIMEDIA_CONTENT_VALUE);
    }

    @Override
    public void onPause() {
        super.onPause();
        AdobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }

    /**
     * The result is set before finish so that the caller's onActivityResult receives RESULT_OK
     * with a non-null intent carrying the username and url.
     */
    @Override public void loginSucceed(String username) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PARAM_USERNAME, username);
        intent.putExtra(EXTRA_PARAM_URL, url);
        setResult(RESULT_OK, intent);
        // A successful login also opts the user into Adobe mobile data collection.
        MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN);
        finish();
    }

    @Override public Context getContext() {
        return this;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void showError(String message) {
    }
}
