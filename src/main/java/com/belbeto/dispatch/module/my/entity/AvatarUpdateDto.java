/*
 * Request body pairing an avatar value with a deliveryUpdateType string. It has no no-argument
 * constructor, so both values must be given when it is built, and the setters can replace either
 * one later.
 */
package com.belbeto.dispatch.module.my.entity;

public class AvatarUpdateDto {
    private String avatar;
    private String deliveryUpdateType;

    public AvatarUpdateDto(String avatar, String deliveryUpdateType) {
        this.avatar = avatar;
        this.deliveryUpdateType = deliveryUpdateType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatarUrl) {
        this.avatar = avatarUrl;
    }

    public String getDeliveryUpdateType() {
        return deliveryUpdateType;
    }

    public void setDeliveryUpdateType(String deliveryUpdateType) {
        this.deliveryUpdateType = deliveryUpdateType;
    }
}
