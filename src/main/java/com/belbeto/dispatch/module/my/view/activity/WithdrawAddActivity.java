/*
 * Collects one withdrawal account, either a WeChat or Alipay phone number or a bank card number,
 * along with the holder's name and an optional QR image, and sends it through MyPresenter.
 * initData asks for an STS token, and onRemoteDataCallBack stores it when status 100 arrives.
 * toWithdraw checks the inputs; if an image file was picked for a phone-number type, it uploads
 * the file through OssService and calls submit from the upload callback, otherwise it calls submit
 * directly. Status 12 means the account was added, so the screen returns result 1 and closes.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.Group;

import com.google.gson.JsonObject;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.ProgressDialog;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.login.entity.AliTokenInfoBean;
import com.belbeto.dispatch.module.my.view.presenter.MyPresenter;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.BitmapUtil;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.tools.OssService;
import com.vallevan.baselib.tools.CustomToast;

import java.io.File;
import java.io.FileNotFoundException;

public class WithdrawAddActivity extends StatusBarActivity implements IPresenterListener{

    private MyPresenter present;
    private ImageView qrImg;
    private EditText edtWechat;
    private RadioGroup rg_type;
    private ProgressDialog progressDialog;
    /**
     * Stays null until the status-100 callback. toWithdraw refuses to go on while it is null, even
     * when no image will be uploaded.
     */
    private AliTokenInfoBean aliTokenInfoBean;
    /**
     * Built on the first upload with the token fields held at that moment, then reused with the
     * same callback for later uploads.
     */
    private OssService service;
    /**
     * Set by doBackground after an image is picked. Cleared when QrActivity returns RESULT_OK for
     * request 1, and ignored for bank cards.
     */
    private File qrImgFile;
    private Uri qrImgUri;
    /**
     * Filled with the uploaded file path in uploadSuccess. It keeps its initial value when nothing
     * was uploaded, and submit sends it as orCodeUrl either way.
     */
    private String qrImgUrl="";
    private String edtName;
    private String edtWeChat;
    private int takeType;//0 微信 1支付宝 2银行
    @Override
    protected void getData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle arguments = intent.getExtras();
        if (arguments == null) return;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This activity is passed as the listener, so presenter results arrive in
        // onRemoteDataCallBack.
        present = new MyPresenter(this, this.mLifecycle, this);
        Group qrGroup = findViewById(R.id.qr_group);
        this.qrImg = findViewById(R.id.img_qr_code);
        this.edtWechat = findViewById(R.id.edt_wechat);
        rg_type = findViewById(R.id.rg_type);
        // Each type change resets the maximum length (11 for phone numbers, 19 for bank cards),
        // the hint and takeType. It also hides the QR group for bank cards.
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_wechat) {
                    edtWechat.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    // InputFilter only limits new edits, so the text is cleared to stop a 19-digit
                    // bank number surviving a switch to the 11-character phone limit.
                    edtWechat.setText("");
                    edtWechat.setHint("请输入微信手机号");
                    takeType = 0;
                    qrGroup.setVisibility(View.VISIBLE);
                }else if (checkedId == R.id.rb_ali){
                    edtWechat.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    edtWechat.setText("");
                    edtWechat.setHint("请输入支付宝手机号");
                    takeType = 1;
                    qrGroup.setVisibility(View.VISIBLE);
                }else {
                    edtWechat.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                    edtWechat.setText("");
                    edtWechat.setHint("请输入银行卡号");
                    takeType = 2;
                    qrGroup.setVisibility(View.GONE);
                }
            }
        });
        // Checking WeChat here fires the listener once, which sets takeType 0, the 11-character
        // filter and the hint before any input.
        rg_type.check(R.id.rb_wechat);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_add;
    }

    @Override
    protected void initData() {
       setToolBar("添加提现方式");
       // The token comes back as status 100 in onRemoteDataCallBack. Any other status, apart from
       // 12, is ignored.
       present.getStsToken();
    }

    @Override
    public void onRemoteDataCallBack(int status, Object b) {
        if (status == 100) {
            this.aliTokenInfoBean = (AliTokenInfoBean) ((ObjectEty) b).getData();
        }else if (status == 12){
            showToast("添加成功");
            // Result code 1 tells the caller that a new withdrawal account was added.
            setResult(1);
            finish();
        }
    }

    /**
     * Checks run in order: token, name, account number, then number length. For example, a
     * 16-digit bank number passes the 15 to 19 range, a 14-digit one fails, and a phone number
     * must be exactly 11 characters.
     */
    public void toWithdraw(View view){
        this.edtName = getTextById(R.id.edt_name);
        this.edtWeChat = getTextById(R.id.edt_wechat);
        if (aliTokenInfoBean == null) {
            CustomToast.show(this, "上传参数错误", 2);
            return;
        }
        if (TextUtils.isEmpty(this.edtName)) {
            CustomToast.show(this, "请输入姓名", 2);
            return;
        }
        if (TextUtils.isEmpty(this.edtWeChat)) {
            // Reuses the hint set by the type listener, so the empty-field message matches the
            // selected type.
            CustomToast.show(this, this.edtWechat.getHint().toString(), 2);
            return;
        }
        if((takeType == 0 || takeType ==1) && this.edtWeChat.length() != 11 ){
            CustomToast.show(this, "手机号错误", 2);
            return;
        }else if(takeType == 2 && (this.edtWeChat.length() < 15 || this.edtWeChat.length() > 19) ){
            CustomToast.show(this, "银行卡号错误", 2);
            return;
        }
        // A bank card sends no QR image, even if one was picked while a phone type was selected.
        if(takeType == 2){
            qrImgFile = null;
        }
        if (qrImgFile != null) {
            // The progress dialog is shown only on the upload path; both upload callbacks dismiss
            // it.
            progressDialog = ProgressDialog.newInstance("正在提交...");
            progressDialog.show(getSupportFragmentManager());
            upLoadFile(qrImgFile);
        } else {
            submit();
        }
    }
    /**
     * isDefault is always sent as 0. deliveryId comes from the logged-in user in LoginHelp.
     */
    private void submit(){
        JsonObject puts = new JsonObject();
        puts.addProperty("deliveryId", LoginHelp.instance().getUserId());
        puts.addProperty("deliveryName",edtName);
        puts.addProperty("webchat", edtWeChat);
        puts.addProperty("orCodeUrl", qrImgUrl);
        puts.addProperty("takeType", takeType);
        puts.addProperty("isDefault", 0);
        present.withdrawAdd(puts);
    }

    private void upLoadFile(File file){
        if (service == null) {
            //1.初始化
            this.service = new OssService(this, aliTokenInfoBean.getAccessKeyId(),
                    aliTokenInfoBean.getAccessKeySecret(), aliTokenInfoBean.getSecurityToken(),
                    "https://oss.upload.example", "nijia-pro-bucket");
            this.service.setUploadCallback(new OssService.IBaseUploadCallback() {
                @Override
                public void uploadSuccess(String filepath, String fileUrl) {
                    // The stored value is filepath, not fileUrl. runOnUiThread moves submit onto
                    // the main thread before the presenter request starts.
                    if (progressDialog!=null) progressDialog.dismiss();
                    qrImgUrl = filepath;
                    runOnUiThread(() -> submit());
                }

                @Override
                public void uploadFailure() {
                    // On failure the dialog closes and nothing is submitted; qrImgFile is kept, so
                    // pressing submit again retries the upload.
                    if (progressDialog!=null) progressDialog.dismiss();
                }
            });
        }
        //2.上传
       service.upload(file.getName(),file.getPath());
    }

    /**
     * Does nothing until an image is picked. QrActivity is started with request code 1, and its
     * RESULT_OK clears the image in onActivityResult.
     */
    public void toShow(View view){

        if(qrImgUri == null){
            return;
        }
        String imageUrl = this.qrImgUri.toString();
        Bundle bundle = new Bundle();
        bundle.putString("imageUri", imageUrl);
        startActivity2Result(QrActivity.class,bundle,1);

    }

    /**
     * Request code 102 routes the picked image to doBackground.
     */
    public void addQrImg(View view){
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        startActivityForResult(intent, 102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if(resultCode == RESULT_OK){
            if (requestCode == 102) {
                if (data != null) {
                    doBackground(data.getData());
                }
            }else if(requestCode == 1){
                this.qrImgFile = null;
                this.qrImgUri = null;
                // Puts the add placeholder back after QrActivity has removed the image.
                this.qrImg.setImageResource(R.drawable.add2);
            }
        }
    }
    /**
     * Shows the picked image with rounded corners (radius 6) and copies it to a file through
     * BitmapUtil.writeIps. If that throws FileNotFoundException, the trace is printed and
     * qrImgFile keeps its earlier value.
     */
    private void doBackground(Uri uri) {
        this.qrImgUri = uri;
        GlideUtil.loadRounded2(this,this.qrImg,uri, 6);
        try {
            this.qrImgFile = BitmapUtil.writeIps(this, uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
