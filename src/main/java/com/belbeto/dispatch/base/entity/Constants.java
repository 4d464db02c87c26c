/*
 * Gathers integer codes, string keys and static boolean flags in a class with no methods, so
 * callers read them by name. Fields declared without final, such as REQUEST_CODE_TASK, can be
 * reassigned from any code, and every later reader in the process sees the new value.
 */
package com.belbeto.dispatch.base.entity;

public class Constants {
    public static final String phoneNumber = "5550100199";

    public static final int TAKE_PHOTO_TAG = 101;
    public static final int OPEN_ALBUM_TAG = 102;
    public static int REQUEST_CODE_TASK = 103;
    public static int RESULT_CODE_TASK = 104;
    public static final int REQUEST_CODE_GUIDE = 105;
    public static final int RESULT_CODE_GUIDE = 106;
    public static int REQUEST_CODE_SIGN_SHOP_COUNT = 222;//签约店铺
    public static String SP_PERMISSION = "sp_permission";
    public static String SP_VERSION_INFO_KEY ="VersionInfo";
    public static String SP_AGREEMENT_AGREE ="agreement_agree";

    public static String SP_STORE_DETAIL_HIDE_TIP_KEY ="StoreDetail:IsSetGoneTip";
    public static String SP_STORE_MANAGE_HIDE_TIP_KEY ="StoreManage:IsSetGoneTip";
    public static String SP_SIGN_STORE_HIDE_TIP_KEY ="SignStore:IsSetGoneTip";

    public static String INTENT_IS_NEED_INIT_DATA ="IsGetNeedInitData";

    public static String SP_IS_FIRST_SIGN ="IS_first_sign";//第一次进入

    public static String SP_PERMISSION_EXPLAIN ="SP_PERMISSION_EXPLAIN";

    /**
     * Values 1 and 2 also appear in the location codes below with other meanings, so compare a
     * value only against the set it belongs to.
     */
    public static int PERMISSION_GRANTED =1;
    public static int PERMISSION_DENIED =2;
    public static int PERMISSION_NEVER =3;

    /**
     * Starts false, like the REFRESH flags below, because an unassigned static boolean defaults to
     * false, and it is held only in memory.
     */
    public static boolean HAS_SHOWED_LOCATION_REQUEST ;

    public static int PERMISSION_LOCATION_DEFAULT =0;
    public static int PERMISSION_LOCATION_DENY =1;
    public static int PERMISSION_LOCATION_ALLOW =2;

    public static boolean REFRESH_SD ;
    public static boolean REFRESH_JD ;
    public static boolean REFRESH_QH ;
    public static boolean REFRESH_UNDEAL ;

}
