/*
 * Runs the withdrawal request screen. It reads the withdrawable amount, the balance threshold and
 * the payout delay from the launching intent, prefills the amount, and enables the submit button
 * only while the entered amount is above zero. Loading starts with the global settings reply (code
 * 12), which then requests the saved WeChat payout details (code 10), so the stored name, WeChat
 * ID and QR image are filled in once the storage domain is known. A new QR photo from the camera
 * or gallery is compressed into qrFile; on confirmation the request is sent directly when there is
 * no new file, otherwise a storage token (code 100) is fetched, the file is uploaded, and the
 * request is sent with the uploaded path. A successful withdrawal (code 8) opens ActWithdrawFlow
 * and closes this screen.
 */
package com.belbeto.dispatch.my.view;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.dialog.InterruptDialog;
import com.belbeto.dispatch.dialog.ProgressDialog;
import com.belbeto.dispatch.dialog.TakePhotoDialog;
import com.belbeto.dispatch.module.login.entity.AliTokenInfoBean;
import com.belbeto.dispatch.module.my.entity.WxQrEty;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.BitmapUtil;
import com.belbeto.dispatch.tools.CashierInputFilter;
import com.belbeto.dispatch.tools.Constant;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.GlobalEty;
import com.belbeto.dispatch.tools.OssService;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.DecimalUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

//提现-申请页面
public class ActWithdraw extends StatusBarActivity implements IPresenterListener {


    private ProgressDialog progressDialog;
    /**
     * Withdrawable amount from the intent extras; it is also handed to the amount input filter.
     */
    private Double amount;
    /**
     * Text form of amount, used both as the default input and in the hint line.
     */
    private String amt;
    private String day;
    private GlobalEty globalData;
    /**
     * Balance threshold shown in the hint line; this class only displays it and never compares
     * against it.
     */
    private Double fullAmount;
    private MyPresent present;
    private EditText edtMoney;
    /**
     * Compressed local copy of a newly chosen QR image. When it is non-null, the confirm step
     * uploads it before submitting; when it is null, the current imgUrl is sent as is.
     */
    private File qrFile;
    private ImageView imgQrCode;
    private List<String> permissionsList = new ArrayList<>();
    /**
     * Timestamped name given to the camera capture; the same name is used to find the photo in
     * MediaStore and to name the compressed file.
     */
    private String fileName;
    /**
     * Local URI of the picked image, kept so ActQr can preview it before any upload.
     */
    private Uri imgUri;
    /**
     * Storage path of the QR image, relative to the global OSS domain; empty means no image, and
     * this is the value submit sends as orCodeUrl.
     */
    private String imgUrl = "";
    /**
     * Upload client, cleared whenever a new token arrives so the next upload builds it with fresh
     * credentials.
     */
    private OssService service;
    private AliTokenInfoBean aliTokenEty;
    /**
     * Form values captured in toWithdraw, reused by submit and passed on to the result screen.
     */
    private String money;
    private String edtWeChat;
    private String edtName;

    @Override
    protected void getData(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            amount = extras.getDouble("amount");
            fullAmount = extras.getDouble("fullAmount");
            day = extras.getString("day");
            amt = DecimalUtils.stripTrailingZeros(amount);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_withdraw;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        present=new MyPresent(this,mLifecycle,this);
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionsList.add(Manifest.permission.CAMERA);
        imgQrCode=findViewById(R.id.img_qr_code);
        edtMoney=findViewById(R.id.edt_money);
        InputFilter[] filters={new CashierInputFilter(amount)};
        edtMoney.setFilters(filters);
        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String txt = s.toString();
                // Empty text counts as 0, so clearing the field disables the button; for example
                // "0.00" disables it and "0.5" enables it.
                double txtDouble = Double.parseDouble(TextUtils.isEmpty(txt) ? "0" : txt);
                setEnabled(R.id.btn, !(txtDouble <= 0));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Setting the text fires the watcher added above, so the button's initial state follows
        // the prefilled amount; the watcher must be attached before this call.
        edtMoney.setText(amt);
        setText(R.id.tv_hint,"余额达"+DecimalUtils.stripTrailingZeros(fullAmount)+"元可提现，可提余额"+amt+"元");
        setText(R.id.tv_hint3,"温馨提示：提现金额预计"+day+"天内到账");
    }

