/*
 * Control runs from onCreate to the camera app and back into onActivityResult, which decodes with
 * readCode and either starts QueryActivity or shows a toast. The activity finishes after every
 * result. Nothing is kept between the steps but the request code.
 */
package com.dravalor.masterpasslibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Scans a payment code: asks the device's camera app for a picture, reads the QR code in it and
 * hands the code to QueryActivity, as a typed code is.
 */
public class ScanActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult checks, so results for other requests are ignored.
     */
    private static final int takePicture = 1;

    /**
     * The text of the QR code in the picture, or null when none can be read.
     */
    private String readCode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        // One ARGB int per pixel, row after row. Passing width as the stride packs the rows with
        // no gaps, the layout RGBLuminanceSource expects.
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // HybridBinarizer turns luminance into black and white by local thresholds. decode
            // throws when it finds no readable QR code, and any exception here becomes null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the camera app is already open.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), takePicture);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, another request code or a missing result skips straight to finish,
        // so the screen closes without a message.
        if (requestCode == takePicture && resultCode == RESULT_OK && data != null) {
            // Without an output file the camera app returns the picture as the "data" extra.
            Bitmap picture = data.getParcelableExtra("data");
            String code = picture == null ? null : readCode(picture);
            if (code != null) {
                Intent intent = new Intent(this, QueryActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("method", "QR");
                startActivity(intent);
            } else {
                Toast.makeText(this, "No payment code found in the picture", Toast.LENGTH_LONG).show();
            }
        }
        // Runs for every result, so the scan screen never stays open behind QueryActivity or after
        // a failed read.
        finish();
    }
}
