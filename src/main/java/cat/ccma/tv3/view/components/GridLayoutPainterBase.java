/*
 * Builds the cells that subclass painters append to a GridLayoutSuper, each cell for one index in
 * the videos list. Each helper prepares GridLayout.LayoutParams with a size, and for some a row
 * and column span, then hands them to createCell. createCell inflates a live, featured or regular
 * video layout, fills it and wires its clicks to the VideoItemView. Every spec uses
 * GridLayout.UNDEFINED, so cells land in the order the subclasses add them. An index that is null
 * or past the end of the list gives an invisible cell that still takes its space in the grid.
 */
package cat.ccma.tv3.view.components;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.utils.PlaceHolderHelper;
import cat.ccma.tv3.utils.ScreenUtils;
import cat.ccma.tv3.view.VideoItemView;
import cat.ccma.tv3.view.adapter.renderers.DurationRenderer;

import java.util.List;

/**
 * Base class for the painters that fill a GridLayout with video cells.
 */
public abstract class GridLayoutPainterBase implements GridLayoutPainterSuper{

    /**
     * Cell padding, passed through ScreenUtils.dpToPixels and rounded in createCell, so a result
     * of 2.75 gives 3 px.
     */
    protected static final int PADDING_CELL = 1;

    /**
     * Cell positions index into this list, which is kept by reference, so later changes to it are
     * seen by cells built afterwards.
     */
    protected List<GenericItemModel> videos;

    protected GridLayoutSuper gridLayoutSuper;

    protected Context context;
    /**
     * The play and share listeners check it for null before calling it.
     */
    private VideoItemView videoItemView;

    public GridLayoutPainterBase(Context context, List<GenericItemModel> videos,
                                 GridLayoutSuper gridLayoutSuper, VideoItemView videoItemView) {
        this.context = context;
        this.videos = videos;
        this.gridLayoutSuper = gridLayoutSuper;
        this.videoItemView = videoItemView;
    }

