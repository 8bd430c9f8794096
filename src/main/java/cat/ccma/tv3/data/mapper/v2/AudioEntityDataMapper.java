/*
 * Turns the network response of an audio listing into the domain AudioParentBoResponse, with one
 * AudioItemResponse per received item plus the paging counters. transform walks the items and
 * calls private helpers for each nested list. Images, sections and stations become lists, while
 * audio tracks and programmes are reduced to their first element. For a null list the helpers
 * return an empty list or an unfilled object instead of null, though an image list may hold null
 * entries.
 */
package cat.ccma.tv3.data.mapper.v2;

import cat.ccma.tv3.data.entity.net.audio.AudioTrackEntity;
import cat.ccma.tv3.data.entity.net.audio.EmissoraItemEntity;
import cat.ccma.tv3.data.entity.net.audio.SeccioEntity;
import cat.ccma.tv3.data.entity.net.audio.v2.AudioItemEntity;
import cat.ccma.tv3.data.entity.net.audio.v2.AudioMainResponse;
import cat.ccma.tv3.data.entity.net.audio.v2.ItemsAudioEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;
import cat.ccma.tv3.data.entity.net.generic.ProgramaEntity;
import cat.ccma.tv3.domain.model.audio.AudioItemResponse;
import cat.ccma.tv3.domain.model.audio.AudioParentBoResponse;
import cat.ccma.tv3.domain.model.audio.AudioTrack;
import cat.ccma.tv3.domain.model.audio.Emissora;
import cat.ccma.tv3.domain.model.audio.Seccio;
import cat.ccma.tv3.domain.model.generic.Imatge;
import cat.ccma.tv3.domain.model.generic.Imatges;
import cat.ccma.tv3.domain.model.generic.Programa;

import java.util.ArrayList;
import java.util.List;

public class AudioEntityDataMapper {

    /**
     * Returns a fresh response even for a null entity or a missing resposta, leaving it with no
     * items and paging unset.
     */
    public AudioParentBoResponse transform (AudioMainResponse entity) {
        AudioParentBoResponse audioParentBoResponse = new AudioParentBoResponse();
        if (entity != null
                && entity.getResposta() != null) {
            ItemsAudioEntity audios = entity.getResposta().getItems();
            if (audios != null) {
                // Items are read only when the declared count is positive; a count of zero skips
                // the item list entirely even if it holds elements.
                if (audios.getNum() > 0) {
                    for (AudioItemEntity item : audios.getItem()) {
                        AudioItemResponse audioItemResponse = new AudioItemResponse();
                        audioItemResponse.setId(item.getId());
                        audioItemResponse.setData_publicacio(item.getData_publicacio());
                        audioItemResponse.setDomini(item.getDomini());
                        audioItemResponse.setDurada(item.getDurada());
                        audioItemResponse.setEntradeta(item.getEntradeta());
                        audioItemResponse.setTitol(item.getTitol());
                        // Audio track and programme take only the first element of their lists; a
                        // list of three tracks yields a track built from index 0.
                        audioItemResponse.setAudioTrack(transformAudioTrackList(item.getAudios()));
                        audioItemResponse.setImatges(transformImatge(item.getImatges()));
                        audioItemResponse.setPrograma(transformProgramaList(item.getProgrames()));
                        audioItemResponse.setSeccions(transformSeccioList(item.getSeccions()));
                        audioItemResponse.setEmissores(transformEmissoraList(item.getEmisores()));

                        // Appended in the order the items arrive.
                        audioParentBoResponse.getAudioItemResponseList().add(audioItemResponse);
                    }
                }
            }
            // Paging is copied independently of the items, so a page with no items still reports
            // its position and totals.
            if (entity.getResposta().getPaginacio() != null) {
                audioParentBoResponse.setPaginaActual(entity.getResposta().getPaginacio().getPaginaActual());
                audioParentBoResponse.setTotalPagines(entity.getResposta().getPaginacio().getTotalPagines());
                audioParentBoResponse.setTotalItems(entity.getResposta().getPaginacio().getTotalItems());
            }
        }

        return audioParentBoResponse;
    }


