/*
 * Decodes a drawable resource into a Bitmap with BitmapFactory, which returns null when the
 * resource isn't a decodable image.
 */
package com.edu.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    /**
     * The bitmap of a drawable resource id.
     */
    public static Bitmap readBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
