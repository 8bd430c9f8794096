/*
 * Converts MediaItem entries and featured-content items into VideoItemModel objects, singly or in
 * lists. Helper mappers handle channel, program and dates, and the Context is used for images.
 * Media items are also classified as live video or live audio from their live flag and channel id.
 * Featured items are marked as featured content and carry a smaller set of fields.
 */
package cat.ccma.tv3.mapper;

import android.content.Context;

import cat.ccma.tv3.domain.model.featured.FeaturedContentItemResponse;
import cat.ccma.tv3.domain.model.generic.MediaItem;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.PucanalModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.utils.ImageUtils;
import cat.ccma.tv3.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoModelDataMapper {

    private final PucanalModelDataMapper pucanalModelDataMapper = new PucanalModelDataMapper();
    private final ProgramModelDataMapper programModelDataMapper = new ProgramModelDataMapper();
    private final DateModelDataMapper dateModelDataMapper = new DateModelDataMapper();
    private Context context;

    public VideoModelDataMapper(Context context) {
        this.context = context;
    }

    /**
     * A null list gives an empty list. Null items are dropped because transform returns null for
     * them, so the result can be shorter than the input.
     */
    public List<VideoItemModel> transform(List<MediaItem> mediaItemList) {
        List<VideoItemModel> videoModelList = new ArrayList<>();
        if (mediaItemList != null) {
            for (MediaItem mediaItem : mediaItemList) {
                VideoItemModel videoModel = transform(mediaItem);
                if (videoModel != null) {
                    videoModelList.add(videoModel);
                }
            }
        }

        return videoModelList;
    }

    /**
     * A null list gives an empty list, but null items are not filtered here and become null
     * entries. Each VideoItemModel is added as a GenericItemModel.
     */
    public List<GenericItemModel> transformFeaturedContentItems(List<FeaturedContentItemResponse> featuredContentItemResponseList) {
        List<GenericItemModel> genericItemModelList = new ArrayList<>();

        if (featuredContentItemResponseList != null) {
            for (FeaturedContentItemResponse featuredContentItemResponse : featuredContentItemResponseList) {
                genericItemModelList.add(transform(featuredContentItemResponse));
            }
        }

        return genericItemModelList;
    }

    public VideoItemModel transform(MediaItem mediaItem) {
        VideoItemModel videoItemModel = null;

        if (mediaItem != null) {
            videoItemModel = new VideoItemModel();
            videoItemModel.setAvantitol(mediaItem.getAvantitol());
            videoItemModel.setCapitol(mediaItem.getCapitol());
            videoItemModel.setDataCaducitat(this.dateModelDataMapper.transformToDataCaducitat(mediaItem));
            videoItemModel.setDate(this.dateModelDataMapper.transform(mediaItem));
            videoItemModel.setDomini(mediaItem.getDomini());
            // The duration is formatted only when present. Otherwise it keeps the model's default.
            if (mediaItem.getDurada() != null) {
                videoItemModel.setDurada(StringUtils.formatDuration(mediaItem.getDurada()));
            }
            videoItemModel.setEntradeta(mediaItem.getEntradeta());
            videoItemModel.setId(String.valueOf(mediaItem.getId()));
            videoItemModel.setImatge(ImageUtils.transform(mediaItem.getImatges(), context));
            videoItemModel.setProduccio(mediaItem.getProduccio());
            videoItemModel.setPrograma(this.programModelDataMapper.transform(mediaItem));
            videoItemModel.setTitol(mediaItem.getTitol());
            videoItemModel.setFeaturedGeneric(mediaItem.isFeaturedGeneric());
            videoItemModel.setFeaturedVideo(mediaItem.isFeaturedVideo());
            videoItemModel.setFinestra(mediaItem.getFinestra());
            videoItemModel.setUrl(mediaItem.getUrl());
            // The channel must be mapped before the live check below, because the live-video
            // branch reads it back from the model to rewrite its description.
            videoItemModel.setPucanal(this.pucanalModelDataMapper.transform(mediaItem.getPucanal()));

            // Live classification applies only to live items that have a channel. An id containing
            // OCA1 or OCA2 marks live video, any other id marks live audio, and non-live items
            // leave both flags unset. For example, an id of "xOCA2" sets live video and replaces
            // the mapped channel's description with the value from
            // PucanalModel.getLiveChannelIdFromPucanalId. The channel id must be non-null here.
            if (mediaItem.isLive() && mediaItem.getPucanal() != null) {
                if (mediaItem.getPucanal().getId().contains("OCA1")
                        || mediaItem.getPucanal().getId().contains("OCA2")) {
                    videoItemModel.setLiveVideo(true);
                    videoItemModel.getPucanal().setDesc(PucanalModel.getLiveChannelIdFromPucanalId(videoItemModel.getPucanal().getId()));
                } else {
                    videoItemModel.setLiveAudio(true);
                }
            }
        }
        return videoItemModel;
    }

    /**
     * Sets the featured-content flag and copies only date, intro text, id, duration, images,
     * program and title. Domain, URL and channel are not set, so the live flags are never raised
     * for these items.
     */
    public VideoItemModel transform(FeaturedContentItemResponse featuredContentItemResponse) {
        VideoItemModel videoItemModel = null;

        if (featuredContentItemResponse != null) {
            videoItemModel = new VideoItemModel();
            videoItemModel.setFeaturedContent(true);
            videoItemModel.setDate(this.dateModelDataMapper.transform(featuredContentItemResponse));
            videoItemModel.setEntradeta(featuredContentItemResponse.getEntradeta());
            videoItemModel.setId(String.valueOf(featuredContentItemResponse.getId()));
            if (featuredContentItemResponse.getDurada() != null) {
                videoItemModel.setDurada(StringUtils.formatDuration(featuredContentItemResponse.getDurada()));
            }
            videoItemModel.setImatge(ImageUtils.transform(featuredContentItemResponse.getImatges(), context));
            videoItemModel.setPrograma(this.programModelDataMapper.transform(featuredContentItemResponse));
            videoItemModel.setTitol(featuredContentItemResponse.getTitol());
        }
        return videoItemModel;
    }
}
