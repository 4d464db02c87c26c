/*
 * Collects string tags as interface fields, which are implicitly public static final compile-time
 * constants. A class that uses a tag gets its value copied in when it is compiled, so changing a
 * string here also means rebuilding the classes that use it.
 */
package com.belbeto.dispatch.base.entity;

public interface EventBusTags {
    String TASK_REFRESH = "Task:refresh";//操作订单之后刷新待出发 准备配送

    String TASK_REFRESH_ID_STATUS = "Task:refresh_UserStatus";//用户存在待出发 准备配送  禁止切换人员身份

    String TASK_NEW_ORDER = "task_new_order";

    String GETREWARD_GET_TASK = "GetReward:get_task";

    String WITHDRAWINFO_REFRESH = "withdraw:update_refresh";

    String TASK_CANCEL_OR_TIMEOUT = "Task:cancelOrOut";//任务取消或者超时时间

    String SIGN_STORE_LIST_REFRESH_STATE = "sign_store:refresh_state";//成功拒绝之后刷入其他状态的企业

    String USER_UPDATE_AVATAR = "user:update_avatar";//修改头像

    String USER_UPDATE_MOBILE = "user:update_mobile";//修改手机号

    String TASK_LOCATION_PERMISSION_CHANGE = "Task:UpdateLocationPermission";

    String COMMAND_SENDAUTH = "COMMAND_SENDAUTH";//微信登录发送

    String PUSH_REGISTRATIONID = "push_registrationid";

    String UPDATE_USER_STATE = "user:update_user_state";

    String UPDATE_USER_STATE_TASK_REFRESH = "task:update_user_state_refresh";//待处理订单无单（走定位流程）

    String SIGN_STORE_CLOSE_ALL = "SignStore:close_all_sign_page";//关闭申请的所有页面

    String SIGN_STORE_MANAGE_ISREFRESH = "sign_store_manage:refresh";//从我的店铺过来的，刷新列表


    String MSG_NOTIFY = "Message:notify";//通知过来的消息

    String PWD_SET_NEW = "PWD:SET_task";

    /**
     * Strings compare case-sensitively, so this value and the withdraw:update_refresh value above
     * are different tags. Every value in this interface is distinct from the others.
     */
    String WITHDRAW_UPDATE = "Withdraw:refresh";//更新提现
    String REFRESH_RED_DOT = "RedDot:refresh";//更新小红点

    String STORE_MANAGE_TAB_SWITCH = "StoreManage:switch_tab";//切换tab

}
