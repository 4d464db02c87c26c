/*
 * Holds a city name with the delivery shops in it, and makes both the city group and each shop
 * Parcelable so they can travel through a Parcel. Each class writes its fields in a fixed order,
 * and its Parcel constructor reads them back in that same order. The outer list is rebuilt through
 * the nested class's CREATOR.
 */
package com.belbeto.dispatch.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreEty implements Parcelable {
    private String cityName;

    private List<StoreData> deliveryShopVoList;

    /**
     * Read order must match writeToParcel: cityName, deliveryShopVoList.
     */
    protected StoreEty(Parcel in) {
        cityName = in.readString();
        // writeTypedList writes a null list as a marker, and createTypedArrayList reads that
        // marker back as null, so getDeliveryShopVoList can return null.
        deliveryShopVoList = in.createTypedArrayList(StoreData.CREATOR);
    }

    public String getCityName() {
        return cityName;
    }

    public List<StoreData> getDeliveryShopVoList() {
        return deliveryShopVoList;
    }

    public static class StoreData implements Parcelable {
        private String id;
        private String shopName;
        private String cityName;

        /**
         * Reads id, shopName and cityName in the order writeToParcel writes them. Reordering only
         * one side would shift every string into the wrong field.
         */
        protected StoreData(Parcel in) {
            id = in.readString();
            shopName = in.readString();
            cityName = in.readString();
        }

        public static final Creator<StoreData> CREATOR = new Creator<StoreData>() {
            @Override
            public StoreData createFromParcel(Parcel in) {
                return new StoreData(in);
            }

            @Override
            public StoreData[] newArray(int size) {
                return new StoreData[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getShopName() {
            return shopName;
        }

        public String getCityName() {
            return cityName;
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings are written and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(shopName);
            dest.writeString(cityName);
        }
    }

    public static final Creator<StoreEty> CREATOR = new Creator<StoreEty>() {
        @Override
        public StoreEty createFromParcel(Parcel in) {
            return new StoreEty(in);
        }

        @Override
        public StoreEty[] newArray(int size) {
            return new StoreEty[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: cityName, deliveryShopVoList.
        dest.writeString(cityName);
        dest.writeTypedList(deliveryShopVoList);
    }
}
