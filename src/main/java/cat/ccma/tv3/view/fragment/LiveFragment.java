/*
 * Shows the live channels screen: LiveChannelPresenter loads channel sections into a RecyclerView,
 * and the fragment tracks which channel is selected. onCreateView builds the list and adapter,
 * registers the fragment as the adapter's listener, and requests the channels. renderChannelList
 * shows them and, one second later, highlights the player's current channel. User choices arrive
 * through channelChanged and occasionalChanged. liveChannelSelected is state shared between the
 * delayed task and channelChanged, and both send an analytics screen view whenever the selection
 * actually changes.
 */
package cat.ccma.tv3.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.DialogListener;
import cat.ccma.tv3.listener.PlayerControllerListener;
import cat.ccma.tv3.listener.VideoListListener;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;
import cat.ccma.tv3.model.livechannel.FemModel;
import cat.ccma.tv3.presenter.LiveChannelPresenter;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.utils.DialogUtils;
import cat.ccma.tv3.utils.StationHelper;
import cat.ccma.tv3.view.LiveChannelView;
import cat.ccma.tv3.view.adapter.ChannelSectionModelItemAdapter;

import java.util.List;

public class LiveFragment extends BaseFragment implements LiveChannelView, DialogListener {

    /**
     * Analytics labels. The screen-name value is appended to the channel's display title, which is
     * why it starts with a space: a title "X" gives "X en directe".
     */
    private static final String SC_SECTION_VALUE = "En directe";
    private static final String SC_SUBSECTION_VALUE = "No informat";
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Àudio";
    private static final String SC_SCREEN_NAME_VALUE = " en directe";
    /**
     * Request code given to DialogUtils for the channel-not-available dialog; DialogListener
     * callbacks receive it back as their id.
     */
    private static final int DIALOG_EMISSION_NOT_AVAILABLE = 87;


    private RecyclerView liveChannelsMainRecyclerView;
    private ChannelSectionModelItemAdapter channelSectionModelItemAdapter;

    private LiveChannelPresenter liveChannelPresenter;

    /**
     * The adapter's instance of the highlighted channel. It is null until the first selection and
     * is compared with equals to skip repeated selections.
     */
    private ChannelModel liveChannelSelected;
    private PlayerControllerListener playerControllerListener;
    private VideoListListener videoListListener;

    public LiveFragment() {
    }

