/*
 * Runs the identity-card form: a person's name, gender, ID number, card validity dates and photos
 * of both card sides. The intent flags are read first. The views are bound and their listeners
 * wired. Then the presenter is created and asked for an STS upload token. When the token arrives
 * in update mode, the saved record is fetched and filled into the form. Each picked photo is
 * uploaded to OSS, and the returned path is stored as the front or back URL. Submitting checks
 * every field, asks for confirmation, then sends an IdentityInfoDto through the presenter; the
 * success callback chooses the next screen from the two flags.
 */
package com.belbeto.dispatch.module.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.dialog.ProgressDialog;
import com.belbeto.dispatch.dialog.SelectIDCardTimeDialog;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.login.entity.AliTokenInfoBean;
import com.belbeto.dispatch.module.login.entity.IdentityInfoBean;
import com.belbeto.dispatch.module.login.entity.IdentityInfoDto;
import com.belbeto.dispatch.module.login.view.presenter.IdentityInfoPresenter;
import com.belbeto.dispatch.module.login.view.presenter.contract.IdentityInfoContract;
import com.belbeto.dispatch.module.my.view.activity.WithdrawVerifyActivity;
import com.belbeto.dispatch.module.sign.view.activity.SignStoreActivity;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.permission.PermissionStatusUtil;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.BitmapUtil;
import com.belbeto.dispatch.tools.GlideEngine;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.IdCardUtil;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.tools.OssService;
import com.belbeto.dispatch.tools.UrlUtils;
import com.belbeto.dispatch.webview.ChildClickableLinearLayout;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.DateUtils;
import com.vallevan.baselib.tools.DrawableTextView;

import java.io.File;
import java.util.ArrayList;

public class IdentityInfoActivity extends StatusBarActivity implements IdentityInfoContract{
    private IdentityInfoBean    identityInfoBean;
    private String mUserCardFrontUrl;//身份证正面照片URL
    private String mUserCardBackUrl;//身份证背面照片URL
    private DrawableTextView dtvGenderWoman;
    private DrawableTextView dtvGenderMan;
    private TextView tvIdStartTime;
    private TextView tvIdEndTime;
    private CheckBox checkTime;
    private EditText edtID;
    private EditText edtName;
    private TextView tvUnpassInfo;
    private ImageView ivBackUnpass;
    private ImageView ivFrontUnpass;
    private ImageView ivIdFront;
    private ImageView ivIdBack;
    /**
     * True when the caller passes true for INTENT_IS_NEED_INIT_DATA. In that case the saved record
     * is loaded once the first token arrives, and the screen stays open after a successful submit.
     */
    private boolean isUpdate = false;
    /**
     * Selects the withdraw path: submit calls withdrawIdCardModify instead of realNameCheck, and
     * success opens WithdrawVerifyActivity.
     */
    private boolean isWithDraw = false;
    private final int IMG_TYPE_FRONT = 1;
    private final int IMG_TYPE_BACK= 2;
    private IdentityInfoPresenter mIdentityInfoPresenter;
    private AliTokenInfoBean aliTokenInfoBean;
    private ProgressDialog progressDialog;
    private OssService service;
    /**
     * Records which card side the pending pick is for. The upload callback reads it only when the
     * upload completes, so it decides where the returned path is stored.
     */
    private int imageType = IMG_TYPE_FRONT;
    private String mUserName;//姓名
    /**
     * 1 means male, 0 means female, and -1 means not yet chosen; onClickSubmit refuses -1.
     */
    private int mUserGender = -1;//性别
    /**
     * Card validity bounds as DateUtils timestamps; 0 means no date has been picked or loaded yet.
     */
    private long currentStartTime;
    private long currentEndTime;
    private String mUserIdentityCard;//身份证号码
    private String bindBank;//银行卡信息
    private ChildClickableLinearLayout clickLinearView1;
    private ChildClickableLinearLayout clickLinearView2;
    private String imageFileName;
    /**
     * Mirrors checkTime: when true, the end date is treated as long-term and submitted as null.
     */
    private boolean isCheckedNolimitTime = false;

