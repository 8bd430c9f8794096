/*
 * A GridLayout that rebuilds its child views from a held item list. addCells clears the grid and
 * creates a tablet painter over the list, the grid and the item view. It takes the cell height
 * from the painter, derives a 16:9 width, sets rows and columns, and then lets the painter add the
 * cells. The painter must count columns before it paints.
 */
package cat.ccma.tv3.view.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.view.VideoItemView;

import java.util.ArrayList;
import java.util.List;

public class GridLayoutSuper extends GridLayout {

    /**
     * Together with DENOMINATOR_PROPORTION this gives the 16:9 width-to-height ratio used for each
     * cell.
     */
    private static final float NUMERATOR_PROPORTION = 16f;
    private static final float DENOMINATOR_PROPORTION = 9f;

    /**
     * Starts empty and only grows: setVideos appends, so repeated calls accumulate items.
     */
    private List<GenericItemModel> videos = new ArrayList<>();

    private VideoItemView videoItemView;

    public GridLayoutSuper(Context context) {
        super(context);
    }

    public GridLayoutSuper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLayoutSuper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addCells() {
        removeAllViews();
        if (this.videos != null && !this.videos.isEmpty()) {
            // A new painter is built on every call, so the random composition sequence is chosen
            // afresh each time.
            GridLayoutPainterSuper gridLayoutPainterSuper = new GridLayoutTabletPainter(getContext(), videos, this, videoItemView);
            int height = gridLayoutPainterSuper.getSizeHeightCellInPixel(getContext());
            // Width is height times 16/9 with the fraction dropped; for example, a height of 270
            // gives 480.0 and so 480.
            int width = Float.valueOf(height * NUMERATOR_PROPORTION / DENOMINATOR_PROPORTION).intValue();
            this.setRowCount(gridLayoutPainterSuper.getRowCount());
            // This must run before paintCells, because the tablet painter builds the composition
            // list that paintCells walks while it counts columns.
            this.setColumnCount(gridLayoutPainterSuper.getColumnCount(this.videos.size()));
            gridLayoutPainterSuper.paintCells(width, height);
        }
    }

    public List<GenericItemModel> getVideos() {
        return videos;
    }

    public void setVideos(List<GenericItemModel> videos) {
        // Appends rather than replaces, so items from earlier calls stay in the list.
        this.videos.addAll(videos);
    }

    public void setVideoItemView(VideoItemView videoItemView) {
        this.videoItemView = videoItemView;
    }
}
