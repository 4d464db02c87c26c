/*
 * Holds one order inside a delivery task, with shop and customer positions, distances, countdown
 * minutes and status codes, and formats them into Chinese display text. The distance setters
 * truncate doubles to whole metres, which the string getters render as m or km. getDestLatLonPoint
 * and getShopLatLonPoint build map points from the coordinate fields on first read and cache them
 * until the matching setter replaces them. subSendTime and subOverMinuteCanNotGetOrder lower their
 * counters by one per call, and getSendTime reads deliveryDiffTime afresh each time. Unlike
 * TaskInMergeBean, getDeliveryFee returns formatted text rather than the raw long.
 */
package com.belbeto.dispatch.module.task.entity;

import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.vallevan.baselib.tools.DecimalUtils;

public class TaskItemBean {
    private String orderId;
    private int deliveryTimeOutType;
    private int cancelTime;
    private int deliveryDiffTime;
    private String deliveryNo;
    private int finishTime;
    private int orderStatus;
    /**
     * Public field read and written directly, with no accessor in this class.
     */
    public int pickingStatus;
    /**
     * Whole metres, truncated by setDestDistance and shown through getDestDistance.
     */
    private long destDistance;
    /**
     * Whole metres, truncated by setShopDistance and shown through getShopDistance.
     */
    private long shopDistance;
    /**
     * Built lazily by getDestLatLonPoint from addressLat and addressLng, or replaced by
     * setDestLatLonPoint; null means it is built on the next read.
     */
    private LatLonPoint destLatLonPoint;
    /**
     * Built lazily by getShopLatLonPoint from shopLat and shopLng, or replaced by
     * setShopLatLonPoint; null means it is built on the next read.
     */
    private LatLonPoint shopLatLonPoint;
    /**
     * Lowered by subOverMinuteCanNotGetOrder; getCanGrabTime does not read it and only formats the
     * value it is given.
     */
    private int overMinuteCanNotGetOrder;
    private String addressMobile;
    private String detailInfo;
    private String postscript;
    /**
     * Whole metres rendered by getDeliveryDistance; this is a separate field from
     * addressDeliveryDistance.
     */
    private long deliveryDistance;
    private double addressDeliveryDistance;//骑手与收货地址的距离 单位：米
    public double shopDeliveryDistance;//出发地点与商店的距离 单位：米
    private String locationAddress;
    private String expectDeliveryTime;//期望配送时间
    private double shopLng;//商店经
    private double shopLat;//商店纬
    private String areaAddress;
    private String addressName;
    private String shopAddress;
    private String shopMobile;
    private String shopShort;
    private int mergePayFlag;
    private int deliveryOperate;
    private String mainOrderId;
    /**
     * Raw fee as a long; getDeliveryFee turns it into display text through BigDecimalUtil.
     */
    private long deliveryFee;
    private boolean enableGetOrder;

    private double addressLat;//收货地址的纬度
    private double addressLng;//收货地址的经度

    /**
     * Above 1000 metres the value is divided by 1000.0 through DecimalUtils.div with scale
     * argument 2 and "km" is appended, so exactly 1000 shows "1000m".
     */
    public String getShopDistance() {
        if (shopDistance > 1000) {
            return DecimalUtils.div(shopDistance, 1000.0, 2) + "km";
        } else {
            return shopDistance + "m";
        }
    }

    public int getFinishTime() {
        return finishTime;
    }

    /**
     * 完结时间
     */
    public String getFinishTimeWithHour() {
        // 125 gives "2小时5分钟", 180 gives "3小时", and 60 or less stays in minutes, e.g. "60分钟".
        if (finishTime > 60) {
            int hour = (int) Math.floor(finishTime / 60f);
            int minute = finishTime % 60;
            return minute == 0 ? (hour + "小时") : (hour + "小时" + minute + "分钟");
        } else {
            return finishTime + "分钟";
        }
    }

    public void setFinishTime(int finishTime) {
        this.finishTime = finishTime;
    }

    public int getCancelTime() {
        return cancelTime;
    }

    /**
     * 取消时间转化为小时，分钟
     */
    public String getCancelTimeWithHour() {
        // Same split as getFinishTimeWithHour; 61 gives "1小时1分钟".
        if (cancelTime > 60) {
            int hour = (int) Math.floor(cancelTime / 60f);
            int minute = cancelTime % 60;
            return minute == 0 ? (hour + "小时") : (hour + "小时" + minute + "分钟");
        } else {
            return cancelTime + "分钟";
        }
    }

