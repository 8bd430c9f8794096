/*
 * Converts a generic API response tree into view models: the response, its items, its pagination,
 * and small id/description values such as program, language, target and ethic code. The entry
 * point walks down through Resposta, which accepts two item shapes, with and without a letter
 * grouping. The list conversion picks one of three item conversions from the type of the first
 * element. Media items go either to the audio mapper or to the video show mapper, which is given
 * this instance so it can reuse these conversions. Most overloads return null for null input, and
 * the Context is needed to look up label strings and to select images.
 */
package cat.ccma.tv3.mapper;

import android.content.Context;

import cat.ccma.tv3.R;
import cat.ccma.tv3.domain.model.generic.Bband;
import cat.ccma.tv3.domain.model.generic.CodiEtic;
import cat.ccma.tv3.domain.model.generic.GenericItem;
import cat.ccma.tv3.domain.model.generic.GenericItems;
import cat.ccma.tv3.domain.model.generic.GenericResponse;
import cat.ccma.tv3.domain.model.generic.Geolocalitzacio;
import cat.ccma.tv3.domain.model.generic.Idioma;
import cat.ccma.tv3.domain.model.generic.ItemsWithLletra;
import cat.ccma.tv3.domain.model.generic.ItemsWithoutLletra;
import cat.ccma.tv3.domain.model.generic.MediaItem;
import cat.ccma.tv3.domain.model.generic.Paginacio;
import cat.ccma.tv3.domain.model.generic.Programa;
import cat.ccma.tv3.domain.model.generic.Programes;
import cat.ccma.tv3.domain.model.generic.Pucanal;
import cat.ccma.tv3.domain.model.generic.Puidioma;
import cat.ccma.tv3.domain.model.generic.Resposta;
import cat.ccma.tv3.domain.model.generic.ShowItem;
import cat.ccma.tv3.domain.model.generic.ShowItemWithValor;
import cat.ccma.tv3.domain.model.generic.Target;
import cat.ccma.tv3.domain.model.generic.Targets;
import cat.ccma.tv3.model.generic.BbandModel;
import cat.ccma.tv3.model.generic.CodiEticModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.GenericResponseModel;
import cat.ccma.tv3.model.generic.GeolocalitzacioModel;
import cat.ccma.tv3.model.generic.IdiomaModel;
import cat.ccma.tv3.model.generic.ItemsWithLletraModel;
import cat.ccma.tv3.model.generic.ItemsWithoutLletraModel;
import cat.ccma.tv3.model.generic.PaginacioModel;
import cat.ccma.tv3.model.generic.ProgramaModel;
import cat.ccma.tv3.model.generic.ProgramesModel;
import cat.ccma.tv3.model.generic.PucanalModel;
import cat.ccma.tv3.model.generic.PuidiomaModel;
import cat.ccma.tv3.model.generic.RespostaModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.generic.ShowItemWithValorModel;
import cat.ccma.tv3.model.generic.TargetModel;
import cat.ccma.tv3.model.generic.TargetsModel;
import cat.ccma.tv3.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class GenericResponseModelDataMapper {

    /**
     * Needed by translateContentType and by image selection in the ShowItem conversion; when it is
     * null, the top-level transform returns null.
     */
    protected Context context;
    protected AudioModelDataMapper audioModelDataMapper;
    protected VideoShowModelDataMapper videoShowModelDataMapper;
    /**
     * Final, unlike the other collaborators, which subclasses can replace.
     */
    protected final DateModelDataMapper dateModelDataMapper;

    public GenericResponseModelDataMapper(Context context) {
        this.context = context;
        audioModelDataMapper = new AudioModelDataMapper(context);
        videoShowModelDataMapper = new VideoShowModelDataMapper(context);
        dateModelDataMapper = new DateModelDataMapper();
    }

    /**
     * Returns null when either the response or the context is null; only the resposta part is
     * carried over.
     */
    public GenericResponseModel transform(GenericResponse genericResponse) {
        GenericResponseModel genericResponseModel = null;

        if (genericResponse != null && context != null) {
            genericResponseModel = new GenericResponseModel();
            genericResponseModel.setResposta(transform(genericResponse.getResposta()));
        }

        return genericResponseModel;
    }

    public BbandModel transform(Bband bband) {
        BbandModel bbandModel = null;

        if (bband != null) {
            bbandModel = new BbandModel();
            bbandModel.setId(bband.getId());
            bbandModel.setDesc(bband.getDesc());
        }

        return bbandModel;
    }

    public PucanalModel transform(Pucanal pucanal) {
        // Unlike its sibling overloads, this builds the model before checking, so a null Pucanal
        // gives an empty PucanalModel with no id or description instead of null.
        PucanalModel pucanalModel = new PucanalModel();

        if (pucanal != null) {
            pucanalModel.setId(pucanal.getId());
            pucanalModel.setDesc(pucanal.getDesc());
        }

        return pucanalModel;
    }

    public CodiEticModel transform(CodiEtic codiEtic) {
        CodiEticModel codiEticModel = null;

        if (codiEtic != null) {
            codiEticModel = new CodiEticModel();
            codiEticModel.setId(codiEtic.getId());
            codiEticModel.setDesc(codiEtic.getDesc());
        }

        return codiEticModel;
    }

    public GeolocalitzacioModel transform(Geolocalitzacio geolocalitzacio) {
        GeolocalitzacioModel geolocalitzacioModel = null;

        if (geolocalitzacio != null) {
            geolocalitzacioModel = new GeolocalitzacioModel();
            geolocalitzacioModel.setId(geolocalitzacio.getId());
            geolocalitzacioModel.setDesc(geolocalitzacio.getDesc());
        }

        return geolocalitzacioModel;
    }

    public IdiomaModel transform(Idioma idioma) {
        IdiomaModel idiomaModel = null;

        if (idioma != null) {
            idiomaModel = new IdiomaModel();
            idiomaModel.setId(idioma.getId());
            idiomaModel.setDesc(idioma.getDesc());
        }

        return idiomaModel;
    }

    /**
     * The lletra content goes through whichever transform overload matches its type, and num is
     * copied unchanged.
     */
    protected ItemsWithLletraModel transform(ItemsWithLletra items) {
        ItemsWithLletraModel itemsWithLletraModel = null;

        if (items != null) {
            itemsWithLletraModel = new ItemsWithLletraModel();
            itemsWithLletraModel.setLletra(transform(items.getLletra()));
            itemsWithLletraModel.setNum(items.getNum());
        }

        return itemsWithLletraModel;
    }

    protected ItemsWithoutLletraModel transform(ItemsWithoutLletra items) {
        ItemsWithoutLletraModel itemsWithoutLletraModel = null;

        if (items != null) {
            itemsWithoutLletraModel = new ItemsWithoutLletraModel();
            itemsWithoutLletraModel.setItemsList(transform(items.getItemsList()));
            itemsWithoutLletraModel.setNum(items.getNum());
        }

        return itemsWithoutLletraModel;
    }

    /**
     * Returns null, not an empty list, for null or empty input, and also when the first element is
     * none of the three handled types, so callers must check for null.
     */
    protected List<GenericItemModel> transform(List<? extends GenericItem> itemList) {
        if (itemList == null || itemList.isEmpty()) {
            return null;
        }
        // Only the first element decides the conversion, and every later element is cast to that
        // same type, so a list mixing item kinds fails the cast. A null element after the first
        // passes the cast and ends up as a null entry in the result.
        if (itemList.get(0) instanceof ShowItemWithValor) {
            List<GenericItemModel> modelList = new ArrayList<>();
            for (GenericItem item : itemList) {
                modelList.add(transform((ShowItemWithValor) item));
            }
            return modelList;
        } else if (itemList.get(0) instanceof ShowItem) {
            List<GenericItemModel> modelList = new ArrayList<>();
            for (GenericItem item : itemList) {
                modelList.add(transform((ShowItem) item));
            }
            return modelList;
        } else if (itemList.get(0) instanceof MediaItem) {
            List<GenericItemModel> modelList = new ArrayList<>();
            for (GenericItem item : itemList) {
                modelList.add(transform((MediaItem) item));
            }
            return modelList;
        }
        return null;
    }

    /**
     * Items are set only when they have one of the two known shapes; null items or any other
     * GenericItems type leave the model's items unset.
     */
    protected RespostaModel transform(Resposta resposta) {
        RespostaModel respostaModel = null;

        if (resposta != null) {
            respostaModel = new RespostaModel();

            GenericItems genericItems = resposta.getItems();

            // An ItemsWithLletra is checked first, and the cast picks the matching protected
            // overload.
            if (genericItems instanceof ItemsWithLletra) {
                respostaModel.setItems(transform((ItemsWithLletra) genericItems));
            } else if (genericItems instanceof ItemsWithoutLletra) {
                respostaModel.setItems(transform((ItemsWithoutLletra) genericItems));
            }

            respostaModel.setMessage(resposta.getMessage());
            // A null paginacio stays null through the Paginacio overload.
            respostaModel.setPaginacio(transform(resposta.getPaginacio()));
            respostaModel.setStatus(resposta.getStatus());
        }

        return respostaModel;
    }

    protected PaginacioModel transform(Paginacio paginacio) {
        PaginacioModel paginacioModel = null;

        if (paginacio != null) {
            paginacioModel = new PaginacioModel();
            paginacioModel.setItemsPagina(paginacio.getItemsPagina());
            paginacioModel.setPaginaActual(paginacio.getPaginaActual());
            paginacioModel.setTotalItems(paginacio.getTotalItems());
            paginacioModel.setTotalPagines(paginacio.getTotalPagines());
        }

        return paginacioModel;
    }

    public ProgramaModel transform(Programa programa) {
        ProgramaModel programaModel = null;

        if (programa != null) {
            programaModel = new ProgramaModel();
            programaModel.setId(programa.getId());
            programaModel.setDesc(programa.getDesc());
        }

        return programaModel;
    }

    /**
     * A null program list stays null in the model rather than becoming empty, and a null Programa
     * entry becomes a null model entry.
     */
    public ProgramesModel transform(Programes programes) {
        ProgramesModel programesModel = null;

        if (programes != null) {
            programesModel = new ProgramesModel();

            ArrayList<ProgramaModel> programesModelList = null;

            if (programes.getProgramaList() != null) {
                programesModelList = new ArrayList<>();

                for (Programa programa : programes.getProgramaList()) {
                    programesModelList.add(transform(programa));
                }
            }
            programesModel.setProgramaList(programesModelList);
        }

        return programesModel;
    }

    public PuidiomaModel transform(Puidioma puidioma) {
        PuidiomaModel puidiomaModel = null;

        if (puidioma != null) {
            puidiomaModel = new PuidiomaModel();
            puidiomaModel.setId(puidioma.getId());
            puidiomaModel.setDesc(puidioma.getDesc());
        }

        return puidiomaModel;
    }

    protected TargetModel transform(Target target) {
        TargetModel targetModel = null;

        if (target != null) {
            targetModel = new TargetModel();
            targetModel.setId(target.getId());
            targetModel.setDesc(target.getDesc());
        }

        return targetModel;
    }


    public TargetsModel transform(Targets targets) {
        TargetsModel targetsModel = null;

        if (targets != null) {
            targetsModel = new TargetsModel();
            targetsModel.setTarget(transform(targets.getTarget()));
        }

        return targetsModel;
    }

    /**
     * A tipologia of WCR_AUDIO_MM goes to the audio mapper, and everything else, including a null
     * tipologia, goes to the video show mapper. The literal is compared on its own side, so a null
     * tipologia does not throw.
     */
    protected GenericItemModel transform(MediaItem item) {
        GenericItemModel itemModel = null;

        if (item != null) {
            if ("WCR_AUDIO_MM".equals(item.getTipologia())) {
                itemModel = audioModelDataMapper.transform(item);
            } else {
                // Passes this mapper along so the video show mapper can call back into the
                // conversions here.
                itemModel = videoShowModelDataMapper.transform(item, this);
            }
        }

        return itemModel;
    }

    /**
     * PPD gets the full-video label, and any other value, including null, gets the clip label.
     * Unlike transform(GenericResponse), this does not check context for null.
     */
    public String translateContentType(String contentType) {
        if ("PPD".equals(contentType)) {
            return context.getString(R.string.tag_full_video);
        }
        return context.getString(R.string.tag_clip);
    }

    /**
     * A null inner item list stays null instead of becoming empty, while valor is copied
     * unchanged.
     */
    protected ShowItemWithValorModel transform(ShowItemWithValor item) {
        ShowItemWithValorModel showItemWithValorModel = null;

        if (item != null) {
            showItemWithValorModel = new ShowItemWithValorModel();

            ArrayList<ShowItemModel> showItemModelList = null;

            if (item.getItemList() != null) {
                showItemModelList = new ArrayList<>();
                for (ShowItem showItem : item.getItemList()) {
                    showItemModelList.add(transform(showItem));
                }
            }
            showItemWithValorModel.setItemList(showItemModelList);
            showItemWithValorModel.setValor(item.getValor());
        }

        return showItemWithValorModel;
    }

    /**
     * The image is chosen from the item's image set by ImageUtils using the context, the date
     * comes from DateModelDataMapper, and a null ethic code stays null.
     */
    protected ShowItemModel transform(ShowItem item) {
        ShowItemModel showItemModel = null;

        if (item != null) {
            showItemModel = new ShowItemModel();
            showItemModel.setCodiEtic(transform(item.getCodiEtic()));
            showItemModel.setDomini(item.getDomini());
            showItemModel.setDate(dateModelDataMapper.transform(item));
            showItemModel.setId(item.getId());
            showItemModel.setImatge(ImageUtils.transform(item.getImatges(), context));
            showItemModel.setLletra(item.getLletra());
            showItemModel.setNombonic(item.getNombonic());
            showItemModel.setTitol(item.getTitol());
            showItemModel.setUrl(item.getUrl());
        }

        return showItemModel;

    }

}
