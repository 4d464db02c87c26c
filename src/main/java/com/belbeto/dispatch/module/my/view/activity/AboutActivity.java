/*
 * Loads the about-us description through AboutPresenter and shows it in the R.id.tv text view. The
 * presenter is built in initView, the request fires from initData, and the text arrives through
 * onRemote_GetAboutSuccess.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.os.Bundle;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.my.entity.AboutEty;
import com.belbeto.dispatch.module.my.view.presenter.AboutPresenter;
import com.belbeto.dispatch.module.my.view.presenter.contract.AboutContract;
import com.belbeto.dispatch.network.IPresenterListener;

//关于我们

public class AboutActivity extends StatusBarActivity implements IPresenterListener, AboutContract {

    private AboutPresenter mAboutPresenter;
    private AboutEty mAboutInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The activity is passed twice, once as IPresenterListener and once as AboutContract,
        // which receives the typed success and failure callbacks.
        mAboutPresenter = new AboutPresenter(this, mLifecycle, this);
    }

    @Override
    protected void initData() {
        setToolBar("关于我们");
        mAboutPresenter.getAbout();
    }

    @Override
    public void onRemoteDataCallBack(int what, Object t) {
    }

    @Override
    public void onRemote_GetAboutSuccess(AboutEty data) {
        mAboutInfo = data;
       setText(R.id.tv,data.getAboutDescription());

    }

    @Override
    public void onRemote_GetAboutFail(String errorInfo) {

    }
}
