/*
 * Copies an image's text and mida between Imatge and ImatgeVo; other Imatge fields, such as alt or
 * tipologia, are not carried. List conversions come from VOBaseMapper.
 */
package cat.ccma.tv3.data.mapper.realm;

import cat.ccma.tv3.data.entity.vo.ImatgeVo;
import cat.ccma.tv3.domain.model.generic.Imatge;

/**
 * ImatgeVo data mapper class
 */
public class ImatgeVoDataMapper extends VOBaseMapper<ImatgeVo,Imatge> {

    @Override
    public ImatgeVo toVO(Imatge entity) {
        ImatgeVo vo = new ImatgeVo();
        vo.setText(entity.getText());
        vo.setMida(entity.getMida());
        return vo;
    }

    @Override
    public Imatge toEntity(ImatgeVo vo) {
        Imatge entity = new Imatge();
        entity.setText(vo.getText());
        entity.setMida(vo.getMida());
        return entity;
    }
}
