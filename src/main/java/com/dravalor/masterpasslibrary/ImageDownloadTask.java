/*
 * Downloads an image from a URL on a background thread and, once done, shows it in the ImageView
 * given to the constructor.
 */
package com.dravalor.masterpasslibrary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

    public ImageDownloadTask(VasActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    final VasActivity activity;
    ImageView imageView;

    protected Bitmap downloadBitmap(String... params) {

        // Only the first argument is read, so execute needs at least one URL string.
        String urlStr = params[0];
        Bitmap bmp = null;
        try {
            URL url = new URL(urlStr);
            try (InputStream in = url.openStream()) {
                bmp = BitmapFactory.decodeStream(in);
            }
        } catch (Exception ex) {
            // Failures are printed and bmp stays null; decodeStream also returns null for data it
            // cannot decode.
            ex.printStackTrace();
        }
        return bmp;
    }

    protected void showBitmap(Bitmap bmp) {
        imageView.setImageBitmap(bmp);
    }

    @Override
    protected Bitmap doInBackground(String[] params) {

        return downloadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showBitmap(result);
    }

}
