/*
 * Wraps a Retrofit-generated HttpApi in one shared instance that the app calls for backend
 * requests, returning RxJava Observables without subscribing to them. Most methods pass their
 * arguments straight to the HttpApi method of the same or a similar name. A few build a Gson
 * JsonObject body from plain parameters, adding fixed fields such as inviteChannelType or
 * codeType. The only shared state is mApi. changeBaseUrl replaces it and updates several static
 * CacheHelp values, so wrappers called afterwards target the new host.
 */
package com.belbeto.dispatch.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.belbeto.dispatch.base.entity.PaginationData;
import com.belbeto.dispatch.base.entity.ProvenceBean;
import com.belbeto.dispatch.base.entity.WithDrawBankBean;
import com.belbeto.dispatch.invite.GroupLeader;
import com.belbeto.dispatch.invite.InviteCodeBean;
import com.belbeto.dispatch.invite.ShopPlanInfoBean;
import com.belbeto.dispatch.invitedelivery.DeliveryMan;
import com.belbeto.dispatch.invitedelivery.DeliveryPlanInfo;
import com.belbeto.dispatch.invitedelivery.InviteDeliveryManRecord;
import com.belbeto.dispatch.invitedelivery.KnightManList;
import com.belbeto.dispatch.module.base.entity.ChangeBindBean;
import com.belbeto.dispatch.module.base.entity.NewVersionInfo;
import com.belbeto.dispatch.module.base.entity.TaskAndMsgCountEty;
import com.belbeto.dispatch.module.base.entity.VersionDto;
import com.belbeto.dispatch.module.login.entity.AliTokenInfoBean;
import com.belbeto.dispatch.module.login.entity.BankCardDto;
import com.belbeto.dispatch.module.login.entity.BankCardInfoBean;
import com.belbeto.dispatch.module.login.entity.DeliveryInfoBean;
import com.belbeto.dispatch.module.login.entity.IdentityInfoBean;
import com.belbeto.dispatch.module.login.entity.IdentityInfoDto;
import com.belbeto.dispatch.module.login.entity.LoginDto;
import com.belbeto.dispatch.module.login.entity.LoginInfoBean;
import com.belbeto.dispatch.module.my.entity.AboutEty;
import com.belbeto.dispatch.module.my.entity.AvatarUpdateDto;
import com.belbeto.dispatch.module.my.entity.BannerInfo;
import com.belbeto.dispatch.module.my.entity.BillInfoBean;
import com.belbeto.dispatch.module.my.entity.InviteBanner;
import com.belbeto.dispatch.module.my.entity.MobileUpdateDto;
import com.belbeto.dispatch.module.my.entity.MyAccountInfoBean;
import com.belbeto.dispatch.module.my.entity.MyAccountInfoEty;
import com.belbeto.dispatch.module.my.entity.MyRewardTotalBean;
import com.belbeto.dispatch.module.my.entity.NoticeEty;
import com.belbeto.dispatch.module.my.entity.PlatformAccountBean;
import com.belbeto.dispatch.module.my.entity.RewardBillInfoBean;
import com.belbeto.dispatch.module.my.entity.ShopWithdrawDto;
import com.belbeto.dispatch.module.my.entity.UserStatisticEty;
import com.belbeto.dispatch.module.my.entity.WechatInfoBean;
import com.belbeto.dispatch.module.my.entity.WithdrawEty;
import com.belbeto.dispatch.module.my.entity.WithdrawShopPage;
import com.belbeto.dispatch.module.my.entity.WxQrEty;
import com.belbeto.dispatch.module.sign.entity.AllStoreDto;
import com.belbeto.dispatch.module.sign.entity.ChooseCityDto;
import com.belbeto.dispatch.module.sign.entity.CityIndexBean;
import com.belbeto.dispatch.module.sign.entity.LogOffCheckBean;
import com.belbeto.dispatch.module.sign.entity.LogoffConditionNotesBean;
import com.belbeto.dispatch.module.sign.entity.SignCountEntity;
import com.belbeto.dispatch.module.sign.entity.SignStoreIndexBean;
import com.belbeto.dispatch.module.sign.entity.SignStoresDto;
import com.belbeto.dispatch.module.sign.entity.StoreBean;
import com.belbeto.dispatch.module.sign.entity.StoreDetailBean;
import com.belbeto.dispatch.module.task.entity.MapTrackInfoEntity;
import com.belbeto.dispatch.module.task.entity.NewNoticeBean;
import com.belbeto.dispatch.module.task.entity.TaskErrorBean;
import com.belbeto.dispatch.module.task.entity.TaskInMergeBean;
import com.belbeto.dispatch.module.task.entity.TaskMergeDetailBean;
import com.belbeto.dispatch.module.task.entity.dto.TaskListDto;
import com.belbeto.dispatch.module.task.entity.dto.UpdateOrderDto;
import com.belbeto.dispatch.network.entity.AdvertEty;
import com.belbeto.dispatch.network.entity.CommonPage;
import com.belbeto.dispatch.network.entity.ListEty;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.GlobalEty;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.RetrofitFactory;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;

