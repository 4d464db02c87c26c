/*
 * Fetches the about-page data through HttpService.getAbout and reports the outcome to an
 * AboutContract. The request passes through RxTransformerUtils.observableTransformer into a
 * BaseObserver bound to the constructor's lifecycle and context. A missing reply or missing data
 * calls onRemote_GetAboutFail with "empty", the error path calls it with "error", and otherwise
 * the data goes to onRemote_GetAboutSuccess. MyAccountPresenter and SettingsPresenter extend this
 * class.
 */
package com.belbeto.dispatch.module.my.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.my.entity.AboutEty;
import com.belbeto.dispatch.module.my.view.presenter.contract.AboutContract;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class AboutPresenter extends BasePresenter {
    /**
     * Holds the same object given to the base constructor, typed as AboutContract so the callbacks
     * can use its specific methods.
     */
    private AboutContract aboutContract;

    public AboutPresenter(Context context, Lifecycle mLifecycle, AboutContract listener) {
        super(context, mLifecycle, listener);
        this.aboutContract = listener;
    }

    public void getAbout() {
        HttpService.getInstance().getAbout()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<AboutEty>>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(ObjectEty<AboutEty> response) {
                        if (response == null || response.getData() == null) {
                            aboutContract.onRemote_GetAboutFail("empty");
                        } else {
                            aboutContract.onRemote_GetAboutSuccess(response.getData());
                        }
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        aboutContract.onRemote_GetAboutFail("error");
                    }
                });
    }


}
