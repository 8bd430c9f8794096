/*
 * Binds ShowSectionDetailFragment's five list and header views by id into its fields, and sets
 * those fields back to null on unbind, following ButterKnife's Unbinder contract.
 */
package cat.ccma.tv3.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cat.ccma.tv3.R;

public class ShowSectionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs; null then means the bindings are cleared.
   */
  private ShowSectionDetailFragment target;

  public ShowSectionDetailFragment_ViewBinding(ShowSectionDetailFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error if the view is missing or of another type.
    target.mediaItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_show_items, "field 'mediaItemsRecyclerView'", RecyclerView.class);
    target.ivHeaderShow = Utils.findRequiredViewAsType(source, R.id.ivHeaderProgram, "field 'ivHeaderShow'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'tvSectionTitle'", TextView.class);
    target.ivLazyLoadingProgress = Utils.findRequiredViewAsType(source, R.id.progressBottomLayout, "field 'ivLazyLoadingProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShowSectionDetailFragment target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment holding views after they are gone.
    target.mediaItemsRecyclerView = null;
    target.ivHeaderShow = null;
    target.tvTitle = null;
    target.tvSectionTitle = null;
    target.ivLazyLoadingProgress = null;
  }
}
