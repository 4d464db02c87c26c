package com.belbeto.dispatch.tools;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap encoding for share thumbnails.
 */
public class ImageUtils {
    /**
     * WeChat rejects thumbnails larger than 32 KB.
     */
    private static final int MAX_THUMB_BYTES = 32 * 1024;

    /**
     * Encodes the bitmap as JPEG, lowering the quality in steps until it fits in 32 KB (or the
     * quality reaches 10).
     */
    public static byte[] bitmapTobyte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // At most ten encodings, at quality 100 down to 10.
        while (out.size() > MAX_THUMB_BYTES && quality > 10) {
            quality -= 10;
            // Cleared so that size() measures only the current attempt.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
