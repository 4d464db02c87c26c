/*
 * Writes JPEG bytes into the shared image collection through the media content provider and shows
 * a toast once the write finishes. On Android 10 and later, the image is placed by relative path
 * under DCIM. On older releases an absolute DCIM path is built from the external storage root, and
 * nothing is saved when that storage is not mounted.
 */
package com.belbeto.dispatch.invite;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.OutputStream;
import java.util.Objects;

public class ImageSaveUtil {
    public static void saveBill(byte[] bytes, Context context) {
        // Null or empty input returns before any media entry is created.
        if (bytes == null || bytes.length == 0) {
            return;
        }
        // The current time in milliseconds names the file, so two saves get distinct names unless
        // they happen in the same millisecond.
        String append = System.currentTimeMillis() + ".jpg";
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, append);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= 29) {//android 10 及以上
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
                File file = context.getExternalFilesDir(null);
                // 向上查找，直到路径中不再包含 /Android，即外部存储根目录
                do {
                    // Each step needs a non-null parent. Otherwise requireNonNull throws
                    // NullPointerException, which is not caught in this method.
                    file = Objects.requireNonNull(file).getParentFile();
                } while (Objects.requireNonNull(file).getAbsolutePath().contains("/Android"));
                file = Objects.requireNonNull(file);
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM + "/" + append);
            } else {
                return;
            }
        }
        Uri tempUri = context.getContentResolver().insert(uri, values);
        try {
            // Any failure while opening or writing the stream is caught and printed, so the caller
            // gets neither the toast nor an error.
            OutputStream output = context.getContentResolver().openOutputStream(tempUri);
            output.write(bytes);
            output.close();
            Toast.makeText(context, "保存成功，快去邀请吧", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
