/*
 * Status codes for signCheckStatus: 11 to 13 track joining and its review, 21 to 23 track release
 * and its review.
 */
package com.belbeto.dispatch.module.sign.entity;

public interface StoreStatus {

    int STATE_SIGNED = 11;//  11 已入驻
    int STATE_AUDITING = 12;// 12 待入驻审核中
    int STATE_REJECTED= 13;// 13 待入驻审核被拒绝
    int STATE_RESCIND = 21;// 21 解除中
    int STATE_RESCIND_AUDITING = 22;// 22 解除审核中
    int STATE_RESCIND_REJECTED = 23;// 23 解除审核被拒绝
}
