/*
 * Stand-in for androidx.renderscript.RenderScript (RenderScript support library).
 * Why: it has no Maven artifact (it comes with the Android SDK build tools) and its work is done
 * by a native library (libRSSupport.so). This stand-in does the same work in plain Java on the
 * CPU. Only the members the app calls.
 */
package androidx.renderscript;

import android.content.Context;

/**
 * A RenderScript context; the allocations and scripts are made from it.
 */
public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }
}
