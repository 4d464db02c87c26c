/*
 * Shows a swipeable carousel of three invitation cards and lets the user open invite records, read
 * rules, share to WeChat or save a poster for the card in view. initView creates the presenter,
 * WeChat API and banner adapter. initData then asks the presenter for invite info, and the replies
 * come back to onRemoteDataCallBack by type code. Type 1 fills the card list in a fixed order, and
 * types 3 to 5 patch single cards. Page selection sets selectedData and inviteToType, which the
 * share, poster and hint code read. Joining the leader group reloads the data through type 2 and
 * then lands on the third card.
 */
package com.belbeto.dispatch.invite;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.CommonDialog;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.invitedelivery.DeliveryPlanInfo;
import com.belbeto.dispatch.invitedelivery.FixWebviewActivity;
import com.belbeto.dispatch.invitedelivery.InviteDeliveryManActivity;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.webview.ActWebView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 邀请有礼，三种邀请方式
 */

public class InviteThreeActivity extends StatusBarActivity implements OnPageChangeListener, IPresenterListener {

    /**
     * Read from the launch extras and only forwarded, with userId, to saveVipGroupLeader.
     */
    private int clientType; //为后台请求提供的参数
    private String userId; //为后台请求提供的参数
    /**
     * Set by callback type 2 and cleared by the next type 1 reply, so only that one reload selects
     * the leader card instead of the first card.
     */
    private boolean refreshingGroupLeader; //是否是进群加盟后刷新页面
    /**
     * Comes from the "ratio" extra; it feeds the join dialog and the leader card's second rule
     * line.
     */
    private String leaderRatio; //群首领的佣金比例

    private IWXAPI msgApi; //微信分享

    private InvitePresent present;
    private InviteCodeBean mData;
    private TextView tv_hint;

    private InviteThreeAdapter mInviteThreeAdapter;
    /**
     * Holds three slots in a fixed order once data arrives: index 0 from the delivery code, 1 from
     * the shop code and 2 from the leader code. Banner positions and notifyItemChanged indexes
     * rely on this order.
     */
    private List<InviteCodeBean.DataBean> list = new ArrayList<>();
    /**
     * Stays null until the first type 1 reply; toShowBillDialog, toShare and setBtn return early
     * while it is null.
     */
    private InviteCodeBean.DataBean selectedData;
    /**
     * Cached from selectedData in setBtn. toShare and getTip branch on it, not on the list index.
     */
    private int inviteToType;
    private Banner mBanner;
    /**
     * Set once callback type 2 arrives, and copied onto the leader card on every later type 1
     * reply.
     */
    private boolean isGroupLeader;

