/*
 * Declares the backend calls for Retrofit. Retrofit turns each method into a request whose HTTP
 * method and path come from the annotation, and whose arguments become query values, a path
 * segment or a body serialized by the configured converter. Each call returns an RxJava Observable
 * that sends nothing until subscribed and sends again on every subscription. Replies arrive
 * wrapped: ObjectEty holds one object, ListEty a list, and BaseResponseEntity no typed payload.
 * Paged data comes as PaginationData or CommonPage inside ObjectEty.
 */
package com.belbeto.dispatch.network;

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
import com.belbeto.dispatch.tools.GlobalEty;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;

import java.util.ArrayList;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's endpoints, relative to the base URL (which ends in '/'). This interface is the one
 * list of paths: lookups are GET with query parameters, everything that sends an object is POST
 * with a JSON body, deletions are DELETE with the id as a query parameter.
 */
public interface HttpApi {

    // ---- app ----
    @GET("app/version")
    Observable<ObjectEty<NewVersionInfo>> checkVersion(@Query("appCode") int appCode, @Query("platform") int platform, @Query("versionCode") int versionCode);

    @GET("app/advert")
    Observable<ObjectEty<AdvertEty>> getPic();

    @GET("app/global")
    Observable<ObjectEty<GlobalEty>> getGlobal();

    @GET("app/about")
    Observable<ObjectEty<AboutEty>> getAbout();

    /**
     * STS credentials expire, so those from an earlier call may be refused for a later upload.
     */
    @GET("app/oss/token")
    Observable<ObjectEty<AliTokenInfoBean>> getStsToken();

    /**
     * A lookup sent as POST: the name filter travels in a ChooseCityDto body, and the cities come
     * back as an ArrayList inside ObjectEty rather than through ListEty.
     */
    @POST("app/city/list")
    Observable<ObjectEty<ArrayList<CityIndexBean>>> getCityList(@Body ChooseCityDto dto);

    /**
     * The whole tree comes in one reply; each province already holds its cities, so no call per
     * province is needed.
     */
    @GET("app/region/tree")
    Observable<ListEty<ProvenceBean>> getCityTree();

    @GET("app/bank/list")
    Observable<ListEty<WithDrawBankBean>> getBankManageList();

    @GET("app/terminal")
    Observable<ObjectEty<MapTrackInfoEntity>> getTerminalInfo();

    // ---- rider: login, profile, status ----
    @GET("delivery/sms/code")
    Observable<ObjectEty<String>> getSmsCode(@Query("mobile") String mobile, @Query("type") String type);

    @POST("delivery/login")
    Observable<ObjectEty<LoginInfoBean>> login(@Body LoginDto dto);

    @POST("delivery/logout")
    Observable<BaseResponseEntity> logout();

    @POST("delivery/registration")
    Observable<BaseResponseEntity> saveRegistrationInfo(@Body Object param);

    @GET("delivery/status")
    Observable<ObjectEty<DeliveryInfoBean>> getStatus(@Query("deliveryId") String deliveryId);

    /**
     * POST with no body: status and deliveryId both travel in the query string, as strings.
     */
    @POST("delivery/status/switch")
    Observable<BaseResponseEntity> switchStatus(@Query("status") String status, @Query("deliveryId") String deliveryId);

    @GET("delivery/statistic")
    Observable<ObjectEty<UserStatisticEty>> getUserStatisticInfo(@Query("deliveryId") String deliveryId);

    /**
     * taskTypeCode is an int, so it is always sent, 0 included.
     */
    @GET("delivery/task/count")
    Observable<ObjectEty<TaskAndMsgCountEty>> getTaskCount(@Query("deliveryId") String deliveryId, @Query("taskTypeCode") int taskTypeCode);

    /**
     * Also a bodiless POST whose only argument is in the query string.
     */
    @POST("delivery/help/read")
    Observable<BaseResponseEntity> updateReadHelp(@Query("deliveryId") String deliveryId);

    @POST("delivery/avatar")
    Observable<BaseResponseEntity> updateAvatarInfo(@Body AvatarUpdateDto dto);

