/*
 * Copies each domain Section into a new SectionModel field by field (id, name, podcast URL, order
 * and typology), either one at a time or over a whole list.
 */
package cat.ccma.tv3.mapper;

import cat.ccma.tv3.domain.model.showinfo.Section;
import cat.ccma.tv3.model.showinfo.SectionModel;

import java.util.ArrayList;
import java.util.List;

public class SectionModelDataMapper {

    /**
     * The list must not be null, since the loop dereferences it. A null element is not skipped but
     * becomes a null entry, so the output size always equals the input size.
     */
    public List<SectionModel> transform(List<Section> sectionList) {
        List<SectionModel> sectionModelList = new ArrayList<>();

        for (Section section : sectionList) {
            sectionModelList.add(transform(section));
        }
        return sectionModelList;
    }

    private SectionModel transform(Section section) {
        SectionModel sectionModel = null;

        if (section != null) {

            sectionModel = new SectionModel();

            sectionModel.setId(section.getId());
            sectionModel.setNom(section.getNom());
            sectionModel.setUrlPodcast(section.getUrlPodcast());
            sectionModel.setOrdre(section.getOrdre());
            sectionModel.setTipologia(section.getTipologia());
        }

        return sectionModel;
    }
}
