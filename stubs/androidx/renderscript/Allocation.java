/*
 * Stand-in for androidx.renderscript.Allocation (RenderScript support library).
 * Why: it has no Maven artifact (it comes with the Android SDK build tools) and its work is done
 * by a native library (libRSSupport.so). This stand-in does the same work in plain Java on the
 * CPU. Only the members the app calls.
 */
package androidx.renderscript;

import android.graphics.Bitmap;

/**
 * A block of pixels (ARGB, one int each) with its width and height, filled from a bitmap and
 * copied back into one.
 */
public class Allocation {

    final int width;
    final int height;
    final int[] pixels;

    private Allocation(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        Allocation allocation = new Allocation(bitmap.getWidth(), bitmap.getHeight());
        bitmap.getPixels(allocation.pixels, 0, allocation.width, 0, 0, allocation.width, allocation.height);
        return allocation;
    }

    /**
     * Writes the pixels into the bitmap, which must be mutable and of the same size.
     */
    public void copyTo(Bitmap bitmap) {
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            throw new IllegalArgumentException("Cannot copy to a bitmap of a different size");
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
