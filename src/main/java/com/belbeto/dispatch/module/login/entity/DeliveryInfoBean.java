/*
 * Holds a delivery person's profile as returned by the status lookup, and can be passed through
 * Android Parcels. writeToParcel and the Parcel constructor must keep the same field order and
 * types, since a Parcel carries no field names. Adding a field therefore means adding it at the
 * same position in both. Getters and setters are plain field access, apart from the few that box
 * or unbox.
 */
package com.belbeto.dispatch.module.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryInfoBean implements Parcelable {
  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.id);
      dest.writeString(this.createTime);
      dest.writeString(this.mobile);
      dest.writeString(this.username);
      dest.writeInt(this.sex);
      dest.writeString(this.avatar);
      dest.writeInt(this.readHelp);
      dest.writeInt(this.setPwdFlag);
      dest.writeInt(this.deliveryStatus);
      // shopId is a long, so it is written with writeLong and must be read with readLong, not as
      // an int.
      dest.writeLong(this.shopId);
      dest.writeString(this.shopMobile);
      dest.writeInt(this.minWithdraw);
      // A boolean is sent as one byte: 1 for true and 0 for false.
      dest.writeByte(this.deliveryIsFirstSign ? (byte) 1 : (byte) 0);
      dest.writeInt(this.deliverSignCheckStatus);
      dest.writeString(this.signCheckRemark);
      
  }
  
  @Override
  public int describeContents() {
      // 0 means the object holds no file descriptors.
      return 0;
  }
  
  /**
   * Reads back in exactly the order writeToParcel used; it is reached only through CREATOR.
   */
  protected DeliveryInfoBean(Parcel in) {
      this.id = in.readString();
      this.createTime = in.readString();
      this.mobile = in.readString();
      this.username = in.readString();
      this.sex = in.readInt();
      this.avatar = in.readString();
      this.readHelp = in.readInt();
      this.setPwdFlag = in.readInt();
      this.deliveryStatus = in.readInt();
      this.shopId = in.readLong();
      this.shopMobile = in.readString();
      this.minWithdraw = in.readInt();
      // Any nonzero byte reads as true, so the 1 written above restores true.
      this.deliveryIsFirstSign = in.readByte() != 0;
      this.deliverSignCheckStatus = in.readInt();
      this.signCheckRemark = in.readString();
      
  }
  
  /**
   * Android looks up this public static field by the name CREATOR to rebuild instances, so it must
   * keep that name.
   */
  public static final Creator<DeliveryInfoBean> CREATOR = new Creator<DeliveryInfoBean>() {
      @Override
      public DeliveryInfoBean createFromParcel(Parcel source) {return new DeliveryInfoBean(source);}
      
      @Override
      public DeliveryInfoBean[] newArray(int size) {return new DeliveryInfoBean[size];}
  };
  
    private String id;
    private String createTime;
    private String mobile;//手机号
    private String username;//姓名
    private int sex;//性别 0表示女，1表示男
    private String avatar;//头像
    private int readHelp;//是否阅读帮助 0表示没有，1表示已阅读
    private int setPwdFlag;//是否已经设置过提现密码 0表示没有，1表示已设置
    private  int  deliveryStatus; //判断是否更换手机号    1表示可以，其他均不可以
    private long shopId; //绑定门店id
    private String shopMobile;//门店电话（客服）
    private int minWithdraw;//提现最少金额 单位为分
    private boolean deliveryIsFirstSign;//true 为第一次签约
    private int deliverSignCheckStatus;//0-审核中,1-审核拒绝,2-审核通过
    private String signCheckRemark;//审核拒绝理由

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getMinWithdraw() {
        return minWithdraw;
    }

    /**
     * Unboxing a null argument throws NullPointerException, so callers must pass a number.
     */
    public void setMinWithdraw(Integer minWithdraw) {
        this.minWithdraw = minWithdraw;
    }

    public boolean getDeliveryIsFirstSign() {
        return deliveryIsFirstSign;
    }

    public void setDeliveryIsFirstSign(boolean deliveryIsFirstSign) {
        this.deliveryIsFirstSign = deliveryIsFirstSign;
    }

    /**
     * Boxes the long field. As with setMinWithdraw, the setter below throws NullPointerException
     * if given null.
     */
    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getShopMobile() {
        return shopMobile;
    }

    public void setShopMobile(String shopMobile) {
        this.shopMobile = shopMobile;
    }

    public int getSetPwdFlag() {
        return setPwdFlag;
    }

    public void setSetPwdFlag(int setPwdFlag) {
        this.setPwdFlag = setPwdFlag;
    }

    public String getSignCheckRemark() {
        return signCheckRemark;
    }

    public void setSignCheckRemark(String signCheckRemark) {
        this.signCheckRemark = signCheckRemark;
    }

    public int getDeliverSignCheckStatus() {
        return deliverSignCheckStatus;
    }

    public void setDeliverSignCheckStatus(int deliverSignCheckStatus) {
        this.deliverSignCheckStatus = deliverSignCheckStatus;
    }

    public void setId(String id) {
         this.id = id;
     }
     public String getId() {
         return id;
     }

    public void setSex(int sex) {
         this.sex = sex;
     }
     public int getSex() {
         return sex;
     }

    public void setMobile(String mobile) {
         this.mobile = mobile;
     }
     public String getMobile() {
         return mobile;
     }

    public void setAvatar(String avatar) {
         this.avatar = avatar;
     }
     public String getAvatar() {
         return avatar;
     }

    public void setReadHelp(int readHelp) {
         this.readHelp = readHelp;
     }
     public int getReadHelp() {
         return readHelp;
     }

    public void setCreateTime(String createTime) {
         this.createTime = createTime;
     }
     public String getCreateTime() {
         return createTime;
     }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setUsername(String username) {
         this.username = username;
     }
     public String getUsername() {
         return username;
     }


}
