/*
 * Shows one invite-riders plan: its totals, a scrolling banner of all invites, a paged list of
 * this user's invites, and buttons to share a link or save a poster. The plan id arrives as an
 * intent extra, and initData fires the banner, plan-info and invite-code requests through the
 * presenter. Each answer returns to onRemoteDataCallBack, tagged 101 to 104. Plan info (101) fills
 * the texts and caches awardType, couponPrice, inviteDeliveryOrderNumber and planStatus in fields;
 * later record pages, banner entries and the button guards read those fields. Every failed request
 * returns null, which each case handles without throwing.
 */
package com.belbeto.dispatch.invitedelivery;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.invite.ImageSaveUtil;
import com.belbeto.dispatch.invite.InviteBillDialog;
import com.belbeto.dispatch.invite.InviteCodeBean;
import com.belbeto.dispatch.invite.WxShareHelp;
import com.belbeto.dispatch.module.my.view.activity.RewardHasGetActivity;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.CommonPage;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.view.textbanner.TextBannerView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallevan.baselib.tools.CustomToast;

import java.util.List;

/**
 * description：邀请骑手活动页面
 */
public class InviteDeliveryManActivity extends StatusBarActivity implements IPresenterListener, OnLoadMoreListener {

    /**
     * Created in initData, so every request path, including onLoadMore, assumes initData has
     * already run.
     */
    private InviteDeliveryManPresenter presenter;
    /**
     * Passed to the rules web page. It stays empty until plan info arrives.
     */
    private String rule = "";
    private InviteDeliveryManAdapter adapter;
    private AppCompatTextView tvAmount;
    private TextView tvMoney;
    private String couponPlanId;
    private TextView tvTips2;
    private TextView tvMyCoupon;
    /**
     * Copied from plan info in case 101 and reused by every later record request and banner
     * update. All are 0 until then.
     */
    private int awardType;
    private int couponPrice, inviteDeliveryOrderNumber, planStatus;
    private TextBannerView<DeliveryMan> textBannerView;
    private ImageView ivYqqsdhb, ivBz2;
    private IWXAPI msgApi;
    /**
     * Set only by case 104. Until it arrives, the share button and the poster button both do
     * nothing.
     */
    private InviteCodeBean.DataBean mInviteCodeData;

    /**
     * getData reads this same "couponPlanId" extra back, so both keys must stay identical.
     */
    public static void startActivity(Context context, String couponPlanId) {
        Intent intent = new Intent(context, InviteDeliveryManActivity.class);
        intent.putExtra("couponPlanId", couponPlanId);
        context.startActivity(intent);
    }

