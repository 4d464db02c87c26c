/*
 * Static helpers that start a Glide request for a resource id, URL, bitmap, URI or file and show
 * the result in an ImageView. Depending on the method they add placeholder and error drawables and
 * a circle crop or rounded-corner transform. Each call goes through Glide.with(context), so the
 * request is tied to that context's lifecycle.
 */
package com.belbeto.dispatch.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.DpSpUtils;

import java.io.File;

public class GlideUtil {

    public static void load(Context context, ImageView imageView, int res) {
        Glide.with(context).load(res).into(imageView);
    }

    public static void load(Context context, ImageView imageView, String url) {
        // The same placeholder drawable shows while loading and when the load fails.
        Glide.with(context).load(url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }

    public static void load(Context context, ImageView imageView, Bitmap bitmap) {
        Glide.with(context).load(bitmap)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }

    public static void loadCircle(Context context, ImageView imageView, String url) {
        // No placeholder or error drawable is set here.
        Glide.with(context).load(url)
                .circleCrop()
                .into(imageView);
    }

    public static void loadCircleAvatar(Context context, ImageView imageView, String url) {
        // Falls back to the default avatar drawable while loading and on failure.
        Glide.with(context).load(url)
                .placeholder(R.drawable.icon_default_male)
                .error(R.drawable.icon_default_male)
                .circleCrop()
                .into(imageView);
    }


    public static void loadCircle(Context context, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).circleCrop().into(imageView);
    }

    public static void loadRounded(Context context, ImageView imageView, String url, int px) {
        // The px argument passes through DpSpUtils.dip2px before it becomes the corner radius.
        Glide.with(context).load(url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .transform(new RoundedCorners(DpSpUtils.dip2px(context, px)))
                .into(imageView);
    }
    public static void loadRounded(Context context, ImageView imageView, String url, int px,int holder) {
        // Like the method above, but the caller supplies the placeholder and error resource.
        Glide.with(context).load(url)
                .placeholder(holder)
                .error(holder)
                .transform(new RoundedCorners(DpSpUtils.dip2px(context, px)))
                .into(imageView);
    }
    public static void loadRounded2(Context context, ImageView imageView, Uri url, int px) {
        // No placeholder or error drawable is set.
        Glide.with(context).load(url)
                .transform(new RoundedCorners(DpSpUtils.dip2px(context, px)))
                .into(imageView);
    }
    /**
     * File source with the same radius handling and no placeholder.
     */
    public static void loadRounded(Context context, ImageView imageView, File file, int px) {
        Glide.with(context).load(file)
                .transform(new RoundedCorners(DpSpUtils.dip2px(context, px)))
                .into(imageView);
    }

    public static void loadRounded(Context context, ImageView imageView, String url) {
        // The radius is fixed: 4 passed through dip2px. bitmapTransform builds options that carry
        // only that transform.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DpSpUtils.dip2px(context, 4)));
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static void loadRounded(Context context, ImageView imageView, int res) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DpSpUtils.dip2px(context, 4)));
        Glide.with(context).load(res).apply(requestOptions).into(imageView);
    }

    public static void loadRounded(Context context, ImageView imageView, Uri uri) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DpSpUtils.dip2px(context, 4)));
        Glide.with(context).load(uri).apply(requestOptions).into(imageView);
    }
}
