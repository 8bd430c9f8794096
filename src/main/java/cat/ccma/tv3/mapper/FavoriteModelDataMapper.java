/*
 * Converts favourite items in both directions between backend response or request objects and the
 * app's view models, for video and for audio. The collection overload sends each favourite to the
 * video or the audio conversion based on its runtime type. Every model built from a response is
 * flagged as a favourite, and so is the outgoing audio request. Program names and dates are
 * delegated to one ProgramModelDataMapper and one DateModelDataMapper per instance, and a null
 * argument gives a null result instead of throwing.
 */
package cat.ccma.tv3.mapper;

import cat.ccma.tv3.domain.model.audio.AudioItemBoResponse;
import cat.ccma.tv3.domain.model.audio.AudioItemRequest;
import cat.ccma.tv3.domain.model.generic.FavoriteItemBoResponse;
import cat.ccma.tv3.domain.model.video.VideoItemBoRequest;
import cat.ccma.tv3.domain.model.video.VideoItemBoResponse;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.CodiEticModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FavoriteModelDataMapper {

    /**
     * Created as a field initializer, so it already exists when the constructor body runs and is
     * shared by both video overloads.
     */
    private ProgramModelDataMapper programModelDataMapper = new ProgramModelDataMapper();

    private final DateModelDataMapper dateModelDataMapper;

    public FavoriteModelDataMapper() {
        dateModelDataMapper = new DateModelDataMapper();
    }

    /**
     * Returns null for a null response, and the collection overload relies on this to skip such
     * entries.
     */
    public VideoItemModel transform(VideoItemBoResponse videoItemBoResponse) {
        VideoItemModel videoItemModel = null;

        if (videoItemBoResponse != null) {
            videoItemModel = new VideoItemModel();
            videoItemModel.setId(videoItemBoResponse.getId());
            videoItemModel.setTitol(videoItemBoResponse.getTitol());
            videoItemModel.setEntradeta(videoItemBoResponse.getEntradeta());
            // The response holds the program as a plain string, and ProgramModelDataMapper passes
            // it through unchanged.
            videoItemModel.setPrograma(programModelDataMapper.transform(videoItemBoResponse));
            videoItemModel.setDate(dateModelDataMapper.transform(videoItemBoResponse));
            videoItemModel.setImatge(videoItemBoResponse.getImatge());
            videoItemModel.setDurada(videoItemBoResponse.getDurada());
            // The response carries the ethic code only as an id, so a fresh CodiEticModel gets
            // just that id and its description stays unset.
            CodiEticModel codiEticModel = new CodiEticModel();
            codiEticModel.setId(videoItemBoResponse.getCodiEtic());
            videoItemModel.setCodiEtic(codiEticModel);
            videoItemModel.setTipusContingut(videoItemBoResponse.getTipusContingut());
            // Anything built here came from the favourites source, so the flag is forced to true
            // whatever the response says.
            videoItemModel.setFavorite(true);
        }

        return videoItemModel;
    }

    /**
     * Never returns null: a null collection gives an empty list, and null results are left out, so
     * the list can be shorter than the input.
     */
    public List<GenericItemModel> transform(Collection<FavoriteItemBoResponse> favoriteItemBoResponses) {
        List<GenericItemModel> favoriteItemModelList = new ArrayList<>();
        GenericItemModel genericItemModel;

        if (favoriteItemBoResponses != null) {
            for (FavoriteItemBoResponse favoriteItemBoResponse : favoriteItemBoResponses) {
                // Any element that is not a video response is cast to AudioItemBoResponse. A null
                // element passes the cast, maps to null and is dropped below, but any other
                // FavoriteItemBoResponse subtype would fail the cast.
                if (favoriteItemBoResponse instanceof VideoItemBoResponse) {
                    genericItemModel = transform((VideoItemBoResponse) favoriteItemBoResponse);
                } else {
                    genericItemModel = transform((AudioItemBoResponse) favoriteItemBoResponse);
                }

                if (genericItemModel != null) {
                    favoriteItemModelList.add(genericItemModel);
                }
            }
        }

        return favoriteItemModelList;
    }

    /**
     * Reverse direction, from view model to outgoing request; unlike the audio request, no
     * favourite flag is set here.
     */
    public VideoItemBoRequest transform(VideoItemModel videoItemModel) {
        VideoItemBoRequest videoItemBoRequest = null;

        if (videoItemModel != null) {
            videoItemBoRequest = new VideoItemBoRequest();
            videoItemBoRequest.setId(videoItemModel.getId());
            videoItemBoRequest.setTitol(videoItemModel.getTitol());
            videoItemBoRequest.setEntradeta(videoItemModel.getEntradeta());
            videoItemBoRequest.setPrograma(programModelDataMapper.transform(videoItemModel));
            // The model's date becomes the broadcast date through DateModelDataMapper's
            // VideoItemModel overload.
            videoItemBoRequest.setDataEmissio(dateModelDataMapper.transform(videoItemModel));
            videoItemBoRequest.setImatge(videoItemModel.getImatge());
            videoItemBoRequest.setDurada(videoItemModel.getDurada());
            videoItemBoRequest.setTipusContingut(videoItemModel.getTipusContingut());
            // Only the ethic code id is sent back, and it stays unset when the model has no
            // CodiEticModel.
            if (videoItemModel.getCodiEtic() != null) {
                videoItemBoRequest.setCodiEtic(videoItemModel.getCodiEtic().getId());
            }
        }

        return videoItemBoRequest;
    }

    /**
     * The model's date is copied unchanged into data_publicacio, with no date mapper involved, and
     * the request is marked as a favourite.
     */
    public AudioItemRequest transform(AudioModel audioModel) {
        AudioItemRequest audioItemRequest = null;

        if (audioModel != null) {
            audioItemRequest = new AudioItemRequest();
            audioItemRequest.setId(audioModel.getId());
            audioItemRequest.setEntradeta(audioModel.getEntradeta());
            audioItemRequest.setNom(audioModel.getNom());
            audioItemRequest.setImatge(audioModel.getImatge());
            audioItemRequest.setItem(audioModel.getItem());
            audioItemRequest.setData_publicacio(audioModel.getDate());
            audioItemRequest.setSubtype(audioModel.getSubtype());
            audioItemRequest.setTitol(audioModel.getTitol());
            audioItemRequest.setUpdDate(audioModel.getUpdDate());
            audioItemRequest.setFavorite(true);
        }

        return audioItemRequest;
    }

    /**
     * Unlike the video conversion, no program is set here; only the date goes through
     * DateModelDataMapper.
     */
    public AudioModel transform(AudioItemBoResponse audioItemBoResponse) {
        AudioModel audioModel = null;

        if (audioItemBoResponse != null) {
            audioModel = new AudioModel();
            audioModel.setId(audioItemBoResponse.getId());
            audioModel.setEntradeta(audioItemBoResponse.getEntradeta());
            audioModel.setNom(audioItemBoResponse.getNom());
            audioModel.setImatge(audioItemBoResponse.getImatge());
            audioModel.setItem(audioItemBoResponse.getItem());

            audioModel.setDate(dateModelDataMapper.transform(audioItemBoResponse));

            audioModel.setSubtype(audioItemBoResponse.getSubtype());

            audioModel.setTitol(audioItemBoResponse.getTitol());

            audioModel.setUpdDate(audioItemBoResponse.getUpdDate());
            audioModel.setFavorite(true);
        }

        return audioModel;
    }

}