    @Override
    protected void getData(Bundle savedInstanceState) {
        super.getData(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            couponPlanId = intent.getStringExtra("couponPlanId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initWeChat();
        tvAmount = findViewById(R.id.tv_amount);
        tvMoney = findViewById(R.id.tv_money);
        tvTips2 = findViewById(R.id.tv_tips2);
        textBannerView = findViewById(R.id.tv_tips);
        tvMyCoupon = findViewById(R.id.tv_my_coupon);
        tvMyCoupon.getPaint().setUnderlineText(true);
        ivYqqsdhb = findViewById(R.id.iv_yqqsdhb);
        ivBz2 = findViewById(R.id.iv_bz_2);
        // Placeholder texts with zero amounts, shown until case 101 replaces them with the plan's
        // real figures.
        tvTips2.setText(Html.fromHtml(String.format("已邀请骑手%d位  获得奖励<font color='#FAFF00'>%s元</font>", 0, 0)));
        tvMoney.setText(String.format("对方可获%s元", "0"));
        adapter = new InviteDeliveryManAdapter(10);
        // Scrolling to the list end calls onLoadMore, which asks for the next page with the same
        // cached plan fields.
        adapter.getLMM().setOnLoadMoreListener(this);
        adapter.setEmptyLayoutContent(R.layout.empty_invite_delivery_man, R.drawable.empty_wjl, "暂无邀请记录，快去邀请吧", "", null);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        setToolBar("邀请骑士有礼");
        presenter = new InviteDeliveryManPresenter(this, getLifecycle(), this);
        // The banner sets each item's awardType from the field when data arrives. If this returns
        // before plan info, every item has the default 0 until it is requested again after plan info.
        presenter.allInviteRecord();
        // Only plan info leads to the first record page: case 101 requests it, so the list stays
        // empty if this request fails.
        presenter.deliveryPlanInfo(couponPlanId);
        // Fetches the invite code and share link, which case 104 stores for the share and poster
        // buttons.
        presenter.generateDelivery();
    }

    private void initWeChat() {
        // msgApi is created in initView before any click listener runs, so the share button can
        // use it.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void initListener() {
        super.initListener();
        AppUtils.preventRepeatedClick(this, tvMyCoupon, v -> {
            Intent intent = new Intent(this, RewardHasGetActivity.class);
            startActivity(intent);
        });
        AppUtils.preventRepeatedClick(this, findViewById(R.id.iv_hdgz), v -> {
            FixWebviewActivity.startWebview(this, "活动规则", rule);
        });
        AppUtils.preventRepeatedClick(this, findViewById(R.id.iv_mdmyq), v -> {
            // The guard runs first, so a plan that has not started or has ended shows a toast
            // instead of the poster dialog.
            if (activityFinish()) return;
            showBillDialog();
        });
        AppUtils.preventRepeatedClick(this, findViewById(R.id.iv_ljyq), v -> {
            if (activityFinish()) return;
            if (mInviteCodeData != null) {
                // An empty share link stops with an error toast rather than sharing a page with no
                // address.
                if (TextUtils.isEmpty(mInviteCodeData.getDeliveryHref())) {
                    CustomToast.show(InviteDeliveryManActivity.this, "分享参数错误", 2);
                    return;
                }
                // The thumbnail is decoded again on every tap, not cached.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.img_share_three_delivery);
                WxShareHelp shareHelp = new WxShareHelp();
                shareHelp.shareWebUrl(mInviteCodeData.getDeliveryHref(), "成为骑士 拿高薪 赚红包", msgApi, thumb);
            }
        });
    }


    /**
     * Returns true after showing a toast when the plan cannot be used: 1 means not started, 3 or 4
     * means ended. Every other status returns false, including 0 before plan info arrives.
     */
    private boolean activityFinish() {
        if (planStatus == 1) {
            showToast("活动暂未开始");
            return true;
        } else if (planStatus == 3 || planStatus == 4) {
            showToast("活动已结束");
            return true;
        }
        return false;
    }

    //提示未安装App，确认后去下载
    private void showInstallDialog() {
        CommonCheckDialog dialog = CommonCheckDialog.newInstance("您还未下载“联盟王子App”\n请先下载后再去使用优惠券", "温馨提示", "取消", "确定");
        dialog.addOnClickSureListener(new CommonCheckDialog.OnClickRightCallback() {
            @Override
            public void onClickSure() {
                jumpAppPlay();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    //跳转应用商店
    private void jumpAppPlay() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + "com.belbeto.member"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setData(Uri.parse("https://download.example/"));
            startActivity(intent1);
        }
    }

    private void showBillDialog() {
        // Without invite-code data there is nothing to draw, so the tap is ignored.
        if (mInviteCodeData == null) return;
        InviteBillDialog dialog = InviteBillDialog.newInstance(mInviteCodeData, 0);
        dialog.addOnDialogClickListener(bs -> {
            // Runtime storage permission is only asked for from API 23 up to, but not including,
            // API 29. When it is missing, the request is made and this tap saves nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                } else {
                    ImageSaveUtil.saveBill(bs, this);
                }
            } else {//Android6.0 以下，Android 10.0 以上不需要权限申请
                ImageSaveUtil.saveBill(bs, this);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * The first page resets the adapter to page 1. Otherwise the adapter's current page number is
     * sent as is, together with the plan values cached from case 101.
     */
    private void getInviteRecord(boolean firstPage) {
        if (firstPage) adapter.setPageNum(1);
        presenter.planInviteRecord(couponPlanId, adapter.getPageNum(), adapter.getPageSize(), awardType, couponPrice, inviteDeliveryOrderNumber);
    }

    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        // The codes match the presenter: 101 is plan info, 102 is one record page, 103 is the
        // banner list and 104 is the invite code.
        switch (what) {
            // Plan info arrived. Refresh all texts, cache the fields the record request needs,
            // then reload the banner and load page 1. On failure t is null and nothing changes.
            case 101:
                if (t != null) {
                    DeliveryPlanInfo deliveryPlanInfo = (DeliveryPlanInfo) t;
                    tvTips2.setText(Html.fromHtml(String.format("已邀请骑手%d位  获得奖励<font color='#FAFF00'>%s元</font>", deliveryPlanInfo.getInviteNumber(), deliveryPlanInfo.getFormatInviteAwardAmount())));
                    tvMoney.setText(String.format("对方可获%s元", deliveryPlanInfo.getFormatInvitedCouponPrice()));
                    setAmount(deliveryPlanInfo.getFormatCouponPrice());
                    // The adapter redraws its rows so the progress text uses the plan's order
                    // target instead of its default.
                    adapter.setOrderNum(deliveryPlanInfo.getInviteDeliveryOrderNumber(), deliveryPlanInfo.getFormatCouponPrice());
                    rule = deliveryPlanInfo.getActivityRule();
                    awardType = deliveryPlanInfo.awardType;
                    couponPrice = deliveryPlanInfo.getCouponPrice();
                    inviteDeliveryOrderNumber = deliveryPlanInfo.getInviteDeliveryOrderNumber();
                    planStatus = deliveryPlanInfo.planStatus;
                    // An awardType of 0 shows the red-packet artwork; any other value shows the
                    // cash artwork.
                    if (awardType == 0) {
                        ivYqqsdhb.setImageResource(R.drawable.img_invite_delivery_bg_yqqsdhb);
                        ivBz2.setImageResource(R.drawable.img_invite_delivery_jxlbhbds);
                    } else {
                        ivYqqsdhb.setImageResource(R.drawable.img_invite_delivery_bg_yqqsdxj);
                        ivBz2.setImageResource(R.drawable.img_invite_delivery_jxlbxjds);
                    }
                    presenter.allInviteRecord();
                    // The banner is reloaded here because awardType only now holds the plan's
                    // value.
                    getInviteRecord(true);
                }
                break;
            case 102:
                if (t != null) {
                    CommonPage commonPage = (CommonPage) t;
                    List<InviteDeliveryManRecord> records = commonPage.getList();
                    adapter.setLoadMoreData(records, commonPage.getTotal(), adapter.getPageSize());
                } else {
                    // On failure, a null list with total 0 still reaches the adapter, so its
                    // load-more call is always answered.
                    adapter.setLoadMoreData(null, 0, adapter.getPageSize());
                }
                break;
            case 104:
                if (t != null) {
                    mInviteCodeData = (InviteCodeBean.DataBean) t;
                    // These two values are set on the bean before either the poster dialog or the
                    // share button can use it.
                    mInviteCodeData.setTypeName("骑士");
                    mInviteCodeData.setInviteToType(2);
                }
                break;
            case 103:
                if (t != null) {
                    List<DeliveryMan> deliveryManList = (List<DeliveryMan>) t;
                    for (DeliveryMan deliveryMan : deliveryManList) {
                        // Stamps the cached awardType, because each entry's toString uses it to
                        // pick cash or red-packet wording.
                        deliveryMan.setAwardType(awardType);
                    }
                    textBannerView.setDatas(deliveryManList);
                    // Animates only when there is something to show. An empty or failed list stops
                    // any running scroll.
                    if (!deliveryManList.isEmpty()) {
                        textBannerView.startViewAnimator();
                    } else {
                        textBannerView.stopViewAnimator();
                    }
                } else {
                    textBannerView.stopViewAnimator();
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_delivery_man;
    }

    private void setAmount(String amount) {
        // Fake bold is applied to the paint, so it affects the whole text, not just the span.
        tvAmount.getPaint().setFakeBoldText(true);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("¥").append(amount);
        // Only index 0, the "¥" sign, gets the 38dp size. The digits keep the TextView's own size:
        // "10.5" becomes "¥10.5" with just "¥" resized.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(38, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAmount.setText(spannableStringBuilder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner scroll when the page is destroyed.
        textBannerView.stopViewAnimator();
    }

    @Override
    public void onLoadMore() {
        // Passing false keeps the adapter's current page number instead of resetting to page 1.
        getInviteRecord(false);
    }
}
