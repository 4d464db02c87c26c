/*
 * Hosts two withdrawal fragments, merchant and platform, in a pager that cannot be swiped, with a
 * sliding tab bar above it. initView reads amount and fullAmount from the launching intent's
 * extras and passes both to each fragment. Selecting a different tab asks that fragment to
 * refresh. Results delivered to this activity are sent to the matching fragment according to their
 * result and request codes.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.my.view.fragment.WithdrawByPlatFromFragment;
import com.belbeto.dispatch.module.my.view.fragment.WithdrawByShopFragment;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.view.NoScrollViewPager;
import com.vallevan.baselib.base.BaseFragment;

import java.util.ArrayList;

public class WithdrawActivity extends StatusBarActivity {

    private NoScrollViewPager vp;
    /**
     * Order matters: index 0 is the shop fragment and index 1 the platform fragment, matching
     * mTitles and the position lookups in clickTabRefrshFragmentData.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();

    private final String[] mTitles = {
            "商户", "平台"
    };
    private MyPagerAdapter mAdapter;
    private SlidingTabLayout slideTabLayout;
    private WithdrawByPlatFromFragment mWithdrawByPlatFromFragment;
    private WithdrawByShopFragment mWithdrawByShopFragment;
    private ImageView back;
    private String amount;
    private String fullAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void getData(Bundle savedInstanceState) {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // A missing key leaves amount or fullAmount null, and that null is passed on to both
            // fragments unchanged.
            amount = extras.getString("amount");
            fullAmount = extras.getString("fullAmount");
        }

        vp = (NoScrollViewPager) findViewById(R.id.vp);
        back = (ImageView) findViewById(R.id.back);
        AppUtils.preventRepeatedClick(this, findViewById(R.id.back), v -> finish());
        slideTabLayout = (SlidingTabLayout) findViewById(R.id.slideTabLayout);
        mWithdrawByPlatFromFragment = WithdrawByPlatFromFragment.newInstance(amount, fullAmount);
        mWithdrawByShopFragment = WithdrawByShopFragment.newInstance(amount, fullAmount);

        mFragments.add(mWithdrawByShopFragment);
        mFragments.add(mWithdrawByPlatFromFragment);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        slideTabLayout.setViewPager(vp);
        // Starts on position 1, the platform tab, and turns off swiping so tab taps are the only
        // way to switch pages.
        vp.setCurrentItem(1);
        vp.setNoScroll(true);

        slideTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // onTabSelect fires only when the selection changes; tapping the current tab goes
                // to onTabReselect, which does not refresh.
                clickTabRefrshFragmentData(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    private void clickTabRefrshFragmentData(int position) {

        if (mFragments == null) {
            return;
        }
        // Positions come from the tab layout built over this two-item adapter, so the index is 0
        // or 1.
        BaseFragment baseFragment = mFragments.get(position);
        if (baseFragment instanceof WithdrawByShopFragment) {
            ((WithdrawByShopFragment) baseFragment).refreshData();
        } else if (baseFragment instanceof WithdrawByPlatFromFragment) {
            ((WithdrawByPlatFromFragment) baseFragment).refreshData();
        }
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows mFragments while titles come from mTitles, so the two must
            // keep the same length and order.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 reloads the shop fragment's withdraw accounts. Code 2 reloads user info in
        // the shop fragment when the request code is 2, and in the platform fragment for any other
        // request code. Code 3 refreshes the platform fragment. Every other result code, including
        // RESULT_OK (-1) and RESULT_CANCELED (0), does nothing.
        if (resultCode == 1) {
            if (mWithdrawByShopFragment != null) {
                mWithdrawByShopFragment.getWithdrawAccountList();
            }
        } else if (resultCode == 2) {
            if (requestCode == 2) {
                if (mWithdrawByShopFragment != null) {
                    mWithdrawByShopFragment.getUserInfo();
                }
            } else {
                if (mWithdrawByPlatFromFragment != null) {
                    mWithdrawByPlatFromFragment.getUserinfo();
                }
            }
        } else if (resultCode == 3) {
            if (mWithdrawByPlatFromFragment != null) {
                mWithdrawByPlatFromFragment.refreshData();
            }
        }
    }
}
