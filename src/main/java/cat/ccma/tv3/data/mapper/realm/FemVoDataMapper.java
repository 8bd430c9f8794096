package cat.ccma.tv3.data.mapper.realm;

import cat.ccma.tv3.data.entity.vo.FemVo;
import cat.ccma.tv3.domain.model.livechannel.Fem;

/**
 * Fem Entity data mapper class
 */
public class FemVoDataMapper {

    ImatgeVoDataMapper imatgeVoDataMapper = new ImatgeVoDataMapper();
    ArasonaVoDataMapper arasonaVoDataMapper = new ArasonaVoDataMapper();


    /**
     * The category given here becomes the prefix of the VO id. It must stay different from the one
     * in toVODespresFem, or both programmes of a channel get the same id.
     */
    public FemVo toVOAraFem (final Fem entity1)
    {
       return toVO(entity1,"ara_fem");
    }

    public FemVo toVODespresFem (final Fem entity1)
    {
        return toVO(entity1,"despres_fem");
    }

    /**
     * The id is the category followed by codiCanal. For example, "despres_fem" with channel code
     * "A1" gives "despres_femA1". Java string concatenation turns a null code into
     * "despres_femnull", not an exception.
     */
    private FemVo toVO (final Fem entity1,String category)
    {
        FemVo vo = new FemVo();
        vo.setId(category+entity1.getCodiCanal());
        vo.setCodiCanal(entity1.getCodiCanal());
        vo.setCodiOp(entity1.getCodiOp());
        vo.setCapitol(entity1.getCapitol());
        vo.setGraella(entity1.getGraella());
        vo.setCodiPrograma(entity1.getCodiPrograma());
        vo.setTitolPrograma(entity1.getTitolPrograma());
        vo.setTitolCapitol(entity1.getTitolCapitol());
        vo.setTitolTdt(entity1.getTitolTdt());
        vo.setSinopsi(entity1.getSinopsi());
        vo.setStartTime(entity1.getStartTime());
        vo.setEndTime(entity1.getEndTime());
        vo.setDurada(entity1.getDurada());
        vo.setDretsCat(entity1.getDretsCat());
        vo.setDretsEsp(entity1.getDretsEsp());
        vo.setDretsMon(entity1.getDretsMon());
        vo.setTematica(entity1.getTematica());
        vo.setCodiEtic(entity1.getCodiEtic());
        vo.setDestacat(entity1.getDestacat());
        vo.setDestacatText(entity1.getDestacatText());
        vo.setDestacatImatge(entity1.getDestacatImatge());
        vo.setHashTag(entity1.getHashTag());
        vo.setCodiHashTag(entity1.getCodiHashTag());
        vo.setAudioDescripcio(entity1.getAudioDescripcio());
        vo.setSubtitulatCatala(entity1.getSubtitulatCatala());
        vo.setSubtitulatVo(entity1.getSubtitulatVo());
        vo.setIdPrograma(entity1.getIdPrograma());
        vo.setPresentador(entity1.getPresentador());
        // Images and Arasona are converted only when present. A missing one leaves the VO field
        // not set instead of empty.
        if(entity1.getProgramImageList() != null) {
            vo.setImatges(imatgeVoDataMapper.toVO(entity1.getProgramImageList()));
        }
        if(entity1.getArasona() != null) vo.setArasona(arasonaVoDataMapper.toVO(entity1.getArasona()));
        return vo;
    }

    /**
     * Every field is copied back except the id. The id is derived only when mapping toward the VO
     * and has no counterpart on Fem.
     */
    public Fem toEntity(final FemVo vo)
    {
        Fem entity = new Fem();
        entity.setCodiCanal(vo.getCodiCanal());
        entity.setCodiOp(vo.getCodiOp());
        entity.setCapitol(vo.getCapitol());
        entity.setGraella(vo.getGraella());
        entity.setCodiPrograma(vo.getCodiPrograma());
        entity.setTitolPrograma(vo.getTitolPrograma());
        entity.setTitolCapitol(vo.getTitolCapitol());
        entity.setTitolTdt(vo.getTitolTdt());
        entity.setSinopsi(vo.getSinopsi());
        entity.setStartTime(vo.getStartTime());
        entity.setEndTime(vo.getEndTime());
        entity.setDurada(vo.getDurada());
        entity.setDretsCat(vo.getDretsCat());
        entity.setDretsEsp(vo.getDretsEsp());
        entity.setDretsMon(vo.getDretsMon());
        entity.setTematica(vo.getTematica());
        entity.setCodiEtic(vo.getCodiEtic());
        entity.setDestacat(vo.getDestacat());
        entity.setDestacatText(vo.getDestacatText());
        entity.setDestacatImatge(vo.getDestacatImatge());
        entity.setHashTag(vo.getHashTag());
        entity.setCodiHashTag(vo.getCodiHashTag());
        entity.setAudioDescripcio(vo.getAudioDescripcio());
        entity.setSubtitulatCatala(vo.getSubtitulatCatala());
        entity.setSubtitulatVo(vo.getSubtitulatVo());
        entity.setIdPrograma(vo.getIdPrograma());
        entity.setPresentador(vo.getPresentador());
        if(vo.getImatges() != null) entity.setProgramImageList(imatgeVoDataMapper.toEntity(vo.getImatges()));
        if(vo.getArasona() != null) entity.setArasona(arasonaVoDataMapper.toEntity(vo.getArasona()));
        return entity;
    }
}
