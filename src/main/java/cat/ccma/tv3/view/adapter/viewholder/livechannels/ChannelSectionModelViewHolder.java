/*
 * Binds a live-channel section row. The row has the current programme's title, presenter,
 * background image and progress, a play button, and a horizontal list of the section's channels.
 * bind fills everything from the section's active channel. After that, the adapter calls
 * enableChannel or disableChannel when the selection moves, and these refresh only the parts that
 * change. The row and its inner adapter share the section model, so changing the section's active
 * channel here also changes what the inner list shows after its next refresh.
 */
package cat.ccma.tv3.view.adapter.viewholder.livechannels;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;
import cat.ccma.tv3.model.livechannel.FemModel;
import cat.ccma.tv3.utils.PlaceHolderHelper;
import cat.ccma.tv3.utils.StationHelper;
import cat.ccma.tv3.view.LiveChannelView;
import cat.ccma.tv3.view.adapter.RelatedChannelItemAdapter;

public class ChannelSectionModelViewHolder extends BaseLiveChannelViewHolder {

  private TextView tvProgramTitle;

  private TextView tvPresenter;

  private ImageView ivBackgroundImage;

  private View ivPlay;

  private ProgressBar pbLiveChannels;

  /**
   * Horizontal list of every channel in the section; its adapter is created once per holder and
   * only its data is swapped on rebind.
   */
  RecyclerView relatedChannelsRecyclerView;

  private RelatedChannelItemAdapter relatedChannelItemAdapter;

  private LiveChannelView liveChannelView;

  /**
   * The same LiveChannelView receives play clicks here and, through the inner adapter, clicks on
   * the related channels.
   */
  public ChannelSectionModelViewHolder(View itemView, Context context,
      LiveChannelView liveChannelView) {
    super(itemView);
    this.liveChannelView = liveChannelView;
    this.tvProgramTitle = itemView.findViewById(R.id.tvProgramTitle);
    this.tvPresenter = itemView.findViewById(R.id.tvPresenter);
    this.ivBackgroundImage = itemView.findViewById(R.id.ivBackgroundImage);
    this.ivPlay = itemView.findViewById(R.id.ivPlay);
    this.pbLiveChannels = itemView.findViewById(R.id.progressBarLiveChannels);


    this.relatedChannelsRecyclerView = itemView.findViewById(R.id.relatedChannelsRecyclerView);
    setupRelatedChannelsRecyclerView(itemView, context);
  }

  /**
   * The adapter must receive the view before it is attached, so its item clicks can reach the
   * LiveChannelView from the first layout.
   */
  private void setupRelatedChannelsRecyclerView(View itemView, Context context) {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    this.relatedChannelsRecyclerView.setLayoutManager(linearLayoutManager);
    this.relatedChannelItemAdapter = new RelatedChannelItemAdapter();
    this.relatedChannelItemAdapter.setView(this.liveChannelView);
    this.relatedChannelsRecyclerView.setAdapter(this.relatedChannelItemAdapter);
  }

