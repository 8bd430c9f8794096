/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur at the radius held in RADIO. It reads
 * the input through one allocation and writes through a second allocation backed by the output
 * bitmap.
 */
package cat.ccma.tv3.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

public class BlurHelper {

    /**
     * This field is public and not final, so changing it affects every later blur.
     * ScriptIntrinsicBlur accepts radii above 0 up to 25, so 25 is the strongest setting.
     */
    public static int RADIO = 25;

    public static Bitmap blurRenderScript(Context context, Bitmap smallBitmap) {

        // A null input returns null before any RenderScript context is created.
        if (smallBitmap == null) return null;

        Bitmap outputBitmap = Bitmap.createBitmap(smallBitmap);

        RenderScript renderScript = RenderScript.create(context);

        Allocation tmpIn = Allocation.createFromBitmap(renderScript, smallBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

        //Intrinsic Gaussian blur filter
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        theIntrinsic.setRadius(RADIO);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        // forEach writes only into the allocation, so copyTo is what puts the blurred pixels into
        // the bitmap.
        tmpOut.copyTo(outputBitmap);
        return outputBitmap;
    }

}
