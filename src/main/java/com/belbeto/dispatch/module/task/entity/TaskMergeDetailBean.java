/*
 * Holds one merged delivery task as received from the server: destination, timing, fee, an order
 * task list and goods grouped by shop, with fields bound by @SerializedName and the class passed
 * around as Serializable. Getters turn raw minute and metre counts into Chinese display text in
 * hours and minutes, kilometres or metres, or an overdue label. deliveryDiffTime is the one
 * counter meant to change after loading: subSendTime lowers it and getSendTime renders whatever
 * value it holds at that moment. Goods nest two levels deep, with each GoodListBean pairing a
 * shopShort string with its OrderProductVoListBean lines.
 */
package com.belbeto.dispatch.module.task.entity;

import com.google.gson.annotations.SerializedName;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.vallevan.baselib.tools.DecimalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  合并配送明细
 */
public class TaskMergeDetailBean implements Serializable {
    /**
     * deliveryDiffTime : 距送达剩余分钟数，负数为超时
     * cancelTime : 取消时间，单位分钟
     * finishTime : 完成时间，单位分钟
     * minDeliveryDistance : 配送距离，单位米
     */
    @SerializedName("addressLat")
    private double addressLat;
    @SerializedName("addressLng")
    private double addressLng;
    @SerializedName("addressName")
    private String addressName;
    @SerializedName("addressMobile")
    private String addressMobile;
    @SerializedName("mergeDelivery")
    private int mergeDelivery;   //1-合并配送，0-单个配送
    @SerializedName("deliveryOperate")
    private int deliveryOperate; //0=无 1=接单 2=完成配送
    @SerializedName("targetDeliveryName")
    private String targetDeliveryName;//配送者名字
    @SerializedName("allDeliveryFee")
    private int allDeliveryFee;
    @SerializedName("skuNum")
    private int skuNum;  // 		配送数量
    @SerializedName("mainOrderId")
    private String mainOrderId;
    @SerializedName("locationAddress")
    public String locationAddress;
    @SerializedName("detailInfo")public String detailInfo;
    @SerializedName("locationAddressDetail")
    public String locationAddressDetail;
    /**
     * Minutes left before the delivery deadline. A positive value counts down, zero produces an
     * empty label, and a negative value is the time overdue. subSendTime changes it in place.
     */
    @SerializedName("deliveryDiffTime")private long deliveryDiffTime;
    @SerializedName("payTime")
    private String payTime;
    @SerializedName("expectDeliveryTime")
    private String expectDeliveryTime;
    @SerializedName("overMinuteCanNotGetOrder")
    private int overMinuteCanNotGetOrder;
    @SerializedName("cancelTime")private long cancelTime;
    @SerializedName("finishTime")private long finishTime;
    @SerializedName("minDeliveryDistance")private long minDeliveryDistance;
    @SerializedName("orderTaskList")
    private List<TaskItemBean> orderTaskList;
    /**
     * Starts as an empty list, so it is non-null unless the setter or deserialization replaces it
     * with null.
     */
    @SerializedName("goodList")private List<GoodListBean> goodList= new ArrayList<>();
    public boolean isExpand=false;

    /**
     * Only values above 60 are split, using floor division and remainder. For example, 125 becomes
     * "2小时5分钟" and 120 becomes "2小时", while exactly 60 stays "60分钟".
     */
    public String getFinishTimeWithHour() {
        if (finishTime>60){
            int hour=(int)Math.floor(finishTime/60F);
            int minute=(int)(finishTime%60);
            if (minute==0){
                return hour+"小时";
            }else {
                return hour+"小时"+minute+"分钟";
            }
        }else {
            return finishTime+"分钟";
        }
    }

    /**
     * Uses the same formatting rule as getFinishTimeWithHour, applied to cancelTime. For example,
     * 61 gives "1小时1分钟".
     */
    public String getCancelTimeWithHour(){
        if (cancelTime>60){
            int hour=(int)Math.floor(cancelTime/60F);
            int minute=(int)(cancelTime%60);
            if (minute==0){
                return hour+"小时";
            }else {
                return hour+"小时"+minute+"分钟";
            }
        }else {
            return cancelTime+"分钟";
        }
    }

    /**
     * Metres above 1000 are divided by 1000.0 through DecimalUtils.div with 2 as the last argument
     * and suffixed "km". A distance of 1000 or less stays in metres, so 1000 gives "1000m".
     */
    public String getMinDeliveryDistance() {
        if (minDeliveryDistance>1000){
            return DecimalUtils.div(minDeliveryDistance,1000.0,2)+"km";
        }else {
            return minDeliveryDistance+"m";
        }
    }

    public List<TaskItemBean> getOrderTaskList() {
        return orderTaskList;
    }

    public void setOrderTaskList(List<TaskItemBean> orderTaskList) {
        this.orderTaskList = orderTaskList;
    }

