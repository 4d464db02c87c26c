/*
 * Completes account deletion: it shows the logged-in phone, sends a logoff SMS code on request and
 * submits that code through CancellationAccountPresenter. The confirm button stays disabled until
 * click has requested a code, and pressing it sends the trimmed code through logoffConfirm.
 * Callback code 1231 ends the session and restarts at LoginActivity, while 1234 fills the notes
 * list.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.login.view.activity.LoginActivity;
import com.belbeto.dispatch.module.my.view.adapter.NotesConditionAdapter;
import com.belbeto.dispatch.module.my.view.presenter.CancellationAccountPresenter;
import com.belbeto.dispatch.module.sign.entity.LogoffConditionNotesBean;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.view.CodeEditText;
import com.belbeto.dispatch.view.CountDownTextView;
import com.belbeto.dispatch.view.PhoneEditText;
import com.vallevan.baselib.tools.DpSpUtils;

//确认注销

public class ConfirmCancellationActivity extends StatusBarActivity implements IPresenterListener, CountDownTextView.ClickListener {

    CancellationAccountPresenter presenter;
    NotesConditionAdapter notesAdapter;
    private RecyclerView centerContent;
    private PhoneEditText editPhone;
    private CodeEditText editCode;
    private TextView btnSure;
    private CountDownTextView getCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_cancellation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar("确认注销");
        editCode = (CodeEditText) findViewById(R.id.edt_code);
        btnSure = (TextView) findViewById(R.id.btn_sure);
        // Disabled at first so a code cannot be submitted before one has been requested; click
        // enables it.
        btnSure.setEnabled(false);
        AppUtils.preventRepeatedClick(this, btnSure, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace is trimmed before the empty check, so a code of only spaces is
                // rejected, and the trimmed value is what gets sent.
                if (TextUtils.isEmpty(editCode.getText().toString().trim())) {
                    showToast("验证码不能为空");
                    return;
                }
                presenter.logoffConfirm(editCode.getText().toString().trim());
            }
        });
        getCode = (CountDownTextView) findViewById(R.id.get_code);
        editPhone = (PhoneEditText) findViewById(R.id.editPhone);
        getCode.addClickListener(this, editPhone);
        // Null is passed because this screen gives the phone field no delete icon.
        editPhone.setView(getCode, null);

        centerContent = (RecyclerView) findViewById(R.id.centerContent);
        centerContent.setLayoutManager(new LinearLayoutManager(this));
        centerContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DpSpUtils.dip2px(ConfirmCancellationActivity.this, 16);
            }
        });
        notesAdapter = new NotesConditionAdapter(R.layout.item_notes_condition, 10);
        centerContent.setAdapter(notesAdapter);
    }

    @Override
    protected void initData() {
        setUserName();
        // The presenter is created only here, so the confirm and SMS handlers set up in initView
        // rely on initData having run before they are used.
        presenter = new CancellationAccountPresenter(this, getLifecycle(), this);
        presenter.getLogoffConditions();
    }

    private void setUserName() {
        // The stored phone goes into the phone field unchanged, while R.id.edt_phone receives a
        // masked copy.
        String phone = LoginHelp.instance().getUserPhone().trim();
        editPhone.setText(phone);
        // Only an 11-character phone is masked: "12345678901" becomes "123****8901", which keeps
        // the first three and last four characters; any other value shows a fixed name instead.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            setText(R.id.edt_phone, "联盟王子骑士");
        } else {
            setText(R.id.edt_phone, phone.substring(0, 3) + "****" + phone.substring(7));
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        if (what == 1232 && t != null) {

        } else if (what == 1231) {
            // 注销退出登陆
            LoginHelp.instance().destroyStatic();
            startActivity(LoginActivity.class, null);
            finishAffinity();
        } else if (what == 1234 && t != null) {
            LogoffConditionNotesBean bean = (LogoffConditionNotesBean) t;
            notesAdapter.setNewInstance(bean.getNotes());
        }
    }

    @Override
    public void click() {
        // The button is enabled and the countdown started as soon as the code is requested, before
        // logoffSendSms reports any result.
        btnSure.setEnabled(true);
        getCode.countdownTime();
        presenter.logoffSendSms();
    }
}
