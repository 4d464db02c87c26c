/*
 * Shows a centered list of KnightMan entries from which the user picks one and confirms; the
 * confirm button stays disabled until a row is tapped. Row taps clear every isChecked flag, mark
 * the tapped entry, keep it in selectedMan and refresh the list. The right button passes
 * selectedMan to OnClickCallback and dismisses, and the left button calls onClickLeftBtn and
 * dismisses. A TaskPresenter is created with this dialog as its listener; only an
 * onRemoteDataCallBack of type 12 changes the dialog, by replacing the rows.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.entity.PaginationData;
import com.belbeto.dispatch.dialog.adapter.AssignKnightAdapter;
import com.belbeto.dispatch.invitedelivery.KnightMan;
import com.belbeto.dispatch.invitedelivery.KnightManList;
import com.belbeto.dispatch.module.task.entity.TaskInMergeBean;
import com.belbeto.dispatch.module.task.entity.TaskMergeDetailBean;
import com.belbeto.dispatch.module.task.view.presenter.TaskPresenter;
import com.belbeto.dispatch.module.task.view.presenter.contract.TaskContract;
import com.belbeto.dispatch.network.IPresenterListener;
import com.vallevan.baselib.tools.BaseDialog;
import com.vallevan.baselib.tools.CustomToast;

import java.io.Serializable;
import java.util.List;

public class ZhuanKnightListDialog extends BaseDialog implements View.OnClickListener, TaskContract, IPresenterListener, OnItemClickListener, OnItemChildClickListener {

    private RecyclerView recyclerView;
    private TextView btn_left;
    private TextView btn_right;
    private AssignKnightAdapter mAdapter;
    /**
     * Null until the first row tap; the right button will not confirm while it is null.
     */
    private KnightMan selectedMan;
    private TaskPresenter presenter;
    private OnClickCallback mListener;

    public void addOnDialogClickListener(OnClickCallback listener) {
        this.mListener = listener;
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable implementation such
     * as ArrayList or the cast throws ClassCastException.
     */
    public static ZhuanKnightListDialog newInstance(List<KnightMan> manList) {
        ZhuanKnightListDialog dialog = new ZhuanKnightListDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("manList",(Serializable) manList);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void bindView(View v) {
        Bundle arguments = getArguments();
        btn_left = v.findViewById(R.id.btn_left);
        btn_right = v.findViewById(R.id.btn_right);

        // Disabled here so that confirming needs a row tap first; onItemClick enables it.
        btn_right.setEnabled(false);
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        recyclerView = v.findViewById(R.id.content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AssignKnightAdapter(R.layout.item_knight_canassign);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // The presenter gets the dialog's lifecycle and this as both contract and listener, so its
        // results come back through the callbacks below.
        presenter = new TaskPresenter(getContext(), getLifecycle(), this);
        List<KnightMan> manList = (List<KnightMan>) arguments.getSerializable("manList");
        // The first rows come from the arguments; a later type-12 callback replaces them.
        mAdapter.setNewInstance(manList);
    }

    /**
     * These TaskContract callbacks have empty bodies, so grab, merge, detail, cancel, fetch,
     * finish and failure results leave the dialog unchanged.
     */
    @Override
    public void onRemote_GrabOrderSuccess() {

    }

    @Override
    public void onRemote_GetTaskMergeSuccess(PaginationData<TaskInMergeBean> taskListInfo) {

    }

    @Override
    public void onRemote_GetDetailSuccess(TaskMergeDetailBean taskDetailBean) {

    }

    @Override
    public void onRemote_CancelOrderSuccess() {

    }

    @Override
    public void onRemote_FetchOrderSuccess() {

    }

    @Override
    public void onRemote_FinishOrderSuccess() {

    }

    @Override
    public void onRemote_GetTaskFail(int errCode, String errMessage) {

    }

    @Override
    public void onRemote_GetDetailFail(int errCode, String errMessage) {

    }

    @Override
    public void onRemoteDataCallBack(int type, Object object) {
        // Only type 12 is handled, and its object is cast to KnightManList; a null object or any
        // other type keeps the current rows.
        if (type == 12) {
            if (object != null) {
                List<KnightMan> list = ((KnightManList) object).getList();
                mAdapter.setNewInstance(list);
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Single selection: every entry is set to 0 and then the tapped one to 1. With four rows
        // and position 2 tapped, rows 0, 1 and 3 end at 0, row 2 at 1, and selectedMan becomes
        // that entry.
        List<KnightMan> data = mAdapter.getData();
        for (KnightMan man : data) {
            man.setIsChecked(0);
        }
        selectedMan = data.get(position);
        btn_right.setEnabled(true);
        data.get(position).setIsChecked(1);
        // A full refresh is needed because the previously checked row, wherever it was, changed as
        // well.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Child-view taps are registered but do nothing; selection comes only from whole-row taps.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_left) {
            if (mListener != null) {
                mListener.onClickLeftBtn();
            }
            dismiss();
        } else if (id == R.id.btn_right) {
            // Without a selection a toast is shown and the dialog stays open; with one, the
            // callback gets the selected entry and the dialog closes.
            if (selectedMan == null) {
                CustomToast.show(getContext(), "请选择可转派的骑士", 2);
            } else {
                if (mListener != null) {
                    mListener.onClickRightBtn(selectedMan);
                }
                dismiss();
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_zhuan_knight_list;
    }

    @Override
    protected int getAnimations() {
        return 0;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Outside touches are reported as not cancelling and back as cancelling; neither path calls
     * OnClickCallback.
     */
    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public boolean getCancelBack() {
        return true;
    }

    @Override
    public float getPercent() {
        return .85f;
    }

    public interface OnClickCallback {
        void onClickLeftBtn();

        void onClickRightBtn(KnightMan knightMan);
    }
}
