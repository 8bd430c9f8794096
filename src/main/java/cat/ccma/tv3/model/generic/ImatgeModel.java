package cat.ccma.tv3.model.generic;

import java.util.Comparator;

import org.parceler.Parcel;

/**
 * One image candidate. width, height and ratio are worked out from mida ("WxH") by ImageUtils;
 * they stay 0 when mida is not in that form.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ImatgeModel {

    private String text;
    private String mida;
    private int width;
    private int height;
    private double ratio;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMida() {
        return mida;
    }

    public void setMida(String mida) {
        this.mida = mida;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * Orders images from the shortest to the tallest.
     */
    public static Comparator<ImatgeModel> getHeightComparator() {
        return new Comparator<ImatgeModel>() {
            @Override
            public int compare(ImatgeModel first, ImatgeModel second) {
                return Integer.compare(first.getHeight(), second.getHeight());
            }
        };
    }

    /**
     * Orders images from the narrowest to the widest.
     */
    public static Comparator<ImatgeModel> getWidthComparator() {
        return new Comparator<ImatgeModel>() {
            @Override
            public int compare(ImatgeModel first, ImatgeModel second) {
                return Integer.compare(first.getWidth(), second.getWidth());
            }
        };
    }
}
