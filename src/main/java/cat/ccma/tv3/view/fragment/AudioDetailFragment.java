/*
 * Shows the detail screen for one audio item: a list that starts with the item's header and an ad
 * row on phones, followed by pages of related audios, plus menu actions to save it for later,
 * share it and cast. The audio model arrives in the fragment arguments. init unwraps it and asks
 * InfoPresenter for full info, and onInfoSucceed merges that info into the same model, then
 * requests the saved-for-later status and the first page of related audios. renderRelatedItems
 * appends each page, and the scroll listener requests the next page once the end of the list is
 * visible.
 */
package cat.ccma.tv3.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.SasPageIdSingleton;
import cat.ccma.tv3.listener.ItemDetailListener;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.info.InfoModel;
import cat.ccma.tv3.presenter.InfoPresenter;
import cat.ccma.tv3.presenter.PerMesTardPresenter;
import cat.ccma.tv3.presenter.RelatedAudiosPresenter;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.utils.FlavorConstants;
import cat.ccma.tv3.view.ItemDetailView;
import cat.ccma.tv3.view.PerMesTardView;
import cat.ccma.tv3.view.activities.BaseActivity;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.tv3.view.adapter.ItemDetailItemAdapter;

import com.google.android.gms.cast.framework.CastButtonFactory;

import es.braratra.ccmaplayer.cast.CCMACast;
import es.braratra.ccmaplayer.cast.CCMACastListener;
import es.braratra.ccmaplayer.cast.enums.PlayerCastState;

import java.util.List;

import org.parceler.Parcels;

public class AudioDetailFragment extends PtrFragment implements ItemDetailView, PerMesTardView, CCMACastListener, BaseRecyclerViewAdapter.OnItemClickedListener {

  private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Àudio";
  /**
   * The origin value depends on where the item was saved for later: HOME maps to the module value,
   * any other origin to the personal-space value.
   */
  private static final String SC_MULTIMEDIA_ORIGEN_VALUE_FROM_HOME = "permestard-modul";
  private static final String SC_MULTIMEDIA_ORIGEN_VALUE_FROM_SECTION = "permestard-espaipersonal";
  private static final String SC_SECTION_VALUE = "Àudios";
  private static final String SC_SUBSECTION_VALUE = "No informat";
  /**
   * The screen name sent by sendAnalytics is this prefix followed by the audio title.
   */
  private static final String SC_SCREEN_NAME_VALUE = "Àudio: ";
  private InfoPresenter infoPresenter;
  private PerMesTardPresenter perMesTardPresenter;
  private RelatedAudiosPresenter relatedAudiosPresenter;
  private ItemDetailListener itemDetailListener;
  private RecyclerView relatedItemsListRecyclerView;
  private RelativeLayout ivLazyLoadingProgress;
  protected AudioModel audioModel;
  private ItemDetailItemAdapter itemDetailItemAdapter;
  private MenuItem perMesTardMenuItem;
  private CCMACast ccmaCast;
  /**
   * Number of the last related-audios page requested. It starts at 1, is raised before each scroll
   * request and stepped back when a page comes back null.
   */
  private int pageNumber = 1;
  /**
   * True from a scroll-triggered request until renderRelatedItems runs, so the scroll listener
   * sends no second request in the meantime.
   */
  private boolean isLoading;
  /**
   * Set from each rendered page. While it is true, scrolling requests no more pages.
   */
  private boolean isLastPage;
  /**
   * Set by pull-to-refresh so that the next rendered page first clears the list and rebuilds the
   * header rows.
   */
  private boolean isPullToRefresh;

  /**
   * Both ids are filled in by onInfoSucceed and are the keys for every related-audios request.
   */
  private String programId;
  private String audioId;