    /**
     * Spans three columns and three rows. There is no index check here, since createCell already
     * turns an out-of-range or null index into an invisible cell.
     */
    protected void addCellBig(int cellWidth, int cellHeight, Integer liVideo, boolean top, boolean bottom) {

        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = cellHeight;
        layoutParams.width = cellWidth;
        layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 3);
        layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 3);
        layoutParams.setGravity(Gravity.FILL);
        createCell(layoutParams, liVideo, top, bottom);
    }

    /**
     * liVideo is unboxed for the comparison, so it must not be null. Past the end of the list, for
     * example index 5 of five videos, an empty 2x2 cell with no padding is added instead of a
     * padded one.
     */
    protected void generateCellMedium(int cellWidth, int cellHeight, Integer liVideo, boolean top, boolean bottom) {
        if (liVideo >= videos.size()) {
            addCellMedium(cellWidth, cellHeight);
        } else {
            addCellMedium(cellWidth, cellHeight, liVideo, top, bottom);
        }
    }

    protected void addCellMedium(int cellWidth, int cellHeight,
                                 Integer liVideo, boolean top, boolean bottom) {
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = cellHeight;
        layoutParams.width = cellWidth;
        layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 2);
        layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 2);
        layoutParams.setGravity(Gravity.FILL);
        createCell(layoutParams, liVideo, top, bottom);
    }

    /**
     * Empty 2x2 filler: the null position and zero padding make createCell add it as invisible.
     */
    protected void addCellMedium(int cellWidth, int cellHeight) {
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = cellHeight;
        layoutParams.width = cellWidth;
        layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 2);
        layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 2);
        layoutParams.setGravity(Gravity.FILL);
        createCell(layoutParams, null, 0, 0, 0, 0);
    }

    /**
     * Empty filler spanning one column and two rows; the tablet variants below span three and two
     * rows. All three are invisible and unpadded.
     */
    protected void addCellMediumOneColumnSmartphone(int cellWidth, int cellHeight) {
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = cellHeight;
        layoutParams.width = cellWidth;
        layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 2);
        layoutParams.setGravity(Gravity.FILL);
        createCell(layoutParams, null, 0, 0, 0, 0);
    }

    protected void addCellMediumOneColumnThreeRowsTablet(int cellWidth, int cellHeight) {
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = cellHeight;
        layoutParams.width = cellWidth;
        layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 3);
        layoutParams.setGravity(Gravity.FILL);
        createCell(layoutParams, null, 0, 0, 0, 0);
    }

    protected void addCellMediumOneColumnTwoRowsTablet(int cellWidth, int cellHeight) {
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = cellHeight;
        layoutParams.width = cellWidth;
        layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 2);
        layoutParams.setGravity(Gravity.FILL);
        createCell(layoutParams, null, 0, 0, 0, 0);
    }

    /**
     * @param top    : Boleana per indicar si hem de el padding superior.
     * @param bottom : Boleana per indicar si hem de el padding inferior.
     */
    protected void createCell(GridLayout.LayoutParams layoutParams, Integer position,
                              boolean top, boolean bottom) {

        // Left and right padding are always applied, but top and bottom only when their flags are
        // true. With 3 px of padding, top true and bottom false give 3, 3, 3, 0.
        int pixelPadding = Math.round(ScreenUtils.dpToPixels(context, PADDING_CELL));
        Integer iPTop = top ? pixelPadding : 0;
        Integer iPBottom = bottom ? pixelPadding : 0;

        createCell(layoutParams, position, pixelPadding, iPTop, pixelPadding, iPBottom);

    }

    /**
     * @param left   : Padding de la esquerra.
     * @param top    : Padding de la part de d'alt.
     * @param right  : Padding de la dreta.
     * @param bottom : Padding de la part de baix.
     */
    protected void createCell(GridLayout.LayoutParams layoutParams, Integer position,
                              Integer left, Integer top, Integer right, Integer bottom) {
        // Starts from the regular video_item_grid layout with the given params and padding. A live
        // or featured item replaces that view with another inflated layout, which is why params
        // and padding are applied again after the branches. An item at a valid index that is not a
        // VideoItemModel is added as the bare regular layout: visible, with no text and no
        // listeners.
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout cell = (RelativeLayout) inflater.inflate(R.layout.video_item_grid, null);
        cell.setLayoutParams(layoutParams);
        cell.setPadding(left, top, right, bottom);

        // A negative position would throw from videos.get. A null position, or one at or past the
        // size, skips straight to the invisible filler.
        if ((position != null) && position < videos.size()) {
            if (videos.get(position) instanceof VideoItemModel) {
                final VideoItemModel videoItemModel = (VideoItemModel) videos.get(position);

                // Live is checked before featured, so an item that is both gets the live layout,
                // with only its title and a play button.
                if (videoItemModel.isLiveVideo()) {
                    cell = (RelativeLayout) inflater.inflate(R.layout.video_live_item_grid, null);

                    TextView textView = (TextView) cell.findViewById(R.id.tvTitleLive);
                    textView.setText(videoItemModel.getTitol());

                    ImageView ivPlay = (ImageView) cell.findViewById(R.id.ivPlay);
                    ivPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (videoItemView != null) {
                                // true marks a live play, while the regular cell below passes
                                // false.
                                videoItemView.playItemClicked(videoItemModel, true);
                            }
                        }
                    });
                } else if (videoItemModel.isFeaturedGeneric()) {
                    cell = (RelativeLayout) inflater.inflate(R.layout.video_featured_item_grid, null);

                    TextView textTitle = (TextView) cell.findViewById(R.id.tvChapterTitle);
                    textTitle.setText(videoItemModel.getTitol());

                    TextView textDescription = (TextView) cell.findViewById(R.id.tvChapterDesc);
                    textDescription.setText(videoItemModel.getEntradeta());

                    ImageView ivVideo = (ImageView) cell.findViewById(R.id.ivVideo);
                    PlaceHolderHelper.loadImage(context, videoItemModel.getImatge(),
                            R.drawable.placeholder_big, ivVideo);
                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            videoItemView.onItemClicked(videoItemModel);
                        }
                    });
                } else {
                    final TextView tvDuration = (TextView) cell.findViewById(R.id.tvDuration);
                    TextView tvEmissionDate = (TextView) cell.findViewById(R.id.tvEmissionDate);
                    TextView tvTitle = (TextView) cell.findViewById(R.id.tvTitle);
                    TextView tvProgram = (TextView) cell.findViewById(R.id.tvProgram);
                    ImageView ivShare = (ImageView) cell.findViewById(R.id.ivShare);
                    ImageView ivPlay = (ImageView) cell.findViewById(R.id.ivPlay);

                    tvTitle.setText(videoItemModel.getTitol());
                    tvProgram.setText(videoItemModel.getPrograma());
                    tvEmissionDate.setText(videoItemModel.getDate());
                    DurationRenderer.loadDuration(tvDuration, videoItemModel.getDurada());

                    ImageView image = (ImageView) cell.findViewById(R.id.ivVideo);
                    PlaceHolderHelper.loadImage(context, videoItemModel.getImatge(),
                            R.drawable.placeholder_big, image);
                    ivPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (videoItemView != null) {
                                videoItemView.playItemClicked(videoItemModel, false);
                            }
                        }
                    });

                    ivShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (videoItemView != null) {
                                videoItemView.shareVideoItemClicked(videoItemModel);
                            }
                        }
                    });

                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            videoItemView.onItemClicked(videoItemModel);
                        }
                    });
                }

            // The item id is stored as the view's tag, so it can be read back from the cell.
            cell.setTag(videoItemModel.getId());
            cell.setLayoutParams(layoutParams);
            cell.setPadding(left, top, right, bottom);
            }
        } else {
            //Generamos una cajita invisible para ocupar sitio en el layout.
            cell.setVisibility(View.INVISIBLE);
        }
        // The cell is added at the end of the grid, so its place follows from how many cells and
        // spans went in before it.
        gridLayoutSuper.addView(cell);
    }


    /**
     * Works like generateCellMedium but without a span. liImage must not be null, and past the end
     * of the list an empty, unpadded cell of the given size is added.
     */
    protected void addCellImage(int cellWidth, int cellHeight, Integer liImage, boolean top, boolean bottom) {
        if (liImage >= videos.size()) {
            generateLastImageView(cellWidth, cellHeight);
        } else {
            generateImageView(cellWidth, cellHeight, liImage, top, bottom);
        }

    }

    protected void generateImageView(int cellWidth, int cellHeight, Integer liImage, boolean top, boolean bottom) {
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = cellHeight;
        layoutParams.width = cellWidth;
        createCell(layoutParams, liImage, top, bottom);
    }

    /**
     * Adds five views, each 1 px wide and of the given height, one after another.
     */
    protected void generateExtra(int cellHeight) {
        generateImageViewInvisible(cellHeight);
        generateImageViewInvisible(cellHeight);
        generateImageViewInvisible(cellHeight);
        generateImageViewInvisible(cellHeight);
        generateImageViewInvisible(cellHeight);
    }

    /**
     * Built directly rather than through createCell, so it has no padding, stays visible and shows
     * cell_image_background.
     */
    protected void generateImageViewInvisible(int cellHeight) {
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.cell_image_background);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = cellHeight;
        layoutParams.width = 1;
        imageView.setLayoutParams(layoutParams);
        gridLayoutSuper.addView(imageView);
    }

    /**
     * Empty cell of exactly the given size; the null position and zero padding make it invisible.
     */
    protected void generateLastImageView(int cellWidth, int cellHeight) {
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = cellHeight;
        layoutParams.width = cellWidth;
        createCell(layoutParams, null, 0, 0, 0, 0);

    }
}
