/*
 * Serializable task record whose getters turn raw fields into display text: a masked name and
 * phone, metre or kilometre distances, a yuan freight label from a fen amount, and a
 * remaining-time label.
 */
package com.belbeto.dispatch.task.module;

import android.text.TextUtils;

import com.vallevan.baselib.tools.DecimalUtils;

import java.io.Serializable;

public class TaskEty implements Serializable {
    private double addressLat;
    private double addressLng;
    private String orderId;
    //用户名
    private String userName;
    //业务单号
    private String orderSn;
    private String detailInfo;
    //用户手机号
    private String mobile;
    //下单时间
    private String payTime;
    //商家地址
    private String shopAddress;
    //商家经纬度
    private double shopLat;
    private double shopLng;
    //配送门店距离
    private double deliveryShopDistance;
    //vip距离
    private double vipAddressShopDistance;
    //运费（分）
    private long freightActualPrice;
    //配送时效（分钟）
    private long sendTime;
    //订单状态
    private int orderStatus;
    //配送员完成时间
    private long finishTime;
    //备注
    private String postscript;
    //拒绝接单时间
    private long cancelTime;
    //商品重量
    private String goodsWeight;
    //取货件数
    private int getGoodsNumber;

    public long getFinishTime() {
        return finishTime;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Masks all but the first and last characters: 'abcde' becomes 'a***e'. Names of one or two
     * characters keep only the first plus one star, so 'ab' gives 'a*'. Null or empty gives '无姓名'.
     */
    public String getSUserName() {
        if (!TextUtils.isEmpty(userName)) {
            if (userName.length() >= 3) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < userName.length() - 2; i++) {
                    sb.append("*");
                }
                return userName.substring(0, 1) + sb.toString() + userName.substring(userName.length() - 1);
            } else {
                return userName.substring(0, 1) + "*";
            }
        } else
            return "无姓名";
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSMobile() {
        // Only an 11-character number is masked, keeping the first three and last four:
        // 'abcdefghijk' becomes 'abc****hijk'. Any other length, null or empty gives '无手机号'.
        return !TextUtils.isEmpty(mobile) && mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : "无手机号";
    }

    public String getPayTime() {
        return payTime;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public double getAddressLat() {
        return addressLat;
    }

    public double getAddressLng() {
        return addressLng;
    }

    public double getShopLat() {
        return shopLat;
    }

    public double getShopLng() {
        return shopLng;
    }

    public String getDeliveryShopDistance() {
        // Values above 1000 are divided by 1000 through DecimalUtils.div with scale 1 and suffixed
        // 'km'. 1000 or less is printed as the raw double plus 'm', e.g. 1000 gives '1000.0m'.
        return deliveryShopDistance > 1000 ? DecimalUtils.div(deliveryShopDistance, 1000, 1) + "km" : deliveryShopDistance + "m";
    }

    public String getVipAddressShopDistance() {
        return vipAddressShopDistance > 1000 ? DecimalUtils.div(vipAddressShopDistance, 1000, 1) + "km" : vipAddressShopDistance + "m";
    }

    public String getFreightActualPrice() {
        // The stored amount is in fen, so dividing by 100 at scale 2 gives yuan. getPrice returns
        // the raw fen value for requests.
        return "￥" + DecimalUtils.div(freightActualPrice, 100, 2);
    }

    public long getPrice() {
        return freightActualPrice;
    }

    public String getSendTime() {
        // Each call first lowers sendTime by one minute and keeps the change, so repeated calls
        // count down. Stored 126 becomes 125, which is above 60, giving 2 hours and 5 minutes.
        // Stored 61 becomes 60, which is not above 60, so it gives '60分钟内送达'. Stored 1 becomes 0
        // and gives '已超时'.
        sendTime = sendTime - 1L;
        if (sendTime <= 0)
            return "已超时";
        if (sendTime > 60) {
            return (int) Math.floor(sendTime / 60F) + "小时" + (int) (sendTime % 60) + "分钟内送达";
        } else {
            return sendTime + "分钟内送达";
        }

    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPostscript() {
        return postscript;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public int getGetGoodsNumber() {
        return getGoodsNumber;
    }
}
