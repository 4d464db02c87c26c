/*
 * A bottom popup that asks for the user's real name. When the keyboard's done action fires, it
 * passes the entered text to its listener and then dismisses itself. The close icon dismisses it
 * without calling the listener.
 */
package com.belbeto.dispatch.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belbeto.dispatch.R;
import com.noober.background.view.BLConstraintLayout;

/**
 * Modal Bottom Popup
 */
public class BottomWithDrawNameView extends BottomPopupView {
    private TextView mContent;
    BLConstraintLayout constrainWechat;
    private FragmentActivity activity;
    private ImageView ivClose;
    private AppCompatEditText etRealName;
    private IDoneListener mListener;
    public BottomWithDrawNameView(FragmentActivity context, IDoneListener doneListener) {
        super(context);
        this.activity = context;
        this.mListener = doneListener;
    }
    /**
     * Receives the name as entered; empty text is passed on too.
     */
    public interface IDoneListener {
        void onDone(String realName);

    }
    private void setDoneListener(IDoneListener listener){
        mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mContent = findViewById(R.id.content);
        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> dismiss());
        etRealName = findViewById(R.id.etRealName);

        etRealName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {//点击了完成按钮
                    // The listener runs before dismiss, so the caller can open its password step
                    // while this popup is still closing.
                    if(mListener!=null)mListener.onDone(etRealName.getText().toString());

                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_withdrawinput_name;
    }


    // 最大高度为屏幕高度的70%
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * .7f);
    }
}
