/*
 * Maps each Info from a DefaultSubscriber stream into an InfoModel and passes it to an optional
 * VideoInfoListener. Both callbacks run the superclass handler first and skip the listener when it
 * is null. Errors are forwarded together with their Throwable.
 */
package cat.ccma.tv3.listener;

import android.content.Context;

import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.model.info.Info;
import cat.ccma.tv3.mapper.VideoInfoModelDataMapper;
import cat.ccma.tv3.model.info.InfoModel;

public class VideoInfoSubscriber extends DefaultSubscriber<Info> {


    public interface VideoInfoListener {
        void onVideoInfoReceived(InfoModel info);
        void onError(Throwable throwable);
    }

    private Context context;
    private VideoInfoListener listener;

    public VideoInfoSubscriber(Context context, VideoInfoListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onNext(Info info) {
        super.onNext(info);
        // A new mapper is built for every item, and mapping exceptions are not caught here, so
        // they propagate out of onNext, unlike in AraFemSubscriber.
        VideoInfoModelDataMapper dataMapper = new VideoInfoModelDataMapper(context);
        InfoModel model = dataMapper.transform(info);
        if (listener != null) {
            listener.onVideoInfoReceived(model);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (listener != null) {
            listener.onError(e);
        }
    }
}
