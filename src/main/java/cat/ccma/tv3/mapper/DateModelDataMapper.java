/*
 * Derives formatted date strings, or parsed Date values, from several domain and model types
 * through DateHelper. Every overload except the two Fem methods returns null for a null argument.
 * The single-field overloads also return null when that field is null. Several overloads try
 * candidate dates in priority order. They move to the next candidate only while the result is null
 * or empty by TextUtils.isEmpty, so an empty result from an earlier date lets a later one be used.
 */
package cat.ccma.tv3.mapper;

import android.text.TextUtils;

import cat.ccma.tv3.domain.model.audio.AudioItemBoResponse;
import cat.ccma.tv3.domain.model.audio.AudioItemResponse;
import cat.ccma.tv3.domain.model.featured.FeaturedContentItemResponse;
import cat.ccma.tv3.domain.model.generic.MediaItem;
import cat.ccma.tv3.domain.model.generic.ShowItem;
import cat.ccma.tv3.domain.model.info.Informacio;
import cat.ccma.tv3.domain.model.livechannel.Fem;
import cat.ccma.tv3.domain.model.podcast.Podcast;
import cat.ccma.tv3.domain.model.video.VideoItemBoResponse;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.utils.DateHelper;

import java.util.Date;

public class DateModelDataMapper {

    public DateModelDataMapper() {
    }

    /**
     * Publication date comes first; if it is missing or formats to an empty string, the raw upd
     * date is used unformatted. For example, getData_publicacio() returning null leaves date null,
     * isEmpty(null) is true, and getUpdDate() is returned as it is.
     */
    public String transform(AudioItemResponse audioItemResponse) {
        String date = null;
        if (audioItemResponse != null) {
            if (audioItemResponse.getData_publicacio() != null) {
                date = DateHelper.formatStrDate(audioItemResponse.getData_publicacio());
            }
            if (TextUtils.isEmpty(date)) {
                date = audioItemResponse.getUpdDate();
            }
        }
        return date;
    }

    /**
     * Priority is emission, then publication, then modification date; only the first candidate is
     * null-checked before formatting, and the later ones are passed to formatStrDate as they are.
     */
    public String transform(FeaturedContentItemResponse featuredContentItemResponse) {
        String date = null;
        if (featuredContentItemResponse != null) {
            if (featuredContentItemResponse.getDataEmissio() != null) {
                date = DateHelper.formatStrDate(featuredContentItemResponse.getDataEmissio());
            }
            if (TextUtils.isEmpty(date)) {
                date = DateHelper.formatStrDate(featuredContentItemResponse.getDataPublicacio());
            }
            if (TextUtils.isEmpty(date)) {
                date = DateHelper.formatStrDate(featuredContentItemResponse.getDataModificacio());
            }
        }
        return date;
    }

    /**
     * Same three-step fallback as the featured-content overload, applied to the MediaItem fields.
     */
    public String transform(MediaItem mediaItem) {
        String date = null;
        if (mediaItem != null) {
            if (mediaItem.getDataEmissio() != null) {
                date = DateHelper.formatStrDate(mediaItem.getDataEmissio());
            }
            if (TextUtils.isEmpty(date)) {
                date = DateHelper.formatStrDate(mediaItem.getDataPublicacio());
            }
            if (TextUtils.isEmpty(date)) {
                date = DateHelper.formatStrDate(mediaItem.getDataModificacio());
            }
        }
        return date;
    }


    /**
     * Formats only getDataCaducitat(), with no fallback; null when the item or that field is null.
     */
    public String transformToDataCaducitat(MediaItem mediaItem) {
        String date = null;
        if (mediaItem != null) {
            if (mediaItem.getDataCaducitat() != null) {
                date = DateHelper.formatStrDate(mediaItem.getDataCaducitat());
            }
        }
        return date;
    }

    /**
     * Same emission, publication, modification order, but formatted with DateHelper.formatDate
     * rather than formatStrDate.
     */
    public String transform(VideoItemBoResponse videoItemBoResponse) {
        String date = null;
        if (videoItemBoResponse != null) {
            if (videoItemBoResponse.getDataEmissio() != null) {
                date = DateHelper.formatDate(videoItemBoResponse.getDataEmissio());
            }
            if (TextUtils.isEmpty(date)) {
                date = DateHelper.formatDate(videoItemBoResponse.getDataPublicacio());
            }
            if (TextUtils.isEmpty(date)) {
                date = DateHelper.formatDate(videoItemBoResponse.getDataModificacio());
            }
        }
        return date;
    }

    /**
     * Publication date only, with no fallback; ShowItem and Podcast below follow the same
     * single-field pattern.
     */
    public String transform(AudioItemBoResponse audioItemBoResponse) {
        String date = null;
        if (audioItemBoResponse != null) {
            if (audioItemBoResponse.getDataPublicacio() != null) {
                date = DateHelper.formatStrDate(audioItemBoResponse.getDataPublicacio());
            }
        }
        return date;
    }

    public String transform(ShowItem showItem) {
        String date = null;
        if (showItem != null) {
            if (showItem.getDataPublicacio() != null) {
                date = DateHelper.formatStrDate(showItem.getDataPublicacio());
            }
        }
        return date;
    }

    public String transform(Podcast podcast) {
        String date = null;
        if (podcast != null) {
            if (podcast.getDataPublicacio() != null) {
                date = DateHelper.formatStrDate(podcast.getDataPublicacio());
            }
        }
        return date;
    }

    /**
     * Formats the emission date with DateHelper.formatDateFromShort, the only overload that calls
     * that helper.
     */
    public String transform(Informacio informacio) {
        String date = null;
        if (informacio != null) {
            if (informacio.getDataEmissio() != null) {
                date = DateHelper.formatDateFromShort(informacio.getDataEmissio());
            }
        }
        return date;
    }

    /**
     * Goes the other way: parses the model's date string back into a Date with
     * dateFromStringVideo.
     */
    public Date transform(VideoItemModel video) {
        Date date = null;
        if (video != null) {
            if (video.getDate() != null) {
                date = DateHelper.dateFromStringVideo(video.getDate());
            }
        }
        return date;
    }

    /**
     * Reads fem with no null check, so callers must pass a non-null value; start and end times are
     * both parsed with dateFromStringLive.
     */
    public Date transformToStartTime(Fem fem) {
        return DateHelper.dateFromStringLive(fem.getStartTime());
    }

    public Date transformToEndTime(Fem fem) {
        return DateHelper.dateFromStringLive(fem.getEndTime());
    }
}
