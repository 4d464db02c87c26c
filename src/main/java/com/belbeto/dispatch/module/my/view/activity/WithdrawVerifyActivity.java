/*
 * Collects a withdrawal bank card (name, card number, bank, province and city, SMS code, and front
 * and back card photos) and submits it through IdentityInfoPresenter. initData asks the presenter
 * for an upload token and any saved card info. Every presenter reply returns through
 * onRemoteDataCallBack, keyed by an integer code, and fills fields, opens the bank or region
 * picker, or closes the screen after submission. Chosen photos are uploaded through OssService,
 * and the shared imageType field decides which side a finished upload belongs to. Picker ids are
 * kept in fields because the text views only show labels.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.entity.ProvenceBean;
import com.belbeto.dispatch.base.entity.WithDrawBankBean;
import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.dialog.ProgressDialog;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.login.entity.AliTokenInfoBean;
import com.belbeto.dispatch.module.login.entity.BankCardDto;
import com.belbeto.dispatch.module.login.entity.BankCardInfoBean;
import com.belbeto.dispatch.module.login.entity.IdentityInfoBean;
import com.belbeto.dispatch.module.login.view.presenter.IdentityInfoPresenter;
import com.belbeto.dispatch.module.login.view.presenter.contract.IdentityInfoContract;
import com.belbeto.dispatch.network.entity.ListEty;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.permission.PermissionStatusUtil;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.BitmapUtil;
import com.belbeto.dispatch.tools.GlideEngine;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.tools.OssService;
import com.belbeto.dispatch.tools.PickerDialogUtils;
import com.belbeto.dispatch.tools.UrlUtils;
import com.belbeto.dispatch.webview.ChildClickableConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.tools.CustomToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 描述：添加提现方式
 */
public class WithdrawVerifyActivity extends StatusBarActivity implements IdentityInfoContract {

    private BLEditText mTvCardNo;
    private TextView mTvTopNotice;
    private TextView mBtnSave;
    private ImageView ivIdFront, ivIdBack;
    private BLEditText mEdtName;
    private BLTextView mEditPhone;
    private BLEditText mEditPhoneCode;
    private BLTextView mTvGetCode;
    /**
     * Handle of the resend countdown, captured in onSubscribe and cancelled in onComplete.
     */
    private Subscription subCode;
    private BLTextView tvBank;
    private TextView tvProvinceCity;
    private ConstraintLayout parentView;
    private IdentityInfoPresenter mIdentityInfoPresenter;
    private OptionsPickerView pvBankOptions;//银行选择器
    private OptionsPickerView pvCityOptions;//省市选择器
    private List<WithDrawBankBean> mBankDatas;
    private List<ProvenceBean> mProvenceBeans;
    /**
     * Built lazily by upLoadFile from aliTokenInfoBean, and set back to null whenever a new token
     * arrives (code 100).
     */
    private OssService service;
    /**
     * Ids sent with the form, not the visible labels. Save needs openBankId and provinceId to be
     * non-empty, while cityId stays null when the chosen province has no city.
     */
    private String openBankId, cityId, provinceId;
    private final int IMG_TYPE_FRONT = 1;
    private final int IMG_TYPE_BACK = 2;
    /**
     * Set in permissionGranted before the gallery opens, and read later by the upload callback and
     * setFile.
     */
    private int imageType = IMG_TYPE_FRONT;
    /**
     * Hold either uploaded OSS paths or the saved paths from code 333. Both must be non-empty
     * before save proceeds.
     */
    private String mCardFrontUrl, mCardBackUrl;
    /**
     * Null until the code 100 reply. While it is null, permissionGranted fetches a token instead
     * of opening the gallery.
     */
    private AliTokenInfoBean aliTokenInfoBean;
    private ProgressDialog submitProgress;
    private ProgressDialog uploadProgress;

    /**
     * Its children's clickability is switched by the saved card's open status.
     */
    private ChildClickableConstraintLayout clickConstraint;

    private ImageView ivFrontUnpass;
    private ImageView ivBackUnpass;

    private TextView tvCardHint;
    private TextView mTvTopcardTag;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setToolBar("添加提现方式");

