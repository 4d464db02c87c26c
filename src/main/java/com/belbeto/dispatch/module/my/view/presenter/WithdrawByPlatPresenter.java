/*
 * Wraps the rider withdrawal endpoints of HttpService: account binding, platform-account balance
 * and paged history, withdrawal submission and the province/city/county tree. Each public method
 * builds its request, runs it through RxTransformerUtils' observable transformer and subscribes a
 * lifecycle-bound BaseObserver. Results go to the shared IPresenterListener through
 * onRemoteDataCallBack, tagged with an integer code that names the request. The codes are 1 user
 * info, 2 bind, 3 bound info, 4 unbind, 5 account, 6 history, 7 platform withdrawal, 8 identity,
 * 77 and 78 finance withdrawal, 51 account error and 455 city tree. The methods share no state
 * beyond that listener.
 */
package com.belbeto.dispatch.module.my.view.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonObject;
import com.belbeto.dispatch.base.entity.PaginationData;
import com.belbeto.dispatch.base.entity.ProvenceBean;
import com.belbeto.dispatch.module.login.entity.DeliveryInfoBean;
import com.belbeto.dispatch.module.login.entity.IdentityInfoBean;
import com.belbeto.dispatch.module.login.entity.UserInfoBean;
import com.belbeto.dispatch.module.my.entity.PlatformAccountBean;
import com.belbeto.dispatch.module.my.entity.WechatInfoBean;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ListEty;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.Encryption;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

/**
 * 提现 通过平台转账
 */
public class WithdrawByPlatPresenter extends BasePresenter {
    //拉取提现平台流
    private final static int QUERY_DELIVERY_PLATFORM_ACCOUNT_LIST = 6;
    //提现平台-骑手
    private final static int ADD_DELIVERY_PLATFORM_FUND_LOG = 7;
    //提现平台-送财务-骑手
    private final static int ADD_DELIVERY_CASH_LOG = 77;
    //获取省市县三级信息
    private final static int CITY_TREE = 455;

    //查询骑手平台账户异常
    private final static int ADD_DELIVERY_CASH_LOG_ERROR = 51;

    //提现-送财务，返回码 5010020 时的回调
    private final static int ADD_DELIVERY_CASH_STATUS = 78;


    /**
     * The listener is stored only by the base class, so every callback below reaches it through
     * WithdrawByPlatPresenter.this.mListener.
     */
    public WithdrawByPlatPresenter(Context context, Lifecycle lifecycle, IPresenterListener listener) {
        super(context, lifecycle, listener);
    }

