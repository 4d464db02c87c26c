/*
 * Hosts the signed franchise store list as three tabs, each a StoreManageFragment, and keeps the
 * badge counts on two tabs current. The ViewPager2 adapter builds fragments with 1 to 3 for
 * positions 0 to 2, and a TabLayoutMediator names the tabs from tabArray. Swiping is turned off,
 * so pages change through tab taps or a StoreManage:switch_tab event carrying 0 to 2. Counts come
 * from SignStoreManagePresenter.deliverySignShopCount, requested when data loads, on each tab
 * selection and on two refresh events, and land in onRemoteDataCallBack.
 */
package com.belbeto.dispatch.module.sign.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.sign.entity.SignCountEntity;
import com.belbeto.dispatch.module.sign.view.fragment.StoreManageFragment;
import com.belbeto.dispatch.module.sign.view.presenter.SignStoreManagePresenter;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.tools.AppUtils;
import com.vallevan.baselib.tools.SpUtil;

import java.util.Objects;

public class StoreManageActivity extends StatusBarActivity implements IPresenterListener {

    /**
     * Its length sets the page count and each title is taken by position, so adding a title adds a
     * page.
     */
    private String[] tabArray = {"已签约", "签约中", "被驳回"};
    private TabLayout tabLayout;
    public ViewPager2 viewPager2;
    /**
     * Created in initData; the tab listener checks for null because a selection can fire before
     * that, while the event observers call it unchecked.
     */
    private SignStoreManagePresenter mPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_manage;
    }

    @Override
    protected void getData(Bundle savedInstanceState) {
        super.getData(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar("签约加盟商");
        initUI();
    }

    private void initUI() {
        viewPager2 = findViewById(R.id.view_pager2);
        tabLayout = findViewById(R.id.tab_layout);
        // Every selection refetches the counts, so badges update as the user moves between tabs.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mPresent != null) {
                    mPresent.deliverySignShopCount();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //隐藏顶部提示语
        boolean isHideTipView = (boolean) SpUtil.get(Constants.SP_STORE_MANAGE_HIDE_TIP_KEY, false);
        if (isHideTipView) {
            setVisibility(R.id.tv_tips_close, View.GONE);
            setVisibility(R.id.tv_tips, View.GONE);
        }
        // The adapter must be set before the mediator attaches; TabLayoutMediator.attach throws if
        // the ViewPager2 has no adapter.
        initViewPager();

    }

    private void initTabLayout() {
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabArray[position]);
            }
        }).attach();

    }

    private void initViewPager() {
        // Swiping is disabled, so only the tabs or the switch event change pages.
        viewPager2.setUserInputEnabled(false);
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Fragments get position + 1, so the first tab receives 1 and the third receives
                // 3.
                return StoreManageFragment.newInstance(position + 1);
            }

            @Override
            public int getItemCount() {
                return tabArray.length;
            }
        });
        initTabLayout();
    }

    @Override
    protected void initListener() {
        super.initListener();

        AppUtils.preventRepeatedClick(this, findViewById(R.id.tv_tips_close), v -> {
            setVisibility(R.id.tv_tips_close, View.GONE);
            setVisibility(R.id.tv_tips, View.GONE);
            SpUtil.put(Constants.SP_STORE_MANAGE_HIDE_TIP_KEY, true);
        });
        //提交加盟信息
        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn_commit), v -> startActivity(SignStoreActivity.class, null));

        LiveEventBus.get("StoreManage:switch_tab", Integer.class).observe(this, integer -> {
            // Values outside 0 to 2 are ignored, because getTabAt returns null for them and
            // switchFrg would then throw.
            if ((integer >= 0 && integer <= 2)) {
                switchFrg(integer);
            }
        });
        //刷新签约数量
        LiveEventBus.get("sign_store:refresh_state", Boolean.class).observe(this, refresh -> mPresent.deliverySignShopCount());
        //刷新签约数量
        LiveEventBus.get("sign_store_manage:refresh", Boolean.class).observe(this, refresh -> mPresent.deliverySignShopCount());
    }


    public void switchFrg(int integerEntity) {
        TabLayout.Tab tabAt = tabLayout.getTabAt(integerEntity);
        // requireNonNull throws a NullPointerException if the index has no tab.
        Objects.requireNonNull(tabAt).select();
    }

    @Override
    protected void initData() {
        mPresent = new SignStoreManagePresenter(this, mLifecycle, this);
        // Initial badge fetch; later fetches come from tab selection and the refresh events.
        mPresent.deliverySignShopCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        if (Constants.REQUEST_CODE_SIGN_SHOP_COUNT == what) {
            SignCountEntity signCountEntity = (SignCountEntity) t;
            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
            // when a count drops to zero.
            setVisibility(R.id.tv_signing_num, signCountEntity.getSIGN_UP_CHECKING() > 0 ? View.VISIBLE : View.INVISIBLE);
            setVisibility(R.id.tv_reject_num, signCountEntity.getSIGN_UP_FAIL() > 0 ? View.VISIBLE : View.INVISIBLE);
            // Counts above 99 show "99+", for example 150 gives "99+" while 7 gives "7";
            // String.valueOf accepts either the number or the string.
            setText(R.id.tv_signing_num, String.valueOf(signCountEntity.getSIGN_UP_CHECKING() > 99 ? "99+" : signCountEntity.getSIGN_UP_CHECKING()));
            setText(R.id.tv_reject_num, String.valueOf(signCountEntity.getSIGN_UP_FAIL() > 99 ? "99+" : signCountEntity.getSIGN_UP_FAIL()));
        }
    }
}