    @Override
    protected void initData() {
        setToolBar("提现");
        present.getGlobal();
    }

    public void toAll(View view) {
        // Refills the field with the full withdrawable amount and moves the cursor to its end.
        edtMoney.setText(amt);
        edtMoney.setSelection(edtMoney.getText().length());
    }

    public void addQrImg(View view) {
        // Asks for storage and camera access; permissionAllGranted below opens the photo dialog
        // once access is granted.
        checkPermission(permissionsList.toArray(new String[]{}));
        permissionTips = "骑手端必须同意照相和存储权限才能上传二维码";
    }

    @Override
    public void permissionAllGranted() {
        // The timestamp makes each capture name unique, and the camera result under code 101 looks
        // this exact name up in MediaStore.
        fileName = "AndroidIMG_" + System.currentTimeMillis() + ".jpg";
        TakePhotoDialog.newInstance(fileName).show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Code 101 is a camera capture: the photo is found in MediaStore by the display name
            // chosen in permissionAllGranted, and its row ID is appended to the images URI to form
            // a content URI.
            if (requestCode == 101) {
                //调用方法将Bitmap保存为图片文件
                try {
                    Cursor cursor = getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DISPLAY_NAME + "=?",
                            new String[]{fileName}, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        Uri uri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                cursor.getLong(0));
                        doBackground(uri);
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Toast.makeText(this, "no photo", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 102) {
                // Code 102 is a gallery pick whose content URI comes in the result intent; a null
                // intent leaves the current image unchanged.
                if (data == null) {
                    return;
                }
                doBackground(data.getData());
            } else if (requestCode == 1) {
                // Code 1 is the return from ActQr, which toShow starts; all image state is
                // cleared, so the next submit uploads nothing and sends an empty orCodeUrl.
                qrFile = null;
                imgUri = null;
                imgUrl = "";
                imgQrCode.setImageDrawable(null);
            }

        }
    }

