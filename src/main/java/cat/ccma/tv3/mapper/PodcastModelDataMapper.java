/*
 * Converts podcast API entries into list models, leaving out entries with nothing to play. Each
 * podcast is mapped field by field, and its sections are kept only if they have a podcast URL.
 * Each kept section carries its parent's title and letter so it can be shown on its own. The
 * public list then keeps a podcast only if it has its own URL or at least one kept section.
 */
package cat.ccma.tv3.mapper;

import android.content.Context;
import android.text.TextUtils;

import cat.ccma.tv3.domain.model.audio.Seccio;
import cat.ccma.tv3.domain.model.podcast.Podcast;
import cat.ccma.tv3.model.podcast.PodcastItemModel;
import cat.ccma.tv3.model.podcast.SeccioPodcastModel;
import cat.ccma.tv3.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PodcastModelDataMapper {
    private Context context;

    private final DateModelDataMapper dateModelDataMapper;

    public PodcastModelDataMapper(Context context) {
        this.context = context;
        dateModelDataMapper = new DateModelDataMapper();
    }

    /**
     * Returns an empty list for null input. For example, a podcast with an empty URL whose
     * sections all lack URLs ends up with an empty section list and is dropped, while a podcast
     * with a URL and null sections is kept.
     */
    public List<PodcastItemModel> transform(List<Podcast> podcastList) {
        List<PodcastItemModel> podcastItemModels = new ArrayList<>();

        if (podcastList != null) {
            for (Podcast podcast : podcastList) {
                // Elements must not be null, because the private transform reads fields from the
                // podcast without checking.
                PodcastItemModel podcastItemModel = transform(podcast);
                // The null check covers podcasts whose sections were never set, because the source
                // list was null.
                if (!TextUtils.isEmpty(podcastItemModel.getUrlPodcast())
                        || (podcastItemModel.getSeccions() != null && podcastItemModel.getSeccions().size() > 0)) {
                    podcastItemModels.add(podcastItemModel);
                }
            }
        }

        return podcastItemModels;
    }

    private PodcastItemModel transform(Podcast podcast) {
        PodcastItemModel podcastItemModel = new PodcastItemModel();
        podcastItemModel.setTitol(podcast.getTitol());
        podcastItemModel.setLletra(podcast.getLletra());
        podcastItemModel.setDate(dateModelDataMapper.transform(podcast));
        podcastItemModel.setDomini(podcast.getDomini());
        podcastItemModel.setImatge(ImageUtils.transform(podcast.getImatges(), context));
        podcastItemModel.setUrlItunes(podcast.getUrlItunes());
        podcastItemModel.setUrlPodcast(podcast.getUrlPodcast());
        podcastItemModel.setId(podcast.getId());

        // When the source has no sections, the model's section list is left unset (null) rather
        // than empty.
        if (podcast.getSeccions() != null) {
            podcastItemModel.setSeccions(transformSeccions(podcast.getSeccions(), podcast.getTitol(), podcast.getLletra()));
        }

        return podcastItemModel;
    }

    /**
     * TextUtils.isEmpty treats null as empty, so sections with a null or empty URL are both
     * skipped.
     */
    private List<SeccioPodcastModel> transformSeccions(List<Seccio> seccions, String parentTitle, String parentLletra) {
        List<SeccioPodcastModel> seccioPodcastModels = new ArrayList<>();
        for (Seccio seccio : seccions) {
            if (!TextUtils.isEmpty(seccio.getUrlPodcast())) {
                seccioPodcastModels.add(transform(seccio, parentTitle, parentLletra));
            }
        }
        return seccioPodcastModels;
    }

    /**
     * Copies the parent podcast's title and letter into the section so it stands on its own once
     * it is separated from its podcast.
     */
    private SeccioPodcastModel transform(Seccio seccio, String parentTitle, String parentLletra) {
        SeccioPodcastModel model = new SeccioPodcastModel();
        model.setId(seccio.getId());
        model.setDesc(seccio.getDesc());
        model.setNom(seccio.getNom());
        model.setTipologia(seccio.getTipologia());
        model.setUrlPodcast(seccio.getUrlPodcast());
        model.setParentTitle(parentTitle);
        model.setParentLletra(parentLletra);
        return model;
    }
}
