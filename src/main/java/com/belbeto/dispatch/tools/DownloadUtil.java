/*
 * Downloads a URL asynchronously with OkHttp into a directory and reports progress, success or
 * failure through DownloadListener. The shared client enqueues the call. onResponse streams the
 * body into a "temp_" file, renames it to the URL's last path segment and only then reports that
 * final path. The two static file helpers share one lock.
 */
package com.belbeto.dispatch.tools;

import android.text.TextUtils;

import com.vallevan.baselib.tools.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil
{
    /**
     * Zero-length array used only as a monitor, so deleteFile and fileRename never run at the same
     * time. Java monitors are reentrant, which lets deleteFile recurse while it holds the lock.
     */
    private static final byte[] gSyncCode = new byte[0];

    private static DownloadUtil instance;
    private OkHttpClient okHttpClient;

    /**
     * Builds the single instance lazily; the second null check inside the lock stops two threads
     * that both saw null from creating two instances.
     */
    public static DownloadUtil get()
    {
        if (instance == null)
        {
            synchronized (DownloadUtil.class)
            {
                if (instance == null)
                    instance = new DownloadUtil();
            }
        }

        return instance;
    }

    private DownloadUtil()
    {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url
     * @param saveDir
     * @param downloadListener 下载监听
     */
    public void download(final String url, final String saveDir, final DownloadListener downloadListener)
    {
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once and OkHttp runs the callback on one of its own threads, so every
        // listener call below arrives off the main thread.
        okHttpClient.newCall(request).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                // 下载失败
                downloadListener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                InputStream inputStream = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String dir = isExistDir(saveDir);
                String savePath = dir + File.separator + "temp_" + getNameFromUrl(url);
                String realPath = dir + File.separator + getNameFromUrl(url);
                try
                {
                    // Clears a temp file left by an earlier interrupted download.
                    FileUtils.deleteFile(savePath);
                    inputStream = response.body().byteStream();
                    // A non-2xx status throws into the catch below and is reported as
                    // onDownloadFailed.
                    if (!response.isSuccessful())
                        throw new IOException("Unexpected code " + response.code());
                    long total = response.body().contentLength();
                    File file = new File(savePath);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = inputStream.read(buf)) != -1)
                    {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of contentLength read so far, truncated: 1000 of 3000 bytes
                        // gives 33. It is reported once per read of up to 2048 bytes.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        downloadListener.onDownloading(progress);
                    }
                    fos.flush();
                    //在这里改名
                    fileRename(savePath, realPath);
                    // 下载完成
                    downloadListener.onDownloadSuccess(realPath);
                } catch (Exception e)
                {
                    downloadListener.onDownloadFailed();
                } finally
                {
                    // Each stream is closed in its own try, so a failure closing the input still
                    // lets the output close; close errors are ignored.
                    try
                    {
                        if (inputStream != null)
                            inputStream.close();
                    } catch (IOException e)
                    {
                    }
                    try
                    {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e)
                    {
                    }
                }
            }
        });
    }


    /**
     * @param saveDir
     * @return
     * @throws IOException 判断下载目录是否存在
     */
    private String isExistDir(String saveDir) throws IOException
    {
        // 下载位置
        File downloadFile = new File(saveDir);
        // mkdirs returns false when the directory already exists or cannot be made; createNewFile
        // then returns false without changing an existing path.
        if (!downloadFile.mkdirs())
        {
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }


    /**
     * @param url
     * @return 从下载连接中解析出文件名
     */
    public static String getNameFromUrl(String url)
    {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    //删除文件的方法
    public static boolean deleteFile(String sPath)
    {
        synchronized (gSyncCode)
        {
            // An empty path or a missing file counts as already deleted and returns true.
            if (TextUtils.isEmpty(sPath))
            {
                return true;
            }
            File file = new File(sPath);
            if (!file.exists())
            {
                return true;
            }
            if (file.isFile())
            {
                return file.delete();
            }
            if (!file.isDirectory())
            {
                return false;
            }
            // A directory is emptied first, recursing into subdirectories. Results for the
            // children are ignored, so the final delete returns false if anything remained.
            File[] files = file.listFiles();
            if (files != null)
            {
                for (File f : files)
                {
                    if (f.isFile())
                    {
                        f.delete();
                    } else if (f.isDirectory())
                    {
                        deleteFile(f.getAbsolutePath());
                    }
                }
            }
            return file.delete();
        }
    }

    //重命名文件
    public static boolean fileRename(String oldFilePath, String newFilePath)
    {
        synchronized (gSyncCode)
        {
            File oldFile = new File(oldFilePath);
            File newFile = new File(newFilePath);
            if (!oldFile.exists())
            {
                return false;
            }
            return oldFile.renameTo(newFile);
        }
    }

    public interface DownloadListener
    {
        void onDownloadSuccess(String downLoadFilePath);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
