/*
 * Lists the signed stores for one store status, grouped by city, with pull-to-refresh. The status
 * arrives through the fragment arguments, and the presenter loads the list into the adapter. The
 * adapter's callbacks open store details, resubmit a signing, or offer a dialog to call the store
 * or cancel the signing. Event bus messages also drive refreshes, and several results post those
 * messages so other screens reload too.
 */
package com.belbeto.dispatch.module.sign.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.CommonTipDialog;
import com.belbeto.dispatch.dialog.DisAgreeSignDialog;
import com.belbeto.dispatch.module.sign.entity.SignStoreIndexBean;
import com.belbeto.dispatch.module.sign.entity.SignStoreItem;
import com.belbeto.dispatch.module.sign.entity.SignStoresDto;
import com.belbeto.dispatch.module.sign.view.activity.StoreDetailsActivity;
import com.belbeto.dispatch.module.sign.view.adapter.StoreManageAdapter;
import com.belbeto.dispatch.module.sign.view.presenter.StoreManageListPresenter;
import com.belbeto.dispatch.module.sign.view.presenter.contract.StoreManageContract;
import com.belbeto.dispatch.module.task.view.fragment.BaseLocationFragment;
import com.vallevan.baselib.tools.CustomToast;

import java.util.ArrayList;

public class StoreManageFragment extends BaseLocationFragment implements OnItemClickListener, StoreManageContract, SwipeRefreshLayout.OnRefreshListener {

    private static final String ARG_PARAM1 = "param1";

    private int mStoreStatus;
    private StoreManageAdapter adapter;
    private StoreManageListPresenter mPresenter;
    private SwipeRefreshLayout swipeRefresh;


    /**
     * Keeping the status in the arguments rather than only in a field lets Android restore it when
     * the fragment is recreated.
     */
    public static StoreManageFragment newInstance(int param1) {
        StoreManageFragment fragment = new StoreManageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the status stays 0.
        if (getArguments() != null) {
            mStoreStatus = getArguments().getInt(ARG_PARAM1);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner when the fragment is paused while not visible to the user;
        // swipeRefresh is assigned in initView, which must have run first.
        if (!isVisibleToUser) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected Object getContentLayout() {
        return R.layout.frg_store_manage;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The presenter is created here, before normalLoad or onRefresh can call getData.
        mPresenter = new StoreManageListPresenter(mContext, mLifecycle, this);
        RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(linearLayoutManager);
        // The outer list is given a total of 20 for its load-more base.
        adapter = new StoreManageAdapter(20, mStoreStatus, new StoreManageAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(SignStoreItem cityItem, View view) {
                // Only status 1 opens store details, passing the shop id under "ShopId"; taps in
                // other statuses are ignored.
                if(mStoreStatus == 1) {
                    Intent intent = new Intent(getActivity(), StoreDetailsActivity.class);
                    intent.putExtra("ShopId", cityItem.getShopId());
                    startActivity(intent);
                }
            }

            @Override
            public void onClickApplyAgain(SignStoreItem cityItem) {
                // The presenter takes a list, so the single store is wrapped into a one-element
                // list.
                SignStoresDto signStoresDto = new SignStoresDto(cityItem.getShopId(),cityItem.getDeliveryShopSignId());
                //申请签约
                ArrayList<SignStoresDto> shopCityDtos = new ArrayList<>();
                shopCityDtos.add(signStoresDto);
                mPresenter.signStore(shopCityDtos);
            }

            @Override
            public void onClickCancelSign(SignStoreItem cityItem) {
                DisAgreeSignDialog dialog = DisAgreeSignDialog.newInstance("");
                dialog.addOnListener(new DisAgreeSignDialog.OnDialogClickListener() {
                    @Override
                    public void contactStore() {
                        // Without a mobile number the dialer is not opened.
                        if (TextUtils.isEmpty(cityItem.getMobile())) {
                            return;
                        }
                        // ACTION_DIAL only fills the number into the dialer, so no call permission
                        // is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + cityItem.getMobile());
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void sureDisAgree() {
                        //调用取消申请
                        mPresenter.deliveryCancelSignShop(String.valueOf(cityItem.getShopId()));
                    }
                });

                dialog.show(getChildFragmentManager());
            }
        });
        // This fragment's onItemClick is empty, so taps on group rows do nothing; store taps go
        // through the listener above.
        adapter.setOnItemClickListener(this);
        adapter.setEmptyLayoutContent(R.drawable.empty_task, "暂无相关数据");
        recycleView.setAdapter(adapter);

        initSwipeRefresh(view);
        initEvent();
    }

    private void initEvent() {
        // A post on "GetReward:get_task" closes this screen.
        LiveEventBus.get("GetReward:get_task", Integer.class).observe(this, integer -> {
                    finish();
        });

        // This fragment also observes its own "sign_store:refresh_state" posts, so each such post
        // reloads the list again.
        LiveEventBus.get("sign_store:refresh_state", Boolean.class).observe(this, aBoolean -> {
            onRefresh();
        });
    }
    //初始化刷新控件
    private void initSwipeRefresh(View view) {
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void normalLoad() {
        // Shows the spinner first; onRemoteGetSignStoreSuccess or the message-only failure clears
        // it.
        swipeRefresh.setRefreshing(true);
        onRefresh();
    }

    private void getData() {
        mPresenter.getStoreManageList(mStoreStatus, false);
    }

    @Override
    public void onRemoteDataCallBack(int what, Object data) {
        // Callback 110 shows the cancel-sign success toast and posts the refresh event, which
        // reloads this list through initEvent.
        if (what == 110) {
            CustomToast.show(getContext(), "取消签约成功", 2);
            LiveEventBus
                    .get("sign_store:refresh_state")
                    .post(true);
        }

    }

    @Override
    public void onRemoteGetSignStoreSuccess(ArrayList<SignStoreIndexBean> stores) {
        swipeRefresh.setRefreshing(false);
        // A null result is passed on with a count of 0.
        adapter.setLoadMoreData(stores, stores != null ? stores.size() : 0);

    }

    @Override
    public void onRemoteGetSignStoreFail(int code, String msg) {
        // Only code 2000113 is handled here: the list is reloaded and a tip dialog shows the
        // server message.
        if (code == 2000113) {
            showTerminationTipDialog(msg);
        }
    }
    //解约冻结dialog
    private void showTerminationTipDialog(String msg) {
        //重新刷新列表
        StoreManageFragment.this.onRefresh();
        CommonTipDialog
                .newInstance(msg, "温馨提示", "我知道了")
                .show(this.getChildFragmentManager());
    }
    @Override
    public void onRemoteGetSignStoreFail(String msg) {
        // The message-only failure just stops the spinner.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRemoteSignStoreSuccess() {
        //再次申请ui处理
        Toast.makeText(mContext, getString(R.string.operate_success_tips), Toast.LENGTH_SHORT).show();

        // The list is requested here and again through the refresh event posted below, which calls
        // onRefresh.
        getData();
        //签约刷新
        LiveEventBus.get("StoreManage:switch_tab").post(1);
        LiveEventBus
                .get("sign_store:refresh_state")
                .post(true);
    }

    @Override
    public void onRefresh() {
        // The "sign_store_manage:refresh" event is posted before this fragment's own request, so
        // its observers reload alongside it.
        LiveEventBus
                .get("sign_store_manage:refresh")
                .post(true);
        getData();
    }
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

}
