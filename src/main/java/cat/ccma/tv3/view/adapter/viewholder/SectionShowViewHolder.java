/*
 * Shows a section name in a row with one text view, which is found once; bind writes the section's
 * name into it.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.showinfo.SectionModel;

/**
 * Wrapper around a Text element
 */
public class SectionShowViewHolder extends BaseClickViewHolder {

    public TextView tvSectionName;

    public SectionShowViewHolder(View itemView) {
        super(itemView);
        tvSectionName = itemView.findViewById(R.id.tvSectionName);
    }

    /**
     * Overwrites any text left from an earlier section, so a recycled row shows only the new name.
     */
    public void bind(SectionModel sectionModel) {
        tvSectionName.setText(sectionModel.getNom());
    }
}
