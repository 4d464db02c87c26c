/*
 * Stand-in for JPush's cn.jpush.android.api.NotificationMessage (not served by any registry
 * here): a notification pushed to the device.
 */
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    /** JSON object of the extra fields the server sent with the notification. */
    public String notificationExtras;
}
