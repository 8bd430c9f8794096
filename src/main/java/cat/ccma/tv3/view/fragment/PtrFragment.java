/*
 * Base fragment that adds pull-to-refresh and fullscreen player switching to BaseFragment.
 * findViews and init extend the base chain: init installs a PtrHandler that hides the pre bar,
 * shows the post bar, blocks further pulls, raises isPullToRefresh and calls the subclass's
 * onPullToRefresh. When data arrives, the subclass hands it to notifyDataSetChanged, which uses
 * that flag to decide between replacing and appending.
 */
package cat.ccma.tv3.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;

import es.braratra.ccmaplayer.common.enums.PlayerMode;
import es.braratra.ccmaplayer.ui.PlayerWebView;
import es.braratra.ccmaplayer.utils.FSUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public abstract class PtrFragment extends BaseFragment {

  protected PtrFrameLayout ptrFrameLayout;
  private ProgressBar ptrProgressBarPre;
  private ProgressBar ptrProgressBarPost;

  protected boolean isPullToRefresh;

  /**
   * Created lazily on first use and then reused, so the PlayerWebView passed on that first call is
   * the one kept for all later switches.
   */
  private FSUtils fsUtils;

  @Override protected void findViews(View rootView) {
    super.findViews(rootView);
    ptrFrameLayout = (PtrFrameLayout) rootView.findViewById(R.id.ptr_frame);
    ptrProgressBarPre = (ProgressBar) rootView.findViewById(R.id.ptrProgressBarPre);
    ptrProgressBarPost = (ProgressBar) rootView.findViewById(R.id.ptrProgressBarPost);
  }

  @Override protected void init() {
    super.init();
    initPtr();
  }

  protected void onScreenModeChanged(PlayerWebView playerWebView, boolean showMenu) {
    if (fsUtils == null) {
      fsUtils = new FSUtils(playerWebView, CatRadioApplication.isTablet());
    }
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    fsUtils.changeToFS(activity, showMenu, playerMode -> { });
  }

  protected void onScreenModeChangedOcasional(PlayerWebView playerWebView, boolean showMainMenu,
      final boolean refreshList) {
    if (fsUtils == null) {
      fsUtils = new FSUtils(playerWebView, CatRadioApplication.isTablet());
    }
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    fsUtils.changeToFS(activity, showMainMenu, new FSUtils.ScreenModeListener() {
      @Override public void onScreenModeChanged(PlayerMode playerMode) {
        // With refreshList set, the same steps as a user pull run, so the next data delivery
        // replaces the list.
        if (refreshList) {
          setVisibilityPrePostProgressBar(View.GONE, View.VISIBLE);
          ptrFrameLayout.setPullToRefresh(false);
          isPullToRefresh = true;
          PtrFragment.this.onPullToRefresh();
        }
      }
    });
  }

  private void initPtr() {
    ptrFrameLayout.setPtrHandler(new PtrHandler() {
      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        setVisibilityPrePostProgressBar(View.GONE, View.VISIBLE);
        ptrFrameLayout.setPullToRefresh(false);
        isPullToRefresh = true;
        PtrFragment.this.onPullToRefresh();
      }

      @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh starts only when the library's default check says the content can still be
        // pulled down.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
      }
    });
  }

  protected void setVisibilityPrePostProgressBar(int prePTR, int postPTR) {
    ptrProgressBarPre.setVisibility(prePTR);
    ptrProgressBarPost.setVisibility(postPTR);
  }

  protected void notifyDataSetChanged(BaseRecyclerViewAdapter adapter,
      List<? extends Object> contentList) {
    // After a pull to refresh the adapter is cleared here to avoid duplicated items
    if (isPullToRefresh) {
      // Example: with 10 items shown and a pull refresh returning the same 10, the adapter is
      // emptied first and ends with 10 rather than 20. Without the flag, new items are appended,
      // which serves paged loading.
      adapter.removeAllItems();
    } else {
      if (adapter.getItemCount() == 0) {
        adapter.notifyDataSetChanged();
      }
    }
    // The flag is reset on every delivery, so only the first result after a pull replaces the
    // list. A null or empty list adds nothing, but after a pull it still leaves the adapter empty.
    isPullToRefresh = false;
    if (contentList != null && contentList.size() > 0) {
      adapter.addList(contentList);
    }
  }

  /**
   * This method is invoked when PTR is released
   */
  protected abstract void onPullToRefresh();
}