    private List<Seccio> transformSeccioList(List<SeccioEntity> list) {
        List<Seccio> seccioList = new ArrayList<>();
        if (list != null) {
            for (SeccioEntity entity : list) {
                seccioList.add(transform(entity));
            }
        }
        return seccioList;
    }


    /**
     * Requires a non-null entity; a null element in the section list throws NullPointerException
     * here.
     */
    private Seccio transform(SeccioEntity entity) {
        Seccio seccio = new Seccio();
        seccio.setId(entity.getId());
        seccio.setDesc(entity.getDesc());
        seccio.setNom(entity.getNom());
        seccio.setTipologia(entity.getTipologia());
        seccio.setUrlPodcast(entity.getUrlPodcast());

        return seccio;
    }


    private List<Emissora> transformEmissoraList(List<EmissoraItemEntity> list) {
        List<Emissora> emissoraList = new ArrayList<>();
        if (list != null) {
            for (EmissoraItemEntity entity : list) {
                emissoraList.add(transform(entity));
            }
        }
        return emissoraList;
    }


    /**
     * Same precondition as the section transform: a null station element fails on the first
     * getter.
     */
    private Emissora transform(EmissoraItemEntity entity) {
        Emissora emissora = new Emissora();
        emissora.setId(entity.getId());
        emissora.setDesc(entity.getDesc());
        emissora.setMain(entity.isMain());

        return emissora;
    }


    /**
     * Null or empty input gives an AudioTrack with no fields set rather than null.
     */
    private AudioTrack transformAudioTrackList (List<AudioTrackEntity> entities) {
        AudioTrack audioTrack = new AudioTrack();
        if (entities != null) {
            if (!entities.isEmpty()) {
                AudioTrackEntity entity = entities.get(0);
                audioTrack.setId(entity.getId());
                audioTrack.setDurada(entity.getDurada());
                audioTrack.setCanals(entity.getCanals());
                audioTrack.setCodec(entity.getCodec());
                audioTrack.setCopyright(entity.isCopyright());
                audioTrack.setDescripcio(entity.getDescripcio());
                audioTrack.setDurada_frame(entity.getDurada_frame());
                audioTrack.setEscala_temps(entity.getEscala_temps());
                audioTrack.setExt_document(entity.getExt_document());
                audioTrack.setFont(entity.getFont());
                audioTrack.setLongitud(entity.getLongitud());
                audioTrack.setOrdre(entity.getOrdre());
                audioTrack.setText(entity.getText());
            }
        }
        return audioTrack;
    }


    /**
     * Same first-element rule as the audio track: null or empty input returns an empty Programa.
     */
    private Programa transformProgramaList(List<ProgramaEntity> entities) {
        Programa programa = new Programa();
        if (entities != null) {
            if (!entities.isEmpty()) {
                ProgramaEntity entity = entities.get(0);
                programa.setDesc(entity.getDesc());
                programa.setId(entity.getId());
            }
        }
        return programa;
    }


    /**
     * Unlike the other element transforms, a null image yields null instead of failing, so callers
     * can receive null entries.
     */
    private Imatge transform (ImatgeEntity entity) {
        Imatge imatge = null;
        if (entity != null) {
            imatge = new Imatge();
            imatge.setMida(entity.getMida());
            imatge.setText(entity.getText());
            imatge.setAlt(entity.getAlt());
            imatge.setTipologia(entity.getTipologia());
        }
        return imatge;
    }


    /**
     * Wraps the converted images in an Imatges holder; with a null input the holder is returned
     * without its list being set.
     */
    private Imatges transform (List<ImatgeEntity> entity) {
        Imatges imatges = new Imatges();

        if (entity != null) {
            List<Imatge> imatgeList = new ArrayList<Imatge>();
            for (ImatgeEntity item : entity) {
                imatgeList.add(transform(item));
            }

            imatges.setImatgeList(imatgeList);
        }

        return imatges;
    }


    /**
     * Converts each image in order, keeping null elements as null entries; a null list gives an
     * empty list.
     */
    private List<Imatge> transformImatge(List<ImatgeEntity> entiyList) {
        List<Imatge> response = new ArrayList<>();
        if(entiyList != null) {
            for (ImatgeEntity item : entiyList) {
                response.add(transform(item));
            }
        }
        return response;
    }

}
