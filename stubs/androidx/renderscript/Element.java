/*
 * Stand-in for androidx.renderscript.Element (RenderScript support library).
 * Why: it has no Maven artifact (it comes with the Android SDK build tools) and its work is done
 * by a native library (libRSSupport.so). This stand-in does the same work in plain Java on the
 * CPU. Only the members the app calls.
 */
package androidx.renderscript;

/**
 * The type of one cell of an allocation. Only U8_4 (four unsigned bytes: one ARGB pixel) is
 * used.
 */
public class Element {

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
