/*
 * Abstract DialogFragment that subclasses complete by supplying a layout, a view-binding step and
 * window sizing hooks. onAttach keeps the context and, when the host implements
 * onDialogBackPressListener, routes Back presses to it. onCreateView installs the key handler,
 * inflates getLayoutRes and calls bindView. onStart sizes the window either as a share of the
 * screen width or from fixed hooks. show adds the fragment through a back-stacked transaction, and
 * onDetach drops the context and listener references.
 */
package com.vallevan.baselib.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallevan.baselib.R;

import java.util.Objects;

/**
 * 使用<br/>
 * 1：继承<br/>
 * 2：bindView中初始化好各个控件<br/>
 * 3：使用show展示
 */
public abstract class BaseDialog extends DialogFragment {

    private static final String TAG = "base_dialog";
    private static final float DEFAULT_DIM = 0.6f;

    protected Context mContext;
    /**
     * Set only when the attached context implements the interface; cleared in onDetach.
     */
    private onDialogBackPressListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        if (context instanceof onDialogBackPressListener) {
            this.listener = (onDialogBackPressListener) context;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always uses STYLE_NO_TITLE, with the theme from getStyle, which subclasses may override.
        setStyle(DialogFragment.STYLE_NO_TITLE, getStyle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去除标题栏
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // getCancelOutside decides whether a touch outside the window dismisses the dialog.
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-down of Back is acted on. Its key-up and every other key return
                // false and get default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (listener != null) {
                        // A host listener takes precedence over getCancelBack, and returning true
                        // marks the key as consumed.
                        listener.dialogBackPressed();
                        return true;
                    } else {
                        //getCancelBack是true，则拦截返回键，不会关闭dialog
                        return getCancelBack();
                    }
                }
                return false;
            }
        });

        // Inflated without attaching to the container. bindView runs before the view is returned,
        // so subclasses can wire their controls here.
        final View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A positive percent selects width from the screen: 1080 px wide × 0.8 gives 864 px, while
        // the height still comes from getHeight. Animations are set only when nonzero.
        if (getPercent() > 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            window.setDimAmount(getDimAmount());
            window.setLayout((int) (displayMetrics.widthPixels * getPercent()), getHeight());
            window.setGravity(getGravity());
            if (getAnimations() != 0) {
                window.setWindowAnimations(getAnimations());
            }
        } else {
            // Otherwise width, height, gravity, dim and animations come directly from the hooks
            // and are written back with setAttributes. Here an animation value of 0 is written as
            // is.
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = this.getDimAmount();
            params.width = this.getWidth();
            params.height = this.getHeight();
            params.gravity = this.getGravity();
            params.windowAnimations = this.getAnimations();
            window.setAttributes(params);
        }

    }

    protected abstract int getAnimations();

    protected abstract int getGravity();

    /**
     * Used as the window height in both sizing branches of onStart, while getWidth is used only
     * when getPercent is not positive.
     */
    protected abstract int getHeight();

    protected abstract int getWidth();


    public int getStyle() {
        return R.style.dialog;
    }

    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    public float getPercent() {
        // Zero by default, which selects the fixed-size branch in onStart.
        return 0f;
    }

    public abstract boolean getCancelOutside();

    public abstract boolean getCancelBack();

    public abstract void bindView(View v);

    /**
     * 获取Dialog唯一标识
     *
     * @return String
     */
    public String getFragmentTag() {
        // Every subclass shares this tag unless it overrides the method.
        return TAG;
    }

    public abstract int getLayoutRes();

    public void show(FragmentManager manager) {
        show(manager, getFragmentTag());
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // The back-stack entry lets back navigation pop the dialog. Committing with state loss
        // allows showing even after the host saved its state; the call returns the back-stack id.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released so the dialog keeps no reference to the host after detaching.
        this.mContext = null;
        this.listener = null;
    }

    public interface onDialogBackPressListener {

        /**
         * 返回键按下时回调,比如移除dialog
         */
        void dialogBackPressed();

    }

}
