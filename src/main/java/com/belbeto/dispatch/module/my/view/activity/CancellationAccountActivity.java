/*
 * Shows the conditions and notes for deleting the account and lets the user go on only after
 * ticking the agreement box. initData asks CancellationAccountPresenter for the conditions, which
 * arrive as code 1234 and fill two lists. The next button then calls logoffCheck, whose answer
 * arrives as code 1233: a status of 0 opens CancellationTipDialog listing the returned tasks, and
 * any other status moves on to ConfirmCancellationActivity.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.CancellationTipDialog;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.base.view.WebViewActivity;
import com.belbeto.dispatch.module.my.view.adapter.CancelConditionAdapter;
import com.belbeto.dispatch.module.my.view.adapter.NotesConditionAdapter;
import com.belbeto.dispatch.module.my.view.presenter.CancellationAccountPresenter;
import com.belbeto.dispatch.module.sign.entity.LogOffCheckBean;
import com.belbeto.dispatch.module.sign.entity.LogoffConditionNotesBean;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.tools.CacheHelp;
import com.vallevan.baselib.tools.DpSpUtils;

//注销账号

public class CancellationAccountActivity extends StatusBarActivity implements IPresenterListener {

    CancellationAccountPresenter presenter;
    CancelConditionAdapter adapter;
    NotesConditionAdapter notesAdapter;
    private RecyclerView centerContent;
    private RecyclerView recyclerView;
    private ImageView ivCheck;
    private TextView btnNext, tvAgreeMent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar("注销账号");
        centerContent = (RecyclerView) findViewById(R.id.centerContent);

        centerContent.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 16dp gap below every notes item; the conditions list gets no such spacing.
        centerContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DpSpUtils.dip2px(CancellationAccountActivity.this, 16);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // recyclerView shows the conditions and centerContent shows the notes; both lists stay
        // empty until the 1234 callback fills them.
        adapter = new CancelConditionAdapter(R.layout.item_cancel_condition, 10);
        notesAdapter = new NotesConditionAdapter(R.layout.item_notes_condition, 10);
        recyclerView.setAdapter(adapter);
        centerContent.setAdapter(notesAdapter);
        ivCheck = (ImageView) findViewById(R.id.iv_check);
        btnNext = (TextView) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
        tvAgreeMent = (TextView) findViewById(R.id.tvAgreeMent);
        // The agreement text comes from the layout, and characters 7 through 14 become a link to
        // the logoff notice page, because the end index 15 is exclusive. The layout text must have
        // at least 15 characters or setSpan throws IndexOutOfBoundsException, and
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at index 15 join the link.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(tvAgreeMent.getText());
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                toShowProtocol("delivery/logoffNotice.html", "骑士注销须知");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(CancellationAccountActivity.this, R.color.main));
                ds.setUnderlineText(false);    //去掉超链接的下划线
                ds.clearShadowLayer();
            }
        }, 7, 15, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAgreeMent.setText(spannableString);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps; without it the span
        // only changes color.
        tvAgreeMent.setMovementMethod(LinkMovementMethod.getInstance());

        // The checkbox state lives in the ImageView's selected flag, and after each tap the next
        // button's enabled state is set to match it.
        ivCheck.setOnClickListener(view -> {
            ivCheck.setSelected(!ivCheck.isSelected());
            btnNext.setEnabled(ivCheck.isSelected());
        });

    }

    @Override
    protected void initData() {
        // The presenter is created here rather than in initView, so onClick and the callbacks rely
        // on initData having run.
        presenter = new CancellationAccountPresenter(this, getLifecycle(), this);
        presenter.getLogoffConditions();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btnNext) {
            // Checked again here, so a click that reaches onClick while the box is unticked shows
            // the prompt instead of calling logoffCheck.
            if (!ivCheck.isSelected()) {
                showToast("请勾选同意骑士注销须知");
                return;
            }
            presenter.logoffCheck();
        }
    }

    private void toShowProtocol(String subUrl, String title) {
        Intent intent = new Intent(CancellationAccountActivity.this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // The page path is appended directly to CacheHelp.BASE_HOST, and no separator is added
        // here.
        bundle.putString("url", CacheHelp.BASE_HOST + subUrl);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        // Results are told apart by what: 1233 carries a LogOffCheckBean and 1234 carries a
        // LogoffConditionNotesBean; a null payload is ignored for both.
        if (what == 1233 && t != null) {
            LogOffCheckBean checkBean = (LogOffCheckBean) t;
            if (checkBean.getStatus() == 0) {
                CancellationTipDialog dialog = CancellationTipDialog.newInstance(checkBean.getTasks());
                // Tapping the dialog's action posts 6 on the GetReward:get_task channel and closes
                // this screen.
                dialog.addOnDialogClickListener(() -> {
                    LiveEventBus.get("GetReward:get_task").post(6);
                    finish();
                });
                dialog.show(getSupportFragmentManager());
            } else {
                startActivity(ConfirmCancellationActivity.class, null);
            }
        } else if (what == 1234 && t != null) {
            LogoffConditionNotesBean bean = (LogoffConditionNotesBean) t;
            adapter.setNewInstance(bean.getConditions());
            notesAdapter.setNewInstance(bean.getNotes());
        }
    }
}
