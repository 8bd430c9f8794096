/*
 * Downloads a subtitle file from a URL into a fixed file in the app's external files directory,
 * then parses it with FormatSRT into a TimedTextObject. The helper is a stateless singleton. Each
 * call writes over the same file.
 */
package cat.tv3.mvp.players.video.subtitles;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Helper class used to do the subtitle handling.
 */
public class SubtitlesHelper {

    static final String TAG = "TAG_SubtitlesHelper";
    private static SubtitlesHelper singleton = new SubtitlesHelper();

    private SubtitlesHelper() {
    }

    public static SubtitlesHelper getInstance() {
        return singleton;
    }

    /**
     * Open a TimedTextObject from an URL
     *
     * @throws IOException if the download fails in anyway.
     */
    public TimedTextObject loadSubtitleFile(Context context, String subtitlesUrl) throws IOException {

        // The copy runs in 1024-byte chunks until read returns -1.
        InputStream input = new URL(subtitlesUrl).openStream();
        final File outPutFile= getExternalFile(context);
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(outPutFile);
            byte[] buffer = new byte[1024];
            int size = 0;
            while ((size = input.read(buffer)) != -1) {
                output.write(buffer, 0, size);
            }
        } finally {
            // The nested finally closes the input first and still closes the output if that close
            // throws.
            try {
                input.close();
            } finally {
                if (output != null) {
                    output.close();
                }
            }
        }
        FormatSRT formatSRT = new FormatSRT();
        // The name passed to the parser is always "sample.vtt", whatever the URL.
        return formatSRT.parseFile("sample.vtt", new FileReader(outPutFile));
    }


    public File getExternalFile(Context context)
    {
        try
        {

            // The path is the same on every call. createNewFile keeps an existing file, and
            // FileOutputStream then truncates it. Any exception is logged and null is returned.
            File ff = new File(context.getExternalFilesDir(null).getPath() + "/sample.vtt");
            ff.createNewFile();
            return ff;
        }
        catch (Exception e)
        {
            Log.e(TAG, "exception in file creation");
        }

        return null;
    }


}
