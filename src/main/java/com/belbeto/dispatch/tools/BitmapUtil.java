/*
 * Image helpers: shrink a bitmap by a factor picked from its JPEG size, save a bitmap or a content
 * Uri into the app's pictures directory, and read a display name from a Uri. Write failures are
 * printed and swallowed, so the two save methods still return the target File whether or not the
 * bytes were written.
 */
package com.belbeto.dispatch.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import com.vallevan.baselib.tools.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * Encodes at JPEG quality 100 only to measure the size in KB, then scales both sides by one
     * factor; e.g. 2560 KB falls in the 2 MB band, so 4000×3000 becomes 2000×1500, and under 1 MB
     * the factor stays 1.
     */
    public static Bitmap compressMatrix(Bitmap bm) {
        float x = 1f;
        float y = 1f;
        Bitmap bitmap = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        int kb = bytes.length / 1024;
        if (kb >= 8 * 1024) {//当图片大于8M
            x = y = 0.2f;
        } else if (kb >= 3 * 1024) {//当图片大于3M
            x = y = 0.4f;
        } else if (kb >= 2 * 1024) {//当图片大于2M
            x = y = 0.5f;
        } else if (kb >= 1 * 1024) {//当图片大于1M
            x = y = 0.6f;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(x, y);
        bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        baos.reset();
        return bitmap;
    }

    /**
     * The file is named uid inside the pictures directory, so an existing file with that name is
     * overwritten. bmp is recycled in the finally block, so the caller must not draw or reuse it
     * afterwards.
     */
    public static File writeBitmap(Context context, Bitmap bmp, String uid) {
        String fileDir = FileUtils.getFileDir(context, Environment.DIRECTORY_PICTURES);//文件夹路径
        File fileImg = new File(fileDir + File.separator + uid);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        try {
            FileOutputStream fos = new FileOutputStream(fileImg);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            bmp.recycle();
            baos.reset();
        }
        return fileImg;
    }

    /**
     * @param uri 相册的uri
     */
    public static File writeIps(Context context, Uri uri) throws FileNotFoundException {
        // FileNotFoundException from openInputStream goes to the caller; a null stream makes the
        // method return null.
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) return null;
        String fileName = UriUt.INSTANCE.uriToFileName(uri, context);
        // Keeps the dot, e.g. ".jpg", and is empty if the name has no ".". The timestamp name avoids
        // clashing with earlier copies.
        int dot = fileName.lastIndexOf(".");
        String path = dot >= 0 ? fileName.substring(dot) : "";
        String fileDir = FileUtils.getFileDir(context, Environment.DIRECTORY_PICTURES);//文件夹路径
        File fileImg = new File(fileDir + "/" + System.currentTimeMillis() + path);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(fileImg);
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            byte[] bytes = new byte[1024];
            int len;
            while ((len = inputStream.read(bytes)) != -1) os.write(bytes, 0, len);
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fileImg;
    }

    /**
     * 通过uri获取文件名称
     */
    public static String getFileName2Uri(Context context, Uri fileUri) {
        String fileName = null;

        if (context == null || fileUri == null) {
            return fileName;
        }
        DocumentFile documentFile = DocumentFile.fromSingleUri(context, fileUri);
        if (documentFile == null) {
            return fileName;
        }
        fileName = documentFile.getName();
        return fileName;
    }
}