    @POST("delivery/mobile")
    Observable<BaseResponseEntity> updateMobile(@Body MobileUpdateDto dto);

    /**
     * Unlike the other profile writes, the reply is read as ObjectEty<String>, so a string can
     * come back with the outcome.
     */
    @POST("delivery/feedback")
    Observable<ObjectEty<String>> feedBack(@Body Object param);

    @GET("delivery/logoff/conditions")
    Observable<ObjectEty<LogoffConditionNotesBean>> logoffConditions();

    @GET("delivery/logoff/check")
    Observable<ObjectEty<LogOffCheckBean>> logoffCheck();

    @POST("delivery/logoff/sms")
    Observable<ObjectEty<String>> logoffSendSms();

    /**
     * The body is a hand-built JsonObject, so its keys are fixed only where it is built; the same
     * applies to every JsonObject body below.
     */
    @POST("delivery/logoff/confirm")
    Observable<ObjectEty<String>> logoffConfirm(@Body JsonObject body);

    // ---- rider: identity and bank card ----
    @GET("delivery/identity")
    Observable<ObjectEty<IdentityInfoBean>> getIdentityInfo();

    /**
     * Same path as getIdentityInfo; only the HTTP method separates reading from submitting.
     */
    @POST("delivery/identity")
    Observable<BaseResponseEntity> realNameCheck(@Body IdentityInfoDto dto);

    /**
     * Sends the same IdentityInfoDto as realNameCheck; only the path differs.
     */
    @POST("delivery/identity/modify")
    Observable<BaseResponseEntity> withdrawIdCardModify(@Body IdentityInfoDto dto);

    @GET("delivery/bank-card")
    Observable<ObjectEty<BankCardInfoBean>> getBankCardInfo();

    /**
     * Shares delivery/bank-card with getBankCardInfo: GET reads the bound card, POST submits a
     * BankCardDto.
     */
    @POST("delivery/bank-card")
    Observable<BaseResponseEntity> submitBankCard(@Body BankCardDto dto);

    /**
     * A raw ObjectEty without a type argument leaves the payload untyped; mobile goes in the query
     * string of a bodiless POST.
     */
    @POST("delivery/bank-card/sms")
    Observable<ObjectEty> addBankSendSms(@Query("mobile") String mobile);

    // ---- notices ----
    @POST("notice/list")
    Observable<ObjectEty<NoticeEty>> getNotices(@Body Object param);

    @POST("notice/update")
    Observable<BaseResponseEntity> updateNotices(@Body Object param);

    /**
     * The id goes in the query string, not in the path.
     */
    @DELETE("notice")
    Observable<BaseResponseEntity> deleteNotices(@Query("id") String id);

    @GET("notice/new")
    Observable<ObjectEty<NewNoticeBean>> queryNewNotice();

    /**
     * Replies with an untyped ObjectEty, like addBankSendSms.
     */
    @POST("notice/read-all")
    Observable<ObjectEty> readAllNotice(@Body JsonObject body);

    // ---- stores and signing ----
    @POST("shop/list")
    Observable<ObjectEty<ArrayList<StoreBean>>> getStoreList(@Body AllStoreDto dto);

    @GET("shop/detail")
    Observable<ObjectEty<StoreDetailBean>> getShopDetail(@Query("shopId") String shopId);

    /**
     * The body is a JSON array with one SignStoresDto per store, so several stores are signed in
     * one request; a single Boolean comes back.
     */
    @POST("shop/sign")
    Observable<ObjectEty<Boolean>> signStore(@Body ArrayList<SignStoresDto> signStores);

    @GET("shop/sign/list")
    Observable<ObjectEty<ArrayList<SignStoreIndexBean>>> getStoreManageList(@Query("type") int type);

    @GET("shop/sign/count")
    Observable<ObjectEty<SignCountEntity>> deliverySignShopCount();

    /**
     * removeStore, deliveryCancelSignShop and deliveryCancelSignDownShop each take one id in the
     * query string. Removal uses DELETE, while the two cancels POST to different paths and return
     * a string.
     */
    @DELETE("shop/sign")
    Observable<BaseResponseEntity> removeStore(@Query("id") String id);