public class HttpService {

    /**
     * Proxy for the HttpApi interface. Each wrapper reads it at call time, so an Observable
     * obtained before changeBaseUrl keeps the proxy, and host, it was built from, while later
     * calls use the replacement.
     */
    private HttpApi mApi;

    /**
     * Private so instances come only from the holder. The first api object comes from the
     * factory's overload without a URL, and changeBaseUrl may replace it later.
     */
    private HttpService() {
        mApi = RetrofitFactory.getInstance().create(HttpApi.class);
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the single HttpService,
     * on the first call to getInstance. Class initialization runs once even if several threads
     * make that first call together.
     */
    private static class HttpServiceHolder {
        private static final HttpService S_INSTANCE = new HttpService();
    }

    public static HttpService getInstance() {
        return HttpServiceHolder.S_INSTANCE;
    }

    /**
     * Points the client at a new host. The url must not be null, since contains is called on it
     * first. The H5 base URL and push alias prefix are chosen by substring, and the api object is
     * rebuilt from the same url.
     */
    public void changeBaseUrl(String url) {
        // Checks run in this order and the first match wins, so a URL containing both "pre" and
        // "api" takes this branch. If none of the three substrings appears, H5_BASE_URL and
        // JG_PUSH_ALIAS keep their previous values.
        if (url.contains("pre")) {
            CacheHelp.H5_BASE_URL = "https://vippre.app.example/pre/vip/#";
            CacheHelp.JG_PUSH_ALIAS = "delivery_pre_";
        } else if(url.contains("uat")) {
            CacheHelp.H5_BASE_URL = "https://vipuat.app.example/uat/vip/#";
            CacheHelp.JG_PUSH_ALIAS = "delivery_uat_";
        } else if(url.contains("api")) {
            CacheHelp.H5_BASE_URL = "https://h5.app.example/prod/#";
            CacheHelp.JG_PUSH_ALIAS = "delivery_prod_";
        }
        // Set on every path, even when no branch matched, so BASE_HOST always equals the URL the
        // new api object is created with.
        CacheHelp.BASE_HOST = url;
        // Replaces the shared proxy; Observables created earlier were built from the old one and
        // are not affected.
        mApi = RetrofitFactory.getInstance().create(url, HttpApi.class);
    }

    /**
     * Splits the DTO into app code, platform and version code, which HttpApi takes as three
     * separate parameters.
     */
    public Observable<ObjectEty<NewVersionInfo>> checkVersion(VersionDto versionDto) {
        return mApi.checkVersion(versionDto.getAppCode(), versionDto.getPlatform(), versionDto.getVersionCode());
    }

    /**
     * 证件上传
     */
    public Observable<BaseResponseEntity> saveRegistrationInfo(Object param) {
        return mApi.saveRegistrationInfo(param);
    }

    public Observable<ObjectEty<String>> getSmsCode(String phone, String type) {
        return mApi.getSmsCode(phone, type);
    }

    //登陆
    public Observable<ObjectEty<LoginInfoBean>> login(LoginDto object) {
        return mApi.login(object);
    }

    //首页-工作台查询首页统计数据
    public Observable<ObjectEty<UserStatisticEty>> getUserStatisticInfo(String deliveryId) {
        return mApi.getUserStatisticInfo(deliveryId);
    }

    public Observable<ObjectEty<PaginationData<BillInfoBean>>> getBill(String deliveryId, String startTime, int flowType, int pageNum, int pageSize) {
        return mApi.getBill(deliveryId, startTime, flowType, pageNum, pageSize);
    }

    public Observable<ObjectEty<MyAccountInfoEty>> getMyAccount(String deliveryId) {
        return mApi.getMyAccount(deliveryId);
    }

    public Observable<ObjectEty<MyAccountInfoBean>> getMyAccountInfo() {
        // Forwards to HttpApi.getDeliveryFundAccount and takes no ID, unlike getMyAccount, which
        // sends a deliveryId and returns a different entity type.
        return mApi.getDeliveryFundAccount();
    }

    public Observable<ObjectEty<AliTokenInfoBean>> getStsToken() {
        return mApi.getStsToken();
    }

    public Observable<ObjectEty<String>> feedBack(Object param) {
        return mApi.feedBack(param);
    }

    public Observable<ObjectEty<NoticeEty>> getNotices(Object param) {
        return mApi.getNotices(param);
    }

    //修改通知的状态
    public Observable<BaseResponseEntity> updateNotices(Object param) {
        return mApi.updateNotices(param);
    }

    public Observable<BaseResponseEntity> deleteNotices(String id) {
        return mApi.deleteNotices(id);
    }

    public Observable<ObjectEty<StoreDetailBean>> getShopDetail(String shopId) {
        return mApi.getShopDetail(shopId);
    }

    public Observable<BaseResponseEntity> removeStore(String removeStoreId) {
        return mApi.removeStore(removeStoreId);
    }

    public Observable<ObjectEty<ArrayList<StoreBean>>> getSignStoreList(AllStoreDto storeDto) {
        // Forwards to HttpApi.getStoreList; the wrapper and API method names differ.
        return mApi.getStoreList(storeDto);
    }

    public Observable<ObjectEty<Boolean>> signStores(ArrayList<SignStoresDto> signStores) {
        return mApi.signStore(signStores);
    }

    public Observable<ObjectEty<ArrayList<SignStoreIndexBean>>> getStoreManageList(int type) {
        return mApi.getStoreManageList(type);
    }

    public Observable<ObjectEty<ArrayList<CityIndexBean>>> getCityList() {
        // The body is fixed to a ChooseCityDto built from an empty string, so callers supply no
        // argument.
        return mApi.getCityList(new ChooseCityDto(""));
    }

    public Observable<ObjectEty<PaginationData<TaskInMergeBean>>> getTaskMergeList(TaskListDto param){
        return mApi.getTaskMergeList(param);
    }
    //发单
    public Observable<ObjectEty<PaginationData<TaskInMergeBean>>> getTaskList2(TaskListDto param){
        return mApi.getTaskList2(param);
    }

    public Observable<ObjectEty<TaskMergeDetailBean>> orderDetail2(String orderId, Double lat, Double lng) {
        // Builds the body {orderId, deliveryLat, deliveryLng} instead of taking a DTO. The
        // coordinates are boxed Doubles, and Gson's addProperty stores a null Number as JSON null,
        // so both keys are present even when no location is known.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("deliveryLat", lat);
        jsonObject.addProperty("deliveryLng", lng);
        return mApi.orderDetail2(jsonObject);
    }

    @Deprecated
    public Observable<BaseResponseEntity> deleteOrder(String orderId) {
        return mApi.deleteOrder(orderId);
    }

    /**
     * Unlike most wrappers this returns a ListEty, a list envelope, rather than an ObjectEty.
     */
    public Observable<ListEty<TaskErrorBean>> getErrorList(String deliveryId) {
        return mApi.getErrorList(deliveryId);
    }

    public Observable<ObjectEty<NewNoticeBean>> queryNewNotice() {
        return mApi.queryNewNotice();
    }

    /**
     * Returns the raw ObjectEty type, so callers get no typed payload. The caller builds the
     * JsonObject body itself.
     */
    public Observable<ObjectEty> readAllNotice(JsonObject jsonObject) {
        return mApi.readAllNotice(jsonObject);
    }

    public Observable<ObjectEty<TaskAndMsgCountEty>> getTaskCount(String deliveryId,int taskTypeCode) {
        return mApi.getTaskCount(deliveryId, taskTypeCode);
    }

    public Observable<BaseResponseEntity> getOrder(Object order) {
        return mApi.getOrder(order);
    }

    public Observable<BaseResponseEntity> updateOrderStatus(UpdateOrderDto dto) {
        return mApi.updateOrderStatus(dto);
    }

    public Observable<BaseResponseEntity> withdrawShop(ShopWithdrawDto dto) {
        return mApi.withdrawShop(dto);
    }

    public Observable<ObjectEty<AboutEty>> getAbout() {
        return mApi.getAbout();
    }

    public Observable<BaseResponseEntity> updateAvatar(AvatarUpdateDto updateDto) {
        return mApi.updateAvatarInfo(updateDto);
    }

    public Observable<BaseResponseEntity> updateMobile(MobileUpdateDto updateDto) {
        return mApi.updateMobile(updateDto);
    }

    public Observable<ObjectEty<WxQrEty>> getWxQr(String wxCode) {
        return mApi.getWxQr(wxCode);
    }

    public Observable<BaseResponseEntity> logout() {
        return mApi.logout();
    }

    public Observable<BaseResponseEntity> switchStatus(String status, String id) {
        return mApi.switchStatus(status, id);
    }

    public Observable<ObjectEty<DeliveryInfoBean>> getStatus(String deliveryId) {
        return mApi.getStatus(deliveryId);
    }

    public Observable<ObjectEty<AdvertEty>> getPic() {
        return mApi.getPic();
    }

    public Observable<ObjectEty<GlobalEty>> getGlobal() {
        return mApi.getGlobal();
    }

    public Observable<BaseResponseEntity> realNameCheck(IdentityInfoDto identityInfoDto) {
        return mApi.realNameCheck(identityInfoDto);
    }

    public Observable<BaseResponseEntity> withdrawIdCardModify(IdentityInfoDto identityInfoDto) {
        return mApi.withdrawIdCardModify(identityInfoDto);
    }

    public Observable<BaseResponseEntity> submitBankCard(BankCardDto bankCardDto) {
        return mApi.submitBankCard(bankCardDto);
    }

    public Observable<ObjectEty<IdentityInfoBean>> getIdentityInfo() {
        return mApi.getIdentityInfo();
    }

    public Observable<ObjectEty<BankCardInfoBean>> getBankCardInfo() {
        return mApi.getBankCardInfo();
    }

    public Observable<BaseResponseEntity> updateReadHelp(String deliveryId) {
        return mApi.updateReadHelp(deliveryId);
    }

    public Observable<BaseResponseEntity> setWithdrawPwd(String path, Object object) {
        // Both the path string and the body object go to HttpApi unchanged; nothing here checks
        // them.
        return mApi.setWithdrawPwd(path, object);
    }

    public Observable<BaseResponseEntity> withdrawAdd(Object object) {
        return mApi.withdrawAdd(object);
    }

    public Observable<ObjectEty<WithdrawEty>> getWithdrawList(Object object) {
        return mApi.getWithdrawList(object);
    }

    public Observable<ObjectEty<WithdrawShopPage>> queryShopAccountList() {
        return mApi.queryShopAccountList();
    }

    public Observable<BaseResponseEntity> delWithdraw(String withdrawId) {
        return mApi.delWithdraw(withdrawId);
    }


    public Observable<ObjectEty<BannerInfo>> isScopeOfCouponPlan() {
        return mApi.isScopeOfCouponPlan();
    }

    public Observable<ObjectEty<InviteBanner>> getInviteBanner() {
        return mApi.getInviteBanner();
    }

    /**
     * 骑手邀请骑手提成金额、邀新及专员信息
     */
    public Observable<ObjectEty<DeliveryPlanInfo>> deliveryPlanInfo(String couponPlanId) {
        // Wraps the plan ID in a JSON body together with a fixed inviteChannelType of 3, the same
        // value planInviteRecord sends; allInviteRecord sends 1 instead.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("couponPlanId", couponPlanId);
        jsonObject.addProperty("inviteChannelType", 3);
        return mApi.deliveryPlanInfo(jsonObject);
    }

    public Observable<ObjectEty<CommonPage<InviteDeliveryManRecord>>> planInviteRecord(String couponPlanId, int pageNum, int pageSize, long awardType, long inviteAwardAmount, long inviteDeliveryOrderNumber) {
        // Key mapping matters here: inviteAwardAmount is sent as "couponPrice", and paging uses
        // pageNum and pageSize. The long arguments become JSON numbers; for example awardType 1,
        // inviteAwardAmount 500 and pageNum 2 produce "awardType":1, "couponPrice":500,
        // "pageNum":2.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("awardType", awardType);
        jsonObject.addProperty("couponPrice", inviteAwardAmount);
        jsonObject.addProperty("inviteDeliveryOrderNumber", inviteDeliveryOrderNumber);
        jsonObject.addProperty("couponPlanId", couponPlanId);
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("inviteChannelType", 3);
        return mApi.planInviteRecord(jsonObject);
    }


    /**
     * 二维码接口
     */
    public Observable<ObjectEty<InviteCodeBean>> generateDelivery() {
        // Sends {"codeType":[2]} to the same endpoint the inviteGetInfo wrapper uses. The code
        // type is wrapped in a one-element array, not sent as a bare number.
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(2);
        jsonObject.add("codeType", jsonArray);
        return mApi.inviteGetInfo(jsonObject);
    }

    public Observable<ListEty<DeliveryMan>>  allInviteRecord() {
        // The body carries only inviteChannelType 1, and the result is a plain list rather than a
        // paged record set.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("inviteChannelType", 1);
        return mApi.allInviteRecord(jsonObject);
    }

    public Observable<ObjectEty<InviteCodeBean>> inviteGetInfo(@Body Object param) {
        return mApi.inviteGetInfo(param);
    }

    public Observable<BaseResponseEntity> saveVipGroupLeader(@Body Object param) {
        return mApi.saveVipGroupLeader(param);
    }


    public Observable<ObjectEty<String>> deliveryCancelSignShop(String id) {
        return mApi.deliveryCancelSignShop(id);
    }

    public Observable<ObjectEty<String>> deliveryCancelSignDownShop(String id) {
        return mApi.deliveryCancelSignDownShop(id);
    }

    public Observable<ObjectEty<SignCountEntity>> deliverySignShopCount() {
        return mApi.deliverySignShopCount();
    }

    public Observable<ListEty<ChangeBindBean>> shopChangeBindingNotice() {
        return mApi.shopChangeBindingNotice();
    }

    public Observable<ObjectEty<String>> martChangeUpdate(Long noticeId, String deliveryId, Boolean firstSign, String shopId,Integer operationType ) {
        // Builds the body from five boxed values; any of them may be null and then appears as JSON
        // null. shopId is sent under the key businessId, not shopId.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("businessId", shopId);
        jsonObject.addProperty("firstSign", firstSign);
        jsonObject.addProperty("noticeId", noticeId);
        jsonObject.addProperty("operationType", operationType);
        jsonObject.addProperty("deliveryId", deliveryId);
        return mApi.martChangeUpdate(jsonObject);
    }
    /**
     * 商家邀签配送
     * @param shopId 商家id
     * @param agree 是否同意签约
     * @param deliveryId 配送id
     */
    public Observable<ObjectEty<String>> deliverySignShop(String shopId, Boolean agree,String deliveryId) {
        // Same pattern as above: a null agree becomes JSON null, not false, and shopId keeps its
        // own key name here.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("shopId", shopId);
        jsonObject.addProperty("agree", agree);
        jsonObject.addProperty("deliveryId", deliveryId);
        return mApi.deliverySignShop(jsonObject);
    }

    public Observable<ObjectEty<GroupLeader>> getVipGroupLeaderInfo(String deliveryId) {
        return  mApi.getVipGroupLeaderInfo(deliveryId);
    }

    public Observable<ObjectEty<ShopPlanInfoBean>> getShopPlanInfo(@Body Object param) {
        return mApi.getShopPlanInfo(param);
    }

    public Observable<ObjectEty<LogoffConditionNotesBean>> getLogoffConditions() {
        return mApi.logoffConditions();
    }


    public Observable<ObjectEty<LogOffCheckBean>> logoffCheck() {
        return mApi.logoffCheck();
    }

    public Observable<ObjectEty<String>> logoffSendSms() {
        return mApi.logoffSendSms();
    }

    /**
     * 注销配送员
     */
    public Observable<ObjectEty<String>> logoffConfirm(String code) {
        JsonObject jsonObject = new JsonObject();
        // The code is wrapped as the single field "code"; no other fields are added.
        jsonObject.addProperty("code", code);
        return mApi.logoffConfirm(jsonObject);
    }


    /**
     * 转单
     * @param targetDeliveryId 目标配送
     * @param orderId 订单id
     */
    public Observable<ObjectEty<String>> assignDelivery(String targetDeliveryId, String orderId) {
        JsonObject jsonObject = new JsonObject();
        // The body holds the receiving delivery ID and the order ID. orderId uses the same key as
        // in getCanAssignDeliveryList and operateOfZhuan.
        jsonObject.addProperty("targetDeliveryId", targetDeliveryId);
        jsonObject.addProperty("orderId", orderId);
        return mApi.assignDelivery(jsonObject);
    }


    /**
     * 可转单列表
     * @param orderId 订单id
     */
    public Observable<ObjectEty<KnightManList>> getCanAssignDeliveryList(String orderId, int pageIndex, int pageSize) {
        JsonObject jsonObject = new JsonObject();
        // Paging here uses the key pageIndex, while planInviteRecord uses pageNum, so the two
        // request bodies are not interchangeable.
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("pageIndex", pageIndex);
        jsonObject.addProperty("pageSize", pageSize);
        return mApi.getCanAssignDeliveryList(jsonObject);
    }


    /**
     * 转单回调 (接单人回调，发单人回调)
     * @param operate 目标配送的操作
     * @param orderId 订单id
     */
    public Observable<ObjectEty<String>> operateOfZhuan(int operate, String orderId) {
        JsonObject jsonObject = new JsonObject();
        // The int operate is sent as targetDeliveryOperate together with the order ID; it is not
        // range-checked here.
        jsonObject.addProperty("targetDeliveryOperate", operate);
        jsonObject.addProperty("orderId", orderId);
        return mApi.operateOfZhuan(jsonObject);
    }


    //配送员微信绑定账户
    public Observable<ObjectEty<WechatInfoBean>> deliveryWithdrawBind(Object param) {
        return mApi.deliveryWithdrawBind(param);
    }


    //配送员微信账号查询(传参字段：无)
    public Observable<ObjectEty<WechatInfoBean>> deliveryWithdrawGet() {
        return mApi.deliveryWithdrawGet();
    }


    //配送员微信绑定账户删除
    public Observable<ObjectEty<Object>> deliveryWithdrawDelete(String id) {
        // Returns ObjectEty<Object>, so callers read any payload untyped.
        return mApi.deliveryWithdrawDelete(id);
    }

    public Observable<ListEty<ProvenceBean>> getCityTree() {
        return mApi.getCityTree();
    }

    /**
     * 获取银行信息
     */
    public Observable<ListEty<WithDrawBankBean>> getBankManageList() {
        return mApi.getBankManageList();
    }

    /**
     * 获取短信
     */
    public Observable<ObjectEty> addBankSendSms(String mobile) {
        // Raw ObjectEty again; the mobile number is forwarded with no format check.
        return mApi.addBankSendSms(mobile);

    }

    /**
     * 查询配送平台账户信息
     */
    public Observable<ObjectEty<PlatformAccountBean>> queryDeliveryPlatformAccount(Object param) {
        return mApi.queryDeliveryPlatformAccount(param);
    }

    /**
     * 查询配送平台账户列表
     */
    public Observable<ObjectEty<PaginationData<PlatformAccountBean.DataListBean>>> queryDeliveryPlatformAccountList(Object param) {
        return mApi.queryDeliveryPlatformAccountList(param);
    }

    /**
     * 提现(添加提现记录)
     */
    public Observable<ObjectEty<Object>> addPlatformDeliveryFundLog(Object param) {
        return mApi.addPlatformDeliveryFundLog(param);
    }


    /**
     * 拉取历史轨迹终端数据
     */
    public Observable<ObjectEty<MapTrackInfoEntity>> getTerminalInfo() {
        return mApi.getTerminalInfo();
    }


    /**
     * 添加提现记录
     */
    public Observable<ObjectEty<Object>> addDeliveryCashLog(Object param) {
        return mApi.addDeliveryCashLog(param);
    }
    /**
     * 总资产
     */
    public Observable<ObjectEty<MyRewardTotalBean>> getMyRewardsToTal() {
        return mApi.getMyRewardsToTal();
    }


    /**
     * 明细
     */
    public Observable<ObjectEty<PaginationData<RewardBillInfoBean>>> queryCashAccountFlowList(Object param) {
        return mApi.queryCashAccountFlowList(param);
    }
}
