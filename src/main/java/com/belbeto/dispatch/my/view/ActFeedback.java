/*
 * Shows a feedback form. Typing updates an "n/250字" counter. Submitting sends the trimmed text
 * with the user id from the launch extras. A callback of type 4 shows a success toast and closes
 * the screen.
 */
package com.belbeto.dispatch.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.tools.Constant;
import com.vallevan.baselib.tools.CustomToast;

//意见反馈
public class ActFeedback extends StatusBarActivity implements IPresenterListener {
    private EditText edtMsg;
    private MyPresent present;
    private String userId;

    @Override
    protected void getData(Bundle extras) {
        super.getData(extras);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            userId = bundle.getString(Constant.ID);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        present = new MyPresent(this, mLifecycle, this);
        edtMsg = findViewById(R.id.edt_msg);
        // Only onTextChanged does any work. It shows the current length against 250 but doesn't
        // limit the input itself.
        edtMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setText(R.id.tv_size, s.length() + "/250字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    protected void initData() {
        setToolBar("意见反馈");
    }

    @Override
    public void onRemoteDataCallBack(int type, Object data) {
        if (type == 4) {
            showToast("提交成功");
            finish();
        }
    }

    public void toFeedBack(View view) {
        // Input is trimmed first, so text made only of spaces counts as empty and is rejected with
        // a toast.
        String s = edtMsg.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            CustomToast.show(this, "请输入内容", 2);
            return;
        }
        // The request body is a JSON object with two properties, "deliveryId" and "content".
        JsonObject object = new JsonObject();
        object.addProperty("deliveryId", userId);
        object.addProperty("content", s);
        present.feedBack(object);
    }

}