    @POST("shop/sign/cancel")
    Observable<ObjectEty<String>> deliveryCancelSignShop(@Query("id") String id);

    @POST("shop/sign/cancel-down")
    Observable<ObjectEty<String>> deliveryCancelSignDownShop(@Query("id") String id);

    @POST("shop/sign/answer")
    Observable<ObjectEty<String>> deliverySignShop(@Body JsonObject body);

    /**
     * Comes back as ListEty, so several ChangeBindBean notices can arrive at once;
     * martChangeUpdate posts to change-notice/handle.
     */
    @GET("shop/change-notice")
    Observable<ListEty<ChangeBindBean>> shopChangeBindingNotice();

    @POST("shop/change-notice/handle")
    Observable<ObjectEty<String>> martChangeUpdate(@Body JsonObject body);

    // ---- tasks and orders ----
    @POST("task/merge/list")
    Observable<ObjectEty<PaginationData<TaskInMergeBean>>> getTaskMergeList(@Body TaskListDto dto);

    /**
     * Takes the same TaskListDto and returns the same PaginationData<TaskInMergeBean> as
     * getTaskMergeList; only the path differs.
     */
    @POST("task/list")
    Observable<ObjectEty<PaginationData<TaskInMergeBean>>> getTaskList2(@Body TaskListDto dto);

    /**
     * Reads one order but is a POST, with the order's keys in a JsonObject body.
     */
    @POST("order/detail")
    Observable<ObjectEty<TaskMergeDetailBean>> orderDetail2(@Body JsonObject body);

    /**
     * POSTs an untyped body to order/take and returns only success or failure.
     */
    @POST("order/take")
    Observable<BaseResponseEntity> getOrder(@Body Object order);

    @POST("order/status")
    Observable<BaseResponseEntity> updateOrderStatus(@Body UpdateOrderDto dto);

    /**
     * The query parameter here is named orderId, not id as in deleteNotices and removeStore.
     */
    @DELETE("order")
    Observable<BaseResponseEntity> deleteOrder(@Query("orderId") String orderId);

    @GET("order/error/list")
    Observable<ListEty<TaskErrorBean>> getErrorList(@Query("deliveryId") String deliveryId);

    /**
     * The candidates come wrapped twice: ObjectEty holds a KnightManList, whose list holds the
     * KnightMan entries.
     */
    @POST("order/assign/candidates")
    Observable<ObjectEty<KnightManList>> getCanAssignDeliveryList(@Body JsonObject body);

    @POST("order/assign")
    Observable<ObjectEty<String>> assignDelivery(@Body JsonObject body);

    /**
     * Like assignDelivery, takes a caller-built JsonObject and returns a string under ObjectEty.
     */
    @POST("order/assign/answer")
    Observable<ObjectEty<String>> operateOfZhuan(@Body JsonObject body);

