/*
 * Unwraps a show-info response in three nested steps, GenericResponse to Resposta to ShowInfo,
 * each building its model counterpart. Each step returns null for null input, so a missing level
 * cuts the tree short there. The ShowInfo step copies the plain fields and hands sections, images
 * and the bband list to helper mappers. The Context is held only to pass to the image conversion.
 */
package cat.ccma.tv3.mapper;

import android.content.Context;
import android.text.TextUtils;

import cat.ccma.tv3.domain.model.generic.Imatges;
import cat.ccma.tv3.domain.model.showinfo.GenericResponse;
import cat.ccma.tv3.domain.model.showinfo.Resposta;
import cat.ccma.tv3.domain.model.showinfo.ShowInfo;
import cat.ccma.tv3.model.showinfo.GenericResponseModel;
import cat.ccma.tv3.model.showinfo.RespostaModel;
import cat.ccma.tv3.model.showinfo.ShowInfoModel;
import cat.ccma.tv3.utils.ImageUtils;

public class ShowInfoModelDataMapper {

    private final BbandModelDataMapper bbandModelDataMapper;
    private final SectionModelDataMapper sectionModelDataMapper;
    private final Context context;

    public ShowInfoModelDataMapper(Context context) {
        this.context = context;
        this.bbandModelDataMapper = new BbandModelDataMapper();
        this.sectionModelDataMapper = new SectionModelDataMapper();
    }

    public GenericResponseModel transform(GenericResponse genericResponse) {
        GenericResponseModel genericResponseModel = null;
        if (genericResponse != null) {
            genericResponseModel = new GenericResponseModel();
            genericResponseModel.setResponse(transform(genericResponse.getResponse()));
        }
        return genericResponseModel;
    }

    private RespostaModel transform(Resposta resposta) {
        RespostaModel respostaModel = null;
        if (resposta != null) {
            respostaModel = new RespostaModel();
            respostaModel.setStatus(resposta.getStatus());
            respostaModel.setShowInfo(transform(resposta.getShowInfo()));
        }
        return respostaModel;
    }

    /**
     * The transform overloads are picked by argument type, so each nesting level reaches the next
     * one simply by passing its child object.
     */
    private ShowInfoModel transform(ShowInfo showInfo) {
        ShowInfoModel showInfoModel = null;
        if (showInfo != null) {
            showInfoModel = new ShowInfoModel();
            showInfoModel.setId(showInfo.getId());
            showInfoModel.setNom(showInfo.getNom());
            showInfoModel.setNombonic(showInfo.getNombonic());
            showInfoModel.setEntradeta(showInfo.getEntradeta());
            showInfoModel.setUrlFacebook(showInfo.getUrlFacebook());
            showInfoModel.setUrlTwitter(showInfo.getUrlTwitter());
            showInfoModel.setUrlYoutube(showInfo.getUrlYoutube());
            showInfoModel.setUrlSpotify(showInfo.getUrlSpotify());
            showInfoModel.setUrlTelegram(showInfo.getUrlTelegram());
            showInfoModel.setUrlInstagram(showInfo.getUrlInstagram());
            showInfoModel.setUrlTiktok(showInfo.getUrlTiktok());
            showInfoModel.setUrlTwitch(showInfo.getUrlTwitch());
            showInfoModel.setUrlPrograma(showInfo.getUrlPrograma());
            showInfoModel.setUrlPodcast(showInfo.getUrlPodcast());
            // getSeccions must return a non-null list, because SectionModelDataMapper iterates it
            // without a null check.
            showInfoModel.setSectionModelList(sectionModelDataMapper.transform(showInfo.getSeccions()));
            // TextUtils.equals tolerates null, so a missing flag, or any value other than exactly
            // "SI" (such as "si" or "NO"), yields false.
            showInfoModel.setHasVideos(TextUtils.equals(showInfo.getVideoPub(), "SI"));
            showInfoModel.setHasAudios(TextUtils.equals(showInfo.getAudioPub(), "SI"));
            showInfoModel.setMediaPrincipal(showInfo.getMediaPrincipal());


            // Imatge
            Imatges imatges = new Imatges();
            imatges.setImatgeList(showInfo.getImatges());
            showInfoModel.setImatge(ImageUtils.transform(imatges, context));

            // bband
            if (!showInfo.getBbands().isEmpty()) {
                showInfoModel.setBbandModel(this.bbandModelDataMapper.transform(showInfo.getBbands().get(0)));
            }
        }
        return showInfoModel;
    }
}
