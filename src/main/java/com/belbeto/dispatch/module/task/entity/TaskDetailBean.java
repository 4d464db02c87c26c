/*
 * Holds one delivery order's details and turns raw numbers into display text. Distances print with
 * an m suffix up to 1000 and as km above it. Minute counts become hour and day strings, the user
 * name and phone number are masked, and the fee and freight are formatted. The deliveryDiffTime
 * countdown is lowered by subSendTime and read back as text by getSendTime, and getLatLonPoint
 * builds and caches a point from the stored address coordinates.
 */
package com.belbeto.dispatch.module.task.entity;

import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.vallevan.baselib.tools.DecimalUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Function: 必达送任务详情
 */

public class TaskDetailBean implements Serializable {
    private String orderId;//订单编号
    private int orderStatus;//订单标记
    private String shopName;//店铺名
    private String shopShort;//商家简称(用户下单地址)
    private String shopLogo;//店铺logo
    private String locationAddress;//地址打点
    private String shopAddress;//商家详细地址(用户下单地址)
    private String userName;//用户名
    private String deliveryNo;//配送单号
    private String detailInfo;//收货地址
    private double addressLat;
    private double addressLng;
    private double vipAddressShopDistance;

    public String getDeliveryDistance() {
        // The test is strictly greater, so exactly 1000 still prints with the m suffix; above it
        // the value goes through DecimalUtils.div with 1000.0 and scale 1 and gets the km suffix.
        if (deliveryDistance > 1000){
            return DecimalUtils.div(deliveryDistance, 1000.0, 1) + "km";
        }else {
            return DecimalUtils.stripTrailingZeros(deliveryDistance) + "m";
        }
    }

    private double deliveryShopDistance;//骑手到商家距离
    private long deliveryDistance;
    private int overMinuteCanNotGetOrder;

    public int getOverMinuteCanNotGetOrder() {
        return overMinuteCanNotGetOrder;
    }

    public void setOverMinuteCanNotGetOrder(int overMinuteCanNotGetOrder) {
        this.overMinuteCanNotGetOrder = overMinuteCanNotGetOrder;
    }

    public void setDeliveryDiffTime(long deliveryDiffTime) {
        this.deliveryDiffTime = deliveryDiffTime;
    }

    public long getDeliveryDiffTime() {
        return deliveryDiffTime;
    }

    private long deliveryDiffTime;//送达差时间
    private double shopLat;
    private double shopLng;

