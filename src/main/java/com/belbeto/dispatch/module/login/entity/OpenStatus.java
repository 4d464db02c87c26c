/*
 * Serializable real-name status, with each field bound to a JSON key by Gson's SerializedName; the
 * comment below shows the expected shape. status and errMsg describe the overall result, while the
 * four booleans flag the ID card and bank card image sides separately.
 */
package com.belbeto.dispatch.module.login.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpenStatus implements Serializable {
    //       "openStatus": {
    //              "bankCardBackImg": false,
    //                "bankCardFrontImg": false,
    //                "idBackImg": true,
    //                "idFrontImg": false,
    //                "status": 0,
    //                "errMsg": "未实名"
    //            },

        @SerializedName("bankCardBackImg")
        private boolean bankCardBackImg;
        /**
         * Each annotation repeats its field's name, so a field can be renamed in Java without
         * changing the JSON key it reads.
         */
        @SerializedName("bankCardFrontImg")
        private boolean bankCardFrontImg;
        @SerializedName("errMsg")
        private String errMsg;//错误信息,如果status是0时
        @SerializedName("idBackImg")
        private boolean idBackImg;
        @SerializedName("idFrontImg")
        private boolean idFrontImg;
        /**
         * A key missing from the JSON leaves status at 0, which reads as not verified, and leaves
         * each boolean false.
         */
        @SerializedName("status")
        private int status;//0表示未实名,1表示已实名

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public boolean isIdFrontImg() {
            return idFrontImg;
        }

        public void setIdFrontImg(boolean idFrontImg) {
            this.idFrontImg = idFrontImg;
        }

        public boolean isIdBackImg() {
            return idBackImg;
        }

        public void setIdBackImg(boolean idBackImg) {
            this.idBackImg = idBackImg;
        }

        public boolean isBankCardFrontImg() {
            return bankCardFrontImg;
        }

        public void setBankCardFrontImg(boolean bankCardFrontImg) {
            this.bankCardFrontImg = bankCardFrontImg;
        }

        public boolean isBankCardBackImg() {
            return bankCardBackImg;
        }

        public void setBankCardBackImg(boolean bankCardBackImg) {
            this.bankCardBackImg = bankCardBackImg;
        }
}
