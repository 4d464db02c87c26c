/*
 * Sends WeChat shares to a chat session. One kind is a mini-program card whose thumbnail Glide
 * loads from a drawable id or URL. The other is a plain web link with a bitmap the caller
 * supplies. Each share shrinks its thumbnail through getThumb, which measures size by
 * JPEG-encoding and rescales via isOverSize and zoomImage before the request goes to
 * IWXAPI.sendReq. getBitmap and imageZoom are separate helpers for fetching and resizing images.
 */
package com.belbeto.dispatch.invite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belbeto.dispatch.BuildConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class WxShareHelp {


    /**
     * @param path        路径
     * @param title       标题
     * @param description 描述
     * @param userName    小程序原始id
     */
    private void share(Bitmap bitmap, String path, String title, String description, String userName, IWXAPI msgApi) {
        WXMiniProgramObject miniWxObj = new WXMiniProgramObject();
        miniWxObj.webpageUrl = "http://www.qq.com";//兼容低版本的网址
        miniWxObj.miniprogramType = BuildConfig.WECHAT_MINI_PROGRAM_TYPE;//正式版:0，测试版:1，体验版:2
        miniWxObj.path = path;//路径
        WXMediaMessage mediaMessage = new WXMediaMessage(miniWxObj);
        miniWxObj.userName = userName;
        mediaMessage.title = title;
        mediaMessage.description = description;
        mediaMessage.thumbData = getThumb(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = mediaMessage;
        // WXSceneSession sends the card to a chat conversation, not to Moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        msgApi.sendReq(req);
    }

    public void share(Context context, int drawable, String path, String title, String description, String userName, IWXAPI msgApi) {
        // Glide decodes asynchronously and calls onResourceReady on the main thread. Only that
        // callback is overridden, so nothing is sent if loading fails.
        Glide.with(context).asBitmap().load(drawable).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                share(resource, path, title, description, userName, msgApi);
            }
        });
    }

    public void share(Context context, String url, String path, String title, String description, String userName, IWXAPI msgApi) {
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                share(resource, path, title, description, userName, msgApi);
            }
        });
    }

    public void shareWebUrl(String url, String title, IWXAPI msgApi, Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = "";
        msg.thumbData = getThumb(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A timestamp transaction id tags the request so a response can be matched to it.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        msgApi.sendReq(req);
    }


    private byte[] getThumb(Bitmap newBitmap) {
        // First caps the full-quality JPEG size near 128 KB, then re-encodes at quality 90 to get
        // the bytes actually sent.
        newBitmap = isOverSize(newBitmap, 128);

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        float kb = (os.toByteArray().length / 1024f);
        Log.e("bitmap", "bitmap size=" + (double) kb + "kb");
        return os.toByteArray();
    }

    /**
     * Blocks on a network download, so it can't run on Android's main thread. Returns null if the
     * URL is malformed or not HTTP(S) (the cast fails), if the connection fails, or if the stream
     * isn't a decodable image.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // 没有 Content-Length 时使用默认缓冲区大小
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }


    /**
     * Returns the same bitmap unless its full-quality JPEG is larger than sizeKB. In that case
     * both sides are divided by the square root of the size ratio, and height is also multiplied
     * by 0.8. Example: 512 KB against 128 gives ratio 4 and divisor 2, turning 1000x800 into
     * 500x320.
     */
    public Bitmap isOverSize(Bitmap bitMap, int sizeKB) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        float kb = (os.toByteArray().length / 1024f);
        //超过 sizeKB 开始压缩
        if (kb > sizeKB) {
            double v = kb / (double) sizeKB;
            double x = Math.sqrt(v);
            bitMap = zoomImage(bitMap, bitMap.getWidth() / x, bitMap.getHeight() / x * 0.8);
        }
        return bitMap;

    }

    /**
     * Same scaling as isOverSize but with no threshold, so an image under 128 KB gets enlarged: 32
     * KB gives divisor 0.5, which doubles the width.
     */
    public Bitmap imageZoom(Bitmap bitMap) {
        //图片允许最大空间 单位：KB
        double maxSize = 128;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        float kb = (os.toByteArray().length / 1024f);
        double v = kb / maxSize;
        double x = Math.sqrt(v);
        bitMap = zoomImage(bitMap, bitMap.getWidth() / x, bitMap.getHeight() / x * 0.8);
        return bitMap;
    }


    /**
     * 对图片进行缩放
     * bgimage 原图
     * newWidth 需要缩放的宽度
     * newHeight 需要缩放的高度
     */
    public Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = (float) newWidth / width;
        // Factors are relative to the current size; for example, a target width of 500 from 1000
        // gives 0.5.
        float scaleHeight = (float) newHeight / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Applies the matrix to the whole source rectangle with filtering on.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }

}
