/*
 * Builds QR code bitmaps with ZXing, decodes drawable resources, and reads the screen height in
 * pixels.
 */
package com.priterel.paylibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class InitiaBitmapUtil {

    /**
     * The QR code of content, w by h pixels, black on white; null if it can't be encoded.
     */
    public static Bitmap generateBitmap(String content, int w, int h) {
        try {
            // The matrix is marked true where a module is dark.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, w, h);
            // Holds the pixels row by row, one ARGB int each, in the order Bitmap.createBitmap
            // expects.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // With w = 3, the pixel at x = 1, y = 2 goes to index 2 * 3 + 1 = 7.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    public static Bitmap readBitMap(Context context, int resId) {
        // BitmapFactory returns null when the resource can't be decoded.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * The screen's size in pixels.
     */
    public static class DisplayPixels {
        public int screenHeight;

        public DisplayPixels(Activity activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Read from the default display, so this is a pixel count, not a dp value.
            screenHeight = metrics.heightPixels;
        }
    }
}
