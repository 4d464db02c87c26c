/*
 * Stand-in for JPush's cn.jpush.android.api.CustomMessage (not served by any registry here): a
 * custom (pass-through) message pushed to the device.
 */
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    public String messageId;
    public String title;
    public String message;
    public String extra;
    public String contentType;
}
