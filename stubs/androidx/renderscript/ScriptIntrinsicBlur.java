/*
 * Stand-in for androidx.renderscript.ScriptIntrinsicBlur (RenderScript support library).
 * Why: it has no Maven artifact (it comes with the Android SDK build tools) and its work is done
 * by a native library (libRSSupport.so). This stand-in does the same work in plain Java on the
 * CPU. Only the members the app calls.
 */
package androidx.renderscript;

/**
 * Gaussian blur of an ARGB allocation. The radius (above 0, at most 25) sets the spread:
 * sigma = 0.4 * radius + 0.6. The blur is done in two passes, across and down; pixels beyond
 * the edges repeat the edge pixel.
 */
public class ScriptIntrinsicBlur {

    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /**
     * Blurs the input into the output, which must have the same size.
     */
    public void forEach(Allocation output) {
        if (input == null) {
            throw new IllegalStateException("No input set");
        }
        if (output.width != input.width || output.height != input.height) {
            throw new IllegalArgumentException("Input and output sizes differ");
        }
        int width = input.width;
        int height = input.height;
        float[] kernel = kernel();
        int half = kernel.length / 2;
        int[] pass = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pass[y * width + x] = blurAt(input.pixels, kernel, half, y * width, 1, x, width);
            }
        }
        int[] result = new int[width * height];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                result[y * width + x] = blurAt(pass, kernel, half, x, width, y, height);
            }
        }
        System.arraycopy(result, 0, output.pixels, 0, result.length);
    }

    /**
     * One weighted sum along a line: the line starts at start and moves by step; index is the
     * position on it and length its number of pixels.
     */
    private static int blurAt(int[] pixels, float[] kernel, int half, int start, int step, int index, int length) {
        float a = 0, r = 0, g = 0, b = 0;
        for (int k = -half; k <= half; k++) {
            int position = Math.min(length - 1, Math.max(0, index + k));
            int pixel = pixels[start + position * step];
            float weight = kernel[k + half];
            a += weight * (pixel >>> 24);
            r += weight * ((pixel >> 16) & 0xff);
            g += weight * ((pixel >> 8) & 0xff);
            b += weight * (pixel & 0xff);
        }
        return (clamp(a) << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int clamp(float value) {
        return Math.min(255, Math.max(0, Math.round(value)));
    }

    private float[] kernel() {
        int half = (int) Math.ceil(radius);
        float sigma = 0.4f * radius + 0.6f;
        float[] kernel = new float[2 * half + 1];
        float sum = 0;
        for (int i = -half; i <= half; i++) {
            kernel[i + half] = (float) Math.exp(-(i * i) / (2.0 * sigma * sigma));
            sum += kernel[i + half];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        return kernel;
    }
}