    // ---- account, bills, withdrawals ----
    @GET("account/bill")
    Observable<ObjectEty<PaginationData<BillInfoBean>>> getBill(@Query("deliveryId") String deliveryId, @Query("startTime") String startTime, @Query("flowType") int flowType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The two account reads differ: this one takes a deliveryId and returns MyAccountInfoEty,
     * while account/fund takes nothing and returns MyAccountInfoBean.
     */
    @GET("account")
    Observable<ObjectEty<MyAccountInfoEty>> getMyAccount(@Query("deliveryId") String deliveryId);

    @GET("account/fund")
    Observable<ObjectEty<MyAccountInfoBean>> getDeliveryFundAccount();

    @POST("account/withdraw/shop")
    Observable<BaseResponseEntity> withdrawShop(@Body ShopWithdrawDto dto);

    /**
     * {path} is filled from the path argument and URL-encoded, so a '/' in it becomes %2F rather
     * than a new segment; a null path makes the request fail before anything is sent.
     */
    @POST("account/withdraw-pwd/{path}")
    Observable<BaseResponseEntity> setWithdrawPwd(@Path("path") String path, @Body Object param);

    @POST("account/withdraw-account/add")
    Observable<BaseResponseEntity> withdrawAdd(@Body Object param);

    @POST("account/withdraw-account/list")
    Observable<ObjectEty<WithdrawEty>> getWithdrawList(@Body Object param);

    @DELETE("account/withdraw-account")
    Observable<BaseResponseEntity> delWithdraw(@Query("withdrawId") String withdrawId);

    @GET("account/shop-account/list")
    Observable<ObjectEty<WithdrawShopPage>> queryShopAccountList();

    /**
     * wxCode goes in the query string and is left out when null.
     */
    @GET("account/wx-qr")
    Observable<ObjectEty<WxQrEty>> getWxQr(@Query("wxCode") String wxCode);

    @POST("account/wechat/bind")
    Observable<ObjectEty<WechatInfoBean>> deliveryWithdrawBind(@Body Object param);

    /**
     * account/wechat serves three calls: binding posts to account/wechat/bind, this GET reads the
     * binding, and the DELETE below removes it by id.
     */
    @GET("account/wechat")
    Observable<ObjectEty<WechatInfoBean>> deliveryWithdrawGet();

    @DELETE("account/wechat")
    Observable<ObjectEty<Object>> deliveryWithdrawDelete(@Query("id") String id);

    @POST("account/platform")
    Observable<ObjectEty<PlatformAccountBean>> queryDeliveryPlatformAccount(@Body Object param);

    /**
     * Pages the nested PlatformAccountBean.DataListBean type, not PlatformAccountBean, which
     * queryDeliveryPlatformAccount returns whole.
     */
    @POST("account/platform/list")
    Observable<ObjectEty<PaginationData<PlatformAccountBean.DataListBean>>> queryDeliveryPlatformAccountList(@Body Object param);

    @POST("account/platform/withdraw")
    Observable<ObjectEty<Object>> addPlatformDeliveryFundLog(@Body Object param);

    @GET("account/reward/total")
    Observable<ObjectEty<MyRewardTotalBean>> getMyRewardsToTal();

    /**
     * A POST list paged through PaginationData, with every argument in the untyped body.
     */
    @POST("account/reward/list")
    Observable<ObjectEty<PaginationData<RewardBillInfoBean>>> queryCashAccountFlowList(@Body Object param);

    /**
     * Like addPlatformDeliveryFundLog, the reply is ObjectEty<Object>, so whatever payload comes
     * back is not mapped to a type.
     */
    @POST("account/reward/withdraw")
    Observable<ObjectEty<Object>> addDeliveryCashLog(@Body Object param);

    // ---- invitations ----
    @GET("invite/coupon-plan/scope")
    Observable<ObjectEty<BannerInfo>> isScopeOfCouponPlan();

    @GET("invite/banner")
    Observable<ObjectEty<InviteBanner>> getInviteBanner();

    @POST("invite/code")
    Observable<ObjectEty<InviteCodeBean>> inviteGetInfo(@Body Object param);

    @POST("invite/plan/info")
    Observable<ObjectEty<DeliveryPlanInfo>> deliveryPlanInfo(@Body JsonObject body);

    /**
     * Paged with CommonPage rather than the PaginationData used by the task, bill and reward
     * lists.
     */
    @POST("invite/plan/record")
    Observable<ObjectEty<CommonPage<InviteDeliveryManRecord>>> planInviteRecord(@Body JsonObject body);

    /**
     * Takes the same kind of JsonObject body, but the reply is an unpaged ListEty of DeliveryMan.
     */
    @POST("invite/record/all")
    Observable<ListEty<DeliveryMan>> allInviteRecord(@Body JsonObject body);

    @POST("invite/shop-plan")
    Observable<ObjectEty<ShopPlanInfoBean>> getShopPlanInfo(@Body Object param);

    /**
     * GET and POST share invite/group-leader: this reads with deliveryId in the query, and
     * saveVipGroupLeader writes with an untyped body.
     */
    @GET("invite/group-leader")
    Observable<ObjectEty<GroupLeader>> getVipGroupLeaderInfo(@Query("deliveryId") String deliveryId);

    @POST("invite/group-leader")
    Observable<BaseResponseEntity> saveVipGroupLeader(@Body Object param);
}
