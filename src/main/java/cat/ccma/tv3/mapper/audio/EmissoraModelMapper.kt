/*
 * Maps domain Emissora objects to EmissoraModel, copying id, desc and isMain into main; a null
 * list yields an empty list.
 */
package cat.ccma.tv3.mapper.audio

import cat.ccma.tv3.domain.model.audio.Emissora
import cat.ccma.tv3.model.audio.EmissoraModel

class EmissoraModelMapper {

    fun transform(emissoraList: List<Emissora>?): List<EmissoraModel> = emissoraList?.map(::transform).orEmpty()

    fun transform(emissoraItem: Emissora): EmissoraModel = EmissoraModel().apply {
        id = emissoraItem.id
        desc = emissoraItem.desc
        main = emissoraItem.isMain
    }
}
