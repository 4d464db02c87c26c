/*
 * Holds one merged delivery task, read from JSON through Gson field names, with its per-order
 * TaskItemBean list, and turns its raw minute counts and metre distances into Chinese display
 * text. The countdown fields are plain ints. subSendTime and subOverMinuteCanNotGetOrder lower
 * them by one per call, and getSendTime reads deliveryDiffTime afresh each time, so a caller ticks
 * first and then re-renders. getDestLatLonPoint builds a map point from the address coordinates on
 * first use and caches it.
 */
package com.belbeto.dispatch.module.task.entity;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.annotations.SerializedName;
import com.vallevan.baselib.tools.DecimalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskInMergeBean implements Serializable {

    @SerializedName("addressDeliveryDistance")
    private double addressDeliveryDistance;
    @SerializedName("addressLat")
    private double addressLat;
    @SerializedName("addressLng")
    private double addressLng;
    @SerializedName("addressMobile")
    private String addressMobile;
    @SerializedName("addressName")
    private String addressName;
    @SerializedName("cancelTime")
    private int cancelTime;
    @SerializedName("deliveryDiffTime")
    private int deliveryDiffTime;
    @SerializedName("deliveryFee")
    private long deliveryFee;
    @SerializedName("deliveryOperate")
    private int deliveryOperate;
    @SerializedName("detailInfo")
    private String detailInfo;
    @SerializedName("enableGetOrder")
    private boolean enableGetOrder;
    @SerializedName("finishTime")
    private int finishTime;
    @SerializedName("locationAddress")
    private String locationAddress;
    @SerializedName("mainOrderId")
    private String mainOrderId;
    @SerializedName("mergeDelivery")
    private int mergeDelivery;
    @SerializedName("minDeliveryDistance")
    private double minDeliveryDistance;
    /**
     * Whole metres, filled through setDestDistance and rendered by getDestDistance.
     */
    private long destDistance;
    /**
     * Cached map point; null until getDestLatLonPoint first builds it.
     */
    private LatLonPoint destLatLonPoint;
    private int overMinuteCanNotGetOrder;

    /**
     * Starts as an empty list, so getOrderTaskList returns a list rather than null until
     * setOrderTaskList stores another value.
     */
    @SerializedName("orderTaskList")
    private List<TaskItemBean> orderTaskList = new ArrayList<>();

    /**
     * Starts false and is read and written directly, with no accessor.
     */
    public boolean isExpand = false;


    /**
     * 完结时间  单位:分钟
     */

    public String getFinishTimeWithHour() {
        // Only values above 60 split into hours: 60 stays "60分钟", 125 gives hour 2 and minute 5 as
        // "2小时5分钟", and 120 drops the zero minutes as "2小时".
        if (finishTime > 60) {
            // finishTime is above 60 here, so the floor of the float quotient equals plain integer
            // division.
            int hour = (int) Math.floor(finishTime / 60f);
            int minute = finishTime % 60;
            return minute == 0 ? (hour + "小时") : (hour + "小时" + minute + "分钟");
        } else {
            return finishTime + "分钟";
        }
    }

    /**
     * 取消时间   单位:分钟
     */
    public String getCancelTimeWithHour() {
        // Same split as getFinishTimeWithHour, applied to cancelTime; e.g. 90 gives "1小时30分钟".
        if (cancelTime > 60) {
            int hour = (int) Math.floor(cancelTime / 60f);
            int minute = cancelTime % 60;
            return minute == 0 ? (hour + "小时") : (hour + "小时" + minute + "分钟");
        } else {
            return cancelTime + "分钟";
        }
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    /**
     * 配送距离  超过1000米时以km显示
     */
    public String getDeliveryDistance() {
        // The switch to kilometres is strictly above 1000, so exactly 1000 still shows in metres;
        // larger values go through DecimalUtils.div with 1000.0 and a scale argument of 2 before
        // "km" is appended.
        if (addressDeliveryDistance > 1000) {
            return DecimalUtils.div(addressDeliveryDistance, 1000.0, 2) + "km";
        } else {
            return DecimalUtils.stripTrailingZeros(addressDeliveryDistance) + "m";
        }
    }

    /**
     * 最小配送距离  超过1000米时以km显示
     */
    public String getMinDeliveryDistance() {
        // Same rule as getDeliveryDistance, applied to minDeliveryDistance.
        if (minDeliveryDistance > 1000) {
            return DecimalUtils.div(minDeliveryDistance, 1000.0, 2) + "km";
        } else {
            return DecimalUtils.stripTrailingZeros(minDeliveryDistance) + "m";
        }
    }

    public void setDestDistance(double destDistance) {
        // The cast drops the fraction toward zero, e.g. 523.9 becomes 523, so getDestDistance
        // shows whole metres.
        this.destDistance = (long) destDistance;
    }

    public String getDestDistance() {
        if (destDistance > 1000) {
            return DecimalUtils.div(destDistance, 1000.0, 2) + "km";
        } else {
            return destDistance + "m";
        }
    }

    public LatLonPoint getDestLatLonPoint() {
        // Built once from the current address coordinates; later setAddressLat or setAddressLng
        // calls do not update the cached point.
        if (destLatLonPoint == null) {
            destLatLonPoint = new LatLonPoint(getAddressLat(), getAddressLng());
        }
        return destLatLonPoint;
    }

    public int getMergeDelivery() {
        return mergeDelivery;
    }

    public void setMergeDelivery(int mergeDelivery) {
        this.mergeDelivery = mergeDelivery;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    /**
     * In this class only subOverMinuteCanNotGetOrder changes this value; there is no setter.
     */
    public int getOverMinuteCanNotGetOrder() {
        return overMinuteCanNotGetOrder;
    }

    /**
     * Formats the argument, not the field; 75 gives "预计1时15分钟后可接单" with "时" in the hour part,
     * while 60 and below stay in minutes.
     */
    public String getCanGrabTime(int overMinuteCanNotGetOrder) {
        if (overMinuteCanNotGetOrder > 60) {
            return "预计" + (int) Math.floor(overMinuteCanNotGetOrder / 60f) + "时" + overMinuteCanNotGetOrder % 60 + "分钟后可接单";
        } else {
            return "预计" + overMinuteCanNotGetOrder + "分钟后可接单";
        }
    }

    /**
     * Each call lowers the stored count by one with no lower bound, so it can go negative.
     */
    public void subOverMinuteCanNotGetOrder() {
        --overMinuteCanNotGetOrder;
    }

    public double getAddressDeliveryDistance() {
        return addressDeliveryDistance;
    }

    public void setAddressDeliveryDistance(double addressDeliveryDistance) {
        this.addressDeliveryDistance = addressDeliveryDistance;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressMobile() {
        return addressMobile;
    }

    public void setAddressMobile(String addressMobile) {
        this.addressMobile = addressMobile;
    }

    public long getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(long deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public int getDeliveryDiffTime() {
        return deliveryDiffTime;
    }

    public void setDeliveryDiffTime(int deliveryDiffTime) {
        this.deliveryDiffTime = deliveryDiffTime;
    }

    /**
     * Lowers deliveryDiffTime by one per call; once it passes zero, getSendTime switches from the
     * remaining-time text to the overdue text.
     */
    public void subSendTime() {
        deliveryDiffTime--;
    }


    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public double getAddressLat() {
        return addressLat;
    }

    public void setAddressLat(double addressLat) {
        this.addressLat = addressLat;
    }

    public double getAddressLng() {
        return addressLng;
    }

    public void setAddressLng(double addressLng) {
        this.addressLng = addressLng;
    }

    public boolean isEnableGetOrder() {
        return enableGetOrder;
    }

    public void setEnableGetOrder(boolean enableGetOrder) {
        this.enableGetOrder = enableGetOrder;
    }

    public int getDeliveryOperate() {
        return deliveryOperate;
    }

    public void setDeliveryOperate(int deliveryOperate) {
        this.deliveryOperate = deliveryOperate;
    }

    public List<TaskItemBean> getOrderTaskList() {
        return orderTaskList;
    }

    public void setOrderTaskList(List<TaskItemBean> orderTaskList) {
        this.orderTaskList = orderTaskList;
    }


    /**
     * 约定送达时间   分钟数
     */
    public String getSendTime() {
        // Branch order matters. Above 60 splits into hours and always prints minutes, so 75 gives
        // "1小时15分钟内 送达" and 120 gives "2小时0分钟内 送达". Exactly 0 gives an empty string. Negatives
        // prefix "超时" to the absolute value, so -90 gives "超时1小时30分钟". Values from 1 to 60 stay in
        // minutes.
        if (deliveryDiffTime > 60) {
            return (int) Math.floor(deliveryDiffTime / 60f) + "小时" + deliveryDiffTime % 60 + "分钟内 送达";
        } else if (deliveryDiffTime == 0) {
            return "";
        } else if (deliveryDiffTime < 0) {
            return "超时" + turnDayHourMinuteString(Math.abs(deliveryDiffTime));
        } else {
            return deliveryDiffTime + "分钟内 送达";
        }
    }

    /**
     * Splits a non-negative minute count into days, hours and minutes, dropping zero parts at an
     * hour or more: 45 gives "45分钟", 90 gives "1小时30分钟", 1500 gives "1天1小时", and 1441 gives
     * "1天1分钟".
     */
    public String turnDayHourMinuteString(long minute) {
        if (60 <= minute && minute < 1440) {
            int hour = (int) (minute / 60);
            long minutes = minute % 60;
            return minutes == 0 ? (hour + "小时") : (hour + "小时" + (int) minutes + "分钟");
        } else if (minute >= 1440) {  //1440分钟 = 24小时= 1天
            // minute is at least 1440 in this branch, so day is at least 1 and d is assigned
            // before the hour and minute parts are appended.
            long totalHours = minute / 60;
            int day = (int) (totalHours / 24);
            int hour = (int) (totalHours % 24);
            int minutes = (int) (minute % 60);
            String d = null;
            if (day > 0) {
                d = day + "天";
            }
            if (hour >= 1) {
                d += hour + "小时";
            }
            return minutes > 0 ? d + minutes + "分钟" : d;
        } else {
            return minute + "分钟";
        }
    }

}
