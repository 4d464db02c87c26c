/*
 * Groups shops by city: a city name and number with a list of StoreData shops, each holding its
 * location and a distance used for sorting. Both classes are Parcelable, but StoreEty writes only
 * its two city strings, so the shop list is not carried across a Parcel and comes back null. The
 * only constructor shown takes a Parcel and is not public.
 */
package com.belbeto.dispatch.module.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreEty implements Parcelable {
    
    private String cityName;
    private String cityNo;
    /**
     * Not parcelled, so a copy read from a Parcel leaves this null.
     */
    private List<StoreData> deliveryShopVoList;

    protected StoreEty(Parcel in) {
        cityName = in.readString();
        cityNo = in.readString();
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    public List<StoreData> getDeliveryShopVoList() {
        return deliveryShopVoList;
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
        dest.writeString(cityName);
        dest.writeString(cityNo);
    }

    public static class StoreData implements Parcelable,Comparable<StoreData> {

        private String id;
        private String shopName;
        private String cityName;
        private String shopLat;
        private String shopLng;
        /**
         * The only field with a setter, so it can be changed after the shop is built.
         */
        private int  distance;

        /**
         * The read order here must match writeToParcel below.
         */
        protected StoreData(Parcel in) {
            id = in.readString();
            shopName = in.readString();
            cityName = in.readString();
            shopLat = in.readString();
            shopLng = in.readString();
            distance = in.readInt();
        }

        public String getId() {
            return id;
        }

        public String getShopName() {
            return shopName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getShopLat() {
            return shopLat;
        }

        public String getShopLng() {
            return shopLng;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(shopName);
            dest.writeString(cityName);
            dest.writeString(shopLat);
            dest.writeString(shopLng);
            dest.writeInt(distance);
        }

        @Override
        public int compareTo(StoreData o) {
            // Orders by ascending distance. For distances of 120 and 300 the result is -180, so
            // the shop at 120 sorts first.
            return this.getDistance()-o.getDistance();
        }
    }
}
