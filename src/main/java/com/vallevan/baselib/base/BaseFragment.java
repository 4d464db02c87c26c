package com.vallevan.baselib.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

/**
 * Fragment 模板：getContentLayout 返回布局 id（或 View），视图创建后依次 initData、initView（initView 里的请求可能同步回调到 initData 建好的 presenter）；
 * 第一次对用户可见时（ViewPager2 中 resume，或 FragmentPagerAdapter 中 setUserVisibleHint(true)）
 * 只加载一次：置 isDataInitiated 后调用 firstShow、normalLoad。
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Context mContext;
    protected Lifecycle mLifecycle;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;
    private View mRootView;

    protected abstract Object getContentLayout();

    protected void initView(View rootView) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void firstShow() {
    }

    protected void normalLoad() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mLifecycle = getLifecycle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object layout = getContentLayout();
        if (layout instanceof Integer) mRootView = inflater.inflate((Integer) layout, container, false);
        else if (layout instanceof View) mRootView = (View) layout;
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = getUserVisibleHint() && !isHidden();
        loadIfFirstShow();
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser && isResumed();
        loadIfFirstShow();
    }

    private void loadIfFirstShow() {
        if (isVisibleToUser && mRootView != null && !isDataInitiated) {
            isDataInitiated = true;
            firstShow();
            normalLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
    }

    @Override
    public void onClick(View v) {
    }

    public <T extends View> T getView(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    public void setText(int id, CharSequence text) {
        TextView view = getView(id);
        if (view != null) view.setText(text);
    }

    public String getTextById(int id) {
        TextView view = getView(id);
        return view == null ? "" : view.getText().toString();
    }

    public void setVisibility(int id, int visibility) {
        View view = getView(id);
        if (view != null) view.setVisibility(visibility);
    }

    public void setEnabled(boolean enabled, int id) {
        View view = getView(id);
        if (view != null) view.setEnabled(enabled);
    }

    public void addOnClickListener(int... ids) {
        for (int id : ids) {
            View view = getView(id);
            if (view != null) view.setOnClickListener(this);
        }
    }

    public void callPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public void finish() {
        if (getActivity() != null) getActivity().finish();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivity2Result(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }
}
