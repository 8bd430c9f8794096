/*
 * Converts a programme slot between the Fem domain model and the FemVo realm object, copying its
 * schedule, title, rights, subtitle and highlight fields one to one. The toVO direction is
 * reachable only through toVOAraFem or toVODespresFem, which fix a category string that becomes
 * part of the FemVo id. toEntity drops that id. Programme images and the optional Arasona object
 * are delegated to their own mappers and skipped when null.
 */
package cat.ccma.tv3.data.mapper.realm;

import cat.ccma.tv3.data.entity.vo.FemVo;
import cat.ccma.tv3.domain.model.livechannel.Fem;

/**
 * Fem Entity data mapper class
 */
public class FemVoDataMapper {

    /**
     * Mappers for nested data; each FemVoDataMapper owns its own instances, and the
     * ArasonaVoDataMapper in turn builds another image mapper of its own.
     */
    ImatgeVoDataMapper imatgeVoDataMapper = new ImatgeVoDataMapper();
    ArasonaVoDataMapper arasonaVoDataMapper = new ArasonaVoDataMapper();


    public FemVo toVOAraFem (final Fem entity)
    {
       // Category "ara_fem" marks the slot that ChannelVoDataMapper takes from a channel's araFem
       // field.
       return toVO(entity,"ara_fem");
    }

    public FemVo toVODespresFem (final Fem entity)
    {
        return toVO(entity,"despres_fem");
    }

    /**
     * Shared by both public entry points; the category only affects the id, and all other fields
     * are copied unchanged.
     */
    private FemVo toVO (final Fem entity,String category)
    {
        FemVo vo = new FemVo();
        // The id is the category followed by the channel code, e.g. category "despres_fem" and
        // code 3 give "despres_fem3". A null code yields "despres_femnull" by Java string
        // concatenation, so the two slots of one channel still get distinct ids.
        vo.setId(category+entity.getCodiCanal());
        vo.setCodiCanal(entity.getCodiCanal());
        vo.setCodiOp(entity.getCodiOp());
        vo.setCapitol(entity.getCapitol());
        vo.setGraella(entity.getGraella());
        vo.setCodiPrograma(entity.getCodiPrograma());
        vo.setTitolPrograma(entity.getTitolPrograma());
        vo.setTitolCapitol(entity.getTitolCapitol());
        vo.setTitolTdt(entity.getTitolTdt());
        vo.setSinopsi(entity.getSinopsi());
        vo.setStartTime(entity.getStartTime());
        vo.setEndTime(entity.getEndTime());
        vo.setDurada(entity.getDurada());
        vo.setDretsCat(entity.getDretsCat());
        vo.setDretsEsp(entity.getDretsEsp());
        vo.setDretsMon(entity.getDretsMon());
        vo.setTematica(entity.getTematica());
        vo.setCodiEtic(entity.getCodiEtic());
        vo.setDestacat(entity.getDestacat());
        vo.setDestacatText(entity.getDestacatText());
        vo.setDestacatImatge(entity.getDestacatImatge());
        vo.setHashTag(entity.getHashTag());
        vo.setCodiHashTag(entity.getCodiHashTag());
        vo.setAudioDescripcio(entity.getAudioDescripcio());
        vo.setSubtitulatCatala(entity.getSubtitulatCatala());
        vo.setSubtitulatVo(entity.getSubtitulatVo());
        vo.setIdPrograma(entity.getIdPrograma());
        vo.setPresentador(entity.getPresentador());
        if(entity.getProgramImageList() != null) {
            vo.setImatges(imatgeVoDataMapper.toVO(entity.getProgramImageList()));
        }
        if(entity.getArasona() != null) vo.setArasona(arasonaVoDataMapper.toVO(entity.getArasona()));
        return vo;
    }

    public Fem toEntity(final FemVo vo)
    {
        // The id and its category are not carried back; the entity is rebuilt only from the copied
        // fields and nested objects.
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