        Intent intent = getIntent();
        if (null != intent) {
            intent.getExtras();
        }
        addOnClickListener(R.id.tool_back);


        clickConstraint = findViewById(R.id.clickConstraint);
        tvProvinceCity = findViewById(R.id.tvProvinceCity);
        mTvTopNotice = findViewById(R.id.tvTopNotice);
        mTvTopcardTag = findViewById(R.id.tvTopcardTag);
        mEdtName = findViewById(R.id.edt_name);
        parentView = findViewById(R.id.parentView);
        mTvCardNo = findViewById(R.id.tvCardNo);
        tvCardHint = findViewById(R.id.tvCardHint);
        tvBank = findViewById(R.id.tvBank);
        mEditPhone = findViewById(R.id.editPhone);
        mEditPhone.setText(LoginHelp.instance().getUserPhone());
        mTvGetCode = findViewById(R.id.tvGetCode);
        mEditPhoneCode = findViewById(R.id.editPhoneCode);
        mBtnSave = findViewById(R.id.btnSave);
        ivIdFront = findViewById(R.id.img_front);
        ivIdBack = findViewById(R.id.img_back);

        ivFrontUnpass = findViewById(R.id.ivFrontUnpass);
        ivBackUnpass = findViewById(R.id.ivBackUnpass);


        // Each text change in these four views re-checks the get-code button. The phone view is
        // filled once from the login, so it is checked but not observed.
        RxTextView.textChanges(tvProvinceCity).subscribe(s -> setCodeEnable());
        RxTextView.textChanges(tvBank).subscribe(s -> setCodeEnable());
        RxTextView.textChanges(mEdtName).subscribe(s -> setCodeEnable());
        RxTextView.textChanges(mTvCardNo).subscribe(s -> setCodeEnable());

