/*
 * Presents a bottom sheet listing withdrawal accounts with add and cancel buttons, and reports the
 * user's choice to OnDialogClickListener as a type code and a position. The accounts go into the
 * arguments as a Parcelable list in newInstance, are read back into mList in onCreate, and are
 * handed to the adapter when bindView builds the RecyclerView. Every choice dismisses the dialog.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.adapter.WithdrawAccountAdapter;
import com.belbeto.dispatch.module.my.entity.WithdrawAccountBean;
import com.vallevan.baselib.tools.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class WithdrawDialog extends BaseDialog implements View.OnClickListener, OnItemChildClickListener {

    private OnDialogClickListener listener;
    private WithdrawAccountAdapter adapter;
    private ArrayList<WithdrawAccountBean> mList;

    public WithdrawDialog() {
    }

    /**
     * The cast needs the caller's list to be an ArrayList of Parcelable elements; any other List
     * implementation throws ClassCastException here.
     */
    public static WithdrawDialog newInstance(List<WithdrawAccountBean> mList) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) mList);
        WithdrawDialog fragment = new WithdrawDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = getArguments().getParcelableArrayList("list");
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.btn_add).setOnClickListener(this);
        v.findViewById(R.id.btn_cancel).setOnClickListener(this);
        initRecycler(v);
    }

    private void initRecycler(View v) {
        RecyclerView recycleView = v.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Taps on child views inside rows report through onItemChildClick; no plain item-click
        // listener is set.
        adapter = new WithdrawAccountAdapter(R.layout.item_withdraw_slide);
        adapter.setOnItemChildClickListener(this);
        recycleView.setAdapter(adapter);
        adapter.setList(mList);

    }

    @Override
    public void onClick(View v) {
        // Add reports type 1 with position 0. The listener is called without a null check, so
        // addOnListener has to be called before the user taps.
        int id = v.getId();
        if (id == R.id.btn_add) {
            listener.click(1, 0);
            dismiss();
        } else if (id == R.id.btn_cancel) {
            dismiss();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // A tap on a row's content view reports type 2 and any other child view type 3, both with
        // the row position; tapping the content of the third row gives click(2, 2).
        int id = view.getId();
        if (id == R.id.content) {
            listener.click(2,position);
        } else {
            listener.click(3, position);
        }
        dismiss();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_withdraw;
    }

    @Override
    protected int getAnimations() {
        return R.style.DialogAnimations;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    public boolean getCancelBack() {
        return false;
    }

    /**
     * There is a single listener slot; a second call replaces the first listener.
     */
    public void addOnListener(OnDialogClickListener lis) {
        listener = lis;
    }

    public interface OnDialogClickListener {
        void click(int type,int position);
    }
}
