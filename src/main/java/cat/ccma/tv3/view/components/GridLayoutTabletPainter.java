/*
 * Splits the item list into a random sequence of blocks called compositions and lays their cells
 * out on a tablet grid. getColumnCount picks the sequence, stores it in compostions and returns
 * the total column width. paintCells later walks the same list and adds each block's cells by a
 * running item index. A and E blocks take ten items, and B, C and D take five. A last C or D block
 * with only one or two items left gets a narrower column count and a reduced layout.
 * getColumnCount must therefore run before paintCells, as GridLayoutSuper.addCells does.
 */
package cat.ccma.tv3.view.components;

import android.content.Context;

import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.utils.ScreenUtils;
import cat.ccma.tv3.view.VideoItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GridLayoutTabletPainter extends GridLayoutPainterBase {

    /**
     * The row count that getRowCount gives the grid; the cell height is computed from ROWS_TABLET
     * instead.
     */
    private static final int ROW_COUNT_TABLET = 5;


    /**
     * Tablet
     */
    private static final int ROWS_TABLET = 4;
    /**
     * numero de columnas de la compocion A
     */
    private static final int NUMBER_COLUMNS_COMPOSITION_A = 4;
    /**
     * numero de columnas de la compocion B, C i D
     */
    private static final int NUMBER_COLUMNS_COMPOSITION_B_C_E = 2;
    /**
     * numero de columnas de la compocion E
     */
    private static final int NUMBER_COLUMNS_COMPOSITION_E = 8;
    /**
     * numero de columnas de la compocion E
     */
    private static final int NUMBER_COLUMNS_COMPOSITION_E_EIGHT_ELEMENTS = 6;
    /**
     * numero de columnas de la compocion E
     */
    private static final int NUMBER_COLUMNS_COMPOSITION_E_FOUR_ELEMENTS = 4;

    /**
     * programas de las composicion A i E
     */
    private static final int NUMBER_PROGRAMS_COMPOSITION_A_E = 10;
    /**
     * programas de la composicion B,C i D
     */
    private static final int NUMBER_PROGRAMS_COMPOSITION_B_C_D = 5;
    /**
     * programas minimos para la Composicion A
     */
    private static final int NUMBER_PROGRAMS_MINIMUM_FOR_A = 7;
    /**
     * programas minimos para la Composicion E
     */
    private static final int NUMBER_PROGRAMS_MINIMUM_FOR_E = 8;


    /**
     * Filled by getColumnCount and read in order by paintCells. It is null until getColumnCount
     * has run, so paintCells must not be called first.
     */
    private ArrayList<Composition> compostions;

    /**
     * Constructor
     *
     * @param ctx
     * @param videos
     */
    public GridLayoutTabletPainter(final Context ctx, final List<GenericItemModel> videos, GridLayoutSuper gridLayout, VideoItemView videoItemView) {
        // Hands everything to the base painter; no composition is chosen until getColumnCount
        // runs.
        super(ctx, videos, gridLayout, videoItemView);
    }


    @Override
    public int getSizeHeightCellInPixel(Context ctx) {
        // Integer division of the screen height by four; for example, a 1080 px screen gives 270
        // px cells.
        return (ScreenUtils.getScreenHeight(ctx) / ROWS_TABLET);
    }

    /**
     * metodo que devuelve el numero de columnas que tiene la composicion actual
     *
     * @param numVideos
     * @return
     */
    @Override
    public int getColumnCount(int numVideos) {
        // Rebuilt on every call, so a later getColumnCount discards the earlier sequence.
        compostions = new ArrayList<>();
        int numColumn = 0;
        // The items left to place come from the stored list, while the branch below tests the
        // numVideos argument; GridLayoutSuper passes that list's size, so both agree there.
        int videosNotMapped = videos.size();
        // Ten items or fewer fit in a single ten-item block, which createCompositionAorE handles.
        if (numVideos <= NUMBER_PROGRAMS_COMPOSITION_A_E) {
            numColumn = createCompositionAorE(videosNotMapped);
        } else {
            // Forces the first block to be A. After the first pass, including a rejected one,
            // picks come from getRandomComposition.
            boolean first = true;
            Composition lastComposition = null;
            while (videosNotMapped > 0) {
                Composition auxComposition;
                if (first) {
                    auxComposition = Composition.A;
                } else {
                    auxComposition = getRandomComposition();
                }
                if (first && (Composition.B.equals(auxComposition) || Composition.C.equals(auxComposition) || Composition.D.equals(auxComposition)))
                    continue;
                // Rejects a pick that repeats the previous block, an E with eight or fewer items
                // left, or an A with fewer than seven left. The loop then retries with a new
                // random draw.
                if ((lastComposition != null && auxComposition.equals(lastComposition))
                        || (videosNotMapped <= NUMBER_PROGRAMS_MINIMUM_FOR_E && Composition.E.equals(auxComposition))
                        || (videosNotMapped < NUMBER_PROGRAMS_MINIMUM_FOR_A && Composition.A.equals(auxComposition))) {
                    first = false;
                    continue;
                }
                compostions.add(auxComposition);
                // Counts one column when a last C has exactly one item left or a last D has one or
                // two left, matching the reduced layouts that paintCells picks for those cases.
                if ((Composition.C.equals(auxComposition) && videosNotMapped == 1)
                        || (Composition.D.equals(auxComposition) && videosNotMapped <= 2)) {
                    numColumn++;
                } else {
                    numColumn += getNumberColumnsCompositions(auxComposition);
                }
                // Subtracts the block's full size even when fewer items remain. For example, with
                // 23 items the sequence A, B, C, D leaves 13, 8, 3 and then -2, ending the loop
                // with 4+2+2+2 = 10 columns.
                videosNotMapped -= getNumberProgramsComposition(auxComposition);
                first = false;
                // Remembered so the next pick cannot repeat this block.
                lastComposition = auxComposition;
            }
        }
        return numColumn;
    }

    /**
     * metodo que se encarga de generar la composicion E y A
     *
     * @param videosNotMapped
     * @return el numero de columnas de la composicion
     */
    private int createCompositionAorE(int videosNotMapped) {
        int numColumn = 0;
        // Each pass subtracts ten for an accepted block, so with at most ten items only one block
        // is added.
        while (videosNotMapped > 0) {
            Composition auxComposition = getRandomComposition();
            // Discards B, C and D picks. Since getRandomComposition returns only A to D, the block
            // kept here is an A.
            if (Composition.B.equals(auxComposition) || Composition.C.equals(auxComposition) || Composition.D.equals(auxComposition))
                continue;
            compostions.add(auxComposition);
            // Assigned rather than summed; with the single pass this is that one block's width.
            numColumn = getNumberColumnsCompositions(auxComposition, videosNotMapped);
            videosNotMapped -= getNumberProgramsComposition(auxComposition);
        }
        return numColumn;
    }

    /**
     * metodo encargado de generar aleatoriamente las composiciones, exepto la E
     *
     * @return la composicion generada
     */
    private Composition getRandomComposition() {
        Composition compositionRdam;
        // nextInt can be negative, and Java's remainder keeps the sign, so the result ranges from
        // -4 to 4. Only 1, 2 and 3 map to B, C and D. The other six values reach A, so A comes up
        // about two times in three.
        switch (new Random().nextInt() % 5) {
            case 0:
                compositionRdam = Composition.A;
                break;
            case 1:
                compositionRdam = Composition.B;
                break;
            case 2:
                compositionRdam = Composition.C;
                break;
            case 3:
                compositionRdam = Composition.D;
                break;
            default:
                compositionRdam = Composition.A;
                break;
        }
        return compositionRdam;
    }

    private int getNumberProgramsComposition(Composition composition) {
        int numberPrograms;
        // A and E blocks consume ten items and every other block consumes five; paintCells
        // advances its index by the same amounts.
        if (Composition.A.equals(composition) || Composition.E.equals(composition)) {
            numberPrograms = NUMBER_PROGRAMS_COMPOSITION_A_E;
        } else {
            numberPrograms = NUMBER_PROGRAMS_COMPOSITION_B_C_D;
        }
        return numberPrograms;
    }

    /**
     * metodo que devuelve el numero de columnas que tiene la composicion
     *
     * @param composition
     * @return
     */
    private int getNumberColumnsCompositions(Composition composition) {
        // Fixed widths: four columns for A, two for B, C and D, and eight for E.
        int numColumns = 0;
        switch (composition) {
            case A:
                numColumns = NUMBER_COLUMNS_COMPOSITION_A;
                break;
            case B:
            case C:
            case D:
                numColumns = NUMBER_COLUMNS_COMPOSITION_B_C_E;
                break;
            case E:
                numColumns = NUMBER_COLUMNS_COMPOSITION_E;
                break;
        }
        return numColumns;
    }

    /**
     * metodo que devuelve el numero de columnas que tiene la composicion,
     * la E segun los programas que quedan
     *
     * @param composition
     * @return
     */
    private int getNumberColumnsCompositions(Composition composition, int videosNotMaped) {
        int numColumns = 0;
        switch (composition) {
            case A:
                numColumns = NUMBER_COLUMNS_COMPOSITION_A;
                break;
            case B:
            case C:
            case D:
                numColumns = NUMBER_COLUMNS_COMPOSITION_B_C_E;
                break;
            case E:
                // E narrows with the items left: four or fewer give 4 columns, five to eight give
                // 6, and more give 8. For example, seven items left gives 6.
                if (videosNotMaped <= NUMBER_COLUMNS_COMPOSITION_E_FOUR_ELEMENTS) {
                    numColumns = NUMBER_COLUMNS_COMPOSITION_E_FOUR_ELEMENTS;
                } else if (videosNotMaped <= NUMBER_PROGRAMS_MINIMUM_FOR_E) {
                    numColumns = NUMBER_COLUMNS_COMPOSITION_E_EIGHT_ELEMENTS;
                } else {
                    numColumns = NUMBER_COLUMNS_COMPOSITION_E;
                }
                break;
        }
        return numColumns;
    }

    @Override
    public void paintCells(int widthPixel, int heightPixel) {
        // Index of the first item the next block uses. It advances by the block's full size, so it
        // matches the subtraction in getColumnCount.
        int contIndex = 0;
        for (int i = 0; i < compostions.size(); i++) {
            // Reduced layouts are only chosen for the final block, where fewer items than its full
            // size may remain.
            boolean isLast = i == (compostions.size() - 1);
            switch (compostions.get(i)) {
                case A:
                    paintCompositionA(widthPixel, heightPixel, contIndex);
                    contIndex += NUMBER_PROGRAMS_COMPOSITION_A_E;

                    break;
                case B:
                    paintCompositionB(widthPixel, heightPixel, contIndex);
                    contIndex += NUMBER_PROGRAMS_COMPOSITION_B_C_D;
                    break;
                case C:
                    // One item left in a final C matches the single column counted for it in
                    // getColumnCount.
                    if (isLast && (videos.size() - contIndex == 1)) {
                        paintCompositionCLastOneImage(widthPixel, heightPixel, contIndex);
                    } else {
                        paintCompositionC(widthPixel, heightPixel, contIndex);
                    }
                    contIndex += NUMBER_PROGRAMS_COMPOSITION_B_C_D;
                    break;
                case D:
                    // One or two items left in a final D match the single column counted for it in
                    // getColumnCount.
                    if (isLast && (videos.size() - contIndex == 1)) {
                        paintCompositionDLastOneImage(widthPixel, heightPixel, contIndex);
                    } else if (isLast && (videos.size() - contIndex == 2)) {
                        paintCompositionDLastTwoImages(widthPixel, heightPixel, contIndex);
                    } else {
                        paintCompositionD(widthPixel, heightPixel, contIndex);
                    }
                    contIndex += NUMBER_PROGRAMS_COMPOSITION_B_C_D;
                    break;
                case E:
                    paintCompositionE(widthPixel, heightPixel, contIndex);
                    contIndex += NUMBER_PROGRAMS_COMPOSITION_A_E;
                    break;
            }
        }
        // Called once after all blocks have been added, with only the cell height.
        generateExtra(heightPixel);
    }

    /**
     * metodo que pinta la composicion A
     *
     * @param widthPixel
     * @param heightPixel
     * @param contIndex
     */
    private void paintCompositionA(final int widthPixel, final int heightPixel, int contIndex) {
        // Uses ten item indices: two medium cells, then two rows of four images. The four
        // generateLastImageView calls take no index. contIndex is a local copy, so these
        // increments do not move the counter in paintCells.
        generateCellMedium(widthPixel, heightPixel, contIndex++, false, true);
        generateCellMedium(widthPixel, heightPixel, contIndex++, true, false);
        generateLastImageView(widthPixel, heightPixel);
        generateLastImageView(widthPixel, heightPixel);
        addCellImage(widthPixel, heightPixel, contIndex++, false, true);
        addCellImage(widthPixel, heightPixel, contIndex++, true, true);
        addCellImage(widthPixel, heightPixel, contIndex++, true, true);
        addCellImage(widthPixel, heightPixel, contIndex++, true, false);
        generateLastImageView(widthPixel, heightPixel);
        addCellImage(widthPixel, heightPixel, contIndex++, false, true);
        addCellImage(widthPixel, heightPixel, contIndex++, true, true);
        addCellImage(widthPixel, heightPixel, contIndex++, true, true);
        // The tenth item, contIndex+9, so there is no increment.
        addCellImage(widthPixel, heightPixel, contIndex, true, false);
        generateLastImageView(widthPixel, heightPixel);
    }

    /**
     * metodo que pinta la composicion B
     *
     * @param widthPixel
     * @param heightPixel
     * @param contIndex
     */
    private void paintCompositionB(final int widthPixel, final int heightPixel, int contIndex) {
        // Uses five indices: one medium cell followed by two pairs of images.
        generateCellMedium(widthPixel, heightPixel, contIndex++, false, true);
        addCellImage(widthPixel, heightPixel, contIndex++, true, true);
        addCellImage(widthPixel, heightPixel, contIndex++, true, false);
        generateLastImageView(widthPixel, heightPixel);
        addCellImage(widthPixel, heightPixel, contIndex++, true, true);
        addCellImage(widthPixel, heightPixel, contIndex, true, false);
        generateLastImageView(widthPixel, heightPixel);
    }

    /**
     * metodo que pinta la composicion C
     *
     * @param widthPixel
     * @param heightPixel
     * @param contIndex
     */
    private void paintCompositionC(final int widthPixel, final int heightPixel, int contIndex) {
        // Uses five indices: an image, a medium cell and an image, then a pair of images.
        addCellImage(widthPixel, heightPixel, contIndex++, false, true);
        generateCellMedium(widthPixel, heightPixel, contIndex++, true, true);
        addCellImage(widthPixel, heightPixel, contIndex++, true, false);
        generateLastImageView(widthPixel, heightPixel);
        addCellImage(widthPixel, heightPixel, contIndex++, false, true);
        addCellImage(widthPixel, heightPixel, contIndex, true, false);
        generateLastImageView(widthPixel, heightPixel);
    }

    /**
     * metodo que pinta la composicion C cuando le queda un programa
     *
     * @param widthPixel
     * @param heightPixel
     * @param contIndex
     */
    private void paintCompositionCLastOneImage(final int widthPixel, final int heightPixel, int contIndex) {
        // Chosen only when this is the last block and exactly one item remains. It makes four
        // image calls starting at contIndex.
        addCellImage(widthPixel, heightPixel, contIndex++, false, true);
        addCellImage(widthPixel, heightPixel, contIndex++, false, false);
        addCellImage(widthPixel, heightPixel, contIndex++, false, false);
        addCellImage(widthPixel, heightPixel, contIndex, false, false);
        generateLastImageView(widthPixel, heightPixel);
    }

    /**
     * metodo que pinta la composicion D
     *
     * @param widthPixel
     * @param heightPixel
     * @param contIndex
     */
    private void paintCompositionD(final int widthPixel, final int heightPixel, int contIndex) {
        // Uses five indices: two images and a medium cell, then a pair of images.
        addCellImage(widthPixel, heightPixel, contIndex++, false, true);
        addCellImage(widthPixel, heightPixel, contIndex++, true, true);
        generateCellMedium(widthPixel, heightPixel, contIndex++, true, false);
        generateLastImageView(widthPixel, heightPixel);
        addCellImage(widthPixel, heightPixel, contIndex++, false, true);
        addCellImage(widthPixel, heightPixel, contIndex, true, true);
        generateLastImageView(widthPixel, heightPixel);
    }

    /**
     * metodo que pinta la composicion D cuado solo le queda un programa
     *
     * @param widthPixel
     * @param heightPixel
     * @param contIndex
     */
    private void paintCompositionDLastOneImage(final int widthPixel, final int heightPixel, int contIndex) {
        // Chosen only when this is the last block and exactly one item remains.
        addCellImage(widthPixel, heightPixel, contIndex++, false, true);
        addCellImage(widthPixel, heightPixel, contIndex++, false, false);
        addCellImage(widthPixel, heightPixel, contIndex++, false, false);
        addCellImage(widthPixel, heightPixel, contIndex, false, false);
        generateLastImageView(widthPixel, heightPixel);
    }

    /**
     * metodo que pinta la composicion D cuando le queda dos programas
     *
     * @param widthPixel
     * @param heightPixel
     * @param contIndex
     */
    private void paintCompositionDLastTwoImages(final int widthPixel, final int heightPixel, int contIndex) {
        // Chosen only when this is the last block and exactly two items remain.
        addCellImage(widthPixel, heightPixel, contIndex++, false, true);
        addCellImage(widthPixel, heightPixel, contIndex++, true, true);
        addCellImage(widthPixel, heightPixel, contIndex++, false, false);
        addCellImage(widthPixel, heightPixel, contIndex, false, false);
        generateLastImageView(widthPixel, heightPixel);
    }

    /**
     * metodo que pinta la composicion E
     *
     * @param widthPixel
     * @param heightPixel
     * @param contIndex
     */
    private void paintCompositionE(final int widthPixel, final int heightPixel, int contIndex) {
        // The first part always uses four indices: one big cell and three images.
        addCellBig(widthPixel, heightPixel, contIndex++, false, true);
        addCellImage(widthPixel, heightPixel, contIndex++, true, false);
        generateLastImageView(widthPixel, heightPixel);
        addCellImage(widthPixel, heightPixel, contIndex++, true, false);
        generateLastImageView(widthPixel, heightPixel);
        addCellImage(widthPixel, heightPixel, contIndex++, true, false);
        generateLastImageView(widthPixel, heightPixel);
        // Items left after those four, counted from the whole list rather than from this block.
        int videosNotMapperd = videos.size() - contIndex;
        // With at most one item left, four image calls follow. Otherwise a second group of four is
        // used, and two medium cells are added when items still remain.
        if (videosNotMapperd <= 1) {
            addCellImage(widthPixel, heightPixel, contIndex++, false, true);
            addCellImage(widthPixel, heightPixel, contIndex++, true, false);
            addCellImage(widthPixel, heightPixel, contIndex++, false, true);
            addCellImage(widthPixel, heightPixel, contIndex, false, true);
            generateLastImageView(widthPixel, heightPixel);
        } else {
            addCellImage(widthPixel, heightPixel, contIndex++, false, true);
            addCellBig(widthPixel, heightPixel, contIndex++, true, false);
            generateLastImageView(widthPixel, heightPixel);
            addCellImage(widthPixel, heightPixel, contIndex++, false, true);
            generateLastImageView(widthPixel, heightPixel);
            addCellImage(widthPixel, heightPixel, contIndex++, false, true);
            generateLastImageView(widthPixel, heightPixel);
            // Recounted after the second group of four. For example, a block starting at 0 over
            // nine items has one item left here, so medium cells go at indices 8 and 9.
            videosNotMapperd = videos.size() - contIndex;
            if (videosNotMapperd > 0) {
                generateCellMedium(widthPixel, heightPixel, contIndex++, false, true);
                generateCellMedium(widthPixel, heightPixel, contIndex, true, false);
                generateLastImageView(widthPixel, heightPixel);
                generateLastImageView(widthPixel, heightPixel);
            }
        }
    }

    @Override
    public int getRowCount() {
        // Always five rows, independent of the item count and of the four-row divisor used for
        // cell height.
        return ROW_COUNT_TABLET;
    }

    /**
     * enun que cpntiene las posibles composiciones de un grid
     */
    private enum Composition {
        /**
         * getRandomComposition returns only A to D.
         */
        A, B, C, D, E;
    }
}
