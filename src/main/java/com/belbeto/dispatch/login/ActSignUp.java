/*
 * Collects a rider's registration: name, ID number, gender, two ID card photos, city and shop,
 * phone and SMS code. The shop list loaded at start feeds both the city and shop pickers. Each
 * photo comes from the camera or the gallery, is previewed, then compressed into a file on an IO
 * thread. Submitting validates the form. If either photo lacks an uploaded URL, it fetches an
 * upload token (callback 100) and uploads front then back, and the registration is sent only after
 * the back succeeds. A non-null reply with code 6 opens the notice screen.
 */
package com.belbeto.dispatch.login;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.dialog.CityDialog;
import com.belbeto.dispatch.dialog.ProgressDialog;
import com.belbeto.dispatch.dialog.TakePhotoDialog;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ListEty;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.module.login.entity.AliTokenInfoBean;
import com.belbeto.dispatch.tools.BitmapUtil;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.IdCardUtil;
import com.belbeto.dispatch.tools.OssService;
import com.belbeto.dispatch.view.CheckImage;
import com.belbeto.dispatch.view.CodeEditText;
import com.belbeto.dispatch.view.CountDownTextView;
import com.belbeto.dispatch.view.PhoneEditText;
import com.vallevan.baselib.tools.CustomToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ActSignUp extends StatusBarActivity implements IPresenterListener {

    private ImageView imgFront, imgBack;
    private PhoneEditText edtPhone;
    private CodeEditText edtCode;
    private CountDownTextView getVc;

    /**
     * These are indexes into storeList and into the chosen city's shop list. Picking a new city
     * resets storePosition to 0.
     */
    private int cityPosition, storePosition;//城市，店铺index
    private CheckImage checkImg;
    private RadioGroup rgGender;
    /**
     * Set when permissions are granted. It is used both to find the camera photo in the media
     * store and to name the compressed file.
     */
    private String fileName;//图片名字
    private LoginPresent present;
    private List<StoreEty> storeList;
    private int imageType;//1正面 2反面
    private File imgFrontFile, imgBackFile;//正反面图片文件
    private ProgressDialog progressDialog;
    /**
     * These user fields are filled by check() and read later by submit(), so check() must pass
     * before any submit.
     */
    String userName;
    String userCartId;
    /**
     * Uploaded URLs. Null means that side's file still needs uploading. Upload success tests
     * imgFrontUrl for null to tell which side just finished.
     */
    private String imgFrontUrl;
    private String imgBackUrl;
    int userGender;
    String userPhone;
    String userVc;
    private AliTokenInfoBean aliTokenEty;
    private List<String> permissionsList = new ArrayList<>();
    private OssService service;

    @Override
    protected int getLayoutId() {
        return R.layout.act_sign_up;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        present = new LoginPresent(this, mLifecycle, this);
        // Storage and camera access are requested each time a photo slot is tapped, before the
        // photo source dialog opens.
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionsList.add(Manifest.permission.CAMERA);
        init();
    }

    private void init() {
        checkImg = findViewById(R.id.checkImg);
        edtPhone = findViewById(R.id.edt_phone);
        getVc = findViewById(R.id.get_vc);
        // Requesting a code first runs the full form check, so the store list, name, ID number,
        // both photos and phone must all be valid. Type 2 is passed to the number check.
        getVc.addClickListener(() -> {
            if (!check()) return;
            String phone = edtPhone.getPhoneText();
            present.checkMobile(phone, 2);
        }, edtPhone);

        edtCode = findViewById(R.id.edt_vc);
        edtCode.setView(edtPhone, findViewById(R.id.btn));
        edtPhone.setView(getVc, null);
        imgFront = findViewById(R.id.img_front);
        imgBack = findViewById(R.id.img_back);
        rgGender = findViewById(R.id.rg_gender);
        // Male is preselected. check() maps it to 1 and any other choice to 0.
        rgGender.check(R.id.man);
    }

    @Override
    protected void initData() {
        setToolBar("注册账号");
        // The reply arrives as callback code 4 and fills storeList.
        present.getShopList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 101 is the camera result. The photo is looked up in the media store by the display
            // name handed to the photo dialog.
            if (requestCode == 101) {
                try {
                    Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, MediaStore.Images.Media.DISPLAY_NAME + "=? ", new String[]{fileName}, null);
                    // Only the first match is used. With no match, no preview or file is made for
                    // this shot.
                    if (cursor != null && cursor.moveToFirst()) {
                        doBackground(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "no photo", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 102) {
                // 102 is a gallery pick, and its content URI comes in the result intent.
                if (data == null) return;
                Uri uri = data.getData();
                doBackground(uri);
            }
        }
    }

    private void doBackground(Uri uri) {
        // imageType, set by the last tapped slot, decides which preview and which file slot get
        // this image.
        if (imageType == 1) {
            setVisibility(R.id.front, View.INVISIBLE);
            GlideUtil.loadRounded2(this, imgFront, uri, 6);
        } else {
            setVisibility(R.id.back, View.INVISIBLE);
            GlideUtil.loadRounded2(this, imgBack, uri, 6);
        }

        // Decoding, compressing and writing run on an IO thread, and the result is delivered on
        // the main thread. If the URI cannot be opened, nothing is emitted and the slot keeps its
        // previous file.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) {
                Bitmap bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                    bitmap = BitmapUtil.compressMatrix(bitmap);//大图压缩
                    // The file is written under fileName, so a gallery pick also uses the name
                    // made at the last permission grant.
                    emitter.onNext(BitmapUtil.writeBitmap(ActSignUp.this, bitmap, fileName));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(File file) {
                        // Clearing only this side's URL makes the new picture upload on the next
                        // submit, while the other side's URL is kept.
                        if (imageType == 1) {
                            imgFrontFile = file;
                            imgFrontUrl = null;
                        } else {
                            imgBackFile = file;
                            imgBackUrl = null;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*阿里云上传文件*/
    private void upLoadFile(File file) {
        // The service is built with the upload token of this submit; later uploads of the same
        // submit reuse it and its credentials.
        if (service == null) {
            // The credentials come from aliTokenEty, so this runs only after callback 100 has
            // stored a token.
            service = new OssService(this, aliTokenEty.getAccessKeyId(), aliTokenEty.getAccessKeySecret(), aliTokenEty.getSecurityToken(), "https://oss-cn-shenzhen.aliyuncs.com", "example-bucket");
            service.setUploadCallback(new OssService.IOssUploadCallback() {
                @Override
                public void uploadFailure() {
                    // A failed upload only closes the progress dialog. Any URL already obtained is
                    // kept, so the next submit resumes from the missing side.
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }

                @Override
                public void uploadSuccess(String imgUrl) {
                    // Sides are told apart by which URL is still null. Example: both URLs null →
                    // front upload → success sets imgFrontUrl → back upload → success sets
                    // imgBackUrl → submit().
                    if (imgFrontUrl == null) {//正面
                        imgFrontUrl = imgUrl;
                        upLoadFile(imgBackFile);
                    } else {
                        imgBackUrl = imgUrl;//反面
                        submit();
                    }
                }

                @Override
                public void uploadStart() {

                }

                @Override
                public void onProgressCallback(double progress) {
                }
            });
        }
        service.upload(file.getName(), file.getPath());
    }

    public void takePicture(View view) {
        // The front image view selects side 1, and any other tapped view selects the back.
        imageType = view.getId() == R.id.img_front ? 1 : 2;
        checkPermission(permissionsList.toArray(new String[0]));
        permissionTips = "骑手端必须同意照相和存储权限才能上传照片";
    }

    //城市
    public void takeCity(View view) {
        CityDialog cityDialog;
        if (view.getId() == R.id.ly_city) {
            // The city dialog gets the full list and the current city index. The shop dialog gets
            // only the current city's shops and the current shop index.
            cityDialog = CityDialog.newInstance("选择城市", (ArrayList<StoreEty>) storeList, cityPosition, null);
        } else {
            List<StoreEty.StoreData> list = storeList.get(cityPosition).getDeliveryShopVoList();
            cityDialog = CityDialog.newInstance("选择门店", null, storePosition, (ArrayList<StoreEty.StoreData>) list);
        }
        cityDialog.addOnClickListener(pos -> {
            if (view.getId() == R.id.ly_city) {
                // A new city resets the shop to its first entry, because the old shop index
                // belonged to another city's list.
                cityPosition = pos;
                storePosition = 0;
                setText(R.id.city, storeList.get(pos).getCityName());
            } else {
                storePosition = pos;
            }
            // Both branches refresh the shop label from the current city and shop indexes.
            setText(R.id.store, storeList.get(cityPosition).getDeliveryShopVoList().get(storePosition).getShopName());
        });
        cityDialog.show(getSupportFragmentManager());
    }

    public void toDismiss(View view) {
        setVisibility(R.id.group, View.GONE);
    }

    @Override
    public void permissionAllGranted() {
        long time = System.currentTimeMillis();
        // The name has the form AndroidIMG_<current millis>.jpg. The camera result is later found
        // by this exact name.
        fileName = "AndroidIMG_" + time + ".jpg";
        TakePhotoDialog.newInstance(fileName).show(getSupportFragmentManager());
    }

    @Override
    public void onRemoteDataCallBack(int code, Object data) {
        // Result codes: 1 toasts a server message, 4 is the shop list, 100 the upload token, 6 the
        // registration reply, and 7 a passed number check.
        if (code == 1) {
            CustomToast.show(this, (String) ((ObjectEty) data).getData(), 1);
        } else if (code == 4) {
            storeList = ((ListEty) data).getData();
            // The first city and its first shop are shown by default; an empty list or a city
            // without shops leaves the labels unset.
            if (storeList.isEmpty()) return;
            StoreEty ety = storeList.get(0);
            setText(R.id.city, ety.getCityName());
            List<StoreEty.StoreData> shops = ety.getDeliveryShopVoList();
            if (shops != null && !shops.isEmpty()) setText(R.id.store, shops.get(0).getShopName());
        } else if (code == 100) {
            if (data == null) {
                // Without a token, the dialog closes and nothing is uploaded.
                if (progressDialog != null) progressDialog.dismiss();
                return;
            }
            aliTokenEty = (AliTokenInfoBean) ((ObjectEty) data).getData();
            // Clearing service makes upLoadFile build a new one with this token's credentials.
            service = null;
            // Starts with the front, unless the front already has a URL from an earlier attempt.
            // In that case only the back is uploaded.
            upLoadFile(imgFrontUrl == null ? imgFrontFile : imgBackFile);
        } else if (code == 6) {
            progressDialog.dismiss();
            // A null reply leaves the user on the form with the dialog closed. Uploaded URLs are
            // kept for a retry.
            if (data != null) {
                showToast("提交成功");
                startActivity(ActHint.class, null);
                finish();
            }
        } else if (code == 7) {
            // Re-enables the submit button and requests a code for the number read from the field
            // now.
            setEnabled(R.id.btn, true);
            String phone = edtPhone.getPhoneText();
            present.getVc(phone, "1");
        }
    }

    /**
     * Checks stop at the first failure with a toast. As they go, they store the name, ID number,
     * gender and phone for submit().
     */
    private boolean check() {
        if (storeList == null || storeList.isEmpty()) {
            CustomToast.show(this, "门店信息错误", 2);
            return false;
        }
        userName = getTextById(R.id.edt_name);
        if (TextUtils.isEmpty(userName)) {
            CustomToast.show(this, "请输入姓名", 2);
            return false;
        }
        userCartId = getTextById(R.id.edt_id);
        if (TextUtils.isEmpty(userCartId)) {
            CustomToast.show(this, "请输入身份证号码", 2);
            return false;
        }
        // An empty result from the validator means the number is valid, and any text means it is
        // not. The number is lowercased first, so a trailing X becomes x.
        String tip = IdCardUtil.validate_effective(userCartId.toLowerCase());//验证身份证是否正确
        if (!TextUtils.isEmpty(tip)) {
            CustomToast.show(this, "身份证号码格式错误", 2);
            return false;
        }
        userGender = rgGender.getCheckedRadioButtonId() == R.id.man ? 1 : 0;

        if (imgFrontFile == null) {
            CustomToast.show(this, "请选择身份证正面", 2);
            return false;
        } else if (imgBackFile == null) {
            CustomToast.show(this, "请选择身份证背面", 2);
            return false;
        }
        userPhone = edtPhone.getPhoneText();
        if (TextUtils.isEmpty(userPhone)) {
            CustomToast.show(this, "请输入手机号", 2);
            return false;
        }
        return true;
    }

    public void toSubmit(View view) {
        if (!check()) return;
        // The code and the agreement tick are checked only here, not in check(), because check()
        // also guards requesting the code.
        userVc = getTextById(R.id.edt_vc);
        if (TextUtils.isEmpty(userVc)) {
            CustomToast.show(this, "请输入验证码", 2);
            return;
        }
        if (!checkImg.checked) {
            CustomToast.show(this, "请同意用户协议与隐私协议", 2);
            return;
        }
        // One dialog is created and reused across submits. The reply, token and upload-failure
        // paths dismiss it.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.newInstance("正在提交...");
        }
        progressDialog.show(getSupportFragmentManager());

        // When both URLs exist from an earlier attempt, the form is sent at once without uploading
        // again.
        if (TextUtils.isEmpty(imgFrontUrl) || TextUtils.isEmpty(imgBackUrl)) {
            present.getStsToken();
        } else {
            submit();
        }
    }

    private void submit() {
        // Uses the picked city and shop indexes. The city and shop names sent are taken from the
        // shop entry itself.
        StoreEty.StoreData storeData = storeList.get(cityPosition).getDeliveryShopVoList().get(storePosition);
        JsonObject object = new JsonObject();
        object.addProperty("city", storeData.getCityName());
        object.addProperty("shopName", storeData.getShopName());
        object.addProperty("shopId", storeData.getId());
        object.addProperty("username", userName);
        object.addProperty("sex", userGender);
        object.addProperty("identityCard", userCartId);
        object.addProperty("mobile", userPhone);
        object.addProperty("verificationCode", userVc);
        object.addProperty("idcardFrontUrl", imgFrontUrl);
        object.addProperty("idcardReverseUrl", imgBackUrl);
        present.submit(object);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the countdown view together with this activity.
        getVc.destroy();
    }

}