    /**
     * Shows the picked image as a rounded preview, then decodes, compresses and writes it to a
     * file under fileName, so the confirm step can upload it.
     */
    private void doBackground(Uri uri) {

        imgUri = uri;
        GlideUtil.loadRounded2(this, imgQrCode, uri, 6);
        try {
            Bitmap bitmap= BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
            bitmap= BitmapUtil.compressMatrix(bitmap);
            qrFile = BitmapUtil.writeBitmap(this, bitmap, fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoteDataCallBack(int requestCode, Object remoteData) {
        if (requestCode == 100) {
            if (remoteData == null) {
                if(progressDialog!=null){
                    progressDialog.dismiss();
                }
                return;
            }
            // A fresh token replaces the previous one, and clearing service makes upLoadFile build
            // a new client with these credentials.
            aliTokenEty = ((ObjectEty<AliTokenInfoBean>) remoteData).getData();
            service = null;
            if (aliTokenEty != null) {
                upLoadFile(qrFile);
            }
        }else if(requestCode == 8){
            // Code 8 is the withdrawal reply, and MyPresent sends null on any error, so the
            // progress dialog is dismissed before the null check in both cases.
            if(progressDialog!=null){
                progressDialog.dismiss();
            }
            if (remoteData == null) {
                return;
            }
            // The result screen gets the delay, the entered amount and the WeChat ID; finish then
            // removes this form from the back stack.
            Bundle bundle = new Bundle();
            bundle.putString("day", day);
            bundle.putString("money", money);
            bundle.putString("wechat", edtWeChat);
            startActivity(ActWithdrawFlow.class, bundle);
            finish();
        }else if(requestCode == 10){
            if (remoteData == null) {
                return;
            }
            WxQrEty data = ((ObjectEty<WxQrEty>) remoteData).getData();
            if(data!=null){
                setText(R.id.edt_name,data.getDeliveryName());
                setText(R.id.edt_wechat,data.getWebchat());
                // Only the relative path is kept; it is resubmitted unchanged unless a new image
                // is uploaded or the image is cleared.
                imgUrl=data.getOrCodeUrl();
                GlideUtil.load(this,imgQrCode,globalData.getAliyunOssDomain()+imgUrl);
            }
        }else if(requestCode == 12){
            if (remoteData == null) {
                return;
            }
            // Saved payout details are requested only after the global settings have been stored.
            globalData = ((ObjectEty<GlobalEty>) remoteData).getData();
            present.getWxQr();
        }
    }

    /**
     * Checks name, WeChat ID and amount in that order and stops at the first empty one, then asks
     * for confirmation showing the amount.
     */
    public void toWithdraw(View view) {
        edtName = getTextById(R.id.edt_name);
        edtWeChat = getTextById(R.id.edt_wechat);
        money = getTextById(R.id.edt_money);

        if (TextUtils.isEmpty(edtName)) {
            CustomToast.show(this, "请输入姓名",2);
            return;
        }
        if (TextUtils.isEmpty(edtWeChat)) {
            CustomToast.show(this, "请输入微信号",2);
            return;
        }
        if (TextUtils.isEmpty(money)) {
            CustomToast.show(this, "请输入金额",2);
            return;
        }
        InterruptDialog dialog = InterruptDialog.newInstance(7, "当前提现金额为：￥" + money, "确定提现");
        dialog.addOnDialogClickListener(() -> {
            // Without a new image the request goes out at once with the existing imgUrl. With one,
            // a progress dialog is shown and a storage token is requested, and the upload and
            // submit continue from the code 100 reply.
            if(qrFile==null){
                submit(ActWithdraw.this);
            }else{
                // The progress dialog is created once and reused across attempts.
                if(progressDialog==null){
                    progressDialog= ProgressDialog.newInstance("正在提交...");
                }
                progressDialog.show(getSupportFragmentManager());
                present.getStsToken();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Builds the withdrawal body from the captured form fields and imgUrl. The context argument
     * goes to the observer: it is the activity on the direct path and null after an upload.
     */
    private void submit(Context isShow) {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("deliveryId", Constant.USER_ID);
        jsonObject.addProperty("deliveryName", edtName);
        jsonObject.addProperty("webchat", edtWeChat);
        // The amount text is scaled by 100 with BigDecimal so the decimal value multiplies
        // exactly; for example "12.34" becomes 1234.0.
        jsonObject.addProperty("amount",new BigDecimal(money).multiply(new BigDecimal(100)).doubleValue());
        jsonObject.addProperty("orCodeUrl",imgUrl);
        present.withdraw(jsonObject,isShow);
    }

    /**
     * Uploads the file under its own name and local path. Success stores the returned path in
     * imgUrl and submits; failure only dismisses the progress dialog, which leaves the form open
     * for another try.
     */
    private void upLoadFile(File imageFile) {
        // The OSS client is built with the token of this submit; a later token builds it again.
        if(service==null){
            service=new OssService(this,
                    aliTokenEty.getAccessKeyId(),aliTokenEty.getAccessKeySecret(),
                    aliTokenEty.getSecurityToken(),"https://oss-cn-shenzhen.aliyuncs.com","nijia-pro-bucket");
            service.setUploadCallback(new OssService.IOssUploadCallback() {
                @Override
                public void uploadSuccess(String imgUrl) {
                    // Qualified with ActWithdraw.this because the callback parameter shadows the
                    // field.
                    ActWithdraw.this.imgUrl=imgUrl;
                    submit(null);
                }

                @Override
                public void uploadFailure() {
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void uploadStart() {

                }

                @Override
                public void onProgressCallback(double i) {

                }
            });
        }
        service.upload(imageFile.getName(),imageFile.getPath());
    }

    /**
     * Opens ActQr only when there is a remote path or a local URI. It passes both the full remote
     * URL (domain plus imgUrl) and the local URI string, either of which may be empty, and the
     * result returns under code 1.
     */
    public void toShow(View view) {
        if(TextUtils.isEmpty(imgUrl)&&imgUri==null){
            return;
        }
        String path="";
        if(imgUri!=null){
            path=imgUri.toString();
        }
        Bundle bundle=new Bundle();
        bundle.putString("imageUrl",globalData.getAliyunOssDomain()+imgUrl);
        bundle.putString("imageUri",path);
        startActivity2Result(ActQr.class,bundle,1);
    }
}