    /**
     * The Bundle keys here must match the ones read in getData.
     */
    public static void start(Activity activity, int clientType, String userId, String ratio) {
        Bundle bundle = new Bundle();
        bundle.putInt("clientType", clientType);
        bundle.putString("userId", userId);
        bundle.putString("ratio", ratio);
        Intent intent = new Intent(activity, InviteThreeActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Starts with no extras, so clientType stays 0 and userId and leaderRatio stay null.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InviteThreeActivity.class));
    }

    @Override
    protected void getData(Bundle savedInstanceState) {
        // Each missing intent, bundle or key leaves the field at its default instead of failing.
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                clientType = bundle.getInt("clientType", 0);
                userId = bundle.getString("userId");
                leaderRatio = bundle.getString("ratio");
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter must exist before initData calls inviteGetInfo. This activity is both the
        // view and the listener, so replies arrive in onRemoteDataCallBack.
        present = new InvitePresent(this, mLifecycle, this);
        initUi();
        initWeChat();
        // The adapter is created here, and the later callback updates depend on it.
        initRecycler();
    }

    @Override
    protected void initData() {
        setToolBar("邀请有礼");
        // Also called again after callback type 2 to reload every card.
        present.inviteGetInfo();
    }

    private void initWeChat() {
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initUi() {
        tv_hint = findViewById(R.id.tv_hint);
    }

    private void initRecycler() {
        // The banner is the carousel; its page changes come back through onPageSelected.
        mBanner = findViewById(R.id.banner);
        mBanner.setBannerGalleryEffect(16, 16);
        mInviteThreeAdapter = new InviteThreeAdapter(new InviteThreeAdapter.IOnChildClickListener() {
            @Override
            public void onChildClick(View v, InviteCodeBean.DataBean data) {
                // The adapter passes back the card whose button was tapped, which may differ from
                // selectedData.
                if (v.getId() == R.id.btn_detail) {
                    //邀请记录
                    toDetail(data);
                } else if (v.getId() == R.id.btn_rules) {
                    String content = "";
                    //邀请规则
                    if (data.getInviteToType() == 0) {
                        // For example, subsidies of 1.5 and 2 add to 3.5, and the text becomes
                        // "3.5%" before being placed in the rule string.
                        double ratio = DecimalUtils.add(data.shopSubsidy, data.platformSubsidy);
                        String formatted = DecimalUtils.stripTrailingZeros(ratio) + "%";
                        content = String.format(getString(R.string.three_invite_user), 16, formatted);

                    } else if (data.getInviteToType() == 1) {
                        //商户
                        FixWebviewActivity.startWebview(InviteThreeActivity.this,"活动规则",data.activityRule);
                        // Types 1 and 2 show their rules as a web page and return, so only type 0
                        // reaches the dialog below. Any other type shows the dialog with empty
                        // content.
                        return;
                    } else if (data.getInviteToType() == 2){
                        //配送员
                        FixWebviewActivity.startWebview(InviteThreeActivity.this,"活动规则",data.activityRule);
                        return;
                    }
                    CommonDialog dialog = new CommonDialog(InviteThreeActivity.this);
                    dialog.setCenterButton("我知道了");
                    dialog.setTitleContent("规则说明", content, Gravity.START);
                    dialog.show();
                } else if (v.getId() == R.id.btn_share) {
                    // toShare ignores its View argument, so null is accepted here.
                    toShare(null);
                } else if (v.getId() == R.id.btn_save) {
                    toShowBillDialog();
                }
            }
        });
        mBanner.addOnPageChangeListener(this);
        mBanner.setAdapter(mInviteThreeAdapter);

    }

    /**
     * Builds a poster dialog for the selected card. Its click callback saves the returned image.
     */
    public void toShowBillDialog() {
        InviteCodeBean.DataBean data = selectedData;
        if (data == null) return;

        InviteBillDialog dialog = InviteBillDialog.newInstance(data, 0);
        dialog.addOnDialogClickListener(bs -> {
            // Runtime storage permission is checked only on API 23 to 28. Below 23 it is granted
            // at install, and from 29 this permission is not requested before saving.
            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29) {
                if (ContextCompat.checkSelfPermission(InviteThreeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // In this branch the image is not saved; the permission request is only
                    // started.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                } else {
                    ImageSaveUtil.saveBill(bs, this);
                }
            } else {
                ImageSaveUtil.saveBill(bs, this);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Opens the records for the tapped card by its invite type: an external deep link, an H5 page,
     * or the delivery invite screen.
     */
    private void toDetail(InviteCodeBean.DataBean data) {
        switch (data.getInviteToType()) {
            case 0:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("xknyuri://vip/web?value=0"));
                // If no installed app handles the deep link, an install dialog is shown instead of
                // crashing on startActivity.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    new AppInstall().showInstallDialog(this, 1);
                }
                break;

            case 1:
                Uri.Builder builder = Uri.parse("").buildUpon();
                // The relative path and its query (token, channel type 3, app code 1) are appended
                // to H5_BASE_URL to form the page address.
                builder.appendEncodedPath("inviteCourteousDetail");
                builder.appendQueryParameter("token", LoginHelp.instance().getToken());
                builder.appendQueryParameter("inviteChannelType", "3");
                builder.appendQueryParameter("appCode", "1");
                Bundle bundle = new Bundle();
                bundle.putString("url", CacheHelp.H5_BASE_URL + builder.toString());
                bundle.putString("title", "");
                startActivity(ActWebView.class, bundle);
                break;

            case 2:
                // Reads the coupon plan id from selectedData, not from the tapped card.
                InviteDeliveryManActivity.startActivity(this,selectedData.getCouponPlanId());
                break;
        }
    }

    /**
     * Shares the selected card to WeChat according to inviteToType. It needs both the card and the
     * top-level info, because case 0 takes its title and image from mData.
     */
    public void toShare(View view) {
        if (selectedData == null || mData == null) return;

        switch (inviteToType) {
            case 0:
                // The mini program page receives the share code and leader id as query parameters.
                String path = "/pages/home/index?shareCode=" + selectedData.getShareCode() + "&leaderVipId=" + selectedData.getLeaderVipId();
                wxShareMini(path, mData.getShareTitle(), "", mData.getShareImage(), "YOUR_VIP_MINI_PROGRAM_ID");
                break;

            case 1:
                String merchantUrl = "/pages/loadingPage/loadingPage?couponPlanId=" + selectedData.getCouponPlanId() + "&inviteCode=" + selectedData.getInviteCode() + "&inviteChannelType=3&marketUserName=" + selectedData.getMarketUserName();
                // Uses a drawable resource, so the int-image overload is chosen.
                wxShareMini(merchantUrl, "优选商城全国火热招商中！特邀您加入实现共同富裕！", "", R.drawable.img_share_business, "YOUR_SHOP_MINI_PROGRAM_ID");
                break;

            case 2:
                String originUrl = selectedData.getDeliveryHref();
                // An empty delivery link shows an error toast, and nothing is shared.
                if(TextUtils.isEmpty(originUrl)){
                    CustomToast.show(this,"分享链接错误！",2);
                    return ;
                }
                shareWebUrl(originUrl, "成为骑士 拿高薪 赚红包");
                break;
        }
    }

    /**
     * Needs name, image and path to be non-empty, while desc may be empty. The image is a relative
     * path joined to the getAliOss prefix to form a full URL.
     */
    private void wxShareMini(String path, String name, String desc, String image, String originId) {
        if (!(TextUtils.isEmpty(name) || TextUtils.isEmpty(image) || TextUtils.isEmpty(path))) {
            WxShareHelp help = new WxShareHelp();
            help.share(this, LoginHelp.instance().getAliOss() + image, path, name, desc, originId, msgApi);
        } else {
            CustomToast.show(this, "分享参数错误", 2);
        }
    }

    /**
     * Same check as the String overload, but the image is a drawable id, so it is not validated or
     * prefixed.
     */
    private void wxShareMini(String path, String name, String desc, int image, String originId) {
        if (!(TextUtils.isEmpty(name) || TextUtils.isEmpty(path))) {
            WxShareHelp help = new WxShareHelp();
            help.share(this, image, path, name, desc, originId, msgApi);
        } else {
            CustomToast.show(this, "分享参数错误", 2);
        }
    }

    /**
     * An empty byte array does nothing; otherwise the bytes are sent as an image message.
     */
    public void shareImg(byte[] imgData) {
        if (imgData.length == 0) {
            return;
        }
        //初始化WXImageObject和WXMediaMessage对象
        WXImageObject imgObj = new WXImageObject(imgData);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //构建Req

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneSession sends the image to a WeChat chat rather than to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        msgApi.sendReq(req);
    }

    private void shareWebUrl(String url, String name) {
        if (!(TextUtils.isEmpty(name) || TextUtils.isEmpty(url))) {
            // The logo is decoded from the drawable on each share and passed as the link's
            // thumbnail.
            Bitmap logo = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.img_share_three_delivery);
            WxShareHelp help = new WxShareHelp();
            help.shareWebUrl(url, name, msgApi, logo);
        } else {
            CustomToast.show(this, "分享参数错误", 2);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Ignored until the first type 1 reply fills the list, because position indexes the list
        // directly.
        if (list.isEmpty()) {
            return;
        }
        mInviteThreeAdapter.setCurrentPosition(position);

        selectedData = list.get(position);

        // Refreshes the cached type and the hint for the new card.
        setBtn();
    }

    private void setBtn() {
        InviteCodeBean.DataBean data = selectedData;
        if (data == null) {
            return;
        }
        // inviteToType must be updated before getTip, which branches on it.
        this.inviteToType = data.getInviteToType();
        if (selectedData.showTip()) {
            setVisibility(R.id.tv_hint, View.VISIBLE);
            // getTip also recolours tv_hint as a side effect, so the colours change together with
            // the text.
            setText(R.id.tv_hint, getTip());
        } else {
            setVisibility(R.id.tv_hint, View.GONE);
        }

    }

    /**
     * Builds the hint text for inviteToType and styles tv_hint. The eight-digit colours are ARGB,
     * so the backgrounds are translucent tints. An unknown type returns an empty string and keeps
     * the old colours.
     */
    private String getTip() {
        if (inviteToType == 0) {
            tv_hint.setTextColor(Color.parseColor("#3B48D6"));
            tv_hint.setBackgroundColor(Color.parseColor("#336E7AFF"));
            double ratio = DecimalUtils.add(selectedData.shopSubsidy, selectedData.platformSubsidy);
            return "被邀用户下单并收货，可得订单实付" + DecimalUtils.stripTrailingZeros(ratio) + "%佣金";
        } else if (inviteToType == 1) {
            tv_hint.setTextColor(Color.parseColor("#176978"));
            tv_hint.setBackgroundColor(Color.parseColor("#332CCB85"));
            // The shop and rider tips show the card's couponPrice formatted as an amount.
            return "成功邀请商户得" + DecimalUtils.amountFormat2(selectedData.couponPrice) + "元";
        } else if (inviteToType == 2) {
            tv_hint.setTextColor(Color.parseColor("#8F3E10"));
            tv_hint.setBackgroundColor(Color.parseColor("#33FFA035"));
            return "成功邀请骑士得" + DecimalUtils.amountFormat2(selectedData.couponPrice) + "元";
        }

        return "";
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_three_invite;
    }

    @Override
    public void onRemoteDataCallBack(int type, Object data) {
        if (type == 1) {
            //获取邀请码
            ObjectEty<InviteCodeBean> bean = (ObjectEty<InviteCodeBean>) data;
            mData = bean.getData();
            if (mData != null) {
                // The list is rebuilt on each reply, so it never grows past three slots.
                list.clear();
                list.add(mData.getDeliveryGeneralCodeVO());
                list.add(mData.getShopGeneralCodeVO());
                list.add(mData.getLeaderGeneralCodeVO());
                // Only the leader slot receives isGroupLeader, and it is null-checked because the
                // reply may lack that code.
                if (list.get(2) != null) {
                    list.get(2).setGroupLeader(isGroupLeader);
                }
                if (refreshingGroupLeader) {
                    refreshingGroupLeader = false;
                    selectedData = list.get(2);
                    // After joining, only the leader item is refreshed and selected, in place of a
                    // full adapter reset.
                    mInviteThreeAdapter.upItemDateData(list,2);
                } else {
                    selectedData = list.get(0);
                    mInviteThreeAdapter.updateData(list);
                }
                // Updates the hint for the new selection directly, without waiting for a page
                // change.
                setBtn();
            }
        } else if (type == 2) {
            //进入头领群
            isGroupLeader = true;
            // The flag must be set before initData, because it is read when the type 1 reply
            // arrives.
            refreshingGroupLeader = true;
            initData();
        } else if (type == 3) {
            //礼贤下士信息
            GroupLeader leader = (GroupLeader) data;
            // Needs at least three entries, since the leader data patches index 2.
            if (!list.isEmpty() && list.size() > 2 && leader != null) {
                InviteCodeBean.DataBean bean = list.get(2);
                bean.setTotalAmount(leader.getTotalAmount());
                bean.setEstimatedAmount(leader.getEstimatedAmount());
                bean.setTotalOrderIncomeNum(leader.getTotalOrderIncomeNum());
                bean.setBalance(leader.getBalance());
                bean.setRuleOne("1.分享至微信好友或微信群");
                String ratio = leaderRatio + "%";
                // The rule text puts 16 and the ratio into the string resource, e.g. "20%" when
                // leaderRatio is "20".
                bean.setRuleTwo(String.format(getString(R.string.three_invite_user), 16, ratio));
                // Only the leader card is redrawn.
                mInviteThreeAdapter.notifyItemChanged(2);
            }

        } else if (type == 4) {
            //商户信息
            ShopPlanInfoBean shopData = (ShopPlanInfoBean) data;
            // Needs at least two entries, since shop data patches index 1.
            if (!list.isEmpty() && list.size() > 1 && shopData != null) {
                InviteCodeBean.DataBean shopBean = list.get(1);
                shopBean.setHasInvitePeople(shopData.getInviteShopNumber() );
                shopBean.setHasDonePeople(shopData.getNumberOfShopOpened() );
                shopBean.setBalance(shopData.getInviteAwardAmount());
                shopBean.setRuleOne("1.分享至微信好友或微信群");

                String ratio = shopData.getCouponPrice() + "元";
                shopBean.setRuleTwo(String.format(getString(R.string.three_invite_shop), 16, ratio));
                mInviteThreeAdapter.notifyItemChanged(1);
            }

        } else if (type == 5){
            //骑士信息
            DeliveryPlanInfo info = (DeliveryPlanInfo) data;
            // Only non-emptiness is checked, since rider data patches index 0.
            if (!list.isEmpty() && info != null){
                InviteCodeBean.DataBean bean = list.get(0);
                bean.setHasInvitePeople(info.getInviteNumber());
                bean.setHasDonePeople(info.getNumberOfFinishDelivery());
                bean.setBalance(info.getInviteAwardAmount());
                bean.setRuleOne("1.分享至微信好友或微信群");

                String ratio = info.getFormatCouponPrice() + "元";
                // This resource takes the delivery order count before the 16 and the "元" amount.
                bean.setRuleTwo(String.format(getString(R.string.three_invite_delivery),info.getInviteDeliveryOrderNumber(), 16, ratio));
                mInviteThreeAdapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * The View argument is ignored; it only opens the join dialog.
     */
    public void toJoinLeader(View v) {
        showJoinLeaderDialog();
    }

    private void showJoinLeaderDialog() {

        InviteJoinLeaderDialog dialog = InviteJoinLeaderDialog.newInstance(leaderRatio);
        dialog.addOnDialogClickListener(new InviteJoinLeaderDialog.IDialogClickListener() {
            @Override
            public void onBtn() {
                // Sends the join request with the clientType and userId taken from the launch
                // extras.
                present.saveVipGroupLeader(clientType, userId);
            }
        });
        dialog.show(getSupportFragmentManager());

    }

}
