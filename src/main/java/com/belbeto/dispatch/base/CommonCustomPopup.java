/*
 * A centered popup showing a title, HTML-rendered content and one or two buttons, built by
 * CommonDialog.show() from the values collected there. onCreate binds the layout's views, puts
 * each non-empty text over the layout's own text, and wires both buttons. The cancel button calls
 * the left listener. The confirm button calls the center listener in single-button mode and the
 * right listener otherwise. Every click runs its listener, if one is set, and then dismisses the
 * popup.
 */
package com.belbeto.dispatch.base;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.tools.KFontHandler;

public class CommonCustomPopup extends CenterPopupView {

    CharSequence title, content ,btnCancel, btnConfirm;
    /**
     * The constructor always overwrites this START default with the gravity passed in by
     * CommonDialog.
     */
    int gravity = Gravity.START;
    /**
     * When true the popup has a single button: cancel is hidden and confirm routes to
     * centerListener instead of confirmListener.
     */
    boolean isHideCancel;

    CommonDialog.onLeftOnClickListener cancelListener;
    CommonDialog.onRightOnClickListener confirmListener;
    CommonDialog.onCenterOnClickListener centerListener;


    public CommonCustomPopup(@NonNull Context context, CharSequence title, CharSequence content, int gravity, CharSequence btnCancel, CharSequence btnConfirm,boolean isHideCancel, CommonDialog.onLeftOnClickListener cancelListener, CommonDialog.onRightOnClickListener confirmListener, CommonDialog.onCenterOnClickListener centerListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.gravity = gravity;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.isHideCancel = isHideCancel;

        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        this.centerListener = centerListener;

    }


    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent =(TextView) findViewById(R.id.tv_content);
        TextView  tvCancel =findViewById(R.id.tv_cancel);
        View vDivider= findViewById(R.id.xpopup_divider2);
        TextView  tvConfirm = findViewById(R.id.tv_confirm);

        // The divider is hidden together with cancel so the lone confirm button shows no leftover
        // separator.
        if (isHideCancel) {
            tvCancel.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
        }

        // A null or empty title leaves the layout's own text in place; the same rule holds for the
        // content and button texts below.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            // Gravity is only applied when there is content, so with empty content the layout's
            // alignment stays.
            tvContent.setGravity(gravity);
            // Content is parsed as HTML, with KFontHandler handling tags the parser does not
            // handle itself.
            tvContent.setText(Html.fromHtml(String.valueOf(content), null, new KFontHandler(null)));
        }
        if (!TextUtils.isEmpty(btnCancel)) {
            tvCancel.setText(btnCancel);
        }
        if (!TextUtils.isEmpty(btnConfirm)) {
            tvConfirm.setText(btnConfirm);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelListener!=null){
                    cancelListener.leftClick();
                }
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is chosen by isHideCancel, not by which listeners were set: in
                // single-button mode a right listener is never called, and with two buttons a
                // center listener is never called.
                if(isHideCancel){
                    if(centerListener!=null){
                        centerListener.centerClick();
                    }
                } else if(confirmListener!=null){
                    confirmListener.rightClick();
                }
                // Dismissal follows the listener call, so a listener runs while the popup is still
                // attached.
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return  R.layout.dialog_common_cuntom;
    }
}