  /**
   * The related list is reloaded before the play state is set, so a recycled holder never keeps
   * the previous section's channels.
   */
  public void bind(final ChannelSectionModel channelSectionModel) {
    updateMainInfo(channelSectionModel);

    reloadRelatedChannelsList(channelSectionModel);

    updateStatusPlayButton(channelSectionModel.isSelected());

    // The listener is set again on every bind so it captures this section; it sends the active
    // channel at click time, not at bind time.
    ivPlay.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        liveChannelView.channelChanged(channelSectionModel.getActiveChannelModel());
      }
    });
  }

  /**
   * Refreshes the related list and switches the play button off. If the newly active channel
   * belongs to a different section, this section goes back to its default channel. A null active
   * channel skips that reset and keeps the current choice.
   */
  @Override public void disableChannel(final ChannelModel channelModelToDisable, ChannelModel activeChannelModel) {
    ChannelSectionModel channelSectionModel = channelModelToDisable.getChannelSection();
    updateRelatedChannelsImages(channelSectionModel);
    updateStatusPlayButton(false);
    if (activeChannelModel == null){
      return;
    }
    ChannelSectionModel activeChannelSectionModel = activeChannelModel.getChannelSection();
    // Sections are compared by name, so two section objects with the same name count as the same
    // section and keep their active channel.
    if (!channelSectionModel.getName().equals(activeChannelSectionModel.getName())){
      //Restore default value of selected channel
      restoreDefaultActiveChannelForSection(channelSectionModel);
    }
  }

  /**
   * Shows the new channel's programme info, highlights it in the related list and marks the play
   * button active.
   */
  @Override public void enableChannel(ChannelModel channelModelToEnable) {
    ChannelSectionModel channelSectionModel = channelModelToEnable.getChannelSection();
    updateMainInfo(channelSectionModel);
    updateRelatedChannelsImages(channelSectionModel);
    updateStatusPlayButton(true);
  }

  /**
   * Falls back to the default string resources, no images and 0% progress when there is no active
   * channel or it has no current programme; the image loader then gets null URLs and shows the
   * placeholder.
   */
  private void updateMainInfo(final ChannelSectionModel channelSectionModel) {
    String defaultLiveAraFemTitle = tvProgramTitle.getContext().getString(R.string.live_arafem_title_default);
    String defaultLiveAraFemPresenter =
        tvProgramTitle.getContext().getString(R.string.live_arafem_title_default);

    String araFemProgramImage = null;
    String backgroundImageDefault = null;
    int progressPercentage = 0;

    ChannelModel activeChannelModel = channelSectionModel.getActiveChannelModel();
    FemModel araFem = activeChannelModel != null ? activeChannelModel.getAraFem() : null;

    if (araFem != null) {
      defaultLiveAraFemTitle = araFem.getTitolPrograma();
      defaultLiveAraFemPresenter = araFem.getPresentador();
      araFemProgramImage = araFem.getProgramImage();
      // The channel-specific long image is used as the alternate source when the programme image
      // cannot be loaded.
      backgroundImageDefault = StationHelper.getChannelLongImageResource(ivBackgroundImage.getContext(), araFem.getCodiCanal());
      progressPercentage = araFem.getProgressPercentage();
    }

    tvProgramTitle.setText(defaultLiveAraFemTitle);
    tvPresenter.setText(defaultLiveAraFemPresenter);
    PlaceHolderHelper.loadImageWithAlternateServerCall(this.ivBackgroundImage.getContext(),
        araFemProgramImage, backgroundImageDefault,
        R.drawable.placeholder_big,
        ivBackgroundImage);
    // The progress bar's range is assumed to be percentage-based; getProgressPercentage supplies a
    // value meant for 0 to 100.
    pbLiveChannels.setProgress(progressPercentage);
  }

  /**
   * Looks up the active channel's position in the inner adapter and redraws only that item, so its
   * selected look updates, then scrolls the list to it.
   */
  private void updateRelatedChannelsImages(ChannelSectionModel channelSectionModel) {
    ChannelModel activeChannelModel = channelSectionModel.getActiveChannelModel();
    //Refresh the active channel's item and scroll to it
    int position = relatedChannelItemAdapter.getPosition(activeChannelModel);
    relatedChannelItemAdapter.notifyItemChanged(position);
    this.relatedChannelsRecyclerView.scrollToPosition(position);
  }

  private void updateStatusPlayButton(boolean channelSelected){
    ivPlay.setActivated(channelSelected);
  }

  private void reloadRelatedChannelsList(final ChannelSectionModel channelSectionModel) {
    this.relatedChannelItemAdapter.reloadChannelsList(channelSectionModel.getChannelModelList());
  }

  /**
   * Unlike the Crei holder, this one also redraws the main info, because the title, presenter and
   * image depend on the active channel.
   */
  private void restoreDefaultActiveChannelForSection(ChannelSectionModel channelSectionModel) {
    ChannelModel defaultActiveModel = channelSectionModel.getDefaultActiveChannelModel();
    channelSectionModel.setActiveChannelModel(defaultActiveModel);
    updateMainInfo(channelSectionModel);
  }
}
