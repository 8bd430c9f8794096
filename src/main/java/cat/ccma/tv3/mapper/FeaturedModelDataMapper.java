/*
 * Builds the featured list shown to the user: live items come first, converted in bulk by
 * VideoModelDataMapper, and home items follow. Each home item is routed by its tipologia string to
 * the video or the audio mapper, and any other type is dropped. Before each home item is
 * converted, a flag set on it records which featured variant it is.
 */
package cat.ccma.tv3.mapper;

import android.content.Context;
import android.text.TextUtils;

import cat.ccma.tv3.domain.model.featured.FeaturedParentBoResponse;
import cat.ccma.tv3.domain.model.generic.MediaItem;
import cat.ccma.tv3.model.generic.GenericItemModel;

import java.util.ArrayList;
import java.util.List;

public class FeaturedModelDataMapper {

    private final AudioModelDataMapper audioModelDataMapper;

    private final VideoModelDataMapper videoModelDataMapper;

    public FeaturedModelDataMapper(Context context) {
        audioModelDataMapper = new AudioModelDataMapper(context);
        videoModelDataMapper = new VideoModelDataMapper(context);
    }

    /**
     * The parent response and both of its lists must be non-null, because none of them is checked.
     * The live items keep their place ahead of the home items.
     */
    public List<GenericItemModel> transform(FeaturedParentBoResponse featuredParentBoResponse) {
        List<GenericItemModel> featuredItemModelList = new ArrayList<>();
        featuredItemModelList.addAll(videoModelDataMapper.transform(featuredParentBoResponse.getFeaturedLiveItems()));
        featuredItemModelList.addAll(transform(featuredParentBoResponse.getFeaturedHomeItems()));
        return featuredItemModelList;
    }

    private List<GenericItemModel> transform(List<MediaItem> featuredItemBoResponses) {
        List<GenericItemModel> featuredItemModelList = new ArrayList<>();
        String tipologia;

        for (MediaItem featuredItemBoResponse : featuredItemBoResponses) {
            tipologia = featuredItemBoResponse.getTipologia();
            // Three tipologia values are recognised. An item with a null tipologia or any other
            // value is silently left out, so the result can be shorter than the input.
            if (tipologia != null && TextUtils.equals(tipologia, "DTY_VIDEO_MM")) {
                // This changes the incoming item itself; the flag is set before the conversion
                // call that reads it.
                featuredItemBoResponse.setFeaturedVideo(true);
                featuredItemModelList.add(videoModelDataMapper.transform(featuredItemBoResponse));
            } else if (tipologia != null && TextUtils.equals(tipologia, "WCR_AUDIO_MM")) {
                featuredItemBoResponse.setFeaturedAudio(true);
                featuredItemModelList.add(audioModelDataMapper.transform(featuredItemBoResponse));
            } else if (tipologia != null && TextUtils.equals(tipologia, "DTY_DESTACAT")) {
                featuredItemBoResponse.setFeaturedGeneric(true);
                featuredItemModelList.add(videoModelDataMapper.transform(featuredItemBoResponse));
            }
        }

        return featuredItemModelList;
    }
}
