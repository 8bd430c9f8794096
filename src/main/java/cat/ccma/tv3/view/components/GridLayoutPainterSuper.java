/*
 * Contract for a grid painter: the grid reads cell height, row and column counts, then calls
 * paintCells last.
 */
package cat.ccma.tv3.view.components;

import android.content.Context;

public interface GridLayoutPainterSuper {

    int getSizeHeightCellInPixel(Context ctx);

    int getColumnCount(int numVideos);

    void paintCells(int sizeWidthCellInPixel, int sizeHeightCellInPixel);

    int getRowCount();
}