    @Override
    protected void getData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to false, so a plain launch neither preloads data nor takes
            // the withdraw path.
            isUpdate = intent.getBooleanExtra(Constants.INTENT_IS_NEED_INIT_DATA,false);
            isWithDraw = intent.getBooleanExtra("isWithDraw",false);
        }
    }

    /**
     * Entry point that packs the two flags under the same keys that getData reads back.
     */
    public static void toActivity(Context context,boolean isInitData,boolean isWithDraw) {
        Intent intent = new Intent(context, IdentityInfoActivity.class);
        intent.putExtra(Constants.INTENT_IS_NEED_INIT_DATA,isInitData);
        intent.putExtra("isWithDraw",isWithDraw);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar("身份信息");
        clickLinearView1 = findViewById(R.id.clickLinearView1);
        clickLinearView2 = findViewById(R.id.clickLinearView2);
        edtName = findViewById(R.id.edt_name);
        edtID = findViewById(R.id.edt_id);
        tvUnpassInfo = findViewById(R.id.tvUnpassInfo);
        ivBackUnpass = findViewById(R.id.ivBackUnpass);
        ivFrontUnpass = findViewById(R.id.ivFrontUnpass);
        ivIdFront = findViewById(R.id.img_front);
        ivIdBack = findViewById(R.id.img_back);
        dtvGenderMan = findViewById(R.id.dtv_gender_man);
        dtvGenderWoman = findViewById(R.id.dtv_gender_woman);
        tvIdStartTime = findViewById(R.id.tvIdStartTime);
        tvIdEndTime = findViewById(R.id.tvIdEndTime);
        checkTime = findViewById(R.id.checkTime);
        // Checking the box shows a fixed long-term label and disables end-date picking. Unchecking
        // restores the last chosen end date in yyyy-MM-dd form, or a blank if none was chosen yet.
        checkTime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvIdEndTime.setText("长期");
                tvIdEndTime.setEnabled(false);
            } else {
                if (currentEndTime == 0) {
                    tvIdEndTime.setText("");
                } else {
                    tvIdEndTime.setText(DateUtils.getInstance().formatInstance(currentEndTime, "yyyy-MM-dd"));
                }
                tvIdEndTime.setEnabled(true);
            }
            isCheckedNolimitTime = isChecked;
        });

        // The observer is bound to this activity's lifecycle. Any Integer posted on this key
        // closes the screen, which is how the withdraw path ends after WithdrawVerifyActivity is
        // opened.
        LiveEventBus.get("withdraw:update_refresh", Integer.class)
                .observe(this, value -> IdentityInfoActivity.this.finish());
    }

    private void showSelectIdCardTimeDialog(int type) {
        // Type 0 edits the start date and type 1 edits the end date. The dialog receives both
        // current dates and the long-term flag.
        SelectIDCardTimeDialog dialog = SelectIDCardTimeDialog.newInstance(type, currentStartTime, currentEndTime, isCheckedNolimitTime);
        dialog.setListener((time, s) -> {
            if (type == 0) {
                currentStartTime = time;
                tvIdStartTime.setText(s);
                // A new start on or after the current end clears the end date, so submit demands a
                // new one. For example, an end of 2020-01-01 followed by a start of 2021-05-01
                // resets currentEndTime to 0.
                if (currentStartTime >= currentEndTime) {
                    currentEndTime = 0;
                }
            } else {
                currentEndTime = time;
                tvIdEndTime.setText(s);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Every tap target here is routed through AppUtils.preventRepeatedClick with its handler.
        AppUtils.preventRepeatedClick(this, tvIdStartTime, view -> {
            showSelectIdCardTimeDialog(0);
        });
        AppUtils.preventRepeatedClick(this, tvIdEndTime, view -> {
            showSelectIdCardTimeDialog(1);
        });
        AppUtils.preventRepeatedClick(this, findViewById(R.id.dtv_gender_man), view -> {
            chooseGenderMale();
        });
        AppUtils.preventRepeatedClick(this, findViewById(R.id.dtv_gender_woman), view -> {
            chooseGenderFemale();
        });
        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn_commit), view -> {
            onClickSubmit();
        });
        AppUtils.preventRepeatedClick(this, findViewById(R.id.iv_clear_id), view -> {
            edtID.setText("");
        });
        AppUtils.preventRepeatedClick(this, findViewById(R.id.iv_clear_name), view -> {
            edtName.setText("");
        });
        edtID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each clear button is shown only while its field holds text.
                String str = edtID.getText().toString();
                setVisibility(R.id.iv_clear_id, TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = edtName.getText().toString();
                setVisibility(R.id.iv_clear_name, TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showCheckCommitDialog() {
        CommonCheckDialog dialog = CommonCheckDialog.newInstance("确定上传的信息无误且是 本人的真实信息", "温馨提示", "取消", "确定");
        // submit runs only if the user confirms; cancelling leaves the form as it is.
        dialog.addOnClickSureListener(this::submit);
        dialog.show(getSupportFragmentManager());
    }

    /**
     * 选择为男士
     */
    private void chooseGenderMale() {
        mUserGender = 1;
        dtvGenderMan.setDrawableLeft(ContextCompat.getDrawable(this, R.drawable.icon_checked));
        dtvGenderWoman.setDrawableLeft(ContextCompat.getDrawable(this, R.drawable.icon_unchecked));
    }

    /**
     * 选择为女士
     */
    private void chooseGenderFemale() {
        mUserGender = 0;
        dtvGenderWoman.setDrawableLeft(ContextCompat.getDrawable(this, R.drawable.icon_checked));
        dtvGenderMan.setDrawableLeft(ContextCompat.getDrawable(this, R.drawable.icon_unchecked));
    }

    @Override
    protected void initData() {
        // The token request must come before any upload or preload, since both wait on
        // aliTokenInfoBean.
        mIdentityInfoPresenter = new IdentityInfoPresenter(this, mLifecycle, this);
        mIdentityInfoPresenter.getStsToken();
    }

    //选择身份证照片
    public void takePicture(View view) {
        // The permission callback passes the same tapped view on, so permissionGranted can tell
        // front from back.
        PermissionStatusUtil.instance().showPermissionStorage(this, "是否授权存储权限实现选择图片功能", new PermissionStatusUtil.IPermissionCallBack() {
            @Override
            public void call(Object o) {
                permissionGranted(view);

            }
        });
    }


    @Override
    public void onRemote_GetIdInfoSuccess(IdentityInfoBean data) {
        // A null record leaves the form unchanged.
        if (data == null) {
            return;
        }
        setText(R.id.edt_name, data.getUsername());
        setText(R.id.edt_id, data.getIdentityCard());
        // Sex codes other than 0 or 1 leave the gender unset, so mUserGender stays -1 and submit
        // asks for it.
        switch (data.getSex()) {
            case 0:
                chooseGenderFemale();
                break;
            case 1:
                chooseGenderMale();
                break;
        }
        // Hides the placeholders so the loaded server images are visible; stored paths go through
        // UrlUtils.getConverImageUrl.
        setVisibility(R.id.front, View.INVISIBLE);
        setVisibility(R.id.back, View.INVISIBLE);
        //加载显示身份证正反面照
        mUserCardFrontUrl = data.getIdcardFrontUrl();
        mUserCardBackUrl = data.getIdcardReverseUrl();
        Log.e("Image", "正面" + LoginHelp.instance().getAliOss() + mUserCardFrontUrl);
        Log.e("Image", "反面" + LoginHelp.instance().getAliOss() + mUserCardBackUrl);
        GlideUtil.loadRounded(this, ivIdFront, UrlUtils.getConverImageUrl(mUserCardFrontUrl), 6, R.drawable.ic_load_idcard_err);
        GlideUtil.loadRounded(this, ivIdBack, UrlUtils.getConverImageUrl(mUserCardBackUrl), 6, R.drawable.ic_load_idcard_err);
        // With status 1, false is passed to setChildClickable on both containers. A side that is
        // not flagged as rejected also loses its image click listener. A side flagged as rejected
        // shows its marker and the orange re-upload message.
        if (data.getOpenStatus() != null) {
            if (data.getOpenStatus().getStatus() == 1) {
                clickLinearView1.setChildClickable(false);
                clickLinearView2.setChildClickable(false);
            } else {
                clickLinearView1.setChildClickable(true);
                clickLinearView2.setChildClickable(true);
            }
            if (data.getOpenStatus().isIdFrontImg()) {
                SpanUtils.with(tvUnpassInfo)
                        .append("因图片拍摄不全、图片模糊不清，请重新上传。")
                        .setForegroundColor(getResources().getColor(R.color.color_ff6630))
                        .create();
                ivFrontUnpass.setVisibility(View.VISIBLE);
            } else {
                if (data.getOpenStatus().getStatus() == 1) {
                    ivIdFront.setOnClickListener(null);
                }
                ivFrontUnpass.setVisibility(View.GONE);
            }

            if (data.getOpenStatus().isIdBackImg()) {
                ivBackUnpass.setVisibility(View.VISIBLE);
                SpanUtils.with(tvUnpassInfo)
                        .append("因图片拍摄不全、图片模糊不清，请重新上传。")
                        .setForegroundColor(getResources().getColor(R.color.color_ff6630))
                        .create();
            } else {
                if (data.getOpenStatus().getStatus() == 1) {
                    ivIdBack.setOnClickListener(null);
                }
                ivBackUnpass.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(data.getIdcardBeginDate())) {
            tvIdStartTime.setText(formatTime(data.getIdcardBeginDate()));
            currentStartTime = DateUtils.getInstance().getTimestamp(data.getIdcardBeginDate(), "yyyyMMdd");
        }
        if (!TextUtils.isEmpty(data.getIdcardEndDate())) {
            tvIdEndTime.setText(formatTime(data.getIdcardEndDate()));
            currentEndTime = DateUtils.getInstance().getTimestamp(data.getIdcardEndDate(), "yyyyMMdd");
        }
        // The long-term box is checked only when a begin date exists and the end date is empty.
        // For example, begin "20200101" with no end checks it, and the listener then shows the
        // long-term label.
        checkTime.setChecked(TextUtils.isEmpty(data.getIdcardBeginDate()) || !TextUtils.isEmpty(data.getIdcardEndDate()) ? false : true);

        bindBank = data.getBindBank();
    }

    /**
     * Parses a yyyyMMdd string and reformats it, so "20200131" becomes "2020-01-31".
     */
    public String formatTime(String endTime) {
        long timestamp = DateUtils.getInstance().getTimestamp(endTime, "yyyyMMdd");
        return DateUtils.getInstance().format(timestamp, "yyyy-MM-dd");
    }

    @Override
    public void onRemote_GetIdInfoFail() {

    }

    @Override
    public void onRemote_UpdateInfoSuccess() {
        if (progressDialog != null) progressDialog.dismiss();
        showToast(getString(R.string.operate_success_tips));
        LiveEventBus.get("Task:refresh_UserStatus").post(true);
        // The withdraw path opens the next screen without finishing this one; the
        // "withdraw:update_refresh" observer closes it later.
        if (isWithDraw) {
            startActivity(WithdrawVerifyActivity.class,null);
        }

        // Only a first-time submission moves on to SignStoreActivity and closes this screen; the
        // update-only path stays here.
        if (!isUpdate && !isWithDraw) {
            startActivity(new Intent(this, SignStoreActivity.class));
            finish();
        }
    }

    @Override
    public void onRemote_UpdateInfoFail() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * 点击提交信息
     */
    public void onClickSubmit() {
        if (mUserGender == -1) {
            CustomToast.show(this, "请选择性别", 2);
            return;
        }
        if (aliTokenInfoBean == null) {
            CustomToast.show(this, "上传图片参数错误", 2);
            return;
        }
        mUserName = getTextById(R.id.edt_name);
        if (TextUtils.isEmpty(mUserName)) {
            CustomToast.show(this, "请输入姓名", 2);
            return;
        }
        mUserIdentityCard = getTextById(R.id.edt_id);
        if (TextUtils.isEmpty(mUserIdentityCard)) {
            CustomToast.show(this, "请输入身份证号码", 2);
            return;
        }
        // validate_effective returns an empty string for a valid number and a message otherwise.
        // The input is lowercased first, so a trailing "X" is checked as "x".
        if (!TextUtils.isEmpty(IdCardUtil.validate_effective(mUserIdentityCard.toLowerCase()))) {
            CustomToast.show(this, "请输入正确的身份证号", 2);
            return;
        }

        // A start date is always required. An end date is required unless the long-term box is
        // checked.
        if (currentStartTime == 0 || (currentEndTime == 0 && !isCheckedNolimitTime)) {
            CustomToast.show(this, "请选择正确的日期", 2);
            return;
        }

        // Both card sides need a stored path, either from the preloaded record or from a finished
        // upload.
        if (TextUtils.isEmpty(mUserCardFrontUrl) || TextUtils.isEmpty(mUserCardBackUrl)) {
            CustomToast.show(this, "请选择身份证", 2);
            return;
        }
        showCheckCommitDialog();

    }

    private void submit() {
        IdentityInfoDto identityInfoDto = new IdentityInfoDto();
        identityInfoDto.setUsername(mUserName);
        identityInfoDto.setSex(mUserGender);
        identityInfoDto.setIdentityCard(mUserIdentityCard);
        identityInfoDto.setIdcardFrontUrl(mUserCardFrontUrl);
        identityInfoDto.setIdcardReverseUrl(mUserCardBackUrl);
        // Dates go out in yyyyMMdd form, the same format the preload parses.
        identityInfoDto.setIdcardBeginDate(DateUtils.getInstance().format(currentStartTime, "yyyyMMdd"));
        if (isCheckedNolimitTime) {
            identityInfoDto.setIdcardEndDate(null);
        } else {
            identityInfoDto.setIdcardEndDate(DateUtils.getInstance().format(currentEndTime, "yyyyMMdd"));
        }
        if (isWithDraw) {
            mIdentityInfoPresenter.withdrawIdCardModify(identityInfoDto);

        } else {
            mIdentityInfoPresenter.realNameCheck(identityInfoDto);
        }
    }

    /**
     * Runs after a successful upload and clears the rejected marker, placeholder and error views
     * for the side that was just replaced.
     */
    private void setFile() {
        switch (imageType) {
            case IMG_TYPE_FRONT:
                ivFrontUnpass.setVisibility(View.GONE);
                setVisibility(R.id.front, View.INVISIBLE);
                setVisibility(R.id.front_error, View.INVISIBLE);
                break;
            case IMG_TYPE_BACK:
                ivBackUnpass.setVisibility(View.GONE);
                setVisibility(R.id.back, View.INVISIBLE);
                setVisibility(R.id.back_error, View.INVISIBLE);
                break;
        }
    }

    /**
     * Shows a progress dialog, then uploads one picked image to OSS. The service and its callback
     * are built from the STS token held at that moment. A later token fetched after a failure
     * causes the service to be built again with the new credentials.
     */
    private void upLoadFile(File file, Uri mUri) {
        progressDialog = ProgressDialog.newInstance("正在提交...");
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved.
        getSupportFragmentManager().beginTransaction().add(progressDialog, "tag").commitAllowingStateLoss();
        if (service == null) {
            service = new OssService(this, aliTokenInfoBean.getAccessKeyId(), aliTokenInfoBean.getAccessKeySecret(),
                    aliTokenInfoBean.getSecurityToken(), "https://oss.example", "sample-pro-bucket");
            service.setUploadCallback(new OssService.IBaseUploadCallback() {
                @Override
                public void uploadSuccess(String data, String fileName) {
                    if (progressDialog != null) {
                        progressDialog.dismissAllowingStateLoss();
                    }
                    // The callback is not assumed to run on the main thread. That is why the Glide
                    // loads and setFile() are posted with runOnUiThread; the URL fields are set
                    // directly.
                    if (imageType == IMG_TYPE_FRONT) {
                        mUserCardFrontUrl = data;
                        IdentityInfoActivity.this.runOnUiThread(() -> {
                            GlideUtil.loadRounded(IdentityInfoActivity.this, ivIdFront,
                                    LoginHelp.instance().getAliOss() + data, 6, R.drawable.ic_load_idcard_err);
                        });
                    } else {
                        mUserCardBackUrl = data;
                        IdentityInfoActivity.this.runOnUiThread(() -> {
                            GlideUtil.loadRounded(IdentityInfoActivity.this, ivIdBack,
                                    LoginHelp.instance().getAliOss() + data, 6, R.drawable.ic_load_idcard_err);
                        });
                    }
                    IdentityInfoActivity.this.runOnUiThread(IdentityInfoActivity.this::setFile);
                }

                @Override
                public void uploadFailure() {
                    if (progressDialog != null) {
                        progressDialog.dismissAllowingStateLoss();
                    }
                    // A failed upload asks for a fresh token. The token callback then drops the
                    // service, so the next upload builds a new one.
                    mIdentityInfoPresenter.getStsToken();
                }
            });
        }

        // Files go up by name and path; content URIs go up with a file name taken from the URI.
        // Both use the current time as the last argument.
        if (file != null) {
            service.upload(file.getName(), file.getPath(), System.currentTimeMillis());
        } else {
            service.upload(mUri, BitmapUtil.getFileName2Uri(this, mUri), System.currentTimeMillis());
        }
    }

    public void permissionGranted(View view) {
        // With no token yet, the tap only requests one and returns, so the user has to tap again
        // to pick a photo.
        if (aliTokenInfoBean == null) {
            mIdentityInfoPresenter.getStsToken();
            return;
        }
        // Taps on img_front or front_error target the front side; any other view targets the back.
        imageType = view.getId() == R.id.img_front || view.getId() == R.id.front_error ? IMG_TYPE_FRONT : IMG_TYPE_BACK;
        imageFileName = "AndroidIMG_" + System.currentTimeMillis() + ".jpg";
        // The gallery is limited to one image with preview enabled and no camera tile.
        PictureSelector.create(IdentityInfoActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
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

    private void setImage(final ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            String path = media.getAvailablePath();
            // An uncropped, uncompressed content URI is uploaded through the URI; any other result
            // is uploaded as a file at that path.
            if (PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()) {
                upLoadFile(null, Uri.parse(path));
            } else {
                upLoadFile(new File(path), null);
            }
        }
    }


    @Override
    public void onRemoteDataCallBack(int what, Object object) {
        switch (what) {
            case 100:
                // Case 100 carries the upload token. Saving it and clearing the service makes the
                // next upload use these credentials.
                ObjectEty<AliTokenInfoBean> objectEty = (ObjectEty<AliTokenInfoBean>) object;
                boolean firstToken = aliTokenInfoBean == null;
                aliTokenInfoBean = objectEty.getData();
                service = null;
                // The saved record is requested only for the first token in update mode, so
                // refreshing the token after a failure does not overwrite what the user has
                // edited.
                if (isUpdate && firstToken) {
                    mIdentityInfoPresenter.getIdentityInfo();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }
}