    public static LiveFragment newInstance(String title) {
        LiveFragment fragment = new LiveFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        // Order matters: findViews sets the RecyclerView that init needs, and init creates the
        // adapter that setListener uses. liveChannelPresenter must already exist when
        // getLiveChannels is called.
        findViews(view);
        init();
        setListener();
        showLoading();
        this.liveChannelPresenter.getLiveChannels();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is checked directly; any listener the host does not implement stays null.
        if (context instanceof PlayerControllerListener) {
            this.playerControllerListener = (PlayerControllerListener) context;
        }
        if (context instanceof VideoListListener) {
            this.videoListListener = (VideoListListener) context;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Collection is started from the channel selection paths, not from onResume; this only
        // pauses it.
        AdobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }

    @Override
    protected void updateSasPageID() {

    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        this.liveChannelsMainRecyclerView = view.findViewById(R.id.mainRecyclerView);
    }

    private void setListener() {
        this.channelSectionModelItemAdapter.setListener(this);
    }

    @Override
    protected void init() {
        super.init();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.liveChannelsMainRecyclerView.setLayoutManager(layoutManager);
        this.liveChannelsMainRecyclerView.setHasFixedSize(true);
        this.channelSectionModelItemAdapter = new ChannelSectionModelItemAdapter(getContext());
        this.liveChannelsMainRecyclerView.setAdapter(channelSectionModelItemAdapter);
    }

    @Override
    protected void initializePresenter() {
        this.liveChannelPresenter = new LiveChannelPresenter(this);

    }

    @Override
    public void showLoading() {
        if (super.progressLoadingContainer != null) {
            super.progressLoadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (super.progressLoadingContainer != null) {
            super.progressLoadingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void renderChannelList(List<ChannelSectionModel> channels) {
        // The list is rendered first so that findChannel below can search the new data.
        this.channelSectionModelItemAdapter.renderChannelList(channels);
        // The selection is synced only when a player listener exists and reports a current
        // channel.
        if (this.playerControllerListener != null && this.playerControllerListener.getCurrentChannelModel() != null) {
            final ChannelModel selectedChannelModel = this.playerControllerListener.getCurrentChannelModel();
            // A Handler created without arguments posts to the looper of the calling thread. The
            // task runs after 1000 ms, and every check inside is made at run time, not when it is
            // posted.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        // A null context means the fragment was detached during the delay, so
                        // nothing is done.
                        if (getContext() != null) {
                            if (channelSectionModelItemAdapter != null) {
                                // equals is called on the player's model, so a null
                                // liveChannelSelected still compares safely and counts as a
                                // change.
                                if (!selectedChannelModel.equals(liveChannelSelected)) {
                                    // Maps the player's model to the adapter's own instance. A
                                    // null result means the channel is not in the rendered list,
                                    // and the selection stays as it was.
                                    ChannelModel selectedChannelItemModel = channelSectionModelItemAdapter.findChannel(selectedChannelModel);
                                    if (selectedChannelItemModel != null) {
                                        // Passes the previous selection, which may be null, and
                                        // the new one, so the adapter can update both rows.
                                        channelSectionModelItemAdapter.changeChannel(liveChannelsMainRecyclerView, liveChannelSelected, selectedChannelItemModel);
                                        liveChannelSelected = selectedChannelItemModel;
                                        String logoTitle = getString(StationHelper.getStringIdFromChannelId(selectedChannelModel.getName()));
                                        AdobeSiteCatalystHelper.collectLifecycleData(getActivity(),
                                                SC_SECTION_VALUE,
                                                SC_SUBSECTION_VALUE,
                                                logoTitle + SC_SCREEN_NAME_VALUE,
                                                SC_MULTIMEDIA_CONTENT_VALUE);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }, 1000L);

        }
    }

    @Override
    public void channelChanged(ChannelModel channelModel) {
        // Picking the channel that is already selected does nothing.
        if (!channelModel.equals(this.liveChannelSelected)) {
            // When both rights fields of the current broadcast are null, only the dialog is shown.
            // The selection, the player and analytics are left unchanged. getAraFem is assumed
            // non-null.
            if(channelModel.getAraFem().getDretsCat()==null && channelModel.getAraFem().getDretsMon()==null){
                DialogUtils.createAcceptDialog(requireContext(), getString(R.string.alert_warning_title), getString(R.string.live_channel_not_available), this, DIALOG_EMISSION_NOT_AVAILABLE, false);
            }else{
                // The adapter's instance is stored rather than the incoming one, matching what the
                // delayed sync in renderChannelList stores.
                ChannelModel channelSelected = this.channelSectionModelItemAdapter.findChannel(channelModel);
                this.channelSectionModelItemAdapter.changeChannel(liveChannelsMainRecyclerView, liveChannelSelected, channelSelected);
                this.liveChannelSelected = channelSelected;
                String logoTitle = getString(StationHelper.getStringIdFromChannelId(channelModel.getName()));
                // The player receives the incoming model, not the adapter's copy.
                if (this.playerControllerListener != null) {
                    playerControllerListener.channelChanged(channelModel);
                }
                AdobeSiteCatalystHelper.collectLifecycleData(getActivity(),
                        SC_SECTION_VALUE,
                        SC_SUBSECTION_VALUE,
                        logoTitle + SC_SCREEN_NAME_VALUE,
                        SC_MULTIMEDIA_CONTENT_VALUE);
            }
        }
    }

    @Override
    public void occasionalChanged(FemModel femModel) {
        // The presenter receives the occasional broadcast; playback starts through the
        // playLiveVideo callback.
        this.liveChannelPresenter.playLiveVideoClicked(femModel);
    }

    @Override
    public void playLiveVideo(VideoItemModel videoItemModel) {
        if (this.videoListListener != null) {
            // true asks VideoListListener to play from the beginning.
            this.videoListListener.playItem(videoItemModel, true);
        }
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void onNegativeClickDialog(int id) {

    }

    @Override
    public void onPositiveClickDialog(int id, Object object) {

    }
}
