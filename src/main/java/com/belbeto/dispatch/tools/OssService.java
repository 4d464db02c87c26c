/*
 * Uploads files to an OSS bucket with temporary STS credentials. The constructor stores the keys
 * and builds the client. Each upload call checks its input, builds a date-based object key with
 * getPath, attaches the original name (or a tag) as "fileName" user metadata and starts an
 * asynchronous put. Progress, success and failure go through the single uploadCallback field,
 * which is read when each event fires, so replacing it while uploads run redirects their results.
 * Started tasks stay in taskList until cancelTask cancels and drops them.
 */
package com.belbeto.dispatch.tools;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belbeto.dispatch.base.NjApplication;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OssService {

    private final Context context;
    private OSSCredentialProvider credentialProvider;
    private OSS oss;
    private final String bucketName;
    private final String endpoint;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String accessKeyToken;

    /**
     * Grows by one task per started upload and is emptied only by cancelTask.
     */
    private List<OSSAsyncTask> taskList = new ArrayList<>();
    private IBaseUploadCallback uploadCallback;

    public OssService(Context context, String accessKeyId, String accessKeySecret, String accessKeyToken, String endpoint, String bucketName) {
        this.context = context;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.accessKeyToken = accessKeyToken;
        initOSSClient();
    }

    public void initOSSClient() {
        // The key fields are final, so calling this again rebuilds the client with the
        // constructor's keys even after updateKeyToken changed the provider.
        credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, accessKeyToken);
        ClientConfiguration conf = new ClientConfiguration();
        // 15-second connection and socket timeouts, at most 8 requests at once and up to 2 retries
        // on error.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(8);
        conf.setMaxErrorRetry(2);
        // The "oss.endpoint" system property, when set, replaces the screens' endpoint (runs and tests
        // point uploads at the local backend stand-in this way).
        oss = new OSSClient(context, System.getProperty("oss.endpoint", endpoint), credentialProvider, conf);
    }

    /**
     * Refreshes the STS keys in place on the existing provider and hands it back to the client, so
     * later requests sign with the new keys; initOSSClient always creates an STS provider, so the
     * branch runs whenever the client exists.
     */
    public void updateKeyToken(String accessKeyId, String accessKeySecret, String accessKeyToken) {
        if (credentialProvider == null)
            return;
        if (credentialProvider instanceof OSSStsTokenCredentialProvider) {
            ((OSSStsTokenCredentialProvider) credentialProvider).setAccessKeyId(accessKeyId);
            ((OSSStsTokenCredentialProvider) credentialProvider).setSecretKeyId(accessKeySecret);
            ((OSSStsTokenCredentialProvider) credentialProvider).setSecurityToken(accessKeyToken);
            oss.updateCredentialProvider(credentialProvider);
        }
    }

    /**
     * Builds an object key as "yyyyMMdd/HHmmss", then the first 10 hex digits of a dash-free
     * random UUID, then "." and the text after the last dot of fileName. A name without a dot uses
     * the whole name as suffix, so "photo" ends in ".photo"; an empty name gives "".
     */
    public String getPath(String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        String replace = UUID.randomUUID().toString().replaceAll("-", "");
        String time = DateUtils.getInstance().format(currentTimeMillis, "yyyyMMdd");
        String time1 = DateUtils.getInstance().format(currentTimeMillis, "HHmmss") + replace.substring(0, 10);
        if (!TextUtils.isEmpty(fileName)) {
            String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
            String path = time + "/" + time1 + "." + suffix;
            return path;
        }

        return "";
    }

    /**
     * Uploads a local file path with no tag, so the metadata keeps the file name.
     */
    public void upload(String filaName, String filePath) {
        upload(filaName, filePath, null);
    }


    /**
     * The checks run first; a null Uri or empty name shows a toast, reports uploadFailure and
     * starts nothing.
     */
    public void upload(Uri imgUri, String fileName, Object tag) {

        if (imgUri == null) {
            CustomToast.show(context, "图片不能为空", 2);
            if (null != this.uploadCallback) this.uploadCallback.uploadFailure();
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            CustomToast.show(context, "文件名不能为空", 2);
            if (null != this.uploadCallback) this.uploadCallback.uploadFailure();
            return;
        }

        String path = getPath(fileName);

        final ObjectMetadata meta = new ObjectMetadata();
        // uploadSuccess later receives this value as its second argument: the tag's string form
        // when given, otherwise the file name.
        if (tag == null)
            meta.addUserMetadata("fileName", fileName);
        else
            meta.addUserMetadata("fileName", String.valueOf(tag));

        PutObjectRequest put = new PutObjectRequest(bucketName, path, imgUri);

        // Only callbacks implementing the full-state interface hear about start and progress; a
        // plain IBaseUploadCallback gets success and failure alone.
        if (null != this.uploadCallback && this.uploadCallback instanceof IOssUploadAllCallback){
            ((IOssUploadAllCallback)this.uploadCallback).uploadStart();
        }

        put.setMetadata(meta);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Percentage as a double, e.g. 512 of 2048 bytes gives 25.0; a totalSize of 0
                // yields NaN or Infinity under double division.
                double progress = (double)currentSize*1.00/(double)totalSize * 100.00;
                if (null != uploadCallback && uploadCallback instanceof IOssUploadAllCallback) {
                    ((IOssUploadAllCallback)uploadCallback).onProgressCallback(progress);
                }
            }
        });
        OSSAsyncTask task =
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.e("oss", "onSuccess=成功" + result.toString());
                        if (null != uploadCallback) {
                            // The name is read back from this request's metadata, and path is the
                            // key captured when this upload started, so each result matches its
                            // own request.
                            String fileName = request.getMetadata().getUserMetadata().get("fileName");
                            uploadCallback.uploadSuccess(path, fileName);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        if (null != uploadCallback)
                            uploadCallback.uploadFailure();

                        // "100" is reported when only a client-side exception occurred; a service
                        // exception replaces it with the server's error code.
                        String code = "100";
                        if (clientException != null) {
                            // 本地异常如网络异常等
                            clientException.printStackTrace();
                            clientException.getMessage();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            serviceException.printStackTrace();
                            serviceException.toString();
                            code = serviceException.getErrorCode();
                        }
                        // The toast is shown only when context is an activity, and runOnUiThread
                        // puts it on that activity's main thread.
                        if (context instanceof AppCompatActivity) {
                            String finalCode = code;
                            ((AppCompatActivity) context).runOnUiThread(() -> {
                                Toast toast = Toast.makeText(NjApplication.getAppContext(), "图片上传异常" + finalCode + ",请重试", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            });
                        }
                    }
                });
        // Kept so cancelTask can stop it later.
        taskList.add(task);
    }

    /**
     * Same flow as the Uri variant but reads a local file path; the name is checked before the
     * path, so one failure is reported even when both are empty.
     */
    public void upload(String filaName, String filePath, Object tag) {
        if (TextUtils.isEmpty(filaName)) {
            CustomToast.show(context, "文件名不能为空", 2);
            if (null != this.uploadCallback) this.uploadCallback.uploadFailure();
            return;
        }
        String path = getPath(filaName);
        if (TextUtils.isEmpty(filePath)) {
            CustomToast.show(context, "图片不能为空", 2);
            if (null != this.uploadCallback) this.uploadCallback.uploadFailure();
            return;
        }

        final ObjectMetadata meta = new ObjectMetadata();
        if (tag == null)
            meta.addUserMetadata("fileName", filaName);
        else
            meta.addUserMetadata("fileName", String.valueOf(tag));

        PutObjectRequest put = new PutObjectRequest(bucketName, path, filePath);

        if (null != this.uploadCallback && this.uploadCallback instanceof IOssUploadAllCallback){
            ((IOssUploadAllCallback)this.uploadCallback).uploadStart();
        }

        put.setMetadata(meta);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                double progress = (double)currentSize*1.00/(double)totalSize * 100.00;
                if (null != uploadCallback && uploadCallback instanceof IOssUploadAllCallback) {
                    ((IOssUploadAllCallback)uploadCallback).onProgressCallback(progress);
                }
            }
        });
        OSSAsyncTask task =
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.e("oss", "onSuccess=成功" + result.toString());
                        if (null != uploadCallback) {
                            String fileName = request.getMetadata().getUserMetadata().get("fileName");
                            uploadCallback.uploadSuccess(path, fileName);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        if (null != uploadCallback)
                            uploadCallback.uploadFailure();

                        String code = "100";
                        if (clientException != null) {
                            // 本地异常如网络异常等
                            clientException.printStackTrace();
                            clientException.getMessage();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            serviceException.printStackTrace();
                            serviceException.toString();
                            code = serviceException.getErrorCode();
                        }
                        if (context instanceof AppCompatActivity) {
                            String finalCode = code;
                            ((AppCompatActivity) context).runOnUiThread(() -> {
                                Toast toast = Toast.makeText(NjApplication.getAppContext(), "图片上传异常" + finalCode + ",请重试", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            });
                        }
                    }
                });
        taskList.add(task);
    }


    public IBaseUploadCallback getUploadCallback() {
        return uploadCallback;
    }

    public void setUploadCallback(IBaseUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    /**
     * 直接获取图片路径
     */
    public interface IBaseUploadCallback {
        /**
         * Called once per failed upload, including input checks that reject the call before any
         * request.
         */
        void uploadFailure();

        /**
         * fileUrl is the object key inside the bucket built by getPath; metaUrl is the stored
         * fileName metadata.
         */
        void uploadSuccess(String fileUrl, String metaUrl);
    }

    /**
     * 全状态
     */
    public interface IOssUploadAllCallback extends IBaseUploadCallback {
        void uploadStart();

        /**
         * pro is the percentage computed in onProgress, currentSize / totalSize * 100.
         */
        void onProgressCallback(double pro);
    }

    /**
     * 全状态，成功时只要对象路径（fileUrl）
     */
    public interface IOssUploadCallback extends IOssUploadAllCallback {
        void uploadSuccess(String imgUrl);

        @Override
        default void uploadSuccess(String fileUrl, String metaUrl) {
            uploadSuccess(fileUrl);
        }
    }

    /**
     * 取消所有未完成的上传任务
     */
    public void cancelTask() {
        for (OSSAsyncTask task : taskList) {
            // Already-cancelled tasks are skipped; the list is emptied afterwards, so a second
            // call finds nothing to cancel.
            if (task.isCanceled())
                continue;
            task.cancel();
        }
        taskList.clear();
    }
}
