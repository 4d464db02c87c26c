/*
 * Static app-wide values: a debug flag, photo, album and task request/result codes, and key
 * strings. The int codes are final; the String fields can be reassigned.
 */
package com.belbeto.dispatch.tools;

public class Constant {
    public static final boolean IS_DEBUG = false;
    public static final int OPEN_ALBUM_TAG = 102;
    public static final int TAKE_PHOTO_TAG = 101;
    public static String TOKEN = "token";
    public static String ID = "user_id";
    public static String USER_ID = "";

    public static String NOTIFY = "notify";
    public static String TASK_REFRESH = "refresh";
    public static final int REQUEST_CODE_TASK = 103;
    public static final int RESULT_CODE_TASK = 104;
}