        // Both photo views go through takePicture. The tapped view is passed on so
        // permissionGranted can tell which side is being picked.
        AppUtils.preventRepeatedClick(this, ivIdFront, view -> takePicture(view));
        AppUtils.preventRepeatedClick(this, ivIdBack, view -> takePicture(view));
        // The checks run in this order and stop at the first empty one with its toast. Bank and
        // region are checked by id, not by displayed text, and both photo paths must be present.
        AppUtils.preventRepeatedClick(this, mBtnSave, view -> {
            if (TextUtils.isEmpty(mEdtName.getText())) {
                CustomToast.show(this, "请输入姓名", 2);
                return;
            }
            if (TextUtils.isEmpty(mTvCardNo.getText())) {
                CustomToast.show(this, "请输入银行卡号", 2);
                return;
            }
            if (TextUtils.isEmpty(mEditPhoneCode.getText())) {
                CustomToast.show(this, "请输入验证码", 2);
                return;
            }
            if (TextUtils.isEmpty(openBankId)) {
                CustomToast.show(this, "请选择所属银行", 2);
                return;
            }
            if (TextUtils.isEmpty(provinceId)) {
                CustomToast.show(this, "请选择所在省市", 2);
                return;
            }
            if (TextUtils.isEmpty(mCardFrontUrl) || TextUtils.isEmpty(mCardBackUrl)) {
                CustomToast.show(this, "请上传银行卡正反面", 2);
                return;
            }
            // Shown before the request is sent and dismissed in the code 201 branch.
            submitProgress = ProgressDialog.newInstance("信息审核中请稍等…");
            getSupportFragmentManager().beginTransaction().add(submitProgress, "tag22").commitAllowingStateLoss();
            BankCardDto bankCardDto = new BankCardDto();
            bankCardDto.setCardNo(mTvCardNo.getText().toString());
            bankCardDto.setCardName(mEdtName.getText().toString());
            // The mobile number comes from the logged-in user, not from the mEditPhone view.
            bankCardDto.setCardMobile(LoginHelp.instance().getUserPhone());
            bankCardDto.setCardMobileCode(mEditPhoneCode.getText().toString());
            bankCardDto.setOpenBankId(openBankId);
            // areaId receives cityId, which may be null for a province-only choice.
            bankCardDto.setAreaId(cityId);
            bankCardDto.setProvId(provinceId);
            bankCardDto.setBankCardFrontImg(mCardFrontUrl);
            bankCardDto.setBankCardBackImg(mCardBackUrl);
            mIdentityInfoPresenter.submitBankCard(bankCardDto);
        });
        // Each tap fetches the list again. The picker is built and shown only when the reply
        // arrives (code 94 for regions, 95 for banks).
        AppUtils.preventRepeatedClick(this, tvProvinceCity, view -> mIdentityInfoPresenter.getCityTree());
        AppUtils.preventRepeatedClick(this, tvBank, view -> mIdentityInfoPresenter.getBankManageList());
        AppUtils.preventRepeatedClick(this, mTvGetCode, view -> {
            String phone = LoginHelp.instance().getUserPhone();
            // Only an 11-character number passes. A 10-digit stored phone shows the toast, and no
            // SMS or countdown starts.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                CustomToast.show(this, "请输入正确的手机号码", 2);
                return;
            }
            mIdentityInfoPresenter.addBankSendSms(phone);
            // The countdown starts right after the request is issued, without waiting for its
            // result.
            timer();
        });
    }

    @Override
    protected void getData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_verify;
    }

    @Override
    protected void initData() {
        // The presenter reports back to this activity through the contract. These two requests
        // answer with codes 100 and 333.
        mIdentityInfoPresenter = new IdentityInfoPresenter(this, mLifecycle, this);
        mIdentityInfoPresenter.getStsToken();
        mIdentityInfoPresenter.getBankCardInfo();
    }

    /**
     * Enabled only when all five views hold text. Filling everything except the bank leaves it
     * disabled.
     */
    private void setCodeEnable() {
        if (TextUtils.isEmpty(mEditPhone.getText()) || TextUtils.isEmpty(tvBank.getText()) || TextUtils.isEmpty(mEdtName.getText()) || TextUtils.isEmpty(tvProvinceCity.getText()) || TextUtils.isEmpty(mTvCardNo.getText()))
            mTvGetCode.setEnabled(false);
        else mTvGetCode.setEnabled(true);
    }

    @Override
    public void onRemoteDataCallBack(int what, Object object) {
        // Each code is a separate if, so a code not listed here has no effect. The casts rely on
        // the presenter sending the matching wrapper type for each code.
        if (what == 333 && object != null) {
            ObjectEty<BankCardInfoBean> info = (ObjectEty<BankCardInfoBean>) object;
            BankCardInfoBean bankCardInfoBean=info.getData();
            if(bankCardInfoBean!=null){
                mEdtName.setText(bankCardInfoBean.getCardName());
                mTvCardNo.setText(bankCardInfoBean.getCardNo());
                tvBank.setText(bankCardInfoBean.getOpenBankName());//开户行
                openBankId = bankCardInfoBean.getOpenBankId();
                // Province and area names are joined with no separator, and Java string
                // concatenation turns a null name into the text "null".
                tvProvinceCity.setText(bankCardInfoBean.getProvName() + bankCardInfoBean.getAreaName());
                provinceId = bankCardInfoBean.getProvId();
                cityId = bankCardInfoBean.getAreaId();
                // Saved image paths count as already uploaded, so the form can be saved without
                // picking the photos again.
                mCardFrontUrl= bankCardInfoBean.getBankCardFrontImg();
                mCardBackUrl= bankCardInfoBean.getBankCardBackImg();
                // The placeholder is shown when there is no image. INVISIBLE hides it while
                // keeping its layout space once the image loads.
                if(TextUtils.isEmpty(bankCardInfoBean.getBankCardFrontImg())){
                    setVisibility(R.id.front, View.VISIBLE);
                }else {
                    GlideUtil.loadRounded(this,ivIdFront, UrlUtils.getConverImageUrl(bankCardInfoBean.getBankCardFrontImg()),6,R.drawable.ic_load_idcard_err);
                    setVisibility(R.id.front, View.INVISIBLE);
                }
                if(TextUtils.isEmpty(bankCardInfoBean.getBankCardBackImg())){
                    setVisibility(R.id.back, View.VISIBLE);
                }else {
                    GlideUtil.loadRounded(this,ivIdBack, UrlUtils.getConverImageUrl(bankCardInfoBean.getBankCardBackImg()),6,R.drawable.ic_load_idcard_err);
                    setVisibility(R.id.back, View.INVISIBLE);
                }
            }
            // Status handling runs only when an open status exists and carries a non-empty error
            // message.
            if(bankCardInfoBean!=null&&bankCardInfoBean.getOpenStatus()!=null&&!TextUtils.isEmpty(bankCardInfoBean.getOpenStatus().getErrMsg())){
                // Status 1 blocks taps on every child of clickConstraint. Any other status makes
                // them clickable again.
                if(bankCardInfoBean.getOpenStatus().getStatus()==1){
                    //状态为1时不可修改
                    clickConstraint.setChildClickable(false);
                }else {
                    clickConstraint.setChildClickable(true);
                }
                // A true flag marks that side as rejected, which shows its marker and writes the
                // red re-upload hint into tvCardHint.
                if(bankCardInfoBean.getOpenStatus().isBankCardFrontImg()){
                    ivFrontUnpass.setVisibility(View.VISIBLE);
                    SpanUtils.with(tvCardHint).append("因图片拍摄不全、图片模糊不清，请重新上传。").setForegroundColor(getResources().getColor(R.color.color_ff6630)).create();

                }else {
                    if(bankCardInfoBean.getOpenStatus().getStatus()==1){
                        // At status 1, an accepted side's click handler is replaced with an empty
                        // one, so tapping that photo does nothing.
                        AppUtils.preventRepeatedClick(this, ivIdFront, view -> {
                        });
                    }
                    ivFrontUnpass.setVisibility(View.GONE);
                }
                if(bankCardInfoBean.getOpenStatus().isBankCardBackImg()){
                    ivBackUnpass.setVisibility(View.VISIBLE);
                    SpanUtils.with(tvCardHint).append("因图片拍摄不全、图片模糊不清，请重新上传。").setForegroundColor(getResources().getColor(R.color.color_ff6630)).create();
                }else {
                    if(bankCardInfoBean.getOpenStatus().getStatus()==1){
                        AppUtils.preventRepeatedClick(this, ivIdBack, view -> {
                        });
                    }
                    ivBackUnpass.setVisibility(View.GONE);
                }
            }
        }
        if (what == 100) {
            ObjectEty<AliTokenInfoBean> objectEty = (ObjectEty<AliTokenInfoBean>) object;
            aliTokenInfoBean = objectEty.getData();
            // Clearing the service makes the next upLoadFile build a new OssService with these
            // credentials.
            service = null;
        }
        //省市
        if (what == 94) {
            ListEty<ProvenceBean> info = (ListEty<ProvenceBean>) object;
            mProvenceBeans = info.getData();
            // A new picker is built on every fetch, so it always reflects the latest list.
            pvCityOptions = PickerDialogUtils.initCityPicker(parentView, this, mProvenceBeans, new PickerDialogUtils.OnSelectListener() {
                @Override
                public void onOptionsSelect(Object provence, Object child) {
                    ProvenceBean provenceBean = (ProvenceBean) provence;
                    ProvenceBean.CityBean cityBean = (ProvenceBean.CityBean) child;
                    provinceId = provenceBean.getId();
                    // A null child means the province was chosen alone, so only the province label
                    // is shown.
                    cityId = cityBean != null ? cityBean.getId() : null;
                    if (cityBean == null) {
                        tvProvinceCity.setText(provenceBean.getLabel());
                    } else {
                        // If both labels are empty the text is cleared, which also disables the
                        // get-code button through the text watcher.
                        if (TextUtils.isEmpty(provenceBean.getLabel()) && TextUtils.isEmpty(cityBean.getLabel())) {
                            tvProvinceCity.setText("");
                        } else {
                            // For example, labels "A" and "B" display as "AB". An empty city label
                            // leaves just "A".
                            tvProvinceCity.setText(provenceBean.getLabel() + (TextUtils.isEmpty(cityBean.getLabel()) ? "" : cityBean.getLabel()));
                        }
                    }
                }
            });
            pvCityOptions.show();
        }
        //银行
        if (what == 95) {
            ListEty<WithDrawBankBean> info = (ListEty<WithDrawBankBean>) object;
            mBankDatas = info.getData();
            pvBankOptions = PickerDialogUtils.initBanksPicker(parentView, this, mBankDatas, new PickerDialogUtils.OnSelectListener() {
                @Override
                public void onOptionsSelect(Object object1, Object object2) {
                    WithDrawBankBean withDrawBankBean = (WithDrawBankBean) object1;
                    // Only the short name is shown; the id is what gets submitted.
                    tvBank.setText(withDrawBankBean.getBankShort());
                    openBankId = withDrawBankBean.getId();
                }
            });
            pvBankOptions.show();
        }
        if (what == 201) {
            // The dialog is dismissed even when the result object is null, and in that case the
            // screen stays open.
            if (submitProgress != null) {
                submitProgress.dismissAllowingStateLoss();
            }
            if (object != null) {
                BaseResponseEntity baseResponseEntity = (BaseResponseEntity) object;
                //通知刷新列表
                LiveEventBus.get("withdraw:update_refresh").post(1);

                CustomToast.showToast(this, "信息已提交");
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tool_back) {
            // The activity closes directly only when every photo path, id and typed field is
            // empty. The phone view and the picker labels are not checked, because the ids stand
            // for the picker choices.
            if (TextUtils.isEmpty(mCardFrontUrl) && TextUtils.isEmpty(mCardBackUrl) && TextUtils.isEmpty(provinceId) && TextUtils.isEmpty(cityId) && TextUtils.isEmpty(openBankId) && TextUtils.isEmpty(mTvCardNo.getText().toString()) && TextUtils.isEmpty(mEditPhoneCode.getText().toString()) && TextUtils.isEmpty(mEdtName.getText().toString())) {
                finish();
            } else {
                // The left button ("是") finishes the activity; the right button only closes the
                // dialog.
                CommonCheckDialog deleteDialog = CommonCheckDialog.newInstance("退出该页面所填信息将会清空 是否退出编辑？", "温馨提示", "是", "否");
                deleteDialog.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
                    @Override
                    public void onClickLeftBtn() {
                        finish();
                    }

                    @Override
                    public void onClickRightBtn() {

                    }
                });
                deleteDialog.show(getSupportFragmentManager());
            }


        }
    }

    /**
     * Reached from the storage-permission callback. Without a token it requests one and returns,
     * so the user must tap again after the token arrives.
     */
    public void permissionGranted(View view) {
        if (aliTokenInfoBean == null) {
            mIdentityInfoPresenter.getStsToken();
            return;
        }
        // The front image view and the front_error id map to the front side. Any other view id
        // maps to the back side.
        imageType = (view.getId() == R.id.img_front || view.getId() == R.id.front_error) ? IMG_TYPE_FRONT : IMG_TYPE_BACK;
        // Only a single image can be picked, with preview enabled. Cancelling leaves everything
        // unchanged.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(1).isPreviewImage(true).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                setImage(result);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void setImage(ArrayList<LocalMedia> images) {
        for (LocalMedia localMedia : images) {
            // Because at most one image is selectable, this loop normally runs once.
            String path = localMedia.getAvailablePath();
            //未裁剪、未压缩的content类型路径按Uri上传
            if (PictureMimeType.isContent(path) && !localMedia.isCut() && !localMedia.isCompressed()) {
                upLoadFile(null, Uri.parse(path));
            } else {
                // Any other path is treated as a local file path, such as a cropped or compressed
                // output.
                File file = new File(path);
                upLoadFile(file, null);
            }
        }
    }

    private void upLoadFile(File file, Uri uri) {
        // A new progress dialog is added on each upload and dismissed in either callback.
        uploadProgress = ProgressDialog.newInstance("正在提交...");
        getSupportFragmentManager().beginTransaction().add(uploadProgress, "tag").commitAllowingStateLoss();
        // The OssService and its callback are built on the first upload, with the token held at
        // that moment, and again after getStsToken replaces aliTokenInfoBean.
        if (service == null) {
            service = new OssService(this, aliTokenInfoBean.getAccessKeyId(), aliTokenInfoBean.getAccessKeySecret(), aliTokenInfoBean.getSecurityToken(), "https://oss.storage.example", "example-bucket");
            service.setUploadCallback(new OssService.IBaseUploadCallback() {
                @Override
                public void uploadSuccess(String url, String fileNames) {
                    if (uploadProgress != null) uploadProgress.dismissAllowingStateLoss();
                    // imageType is read when the callback fires, not when the upload started.
                    if (imageType == IMG_TYPE_FRONT) {
                        mCardFrontUrl = url;
                        runOnUiThread(() -> {
                            // The display URL is the OSS base from the login plus the returned
                            // path. Only the path is stored and submitted.
                            GlideUtil.loadRounded(WithdrawVerifyActivity.this , ivIdFront, LoginHelp.instance().getAliOss() + url,6);
                        });
                    } else {
                        mCardBackUrl = url;
                        runOnUiThread(() -> {
                            GlideUtil.loadRounded(WithdrawVerifyActivity.this , ivIdBack, LoginHelp.instance().getAliOss() + url,6);
                        });
                    }
                    // setFile also reads imageType, so it hides the same side's failed marker and
                    // placeholder that just received the URL; it changes views, so it runs on the UI thread too.
                    runOnUiThread(WithdrawVerifyActivity.this::setFile);
                }

                @Override
                public void uploadFailure() {
                    if (uploadProgress != null) uploadProgress.dismissAllowingStateLoss();
                    // A fresh token is requested after a failure. The failed photo is not retried,
                    // so the user has to pick it again.
                    mIdentityInfoPresenter.getStsToken();
                }


            });
        }
        if (file != null) {
            // The current time is passed as the third argument to both upload forms.
            service.upload(file.getName(), file.getPath(), System.currentTimeMillis());
        } else {
            // The upload name is derived from the content Uri by BitmapUtil.
            service.upload(uri, BitmapUtil.getFileName2Uri(this, uri), System.currentTimeMillis());
        }
    }

    private void setFile() {
        // imageType only ever holds these two constants, so there is no default branch.
        switch (imageType) {
            case IMG_TYPE_FRONT:
                ivFrontUnpass.setVisibility(View.GONE);
                setVisibility(R.id.front, View.INVISIBLE);
                break;
            case IMG_TYPE_BACK:
                ivBackUnpass.setVisibility(View.GONE);
                setVisibility(R.id.back, View.INVISIBLE);
                break;
        }
    }

    private void timer() {
        // With take(59), interval emits 0 to 58, and the map turns these into 59 down to 1. The
        // label counts from "59s后重发" to "1s后重发", then onComplete shows "重发".
        Flowable.interval(0, 1, TimeUnit.SECONDS).onBackpressureBuffer().take(59).map(aLong -> 59 - aLong).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onSubscribe(Subscription s) {
                mTvGetCode.setEnabled(false);
                subCode = s;
                // Requests an unbounded amount so that every tick is delivered and shown.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(Long aLong) {
                mTvGetCode.setText((aLong) + "s后重发");
            }

            @Override
            public void onError(Throwable t) {
                // On error the button stays disabled and keeps its last countdown text.
                t.printStackTrace();
            }

            @Override
            public void onComplete() {
                mTvGetCode.setText("重发");
                mTvGetCode.setEnabled(true);
                subCode.cancel();
            }
        });
    }


    /**
     * These contract callbacks do nothing here; this screen's results arrive through
     * onRemoteDataCallBack.
     */
    @Override
    public void onRemote_UpdateInfoSuccess() {

    }

    @Override
    public void onRemote_UpdateInfoFail() {

    }

    @Override
    public void onRemote_GetIdInfoSuccess(IdentityInfoBean identityInfoBean) {

    }

    @Override
    public void onRemote_GetIdInfoFail() {

    }

    public void takePicture(View view) {
        // The permission prompt runs first, and permissionGranted is called from its callback with
        // the same tapped view.
        PermissionStatusUtil.instance().showPermissionStorage(this, "是否授权存储权限实现选择图片功能", new PermissionStatusUtil.IPermissionCallBack() {
            @Override
            public void call(Object obc) {
                permissionGranted(view);
            }
        });
    }
}
