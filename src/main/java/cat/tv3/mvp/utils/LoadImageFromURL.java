package cat.tv3.mvp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one image in the background and shows it in the given ImageView. A failed download
 * leaves the view as it was.
 */
public class LoadImageFromURL extends AsyncTask<String, Void, Bitmap> {

    private static final String TAG = "LoadImageFromURL";

    private ImageView imageView;

    public LoadImageFromURL(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        Bitmap bitmap = null;
        InputStream input = null;
        try {
            input = new URL(urls[0]).openStream();
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            Log.e(TAG, "Error loading image " + urls[0], e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The view is shown again here, because an empty poster URL hides it.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
