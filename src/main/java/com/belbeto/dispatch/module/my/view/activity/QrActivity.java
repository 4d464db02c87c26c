/*
 * Shows a payment QR code image whose URI string arrives in the "imageUri" intent extra, drawn
 * rounded by GlideUtil. The subtitle button asks for confirmation in an InterruptDialog;
 * confirming finishes the activity with RESULT_OK, the only result this screen ever sets.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.InterruptDialog;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.tools.GlideUtil;

public class QrActivity extends StatusBarActivity {
    private String imageUri;

    @Override
    protected void getData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            imageUri = extras.getString("imageUri");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addOnClickListener(R.id.tool_back, R.id.tool_subtitle);
        ImageView img = findViewById(R.id.img);
        // With an empty or missing URI nothing is loaded and the image view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(imageUri)) {
            GlideUtil.loadRounded2(this, img, Uri.parse(imageUri), 6);
        }
        setText(R.id.tool_title, "收款二维码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act_qr;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tool_subtitle) {
            InterruptDialog instance = InterruptDialog.newInstance(6, "确定删除收款二维码？", "删除提示");
            // Only the dialog's confirm listener sets a result and finishes; dismissing the dialog
            // leaves the screen open.
            instance.addOnDialogClickListener(() -> {
                setResult(RESULT_OK);
                finish();
            });
            instance.show(this.getSupportFragmentManager());
        }
    }


}
