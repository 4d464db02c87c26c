/*
 * Lets the signed-in user replace their avatar. It shows the current avatar, asks
 * UpdateUserInfoPresenter for a temporary storage token, and, after the storage permission prompt,
 * opens a gallery picker for one image. The picked image is previewed and uploaded through an
 * OssService built from that token. The returned path is sent to the presenter as an
 * AvatarUpdateDto; on success the cached user gets the new path, a "user:update_avatar" event is
 * posted and the screen closes. The token reply (code 100) must arrive before choose will open the
 * picker, and each new token discards the current service so the next upload rebuilds it.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.ProgressDialog;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.login.entity.AliTokenInfoBean;
import com.belbeto.dispatch.module.login.entity.UserInfoBean;
import com.belbeto.dispatch.module.my.entity.AvatarUpdateDto;
import com.belbeto.dispatch.module.my.view.presenter.UpdateUserInfoPresenter;
import com.belbeto.dispatch.module.my.view.presenter.contract.UpdateUserInfoContract;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.permission.PermissionStatusUtil;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.BitmapUtil;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.GlideEngine;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.tools.OssService;
import com.belbeto.dispatch.view.BoldTextView;
import com.vallevan.baselib.tools.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class PersonalAvatarActivity extends StatusBarActivity implements UpdateUserInfoContract {
    private BoldTextView btvUpdateButton;
    private ImageView ivAvatar;
    private UpdateUserInfoPresenter mPresenter;
    private ProgressDialog progressDialog;
    /**
     * Built lazily in upLoadFile from aliTokenInfoBean and set back to null whenever a token reply
     * arrives, so an upload never runs on credentials older than the latest token.
     */
    private OssService service;
    private File imgAvatarFile;
    private String avatarFileName;
    /**
     * Null until the code-100 callback delivers a token; choose checks it before opening the
     * picker, and upLoadFile reads its three credential fields.
     */
    private AliTokenInfoBean aliTokenInfoBean;
    /**
     * Path returned by the last successful upload; it goes into the update request and is later
     * written into the cached user.
     */
    private String avatarUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_avatar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivAvatar = findViewById(R.id.iv_avatar);
        btvUpdateButton = findViewById(R.id.btv_update);
    }

    @Override
    protected void initData() {
        setToolBar("个人头像");
        setAvatar();
        initEvent();
        // The presenter has to exist before choose can re-request a token, and the token is
        // requested up front because choose will not open the picker without one.
        mPresenter = new UpdateUserInfoPresenter(this, mLifecycle, this);
        mPresenter.getStsToken();
    }

    private void initEvent() {
        // The picker is not opened directly from the tap but from the callback of the storage
        // permission helper.
        AppUtils.preventRepeatedClick(this, findViewById(R.id.btv_update), v -> {
            PermissionStatusUtil.instance().showPermissionStorage(PersonalAvatarActivity.this,
                    "是否授权存储权限实现选择图片功能", new PermissionStatusUtil.IPermissionCallBack() {
                        @Override
                        public void call(Object obc) {
                            choose();
                        }
                    });

        });
    }

    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        // Code 100 is the reply to getStsToken; clearing service makes upLoadFile build a new one
        // with these credentials instead of reusing old ones.
        if (what == 100) {
            aliTokenInfoBean = ((ObjectEty<AliTokenInfoBean>) t).getData();
            service = null;
        }
    }

    @Override
    public void onRemote_UpdateUserInfoSuccess() {
        showToast(getString(R.string.operate_success_tips));
        // The cached user is patched locally with the uploaded path rather than fetched again, and
        // the event is posted under "user:update_avatar" for any subscriber before the screen
        // closes.
        UserInfoBean user = LoginHelp.instance().getUser();
        user.setAvatarUrl(avatarUrl);
        LoginHelp.instance().setData(user);
        LiveEventBus.get("user:update_avatar").post(true);
        finish();
    }

    @Override
    public void onRemote_UpdateUserInfoFail(String errorInfo) {

    }


    /**
     * Callers pass exactly one of file or uri as non-null. The method previews the image, shows a
     * progress dialog, then starts the upload, whose callbacks dismiss the dialog.
     */
    private void setFile(File file, Uri uri) {
        imgAvatarFile = file;
        GlideUtil.loadRounded(PersonalAvatarActivity.this, ivAvatar, file, 260);
        progressDialog = ProgressDialog.newInstance("正在提交...");
        // commitAllowingStateLoss lets the dialog be added even if the picker result is delivered
        // after the activity state was saved.
        getSupportFragmentManager().beginTransaction().add(progressDialog, "tag").commitAllowingStateLoss();
        upLoadFile(file, uri);
    }

    /**
     * 无用废弃
     */
    private String getPath() {
        String path = FileUtils.getFileDir(this, Environment.DIRECTORY_PICTURES);
        return path;
    }

    final void choose() {
        // Without a token there are no credentials to build the upload service, so the tap only
        // re-requests one, and the user has to tap again once it arrives.
        if (aliTokenInfoBean == null) {
            mPresenter.getStsToken();
            return;
        }
        avatarFileName = "AndroidIMG_" + System.currentTimeMillis() + ".jpg";
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)//最大选择
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        setImage(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });


    }

    private void setImage(ArrayList<LocalMedia> result) {
        // A content URI for an image that was neither cropped nor compressed is uploaded by URI;
        // any other available path is treated as a plain file path. With a maximum of one
        // selection this loop runs once.
        for (LocalMedia media : result) {
            String availablePath = media.getAvailablePath();
            if (PictureMimeType.isContent(availablePath) && !media.isCut() && !media.isCompressed()) {
                setFile(null, Uri.parse(availablePath));
            } else {
                setFile(new File(availablePath), null);
            }
        }
    }

    private void setAvatar() {
        UserInfoBean user = LoginHelp.instance().getUser();
        // The stored avatar path is appended to the getAliOss prefix; with no user or no path a
        // default icon is chosen, the female one when getUserGender returns 0.
        if (user != null && !TextUtils.isEmpty(user.getAvatarUrl())) {
            CacheHelp.instance().getDensity();
            GlideUtil.load(PersonalAvatarActivity.this, ivAvatar, LoginHelp.instance().getAliOss() + user.getAvatarUrl());
        } else {
            ivAvatar.setImageResource(LoginHelp.instance().getUserGender() == 0 ? R.drawable.icon_default_female : R.drawable.icon_default_male);
        }
    }


    private void upLoadFile(File files, Uri uri) {
        // The service is built with the token held now, and again after a later token is fetched
        // after a failure.
        if (service == null) {
            service = new OssService(this, aliTokenInfoBean.getAccessKeyId(), aliTokenInfoBean.getAccessKeySecret(), aliTokenInfoBean.getSecurityToken(), "https://oss.storage.example", "example-bucket");
            service.setUploadCallback(new OssService.IBaseUploadCallback() {
                @Override
                public void uploadSuccess(String imagePath, String fileName) {
                    avatarUrl = imagePath;
                    // 提交服务到服务器
                    if (!TextUtils.isEmpty(avatarUrl)) {
                        if (progressDialog != null) {
                            progressDialog.dismissAllowingStateLoss();
                        }
                        // The update request is posted with runOnUiThread so the presenter is
                        // called on the main thread whatever thread the upload callback runs on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AvatarUpdateDto dto = new AvatarUpdateDto(avatarUrl, "1");
                                mPresenter.updateAvatar(dto);
                            }
                        });

                    }

                }

                @Override
                public void uploadFailure() {
                    if (progressDialog != null) {
                        progressDialog.dismissAllowingStateLoss();
                    }
                    // Requesting a token here means its reply clears service, so the next attempt
                    // builds a new one; the user has to pick the image again to retry.
                    mPresenter.getStsToken();
                }
            });
        }

        // A File is uploaded by its name and path; a URI needs its file name resolved through
        // BitmapUtil. Both branches pass the current time as the third argument.
        if (files != null) {
            service.upload(files.getName(), files.getPath(), System.currentTimeMillis());
        } else {
            service.upload(uri, BitmapUtil.getFileName2Uri(PersonalAvatarActivity.this, uri), System.currentTimeMillis());
        }


    }
}
