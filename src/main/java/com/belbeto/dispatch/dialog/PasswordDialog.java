/*
 * Collects a six-character payment password through an EditText behind six dot views and hands the
 * finished string to OnDialogClickListener. bindView routes taps on the panel, the input box or
 * any dot to showKeyBoard, so the user can always bring the soft keyboard back. A TextWatcher
 * compares each new text with the previous one in olgStr to show or hide one dot. At six
 * characters it hides the keyboard, calls passwordFinish and dismisses. The forget button reports
 * an empty string through the same callback, so callers tell the two cases apart by length.
 */
package com.belbeto.dispatch.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.BaseDialog;
import com.vallevan.baselib.tools.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

//自定义密码键盘
public class PasswordDialog extends BaseDialog implements View.OnClickListener {

    private OnDialogClickListener listener;
    private EditText editText;
    private TextView tvWithdrawAmount;
    /**
     * Dot views in input order; index i shows whether the (i+1)th character has been typed.
     */
    private List<TextView> list = new ArrayList<>();
    /**
     * The text as of the last change, used to tell a typed character from a deleted one.
     */
    private String olgStr = "";

    /**
     * Held only in this field, set by the one-argument constructor, and shown through the
     * withdraw_amount string resource.
     */
    private String amount = "";

    public PasswordDialog() {}

    public PasswordDialog(String amount){
        this.amount = amount;
    }

    public static PasswordDialog newInstance(String amount) {
        return new PasswordDialog(amount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_password;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getAnimations() {
        return R.style.DialogAnimations;
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public float getPercent() {
        return 0.82f;
    }

    @Override
    protected int getWidth() {
        return  ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return  ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean getCancelBack() {
        return true;
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.btn_forget).setOnClickListener(this);
        v.findViewById(R.id.cl_parent).setOnClickListener(this);
        v.findViewById(R.id.password_ly).setOnClickListener(this);
        v.findViewById(R.id.edt_password).setOnClickListener(this);
        v.findViewById(R.id.password_01).setOnClickListener(this);
        v.findViewById(R.id.password_02).setOnClickListener(this);
        v.findViewById(R.id.password_03).setOnClickListener(this);
        v.findViewById(R.id.password_04).setOnClickListener(this);
        v.findViewById(R.id.password_05).setOnClickListener(this);
        v.findViewById(R.id.password_06).setOnClickListener(this);
        v.findViewById(R.id.btn_cancel).setOnClickListener(this);

        TextView t1 = (TextView) v.findViewById(R.id.password_01);
        TextView t2 = (TextView) v.findViewById(R.id.password_02);
        TextView t3 = (TextView) v.findViewById(R.id.password_03);
        TextView t4 = (TextView) v.findViewById(R.id.password_04);
        TextView t5 = (TextView) v.findViewById(R.id.password_05);
        TextView t6 = (TextView) v.findViewById(R.id.password_06);

        // Order matters, because afterTextChanged indexes this list by text length.
        list.add(t1);
        list.add(t2);
        list.add(t3);
        list.add(t4);
        list.add(t5);
        list.add(t6);


        tvWithdrawAmount = (TextView) v.findViewById(R.id.tv_withdraw_amount);
        tvWithdrawAmount.setText(getResources().getString(R.string.withdraw_amount, amount));

        editText = (EditText)v.findViewById(R.id.edt_password);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Growing from "12" to "123" shows the dot at index 2. Shrinking from "123" back
                // to "12" hides the dot at index 2, the position just vacated.
                if (str.length() - olgStr.length() > 0) {
                    list.get(str.length() - 1).setVisibility(View.VISIBLE);
                } else {
                    list.get(str.length()).setVisibility(View.INVISIBLE);
                }
                // Returns before updating olgStr because the dialog is closing. With no listener,
                // the sixth character is only recorded and the dialog stays open.
                if (str.length() == 6 && listener != null) {
                    KeyboardUtils.hideKeyboard(editText);
                    listener.passwordFinish(str);
                    dismiss();
                    return;
                }
                olgStr = str;
            }
        });
        showKeyBoard(500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                KeyboardUtils.hideKeyboard(editText);
                dismiss();
                break;
            case R.id.cl_parent:
            case R.id.password_ly:
            case R.id.edt_password:
            case R.id.password_01:
            case R.id.password_02:
            case R.id.password_03:
            case R.id.password_04:
            case R.id.password_05:
            case R.id.password_06:
                showKeyBoard(100);
                break;
            // Reuses passwordFinish with an empty string, which can never be a completed
            // six-character entry.
            case R.id.btn_forget:
                listener.passwordFinish("");
                dismiss();
                break;
            // Any other id hides the keyboard and dismisses, the same as cancel.
            default:
                KeyboardUtils.hideKeyboard(editText);
                dismiss();
                break;
        }
    }

    /**
     * Posting to the EditText runs the focus request on the UI thread after the delay. The field
     * is made focusable again before requestFocus. toggleSoftInput switches the keyboard state
     * rather than forcing it open.
     */
    private void showKeyBoard(int delayMilis) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, delayMilis);
    }


    public void addOnListener(OnDialogClickListener lis) {
        this.listener = lis;
    }

    public interface OnDialogClickListener {
        void passwordFinish(String password);
    }


}