    public void setCancelTime(int cancelTime) {
        this.cancelTime = cancelTime;
    }

    /**
     * Countdown tick that takes one off deliveryDiffTime per call, with no floor, so after zero
     * getSendTime moves from remaining time to the overdue text.
     */
    public void subSendTime() {
        deliveryDiffTime--;
    }

    /**
     * Lowers the count by one per call, without a floor.
     */
    public void subOverMinuteCanNotGetOrder() {
        --overMinuteCanNotGetOrder;
    }

    public String getSendTime() {
        // Above 60 always prints minutes, so 120 gives "2小时0分钟内 送达". 0 gives empty text, and -30
        // gives "超时30分钟" through turnDayHourMinuteString. Values from 1 to 60 stay as "N分钟内 送达".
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
     * 距可接单的剩余分钟数
     */
    public int getOverMinuteCanNotGetOrder() {
        return overMinuteCanNotGetOrder;
    }

    /**
     * 预计可接单时间的提示文本
     */
    public String getCanGrabTime(int overMinuteCanNotGetOrder) {
        // The argument shadows the field; 125 gives "预计2时5分钟后可接单", with "时" rather than "小时" in
        // the hour part.
        if (overMinuteCanNotGetOrder > 60) {
            return "预计" + (int) Math.floor(overMinuteCanNotGetOrder / 60f) + "时" + overMinuteCanNotGetOrder % 60 + "分钟后可接单";
        } else {
            return "预计" + overMinuteCanNotGetOrder + "分钟后可接单";
        }
    }

    public LatLonPoint getDestLatLonPoint() {
        // Built once from the address coordinates on first read; later changes to addressLat or
        // addressLng are not reflected unless setDestLatLonPoint clears or replaces the point.
        if (destLatLonPoint == null) {
            destLatLonPoint = new LatLonPoint(getAddressLat(),getAddressLng());
        }
        return destLatLonPoint;
    }

    public LatLonPoint getShopLatLonPoint() {
        // Same caching as getDestLatLonPoint, using shopLat and shopLng.
        if (shopLatLonPoint == null) {
            shopLatLonPoint = new LatLonPoint(getShopLat(), getShopLng());
        }
        return shopLatLonPoint;
    }

    /**
     * 骑手与收货地址的距离
     */
    public String getDestDistance() {
        // Above 1000 metres the value shows as kilometres through DecimalUtils.div with scale
        // argument 2; 1000 and below print the whole-metre long directly.
        if (destDistance > 1000) {
            return DecimalUtils.div(destDistance, 1000.0, 2) + "km";
        } else {
            return destDistance + "m";
        }
    }

    public void setDestDistance(double destDistance) {
        // Truncates toward zero, e.g. 999.9 becomes 999, which keeps the value in the metre branch
        // of getDestDistance.
        this.destDistance = (long) destDistance;
    }

    public void setOverMinuteCanNotGetOrder(int overMinuteCanNotGetOrder) {
        this.overMinuteCanNotGetOrder = overMinuteCanNotGetOrder;
    }

    /**
     * Writes the same field as setLocationAddressDetail, so whichever runs last wins.
     */
    public void setLocationAddress(String locationAddressDetail) {
        this.locationAddress = locationAddressDetail;
    }

    public String turnDayHourMinuteString(long minute) {
        // Zero parts are dropped at an hour or more: 60 gives "1小时", 1470 gives "1天30分钟", and 1560
        // gives "1天2小时".
        if (60 <= minute && minute < 1440) {
            int hour = (int) (minute / 60);
            long minutes = minute % 60;
            return minutes == 0 ? (hour + "小时") : (hour + "小时" + (int) minutes + "分钟");
        } else if (minute >= 1440) {  //1440分钟 = 24小时= 1天
            // minute is at least 1440 here, so day is at least 1 and d is set before the hour and
            // minute suffixes are added.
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

    /**
     * 配送地址
     */
    public String getLocationAddress() {
        return locationAddress;
    }

    /**
     * Same effect as setLocationAddress.
     */
    public void setLocationAddressDetail(String locationAddressDetail) {
        this.locationAddress = locationAddressDetail;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public void setAddressMobile(String addressMobile) {
        this.addressMobile = addressMobile;
    }

    public String getAddressMobile() {
        return addressMobile;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }

    public String getPostscript() {
        return postscript;
    }

    public void setDeliveryDistance(long deliveryDistance) {
        this.deliveryDistance = deliveryDistance;
    }

    /**
     * 配送距离 超过1000米时以km显示
     */
    public String getDeliveryDistance() {
        // Strictly above 1000 switches to kilometres; the metre branch passes the long through
        // DecimalUtils.stripTrailingZeros.
        if (deliveryDistance > 1000) {
            return DecimalUtils.div(deliveryDistance, 1000.0, 2) + "km";
        } else {
            return DecimalUtils.stripTrailingZeros(deliveryDistance) + "m";
        }
    }

    /**
     * 0：无
     * 1：配货超时(需求配送时间与当前时间与期望配送时间做对比)
     * 2：取餐超时(当前时间大于期望配送时间)
     * 3：送餐超时(当前时间大于期望配送时间并且配货时长大于配送时长)
     * @param deliveryTimeOutType
     */
    public void setDeliveryTimeOutType(int deliveryTimeOutType) {
        this.deliveryTimeOutType = deliveryTimeOutType;
    }

    public int getDeliveryTimeOutType() {
        return deliveryTimeOutType;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    /**
     * @param orderStatus //订单状态
     *                    (0待支付;1已支付,待配送;2配送中;3配送完成,待评价;4订单取消;5订单取消 退款中;6已退款)
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setShopShort(String shopShort) {
        this.shopShort = shopShort;
    }

    public String getShopShort() {
        return shopShort;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopMobile(String shopMobile) {
        this.shopMobile = shopMobile;
    }

    public String getShopMobile() {
        return shopMobile;
    }

    public void setDeliveryFee(long deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getDeliveryFee() {
        // Appending an empty string turns the long into its decimal text, e.g. 350 into "350",
        // which is handed to BigDecimalUtil's shared instance for display formatting.
        return BigDecimalUtil.getInstance().showPrice(deliveryFee + "");
    }

    public void setDeliveryDiffTime(int deliveryDiffTime) {
        this.deliveryDiffTime = deliveryDiffTime;
    }

    public int getDeliveryDiffTime() {
        return deliveryDiffTime;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public String getAreaAddressShow() {
        // Null or empty input gives an empty string rather than null.
        if (TextUtils.isEmpty(areaAddress)) {
            return "";
        }
        // Removes every "中国," and then turns the remaining commas into spaces, e.g. "中国,A,B"
        // becomes "A B".
        return areaAddress.replace("中国,", "").replace(",", " ");
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setShopLng(double shopLng) {
        this.shopLng = shopLng;
    }

    public double getShopLng() {
        return shopLng;
    }

    public void setShopLat(double shopLat) {
        this.shopLat = shopLat;
    }

    public double getShopLat() {
        return shopLat;
    }

    public void setExpectDeliveryTime(String expectDeliveryTime) {
        this.expectDeliveryTime = expectDeliveryTime;
    }

    public String getExpectDeliveryTime() {
        return expectDeliveryTime;
    }

    public double getAddressLat() {
        return addressLat;
    }

    public double getAddressLng() {
        return addressLng;
    }

    public void setAddressLat(double lat) {
        this.addressLat = lat;
    }

    public void setAddressLng(double lng) {
        this.addressLng = lng;
    }

    public void setDestLatLonPoint(LatLonPoint destLatLonPoint) {
        // Passing null makes getDestLatLonPoint rebuild the point from addressLat and addressLng
        // on its next call.
        this.destLatLonPoint = destLatLonPoint;
    }

    public void setShopLatLonPoint(LatLonPoint shopLatLonPoint) {
        // Passing null makes getShopLatLonPoint rebuild the point from shopLat and shopLng on its
        // next call.
        this.shopLatLonPoint = shopLatLonPoint;
    }

    public void setShopDistance(double shopDistance) {
        // Truncates toward zero to whole metres for getShopDistance, e.g. 1500.8 becomes 1500.
        this.shopDistance = (long) shopDistance;
    }

    public int getDeliveryOperate() {
        return deliveryOperate;
    }

    public void setDeliveryOperate(int deliveryOperate) {
        this.deliveryOperate = deliveryOperate;
    }
}