    public String getLocationAddress() {
        return locationAddress;
    }
    /**
     * Each call moves the remaining minutes one step closer to overdue. Once the value drops below
     * zero, getSendTime switches to the "超时" form.
     */
    public void subSendTime(){
        deliveryDiffTime--;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public int getOverMinuteCanNotGetOrder() {
        return overMinuteCanNotGetOrder;
    }

    public void setOverMinuteCanNotGetOrder(int overMinuteCanNotGetOrder) {
        this.overMinuteCanNotGetOrder = overMinuteCanNotGetOrder;
    }

    public String getPayTime() {
        return payTime;
    }

    public long getDeliveryDiffTime() {
        return deliveryDiffTime;
    }

    public void setDeliveryDiffTime(long deliveryDiffTime) {
        this.deliveryDiffTime = deliveryDiffTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getExpectDeliveryTime() {
        return expectDeliveryTime;
    }

    public void setExpectDeliveryTime(String expectDeliveryTime) {
        this.expectDeliveryTime = expectDeliveryTime;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    /**
     * Above 60 minutes the text is split into hours and minutes, so 90 gives "1小时30分钟内 送达". Zero
     * gives an empty string. A negative value is made positive and formatted as overdue, so -75
     * gives "超时1小时15分钟". Values from 1 to 60 stay in minutes, so 60 gives "60分钟内 送达".
     */
    public String getSendTime() {
        if (deliveryDiffTime>60){
            return (int)Math.floor(deliveryDiffTime/60F)+"小时"+(int)(deliveryDiffTime%60) +"分钟内 送达";
        }else if (deliveryDiffTime==0){
            return "";
        } else if (deliveryDiffTime<0){
            return "超时"+turnDayHourMinuteString(Math.abs(deliveryDiffTime));
        }else {
            return deliveryDiffTime +"分钟内 送达";
        }

    }

    /**
     * Three ranges apply. Values under 60 stay in minutes, values from 60 up to one day become
     * hours plus any non-zero minutes, and a full day or more becomes days, hours and minutes. For
     * example, 1500 gives hourLong 25, day 1, hour 1 and minute 0, so the result is "1天1小时".
     */
    public String turnDayHourMinuteString(long minuteLong) {
        if (minuteLong >= 60 && minuteLong < 60 * 24) {
            int hour = (int) (minuteLong / 60);
            long minute = minuteLong % 60;
            if (minute == 0) {
                return hour + "小时";
            }
            return hour + "小时" + (int) minute + "分钟";
        } else if (minuteLong >= 60 * 24) {
            long hourLong = minuteLong / 60;
            int day = (int) (hourLong / 24);
            int hour = (int) (hourLong % 24);
            int minute = (int) (minuteLong % 60);
            // Starting from null is fine here because this branch needs at least 1440 minutes,
            // which makes day at least 1. The day text is therefore always set before the appends
            // run.
            String time = null;
            if (day > 0) {
                time = day + "天";
            }
            if (hour >= 1) {
                time += hour + "小时";
            }
            if (minute > 0) {
                time += minute + "分钟";
            }
            return time;
        } else {
            return minuteLong + "分钟";
        }
    }

    public int getMergeDelivery() {
        return mergeDelivery;
    }

    public void setMergeDelivery(int mergeDelivery) {
        this.mergeDelivery = mergeDelivery;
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

    public int getDeliveryOperate() {
        return deliveryOperate;
    }

    public void setDeliveryOperate(int deliveryOperate) {
        this.deliveryOperate = deliveryOperate;
    }

    public String getTargetDeliveryName() {
        return targetDeliveryName;
    }

    public void setTargetDeliveryName(String targetDeliveryName) {
        this.targetDeliveryName = targetDeliveryName;
    }

    /**
     * Turns the int fee into a string and hands it to BigDecimalUtil.showPrice, returning that
     * display form.
     */
    public String getAllDeliveryFee() {
        return BigDecimalUtil.getInstance().showPrice(""+allDeliveryFee);
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public List<GoodListBean> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<GoodListBean> goodList) {
        this.goodList = goodList;
    }

    /**
     * One goods group. The shopShort string sits alongside the product lines belonging to it.
     */
    public static class GoodListBean implements Serializable{

        @SerializedName("shopShort")
        public String shopShort;
        @SerializedName("orderProductVoList")
        public List<OrderProductVoListBean> orderProductVoList;
    }
    /**
     * One product line inside a goods group, carrying ids, the SKU name and number, spec,
     * quantity, retailPrice as an int, a status code and option names.
     */
    public static class OrderProductVoListBean implements Serializable{
        @SerializedName("id")private String id;
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("productId")
        private String productId;
        @SerializedName("skuName")
        private String skuName;
        @SerializedName("skuNo")
        private String skuNo;
        @SerializedName("spec")
        private String spec;
        @SerializedName("skuNumber")
        private int skuNumber;
        @SerializedName("retailPrice")
        private int retailPrice;
        @SerializedName("isReal")
        private boolean isReal;
        @SerializedName("shopSkuId")
        private String shopSkuId;
        @SerializedName("orderStatus")
        private int orderStatus;
        @SerializedName("optionNames")
        private String optionNames;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public int getSkuNumber() {
            return skuNumber;
        }

        public void setSkuNumber(int skuNumber) {
            this.skuNumber = skuNumber;
        }

        public int getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(int retailPrice) {
            this.retailPrice = retailPrice;
        }

        public boolean isReal() {
            return isReal;
        }

        public void setReal(boolean real) {
            isReal = real;
        }

        public String getShopSkuId() {
            return shopSkuId;
        }

        public void setShopSkuId(String shopSkuId) {
            this.shopSkuId = shopSkuId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOptionNames() {
            return optionNames;
        }

        public void setOptionNames(String optionNames) {
            this.optionNames = optionNames;
        }
    }
}