    /**
     * 获取用户信息
     *
     * @param userId
     */
    public void getUserInfo(String userId) {
        HttpService.getInstance().getStatus(userId).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<DeliveryInfoBean>>(this.mLifecycle) {
            public void onSuccess(ObjectEty<DeliveryInfoBean> response) {
                if (response != null && response.getData() != null) {
                    // Back-fills the locally cached user's username from the response only when
                    // the cached name is empty, then saves the user back through LoginHelp so
                    // later reads see it. A non-empty cached name is never overwritten.
                    UserInfoBean user = LoginHelp.instance().getUser();
                    if (TextUtils.isEmpty(user.getUsername())) {
                        user.setUsername(response.getData().getUsername());
                        LoginHelp.instance().setUser(user);
                    }
                }
                // Runs after the cache update, so a listener handling code 1 that reads LoginHelp
                // already sees the filled-in username.
                WithdrawByPlatPresenter.this.mListener.onRemoteDataCallBack(1, response.getData());
            }


        });
    }

    /**
     * 获取用户认证结果
     */
    public void getIdentityInfo() {
        HttpService.getInstance().getIdentityInfo().compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<IdentityInfoBean>>(this.mLifecycle) {
            @Override
            public void onSuccess(ObjectEty<IdentityInfoBean> response) {
                WithdrawByPlatPresenter.this.mListener.onRemoteDataCallBack(8, response.getData());
            }

            // This handler only defers to the base handling, so a failed identity query sends no
            // code 8 callback.
            @Override
            protected void onAllError() {
                super.onAllError();
            }
        });
    }

    /**
     * 骑手绑定
     *
     * @param code
     */
    public void deliveryWithdrawBind(String code) {
        // The bind request body carries just the caller's code string, as {"code": code}.
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        HttpService.getInstance().deliveryWithdrawBind(data).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<WechatInfoBean>>(this.mLifecycle, this.mContext) {
            public void onSuccess(ObjectEty<WechatInfoBean> response) {
                WithdrawByPlatPresenter.this.mListener.onRemoteDataCallBack(2, response.getData());
            }
        });


    }

    /**
     * 骑手获取绑定信息
     */
    public void deliveryWithdrawGet() {
        HttpService.getInstance().deliveryWithdrawGet().compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<WechatInfoBean>>(this.mLifecycle, this.mContext) {
            public void onSuccess(ObjectEty<WechatInfoBean> response) {
                WithdrawByPlatPresenter.this.mListener.onRemoteDataCallBack(3, response.getData());
            }


        });
    }

    /**
     * 骑手解除绑定
     *
     * @param id
     */
    public void deliveryWithdrawDelete(String id) {
        HttpService.getInstance().deliveryWithdrawDelete(id).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<Object>>(this.mLifecycle, this.mContext) {
            public void onSuccess(ObjectEty<Object> response) {
                WithdrawByPlatPresenter.this.mListener.onRemoteDataCallBack(4, response.getData());
            }


        });
    }

    /**
     * 查询骑手平台账户
     */
    public void queryDeliveryPlatformAccount() {
        // An empty JSON object is sent as the body, because the account query takes no parameters.
        JsonObject map = new JsonObject();
        HttpService.getInstance().queryDeliveryPlatformAccount(map).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<PlatformAccountBean>>(this.mLifecycle) {
            public void onSuccess(ObjectEty<PlatformAccountBean> response) {
                WithdrawByPlatPresenter.this.mListener.onRemoteDataCallBack(5, response.getData());
            }

            // On failure the whole response object goes out under ADD_DELIVERY_CASH_LOG_ERROR
            // (51), not just its data, so the listener receives the server's result code too.
            public void onFailing(ObjectEty<PlatformAccountBean> response) {
                WithdrawByPlatPresenter.this.mListener.onRemoteDataCallBack(WithdrawByPlatPresenter.ADD_DELIVERY_CASH_LOG_ERROR, response);
            }
        });
    }

    /**
     * 查询骑手平台账户流水
     */
    public void queryDeliveryPlatformAccountList(int page) {
        JsonObject map = new JsonObject();
        // The page size is fixed at 10. The page number is sent unchanged as pageNum, so the
        // caller decides the numbering base.
        map.addProperty("pageSize", 10);
        map.addProperty("pageNum", page);
        HttpService.getInstance().queryDeliveryPlatformAccountList(map).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<PaginationData<PlatformAccountBean.DataListBean>>>(this.mLifecycle, this.mContext) {
            public void onSuccess(ObjectEty<PaginationData<PlatformAccountBean.DataListBean>> response) {
                WithdrawByPlatPresenter.this.mListener.onRemoteDataCallBack(6, response.getData());
            }

            // A failure still reports under code 6 (QUERY_DELIVERY_PLATFORM_ACCOUNT_LIST), but
            // with null data. The listener must therefore treat a null payload for code 6 as a
            // failed page.
            public void onFailing(ObjectEty<PaginationData<PlatformAccountBean.DataListBean>> response) {
                super.onFailing(response);
                WithdrawByPlatPresenter.this.mListener.onRemoteDataCallBack(WithdrawByPlatPresenter.QUERY_DELIVERY_PLATFORM_ACCOUNT_LIST, null);
            }

        });
    }

    /**
     * 提现平台-骑手
     */
    public void addPlatformDeliveryFundLog(String password, final String amount, String shopId) {
        // The body holds a fixed withdrawType literal plus shopId, amount and password, each added
        // exactly as passed in.
        JsonObject map = new JsonObject();
        map.addProperty("withdrawType", "HUIFU");
        map.addProperty("shopId", shopId);
        map.addProperty("amount", amount);
        map.addProperty("withdrawPwd", password);
        HttpService.getInstance().addPlatformDeliveryFundLog(map).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<Object>>(this.mLifecycle) {
            public void onSuccess(ObjectEty<Object> response) {

                // Success returns the requested amount captured from the method argument (hence
                // final) under code 7, not the server's data.
                WithdrawByPlatPresenter.this.mListener.onRemoteDataCallBack(ADD_DELIVERY_PLATFORM_FUND_LOG, amount);
            }
        });
    }

    /**
     * 提现平台-送财务-骑手
     */
    public void addDeliveryCashLog(String withdrawPwd, String deliveryId, String realName, String amount) {
        JsonObject map = new JsonObject();
        map.addProperty("withdrawType", "HUIFU");
        map.addProperty("deliveryId", deliveryId);
        // realName is added only when it is non-empty; null or "" leaves the key out of the body
        // entirely.
        if (!TextUtils.isEmpty(realName)){
            map.addProperty("realName", realName);
        }

        map.addProperty("amount", amount);
        // The password is sent as its MD5 digest from Encryption.md5, not as entered.
        map.addProperty("withdrawPwd", Encryption.md5(withdrawPwd));
        HttpService.getInstance().addDeliveryCashLog(map).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<Object>>(this.mLifecycle) {
            public void onSuccess(ObjectEty<Object> response) {
                WithdrawByPlatPresenter.this.mListener.onRemoteDataCallBack(ADD_DELIVERY_CASH_LOG, response.getData());
            }

            public void onFailing(ObjectEty<Object> response) {
                super.onFailing(response);
                // Failures are split on the result code, both with null data. For example, code
                // 5010020 yields onRemoteDataCallBack(78, null), while any other failing code
                // yields onRemoteDataCallBack(77, null), the same code a success uses with the
                // server's data.
                if (response.getCode() != 5010020) {
                    WithdrawByPlatPresenter.this.mListener.onRemoteDataCallBack(ADD_DELIVERY_CASH_LOG, null);

                } else {
                    WithdrawByPlatPresenter.this.mListener.onRemoteDataCallBack(ADD_DELIVERY_CASH_STATUS, null);

                }

            }
        });
    }

    /**
     * 获取省市县三级信息
     */
    public void getCityTree() {
        // The tree arrives as a ListEty of ProvenceBean and is passed on unchanged under CITY_TREE
        // (455).
        HttpService.getInstance().getCityTree().compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ListEty<ProvenceBean>>(this.mLifecycle, this.mContext) {
            public void onSuccess(ListEty<ProvenceBean> response) {
                WithdrawByPlatPresenter.this.mListener.onRemoteDataCallBack(CITY_TREE, response.getData());
            }
        });
    }

}
