/*
 * Single-choice list dialog anchored to the bottom, built directly on Dialog rather than
 * BaseDialog. The constructor copies the SortBean list, inflates the content view and, when the
 * list view is found, sets up the adapter. onCreate then attaches that view at full width. Tapping
 * a row dismisses, marks the row, stores its index in currPosi and passes the item to
 * SingleListDialogListener; the close icon calls the cancel listener instead. currPosi keeps the
 * selection across setListData, setSelectedItem and show, and each of them applies it to the
 * adapter again.
 */
package com.belbeto.dispatch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.util.Preconditions;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.adapter.SingleListDialogAdapter;
import com.belbeto.dispatch.dialog.entity.SortBean;
import com.vallevan.baselib.tools.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommonSingleListDialog extends Dialog{
    private Context mContext;
    private View contentView;
    private ImageView ivClose;
    private RelativeLayout rlTitle;
    private MaxHeightRecyclerView rvList;
    private TextView tvTitleName;
    private SingleListDialogListener listener;
    private SingleListDialogCancleListener cancleListener;
    SingleListDialogAdapter singleAdapter;
    /**
     * The dialog's own list; the constructor fills it with addAll, so adding to or removing from
     * the caller's list later does not change it, and data must not be null.
     */
    List<SortBean> mDatas = new ArrayList<>();
    /**
     * Selected row index; it starts at 0, so the first row is marked until another is chosen.
     */
    private int currPosi = 0;

    public CommonSingleListDialog(@NonNull Context context, List<SortBean> data) {
        super(context,R.style.public_dialog_no_padding);
        mContext = context;
        mDatas.clear();
        mDatas.addAll(data);

        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.public_dialog_single_list,null);
        }
        ivClose = contentView.findViewById(R.id.dialog_close);
        rlTitle = contentView.findViewById(R.id.rl_title);
        rvList = contentView.findViewById(R.id.rv_list);
        tvTitleName = contentView.findViewById(R.id.tv_title_name);
        // The null checks let a layout without a close icon or list still build; hideTitleView has
        // no such checks, so it needs rl_title and rv_list to exist.
        if (ivClose != null){
            ivClose.setOnClickListener(v -> {
                if (cancleListener != null){
                    cancleListener.onCancel();
                }
                dismiss();
            });
        }
        // singleAdapter is created only here; without a list view it stays null and setListData
        // returns at once.
        if (rvList != null){
            initList();
        }
    }

    public void setListener(SingleListDialogListener listener) {
        this.listener = listener;
    }
    /**
     * Overloaded by parameter type: passing a SingleListDialogCancleListener sets the close-icon
     * callback, not the row callback.
     */
    public void setListener(SingleListDialogCancleListener listener) {
        this.cancleListener = listener;
    }

    public void setTitleName(String titleName){
        // Glide's Preconditions.checkNotNull throws on a null title before any view is touched.
        Preconditions.checkNotNull(titleName);
        if (tvTitleName != null){
            tvTitleName.setText(titleName);
        }
    }
    /**
     * 隐藏或显示标题栏
     */
    public void hideTitleView(boolean isHidden) {
        if (isHidden) {
            rlTitle.setVisibility(View.GONE);
            rvList.setPadding(0,0,0,0);
        } else {
            rlTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setBottomShow(){
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.public_dialogBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // Widens the window to full width at content height; the cast back is valid because
        // getAttributes returns WindowManager.LayoutParams.
        ViewGroup.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);

        // Runs after setContentView, so the bottom gravity and the public_dialogBottom animation
        // apply to the window set up above.
        setBottomShow();
    }

    public void initList(){
        singleAdapter = new SingleListDialogAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        singleAdapter.addData(mDatas);
        rvList.setAdapter(singleAdapter);
        // Order on a tap: dismiss, store posi in currPosi, mark the row, then pass the adapter's
        // item at that position to onSure.
        singleAdapter.setOnItemClickListener((adapter, view, posi) -> {
            dismiss();
            currPosi = posi;
            singleAdapter.setSelectItem(posi);
            SortBean item = (SortBean) singleAdapter.getItem(posi);
            if (listener != null){
                listener.onSure(item);
            }
        });
        singleAdapter.setSelectItem(currPosi);
    }

    public void setListData(List<SortBean> data){
        if (singleAdapter == null) {
            return;
        }
        // Null or empty data is ignored and the old rows stay; the saved selection is applied
        // again either way.
        if (data != null && data.size() != 0){
            mDatas.clear();
            mDatas.addAll(data);
            singleAdapter.notifyDataSetChanged();
        }
        singleAdapter.setSelectItem(currPosi);
    }
    /**
     * 选择 其中一条
     */
    public void setSelectedItem(int posi){
        // An index past the end skips the adapter but is still stored. For example, with 5 rows
        // and posi 7, currPosi becomes 7 and show later passes 7 to setSelectItem.
        if (singleAdapter != null && singleAdapter.getData().size() > posi) {
            singleAdapter.setSelectItem(posi);
        }
        currPosi = posi;
    }
    /**
     * 选择 其中一条
     */
    public void setSelectedItem(String content){
        // The loop does not stop at the first match, so with duplicate contents the last match
        // wins. For rows A, B, A and "A", currPosi ends at 2. If nothing matches, currPosi is
        // unchanged.
        if (singleAdapter != null && singleAdapter.getData().size() > 0) {
            for (int i = 0; i < singleAdapter.getData().size(); i++){
                if (TextUtils.equals(content,singleAdapter.getData().get(i).getContent())) {
                    currPosi = i;
                    singleAdapter.setSelectItem(i);
                }
            }
        }
    }

    @Override
    public void show() {
        // Applies the saved index again just before showing, so a selection made while the dialog
        // was hidden is shown.
        singleAdapter.setSelectItem(currPosi);
        super.show();
    }

    public interface SingleListDialogListener {
         void onSure(SortBean item);
    }

    public interface SingleListDialogCancleListener {
        void onCancel();
    }

    public View getContentView() {
        return contentView;
    }
}
