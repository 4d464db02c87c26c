/*
 * Collects a popup's title, content, button texts, gravity and click listeners through setters,
 * then show() builds a CommonCustomPopup from the current values and displays it through XPopup.
 * Setters can be called in any order before show(). Each show() creates a new popup, so setter
 * calls made afterwards do not change a popup already on screen.
 */
package com.belbeto.dispatch.base;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.XPopup;

public class CommonDialog {
    private Context context;
    private CharSequence mTitle,mContent, mBtn_left, mBtn_right;
    private onLeftOnClickListener leftListener;
    private onRightOnClickListener rightListener;
    private  onCenterOnClickListener centerListener;
    boolean isHideCancel;
    /**
     * Kept as START when only the two-argument setTitleContent is used.
     */
    int mGravity = Gravity.START;

    public CommonDialog(Context context) {
        this.context = context;
    }


    public void setTitleContent(CharSequence mTitle,CharSequence mContent) {
        this.mTitle = mTitle;
        this.mContent = mContent;

    }

    public void setTitleContent(CharSequence mTitle,CharSequence mContent ,int gravity) {
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.mGravity = gravity;

    }


    public void setButton(CharSequence left,CharSequence right) {
        this.mBtn_left = left;
        this.mBtn_right = right;
    }

    /**
     * Shares the mBtn_right slot with setButton, so whichever is called last sets the confirm
     * text; isHideCancel stays true even if setButton is called afterwards.
     */
    public void setCenterButton(CharSequence center) {
        this.mBtn_right = center;
        this.isHideCancel = true;
    }

    public void setLeftOnClickListener(onLeftOnClickListener l) {
        leftListener = l;
    }

    public void setRightOnClickListener(onRightOnClickListener l) {
        rightListener = l;
    }

    public void setCenterOnClickListener(onCenterOnClickListener l) {
        centerListener = l;
    }

    public void  show() {
        CommonCustomPopup commonPopup = new CommonCustomPopup(context, mTitle,mContent, mGravity, mBtn_left,mBtn_right,isHideCancel, leftListener, rightListener,centerListener);
        // Outside touches and the back key are both disabled, so the popup closes only through its
        // buttons.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(commonPopup)
                .show();

    }

    public void dismiss() {

    }

    //自定义的接口
    public interface onRightOnClickListener {
        void rightClick();
    }

    public interface onLeftOnClickListener {
        void leftClick();
    }public interface onCenterOnClickListener {
        void centerClick();
    }
}