    public String getShopMobile() {
        return shopMobile;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAddressMobile() {
        return addressMobile;
    }

    private String shopMobile;
    private String payTime;
    private long cancelTime;
    private int deliveryOperate;//骑手可操作  1-可操作 0-禁止操作取消和转单',
    private String addressMobile;//收件人取件码',
    private String addressName;//收件人姓名',
    private String goodsWeight;//商品重量'
    private String areaAddress;//省市区(中国,浙江省,杭州市,西湖区)
    private long freightActualPrice;//总运费
    private String postscript;//备注
    private String targetDeliveryName;//转单收件人',
    private long deliveryFee;//骑手配送费

    public String getDeliveryFee() {
        // The fee is turned into a string and passed to BigDecimalUtil.showPrice, so its
        // formatting rules live there.
        return BigDecimalUtil.getInstance().showPrice(deliveryFee + "");
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getAreaAddressShow() {
        if (TextUtils.isEmpty(areaAddress)){
            return "";
        }
        return areaAddress.replace("中国,","").replace(",", " ");
    }

    public String getShopShort() {
        return shopShort;
    }

    private long sendTime;
    private long finishTime;
    private String orderSn;//订单SN码
    private String mobile;//客户手机
    private List<TaskProductBean> orderProductVoList;

    public LatLonPoint getLatLonPoint() {
        // Built once from addressLat and addressLng and then reused; nothing in this class changes
        // those coordinates, so the cached point stays in step with them.
        if (latLonPoint == null) {
            latLonPoint = new LatLonPoint(getAddressLat(), getAddressLng());
        }
        return latLonPoint;
    }

    private String addressInfo;//用户地址打点
    private LatLonPoint latLonPoint;

    public List<TaskProductBean> getOrderProductVoList() {
        return orderProductVoList;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public String getFinishTimeWithHour() {
        // Above 60 minutes the value splits into hours and leftover minutes: 125 gives 2小时5分钟 and
        // 120 gives 2小时. Exactly 60 is not above 60, so it stays 60分钟.
        if (finishTime > 60) {
            int hour = (int) Math.floor(finishTime / 60f);
            int minute = (int) (finishTime % 60);
            if (minute == 0) {
                return hour + "小时";
            } else {
                return hour + "小时" + minute + "分钟";
            }
        } else {
            return finishTime + "分钟";
        }
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public String getCancelTimeWithHour() {
        // Same split as getFinishTimeWithHour, applied to cancelTime.
        if (cancelTime > 60) {
            int hour = (int) Math.floor(cancelTime / 60f);
            int minute = (int) (cancelTime % 60);
            if (minute == 0) {
                return hour + "小时";
            } else {
                return hour + "小时" + minute + "分钟";
            }
        } else {
            return cancelTime + "分钟";
        }

    }

    public String getOrderId() {
        return orderId;
    }

    public String getUserName() {
        return userName;
    }

    public String getSUserName() {
        // Keeps the first and last characters and stars out the middle, one star per hidden
        // character, so abcd becomes a**d. A name of one or two characters gives its first
        // character plus one star, and null or empty gives 无姓名.
        if (!TextUtils.isEmpty(userName)) {
            if (userName.length() >= 3) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < userName.length() - 2; i++) {
                    builder.append("*");
                }

                return userName.substring(0, 1) + builder.toString() + userName.substring(userName.length() - 1);

            } else {
                return userName.substring(0, 1) + "*";
            }

        } else {
            return "无姓名";
        }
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
        // Only an exactly 11-character number is masked, keeping the first three and last four
        // characters: 12345678901 becomes 123****8901. Any other length, null or empty gives 无手机号.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            return mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        return "无手机号";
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
        // Same metre-to-kilometre switch as getDeliveryDistance, here for the rider-to-shop
        // distance.
        if (deliveryShopDistance > 1000){
            return DecimalUtils.div(deliveryShopDistance, 1000.0, 1) + "km";
        }else {
            return DecimalUtils.stripTrailingZeros(deliveryShopDistance) + "m";
        }
    }

    public String getVipAddressShopDistance() {
        // Same switch again, for the stored distance between the address and the shop.
        if (vipAddressShopDistance > 1000){
            return DecimalUtils.div(vipAddressShopDistance, 1000.0, 1) + "km";
        }else {
            return DecimalUtils.stripTrailingZeros(vipAddressShopDistance) + "m";
        }
    }

    public void setVipAddressShopDistance(double vipAddressShopDistance) {
        this.vipAddressShopDistance = vipAddressShopDistance;
    }

    public String getFreightActualPrice() {
        // Passes freightActualPrice through DecimalUtils.div with 100.0 and scale 2, then through
        // stripTrailingZeros; getPrice returns the raw integer instead.
        return DecimalUtils.stripTrailingZeros(DecimalUtils.div(freightActualPrice, 100.0, 2));
    }

    public long getPrice() {
        return freightActualPrice;
    }

    public void subSendTime(){
        // Each call lowers deliveryDiffTime by one, which moves getSendTime's text one minute
        // closer to, or further past, the deadline.
        deliveryDiffTime = deliveryDiffTime-1;
    }

    public String getSendTime() {
        // Above 60 the value splits into hours and minutes, and zero minutes are kept here, so 125
        // gives 2小时5分钟内 送达 and 120 gives 2小时0分钟内 送达. Zero gives an empty string. A negative value
        // is shown as overdue through turnDayHourMinuteString of its absolute value, so -90 gives
        // 超时1小时30分钟. Values from 1 to 60 give the plain minute count.
        if (deliveryDiffTime > 60) {
            int hour = (int) Math.floor(deliveryDiffTime / 60f);
            int minute = (int) (deliveryDiffTime % 60);
            return hour + "小时" + minute + "分钟内 送达";
        } else if (deliveryDiffTime == 0) {
            return "";
        } else if (deliveryDiffTime < 0) {
            return "超时" + turnDayHourMinuteString(Math.abs(deliveryDiffTime));
        } else {
            return deliveryDiffTime + "分钟内 送达";
        }
    }

    /**
     * Formats a minute count: under 60 it stays in minutes, 60 to 1439 becomes hours plus any
     * leftover minutes, and 1440 or more becomes days, hours and minutes.
     */
    public String turnDayHourMinuteString(long paramLong) {
        if (60 <= paramLong && paramLong < 1440) {//1小时到24小时
            int hour = (int) (paramLong / 60);
            long minute = paramLong % 60;
            if (minute == 0) {//没有多余分钟
                return hour + "小时";
            } else {//有多余分钟
                return hour + "小时" + (int) minute + "分钟";
            }
        } else if (paramLong >= 1440) {//天+小时+分钟
            // From 1440 upward day is at least 1, so value is always set before the hour and
            // minute parts are appended. Zero parts are left out: 1500 gives 1天1小时 and 2880 gives
            // 2天.
            long totalHour = paramLong / 60;
            int day = (int) (totalHour / 24);
            int hour = (int) (totalHour % 24);
            int minute = (int) (paramLong % 60);
            String value = null;
            if (day > 0) {
                value = day + "天";
            }
            if (hour >= 1) {
                value += hour + "小时";
            }
            if (minute > 0) {
                value += minute + "分钟";
            }
            return value;
        }
        return paramLong + "分钟";
    }

    public String getPostscript() {
        return postscript;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }


    public int getOrderStatus() {
        return orderStatus;
    }

    public int getDeliveryOperate() {
        return deliveryOperate;
    }

    public String getTargetDeliveryName() {
        return targetDeliveryName;
    }
}
