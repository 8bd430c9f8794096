/*
 * Base for the app's fragments. onCreate asks the subclass for its presenters and prepares an
 * interstitial ad placement. init, which subclasses call from their own setup, updates the SAS
 * page id, loads an interstitial when allowed, and restores the toolbar title from the arguments.
 * The placement takes the page id that is current at onCreate, before the subclass's
 * updateSasPageID runs in init.
 */
package cat.ccma.tv3.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.SasPageIdSingleton;
import cat.ccma.tv3.utils.ActionBarHelper;
import cat.ccma.tv3.utils.SASConstants;
import cat.ccma.tv3.utils.SharedPrefsHelper;

import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.model.SASAdStatus;
import com.smartadserver.android.library.ui.SASInterstitialManager;
import com.smartadserver.android.library.util.SASConfiguration;

public abstract class BaseFragment extends Fragment implements SASInterstitialManager.InterstitialListener {
  protected static final String ARG_TITLE = "title";
  protected static final String ARG_PARAM_URL = "arg_param_url";
  protected static final String ARG_FILTER = "filter";
  protected View progressLoadingContainer;

  /**
   * Only one manager is kept: initAds destroys the previous one before making another, and
   * onDestroy releases it.
   */
  private SASInterstitialManager mInterstitialManager;
  private SASAdPlacement adPlacementInstersticial;
  /**
   * Interstitials load only while this is true.
   */
  boolean hasInterstitial;
  /**
   * Set when an interstitial is dismissed, and cleared on the next resume and on each init.
   */
  boolean isInterstitialAdDisplayed;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before the subclass's onCreateView, so the presenters are ready when the views are set
    // up.
    initializePresenter();
    // site id, page id, format id, keyword targeting
    this.adPlacementInstersticial = new SASAdPlacement(
        0L,
        SasPageIdSingleton.getInstance().getCurrentPageId(),
        SASConstants.SAS_FORMAT_ID_INTERSTITIAL, "");
  }

  protected abstract void initializePresenter();

  @Override
  public void onResume() {
    super.onResume();
    if (isInterstitialAdDisplayed) {
      isInterstitialAdDisplayed = false;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Clears the application's come-from-background state on every pause.
    CatRadioApplication.resetComeFromBackground();
  }

  @Override
  public void onDestroy() {
    if (mInterstitialManager != null) {
      mInterstitialManager.onDestroy();
      mInterstitialManager = null;
    }
    super.onDestroy();
  }

  protected void findViews(View view) {
    progressLoadingContainer = view.findViewById(R.id.loading_layout);
  }

  protected void init() {
    updateSasPageID();
    initAds();

    isInterstitialAdDisplayed = false;

    // The toolbar title comes from ARG_TITLE. An empty or missing title leaves the bar unchanged.
    if (getArguments() != null) {
      String toolbarTitle = getArguments().getString(ARG_TITLE);
      restoreActionBar(toolbarTitle);
    }
  }

  protected abstract void updateSasPageID();

  void initAds() {
    // initInterstitial
    if (SASConfiguration.getSharedInstance().isConfigured() && SharedPrefsHelper.isShowAds(this.getContext()) && hasInterstitial) {
      try {
        if (mInterstitialManager != null) {
          mInterstitialManager.onDestroy();
        }
        mInterstitialManager = new SASInterstitialManager(getContext(), adPlacementInstersticial);
        mInterstitialManager.loadAd();
        mInterstitialManager.setInterstitialListener(this);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  protected void restoreActionBar(String toolbarTitle) {
    if (!TextUtils.isEmpty(toolbarTitle)) {
      ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
      ActionBarHelper.setTitleFromFragment(getActivity(), actionBar, toolbarTitle);
    }
  }

  // SmartAd
  @Override
  public void onInterstitialAdLoaded(SASInterstitialManager interstitialManager, SASAdElement loadedAdElement) {
    // The ad is shown as soon as it loads, provided the manager reports READY or LOADING.
    SASAdStatus state = interstitialManager.getAdStatus();
    if (state == SASAdStatus.READY || state == SASAdStatus.LOADING) {
      interstitialManager.show();
    }
  }

  @Override
  public void onInterstitialAdShown(SASInterstitialManager interstitialManager) {

  }

  @Override
  public void onInterstitialAdClicked(SASInterstitialManager interstitialManager) {
  }

  @Override
  public void onInterstitialAdDismissed(SASInterstitialManager interstitialManager) {
    // Marks that an interstitial was shown and closed. onResume resets the mark.
    isInterstitialAdDisplayed = true;
  }

  @Override
  public void onInterstitialAdFailedToLoad(SASInterstitialManager interstitialManager, Exception e) {

  }

  @Override
  public void onInterstitialAdFailedToShow(SASInterstitialManager interstitialManager, Exception e) {

  }

  @Override
  public void onInterstitialAdVideoEvent(SASInterstitialManager interstitialManager, int videoEventType) {
  }
}
