package com.belbeto.dispatch;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

import javax.imageio.ImageIO;

/** The pictures a person has on the phone: Robolectric's media store (FakeMediaProvider), which PictureSelector lists. */
public final class DeviceMedia {
    private DeviceMedia() {
    }

    /** Takes a photo as the camera app does: a real PNG (noise, so over PictureSelector's 1 KB floor), registered under Pictures/. */
    public static Uri takePhoto(String name, int width, int height) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Seeded by name, so the same name gives the same pixels and PNG bytes on every run.
        Random random = new Random(name.hashCode());
        // Random colours barely compress: 48×48 is 2304 pixels, about 6912 bytes of raw RGB.
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, random.nextInt());
        ImageIO.write(image, "png", png);
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        v.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/");
        v.put(MediaStore.MediaColumns.WIDTH, width);
        v.put(MediaStore.MediaColumns.HEIGHT, height);
        // The size comes from the encoded bytes, which are the bytes written below.
        v.put(MediaStore.MediaColumns.SIZE, png.size());
        // MediaStore dates are in seconds.
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // insert only creates the row; the bytes are written through the returned uri.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            png.writeTo(out);
        }
        // A device's media store derives the media type itself; Robolectric's drops it on insert.
        v.clear();
        v.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        resolver.update(uri, v, null, null);
        return uri;
    }
}
