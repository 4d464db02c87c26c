/*
 * Full-screen walkthrough that shows four guide images in turn. bindView fills list with the image
 * ids, reads the display metrics and draws the image at index. Each tap on the image moves index
 * forward; after the last image it records through LoginHelp that the guide was seen and
 * dismisses. setBit decodes each resource and scales it to the screen size in pixels.
 */
package com.belbeto.dispatch.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.tools.BaseDialog;

import java.util.ArrayList;

public class GuideDialog extends BaseDialog implements View.OnClickListener {
    private ImageView img;

    public static GuideDialog newInstance() {
        Bundle args = new Bundle();
        GuideDialog fragment = new GuideDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getAnimations() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_guide;
    }

    @Override
    public boolean getCancelBack() {
        return true;
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public void bindView(View view) {
        // index starts at 0, so guide_01 is drawn first, and the order of these adds is the order
        // shown.
        list.add(R.drawable.guide_01);
        list.add(R.drawable.guide_02);
        list.add(R.drawable.guide_03);
        list.add(R.drawable.guide_04);
        img = view.findViewById(R.id.img);
        img.setOnClickListener(this);
        // metrics must be set before the first setBit, which scales to its width and height.
        metrics = mContext.getResources().getDisplayMetrics();
        setBit(list.get(index));
    }

    DisplayMetrics metrics;

    private void setBit(int id) {
        /**适配屏幕使用*/
        Bitmap newBitMap = BitmapFactory.decodeResource(mContext.getResources(), id);
        // Stretches to exactly widthPixels by heightPixels without keeping the aspect ratio, and
        // false turns off filtering. On a 1080 by 2340 screen every image becomes 1080 by 2340,
        // whatever its source size.
        newBitMap = Bitmap.createScaledBitmap(newBitMap, metrics.widthPixels, metrics.heightPixels, false);
        img.setImageBitmap(newBitMap);
    }

    public interface IDialogClickListener {
        void onSureClick();
    }

    private IDialogClickListener mListener;
    private ArrayList<Integer> list = new ArrayList<>();
    private int index;

    public void addOnDialogClickListener(IDialogClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img) {
            // With four images, taps take index to 1, 2 and 3. The fourth tap makes it 4, which
            // equals list.size(), so the guide is saved and the dialog closes without drawing
            // again.
            index++;
            if (index >= list.size()) {
                LoginHelp.instance().saveGuide();
                dismiss();
                return;
            }
            setBit(list.get(index));
        }
    }
}
