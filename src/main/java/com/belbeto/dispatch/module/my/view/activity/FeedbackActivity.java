/*
 * Collects free-text feedback from the user and sends it through MyPresenter. getData reads the
 * user id from the launching intent before any submit can use it, and initView creates the
 * presenter and hooks a live character counter to the input. toFeedBack builds the JSON payload.
 * The presenter reports back through onRemoteDataCallBack, and result code 4 closes the page after
 * a success toast.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.my.view.presenter.MyPresenter;
import com.belbeto.dispatch.network.IPresenterListener;
import com.vallevan.baselib.tools.CustomToast;

/**
 * Describe: 意见反馈
 */
public class FeedbackActivity extends StatusBarActivity implements IPresenterListener {
    /**
     * Created in initView with this activity as its listener, so presenter results arrive in
     * onRemoteDataCallBack.
     */
    private MyPresenter present;
    private EditText edtMsg;
    private String userId;

    @Override
    protected void getData(@Nullable Bundle bundle) {
        super.getData(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            // The "id" extra becomes the deliveryId field of the submitted payload.
            userId = intent.getExtras().getString("id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        super.initView(bundle);
        present = new MyPresenter(this, mLifecycle, this);
        edtMsg = findViewById(R.id.edt_msg);
        edtMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter counts the raw text, whitespace included, while submission trims it.
                // For example, "  hi  " shows 6/250 but sends "hi". The 250 figure is only
                // displayed here, not enforced.
                setText(R.id.tv_size, s.length() + "/250字");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        setToolBar("意见反馈");
    }

    @Override
    public void onRemoteDataCallBack(int what, Object object) {
        // Only code 4 counts as a finished submit. Any other code leaves the page open with the
        // text intact.
        if (what == 4) {
            showToast(getString(R.string.operate_success_tips));
            finish();
        }
    }

    /**
     * Trims the input and rejects empty or whitespace-only text with a toast. Otherwise it posts
     * {deliveryId, content}, and the outcome comes back through onRemoteDataCallBack.
     */
    public void toFeedBack(View view) {
        String content = edtMsg.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CustomToast.show(this, "请输入内容", 2);
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("deliveryId", userId);
        object.addProperty("content", content);
        present.feedBack(object);
    }
}