  /**
   * Packs the audio model, wrapped with Parceler, and the deep-link flag into the arguments. init
   * reads the model back under the same key, and onCreateView reads the flag.
   */
  public static AudioDetailFragment newInstance(AudioModel audioModel, boolean isFromDeepLink) {
    AudioDetailFragment audioDetailFragment = new AudioDetailFragment();

    Bundle args = new Bundle();
    args.putParcelable("cat.ccma.tv3.INTENT_EXTRA_PARAM_VIDEO_DETAIL", Parcels.wrap(audioModel));
    args.putBoolean("From Deep Link", isFromDeepLink);
    audioDetailFragment.setArguments(args);

    return audioDetailFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Needed so that onCreateOptionsMenu runs, which is also where perMesTardMenuItem is set for
    // onPerMesTardStatus.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Clearing first drops items added elsewhere, so the menu holds only this screen's actions.
    menu.clear();
    inflater.inflate(R.menu.menu_audio_detail, menu);
    perMesTardMenuItem = menu.findItem(R.id.per_mes_tard_button);
    CastButtonFactory.setUpMediaRouteButton(
        requireContext(),
        menu,
        R.id.media_route_menu_item
    );
    ((BaseActivity) requireActivity()).saveMenuInflate(menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // Both actions use the current audioModel, which may already hold the fields merged from the
    // info response.
    if (itemId == R.id.per_mes_tard_button) {
      addToPerMesTard(audioModel);
      return true;
    } else if (itemId == R.id.share_button) {
      shareAudioItem(audioModel);
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.fragment_audio_detail, container, false);
    // The order matters: init needs the views that findViews looks up, and setListener needs the
    // adapter that init creates.
    findViews(fragmentView);
    init();
    setListener();

    if (getArguments().getBoolean("From Deep Link")) {
      ((BaseActivity) requireActivity()).hideToolbar();
    }

    return fragmentView;
  }

  @Override
  protected void initializePresenter() {
    // BaseFragment.onCreate calls this, so all three presenters exist before onCreateView runs
    // init.
    infoPresenter = new InfoPresenter(this);
    perMesTardPresenter = new PerMesTardPresenter(this);
    relatedAudiosPresenter = new RelatedAudiosPresenter(this);
  }

  @Override
  protected void findViews(View fragmentView) {
    super.findViews(fragmentView);
    relatedItemsListRecyclerView = fragmentView.findViewById(R.id.mainRecyclerView);
    ivLazyLoadingProgress = fragmentView.findViewById(R.id.progressBottomLayout);
  }

  protected void setListener() {
    // Registers this fragment as the adapter's view callbacks and as its item-click listener,
    // which leads to onRecyclerViewItemClick.
    itemDetailItemAdapter.setView(this);
    itemDetailItemAdapter.setListener(this);
  }

  @Override
  protected void init() {
    super.init();
    // Restores the model saved by newInstance. updateModel later changes this same object, and it
    // is also the object shown in the header row.
    audioModel = Parcels.unwrap(getArguments().getParcelable("cat.ccma.tv3.INTENT_EXTRA_PARAM_VIDEO_DETAIL"));
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    relatedItemsListRecyclerView.setLayoutManager(linearLayoutManager);
    relatedItemsListRecyclerView.addItemDecoration(
        new DividerItemDecoration(relatedItemsListRecyclerView.getContext(), DividerItemDecoration.VERTICAL)
    );
    itemDetailItemAdapter = new ItemDetailItemAdapter();
    relatedItemsListRecyclerView.setAdapter(itemDetailItemAdapter);
    // Header rows go in before anything else, so related items always follow them.
    addHeaderDetail();
    // The first related page is not requested here. It waits for onInfoSucceed, which supplies the
    // program and audio ids.
    infoPresenter.getAudioInfo(audioModel);

    relatedItemsListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Example: with 5 rows visible, the first visible row at position 17 and 22 rows in total,
        // 5 + 17 >= 22, so the last row is on screen and the next page is requested. A negative
        // first position means no row has been laid out yet.
        int visibleItemCount = linearLayoutManager.getChildCount();
        int totalItemCount = linearLayoutManager.getItemCount();
        int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

        if (!isLoading && !isLastPage) {
          if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
            // only paginate when at least a full page has been loaded
            if (totalItemCount >= 20) {
              // isLoading blocks further requests until renderRelatedItems clears it. The total
              // counts every adapter row, including the header and title rows.
              isLoading = true;
              ivLazyLoadingProgress.setVisibility(View.VISIBLE);
              relatedAudiosPresenter.getRelatedAudios(programId, audioId, ++pageNumber);
            }
          }
        }
      }
    });
  }

  @Override
  protected void updateSasPageID() {
    // BaseFragment.init calls this before loading ads, so the interstitial request uses the
    // audio-item page id.
    SasPageIdSingleton.getInstance().setCurrentPageId(FlavorConstants.SAS_AUDIO_ITEM_PAGE_ID);
  }

  @Override
  protected void onPullToRefresh() {
    // Resets paging so the refreshed first page counts as page 1 and gets the title rows again.
    // The list itself is cleared only when that page arrives.
    pageNumber = 1;
    isPullToRefresh = true;
    infoPresenter.getAudioInfo(audioModel);
  }

  private void addHeaderDetail() {
    if (!CatRadioApplication.isTablet()) {
      itemDetailItemAdapter.addItem(audioModel);

      // An empty model flagged as an ad gives the adapter a row for an ad below the header.
      // Tablets get neither row.
      AudioModel preRollHeadersWithHalfRoadBlock = new AudioModel();
      preRollHeadersWithHalfRoadBlock.setAd(true);
      itemDetailItemAdapter.addItem(preRollHeadersWithHalfRoadBlock);
    }
  }

  /**
   * Replaces the field and the adapter's header row with the given model, and passes it to the
   * activity as the last shown item.
   */
  private void updateHeaderAudioDetail(AudioModel audioModel) {
    this.audioModel = audioModel;
    itemDetailItemAdapter.updateAdapter(this.audioModel);
    ((BaseActivity) requireActivity()).setLastItemDetails(this.audioModel);
  }

  /**
   * Copies each non-empty text field from the info response into the current audioModel and keeps
   * the old value where the response is empty. The ethical code is copied whenever it is not null.
   * The same instance is returned.
   */
  private AudioModel updateModel(InfoModel infoModel) {

    if (!TextUtils.isEmpty(infoModel.getInformacio().getDate())) {
      audioModel.setDate(infoModel.getInformacio().getDate());
    }
    if (!TextUtils.isEmpty(infoModel.getInformacio().getPrograma())) {
      audioModel.setPrograma(infoModel.getInformacio().getPrograma());
    }
    if (!TextUtils.isEmpty(infoModel.getInformacio().getTitol())) {
      audioModel.setTitol(infoModel.getInformacio().getTitol());
    }
    if (!TextUtils.isEmpty(infoModel.getInformacio().getDurada())) {
      audioModel.setDurada(infoModel.getInformacio().getDurada());
    }
    if (!TextUtils.isEmpty(infoModel.getInformacio().getImage())) {
      audioModel.setImatge(infoModel.getInformacio().getImage());
    }
    if (!TextUtils.isEmpty(infoModel.getInformacio().getDescripcio())) {
      audioModel.setEntradeta(infoModel.getInformacio().getDescripcio());
    }
    if (!TextUtils.isEmpty(infoModel.getInformacio().getPermalink())) {
      audioModel.setPermalink(infoModel.getInformacio().getPermalink());
    }
    if (infoModel.getInformacio().getCodiEtic() != null) {
      audioModel.setCodiEtic(infoModel.getInformacio().getCodiEtic());
    }
    return audioModel;
  }

  private void sendAnalytics() {
    // Nothing is sent while the title is empty. In that case onInfoSucceed sends it once the
    // merged model has a title.
    if (audioModel != null && !TextUtils.isEmpty(audioModel.getTitol())) {
      // Only items that carry a saved-for-later origin use the longer call with an origin value.
      if (audioModel.getPerMesTardFrom() != null) {
        AdobeSiteCatalystHelper.collectLifecycleData(
            getActivity(),
            SC_SECTION_VALUE,
            SC_SUBSECTION_VALUE,
            SC_SCREEN_NAME_VALUE + audioModel.getTitol(),
            SC_MULTIMEDIA_CONTENT_VALUE,
            audioModel.getPerMesTardFrom() == PerMesTardPresenter.PerMesTardFrom.HOME ?
                SC_MULTIMEDIA_ORIGEN_VALUE_FROM_HOME :
                SC_MULTIMEDIA_ORIGEN_VALUE_FROM_SECTION,
            null, null
        );
      } else {
        AdobeSiteCatalystHelper.collectLifecycleData(
            getActivity(),
            SC_SECTION_VALUE,
            SC_SUBSECTION_VALUE,
            SC_SCREEN_NAME_VALUE + audioModel.getTitol(),
            SC_MULTIMEDIA_CONTENT_VALUE
        );
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The listener stays null when the host activity does not implement ItemDetailListener.
    Activity activity = (Activity) context;
    if (activity instanceof ItemDetailListener) {
      itemDetailListener = (ItemDetailListener) activity;
    }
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
    // Also hides the bottom paging spinner, so a finished request clears both indicators.
    if (ivLazyLoadingProgress != null) {
      ivLazyLoadingProgress.setVisibility(View.GONE);
    }
  }

  @Override
  public void showError(String message) {
    Toast.makeText(this.getContext(), "ERROR" + message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onInfoSucceed(InfoModel infoModel) {
    if (infoModel != null && infoModel.getInformacio() != null) {
      // Checked before the merge: an empty title means onResume sent no analytics, so they are
      // sent after the model is updated.
      boolean updateAnalytics = TextUtils.isEmpty(audioModel.getTitol());
      programId = String.valueOf(infoModel.getInformacio().getProgramaId());
      audioId = String.valueOf(infoModel.getInformacio().getId());
      perMesTardPresenter.isPerMesTard(audioModel);
      // Page 1 is requested on every info success, including after pull-to-refresh, where the list
      // is rebuilt when the page arrives.
      relatedAudiosPresenter.getRelatedAudios(programId, audioId, 1);
      updateHeaderAudioDetail(updateModel(infoModel));
      if (updateAnalytics) {
        sendAnalytics();
      }
    }
  }

  @Override
  public void renderRelatedItems(List<GenericItemModel> relatedItems, boolean isNewItem, boolean isLastPage) {
    // Paging flags reset before anything else, even when the page is empty. After the last page,
    // scrolling stops requesting more. A null list is a failed page, which is asked for again next.
    if (relatedItems == null && this.isLoading) {
      // Steps back the counter that onScrolled raised. If page 3 came back null, pageNumber goes
      // from 3 to 2, so the next scroll asks for page 3 again.
      --pageNumber;
    }
    this.isLoading = false;
    this.isLastPage = isLastPage;
    ptrFrameLayout.setPullToRefresh(true);
    ptrFrameLayout.refreshComplete();
    ivLazyLoadingProgress.setVisibility(View.GONE);
    super.setVisibilityPrePostProgressBar(View.VISIBLE, View.GONE);

    if (isPullToRefresh) {
      isPullToRefresh = false;
      // A refresh rebuilds from scratch: every row goes, then the phone header rows return before
      // this page's items.
      itemDetailItemAdapter.removeAllItems();
      addHeaderDetail();
    }

    if (relatedItems != null && relatedItems.size() > 0) {
      // The section title and the Integer 0 row are added only before the first page's items.
      // Later pages append directly to the list.
      if (pageNumber == 1) {
        final String relatedContentTitle = getString(R.string.audio_video_detail_related_content).toUpperCase();
        itemDetailItemAdapter.addItem(relatedContentTitle);
        itemDetailItemAdapter.addItem(Integer.valueOf(0));
      }
      itemDetailItemAdapter.addList(relatedItems);
    }
  }

  @Override
  public void moreInfoClicked(final String message) {
    // Shows the given HTML text in a scrolling dialog with no title. The dialog closes on a tap
    // outside, on back, or on the close icon.
    final Dialog dialog = new Dialog(getContext());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    dialog.setContentView(R.layout.more_info_item);
    TextView tvMoreInfo = dialog.findViewById(R.id.tvMoreInfo);
    tvMoreInfo.setText(Html.fromHtml(message));
    tvMoreInfo.setMovementMethod(new ScrollingMovementMethod());
    ImageView ivCloseButton = dialog.findViewById(R.id.ivCloseButton);
    ivCloseButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  @Override
  public void playItem(GenericItemModel item) {
  }

  @Override
  public void onPerMesTardStatus(Boolean isPerMesTard) {
    // Stores the flag on the model and updates the activity's icon and this menu item.
    // perMesTardMenuItem is set in onCreateOptionsMenu, so this expects the menu to exist. The
    // content description follows the same flag.
    audioModel.setPerMesTard(isPerMesTard);
    ((BaseActivity) requireActivity()).configureIconTerMasTardExpanded(isPerMesTard, audioModel);
    perMesTardMenuItem.setIcon(isPerMesTard ? R.drawable.ic_bookmark_selected : R.drawable.ic_per_mes_tard_default);
    MenuItemCompat.setContentDescription(perMesTardMenuItem, isPerMesTard ?
        this.getString(R.string.accessibility_per_mes_tard_removed_toast_message) :
        this.getString(R.string.accessibility_per_mes_tard_toast_message));
  }

  @Override
  public void playClicked(GenericItemModel item) {
    itemDetailListener.playItem(item, null, null);
  }

  @Override
  public void shareClicked(GenericItemModel item) {
    relatedAudiosPresenter.shareAudioClicked(item);
  }

  @Override
  public void viewItem(GenericItemModel item) {
    if (itemDetailListener != null) {
      itemDetailListener.onItemClicked(item);
    }
  }

  @Override
  public void navigateToMain() {
  }

  @Override
  public void onRecyclerViewItemClick(RecyclerView parent, View clickedView, int position) {
    GenericItemModel genericItemModel = (GenericItemModel) itemDetailItemAdapter.getItemAtPosition(position);
    // Clicks on the audio already shown are ignored. Other clicks go to the presenter.
    if (audioModel != null && genericItemModel != null && !audioModel.getId().equals(genericItemModel.getId())) {
      if (relatedAudiosPresenter != null) {
        relatedAudiosPresenter.onItemClicked(genericItemModel);
      }
    }
  }

  @Override
  public void onSeekBarChangeValue(long currentPosition, long videoDuration) {
  }

  @Override
  public void shareVideoItem(GenericItemModel itemModel) {
    itemDetailListener.shareVideoItem(itemModel);
  }

  @Override
  public void shareAudioItem(GenericItemModel itemModel) {
    itemDetailListener.shareAudioItem(itemModel);
  }

  @Override
  public void perMesTardAdded() {
    // Both results go through onPerMesTardStatus, so the model flag, icon and description change
    // just as they do after a status check.
    onPerMesTardStatus(true);
  }

  @Override
  public void perMesTardRemoved() {
    onPerMesTardStatus(false);
  }

  @Override
  public void addToPerMesTard(GenericItemModel genericItemModel) {
    // Adding and removing both call the same presenter flow with the item.
    perMesTardPresenter.startPerMesTardFlow(genericItemModel);
  }

  @Override
  public void removeFromPerMesTard(GenericItemModel genericItemModel) {
    perMesTardPresenter.startPerMesTardFlow(genericItemModel);
  }

  @Override
  public void perMesTardRequiresLogin() {
    itemDetailListener.onLoginRequired();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume makes a new cast helper with this fragment as its listener, and onPause destroys
    // it. Analytics are sent on every resume once the title is known.
    ccmaCast = new CCMACast(this.getContext(), this);
    sendAnalytics();
  }

  @Override
  public void onPause() {
    super.onPause();
    AdobeSiteCatalystHelper.pauseCollectingLifecycleData();
    // The cast helper made in onResume lets go of its listeners; the next resume makes a new one.
    ccmaCast.destroy();
  }

  @Override
  public void onCastUpdated(PlayerCastState castState) {
    // Reports whether casting is connected, together with the audio title, or "No informat" when
    // the title is missing.
    boolean isCastConnected = castState == PlayerCastState.CONNECTED;
    String audioTitle = audioModel != null && !TextUtils.isEmpty(audioModel.getTitol()) ? audioModel.getTitol() : "No informat";

    CCMACast.sendAdobeAnalytics(isCastConnected, audioTitle);
  }
}
