/*
 * Collects the address texts of one task (shop address, short name, area, building name, location
 * detail and delivery info) together with a note and a delivery type. Only getAreaAddressShow
 * derives anything; the other members store and return values as given.
 */
package com.belbeto.dispatch.module.task.entity;

import android.text.TextUtils;

/**
 * Function: 拼装地址
 */

public class TaskAddressItemBean {
    private String shopAddress;//商家详细地址(用户下单地址)
    private String shopShort;//商家简称(用户下单地址)
    private String postscript;//备注

    public String getShopShort() {
        return shopShort;
    }

    public void setShopShort(String shopShort) {
        this.shopShort = shopShort;
    }

    public String getPostscript() {
        return postscript;
    }

    public String getAreaAddressShow() {
        // Null or empty gives an empty string. Otherwise every 中国, is removed and the remaining
        // commas become spaces, so 中国,浙江省,杭州市,西湖区 shows as 浙江省 杭州市 西湖区.
        if (TextUtils.isEmpty(areaAddress)){
            return "";
        }
        return areaAddress.replace("中国,","").replace(",", " ");
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }
    /**
     * Public, so besides the constructor any caller can change it directly.
     */
    public int deliveryType;//类型 1，配送，0 自提;

    /**
     * No no-argument constructor is declared, so every instance must be given a delivery type.
     */
    public TaskAddressItemBean(int deliveryType){
        this.deliveryType = deliveryType;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    private String areaAddress;//省市区(中国,浙江省,杭州市,西湖区)

    public String getAreaAddress() {
        return areaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    private String addressName;//楼盘名

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    private String locationAddress;//用户地址详情  2号楼2层204户

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    private String detailInfo;//配送地址

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

}
