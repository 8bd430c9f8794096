/*
 * Receives a LiveChannel from a DefaultSubscriber stream and turns it into a list of
 * ChannelSectionModel with LiveChannelModelDataMapper. It then passes the outcome to an optional
 * AraFemListener. Each callback runs the superclass handler first and notifies the listener only
 * when it is non-null, so a null listener simply drops results. Mapping failures in onNext are
 * reported through the same listener onError as stream errors, and the exception itself is not
 * passed on.
 */
package cat.ccma.tv3.listener;

import android.content.Context;

import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.model.livechannel.LiveChannel;
import cat.ccma.tv3.mapper.live_channels.LiveChannelModelDataMapper;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;

import java.util.List;

public class AraFemSubscriber extends DefaultSubscriber<LiveChannel> {

    private static final String TAG = "AraFemSubscriber";

    private Context context;
    private AraFemListener listener;

    public interface AraFemListener {
        void onChannelListReceived(List<ChannelSectionModel> channelSectionList);
        void onError();
        void onCompleted();
    }

    public AraFemSubscriber(Context context, AraFemListener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (listener != null) {
            listener.onCompleted();
        }
    }

    @Override
    public void onNext(LiveChannel liveChannel) {
        super.onNext(liveChannel);
        // Any exception thrown while mapping is caught here and becomes a plain listener onError
        // call, so it does not propagate out of onNext.
        try {
            List<ChannelSectionModel> sectionModelList = new LiveChannelModelDataMapper(context).transformToChannelSectionModelList(liveChannel);
            if (listener != null) {
                listener.onChannelListReceived(sectionModelList);
            }
        } catch(Exception e) {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (listener != null) {
            listener.onError();
        }
    }

}
