/*
 * Converts between the Arasona domain model and its ArasonaVo realm object by copying six fields
 * one to one in each direction. It hands the image list to an ImatgeVoDataMapper. Unlike the other
 * mappers here it extends no base class, so it offers only single-object conversions.
 */
package cat.ccma.tv3.data.mapper.realm;

import cat.ccma.tv3.data.entity.vo.ArasonaVo;
import cat.ccma.tv3.domain.model.generic.Imatge;
import cat.ccma.tv3.domain.model.livechannel.Arasona;

import java.util.List;

/**
 * Arasona Entity data mapper class
 */
public class ArasonaVoDataMapper {

    ImatgeVoDataMapper imatgeVoDataMapper = new ImatgeVoDataMapper();

    public ArasonaVo toVO (Arasona entity)
    {
        ArasonaVo vo = new ArasonaVo();
        vo.setCcmaarasona(entity.getCcmaarasona());
        vo.setTitle(entity.getTitle());
        vo.setArtist(entity.getArtist());
        vo.setAuthor(entity.getAuthor());
        vo.setFragment(entity.getFragment());
        vo.setFragmentObra(entity.getFragmentObra());

        // A null image list is skipped, so the vo's images stay as the new ArasonaVo left them; an
        // empty list still yields an empty converted list.
        List<Imatge> imatges = entity.getImatgeList();
        if(imatges != null) vo.setImatges(imatgeVoDataMapper.toVO(imatges));
        return vo;
    }

    public Arasona toEntity(ArasonaVo vo)
    {
        Arasona entity = new Arasona();
        entity.setCcmaarasona(vo.getCcmaarasona());
        entity.setTitle(vo.getTitle());
        entity.setArtist(vo.getArtist());
        entity.setAuthor(vo.getAuthor());
        entity.setFragment(vo.getFragment());
        entity.setFragmentObra(vo.getFragmentObra());
        if(vo.getImatges() != null) entity.setImatgeList(imatgeVoDataMapper.toEntity(vo.getImatges()));
        return entity;
    }
}
