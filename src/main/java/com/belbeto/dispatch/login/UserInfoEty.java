/*
 * Carries the login result and the courier's dashboard figures. Money fields are stored as integer
 * hundredths and converted when read. Most money getters divide by 100.0 at two places and pass
 * the result to JieQuNumber.calculateProfit for a display string; getFullAmount and getAmount
 * return the bare Double. Count getters wrap their number in a fixed Chinese label, and only token
 * and loginVipVo have setters.
 */
package com.belbeto.dispatch.login;

import com.belbeto.dispatch.tools.JieQuNumber;
import com.vallevan.baselib.tools.DecimalUtils;

public class UserInfoEty {

    private String token;
    private DataBean loginVipVo;

    private String createTime;
    private int stayGoodsCount;
    private int sendingCount;
    private int noticesCount;
    private int fullAmount;
    private String arriveDate;
    private int deliveryStatus;

    /**
     * The amounts from here down are in hundredths, so a stored 12345 reads back as 123.45.
     */
    private int totalErrandMoney;
    private int totalErrandCount;
    private int todayErrandMoney;
    private int todayErrandCount;
    private int alreadyDeposit;
    private int withdrawDeposit;
    private int noReachAmount;
    private int canTakeAmount;
    private int incomeAmount;


    public int getStayGoodsCount() {
        return stayGoodsCount;
    }

    public int getSendingCount() {
        return sendingCount;
    }

    public int getNoticesCount() {
        return noticesCount;
    }

    public Double getFullAmount() {
        return DecimalUtils.div(fullAmount, 100.0, 2);
    }


    public String getArriveDate() {
        return arriveDate;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }


    public String getCreateTime() {
        return createTime;
    }

    public String getTotalErrandMoney() {
        return JieQuNumber.calculateProfit(DecimalUtils.div(totalErrandMoney, 100.0, 2));
    }

    public String getTotalErrandCount() {
        // A totalErrandCount of 3 gives "累计跑腿3次"; getTodayErrandCount follows the same pattern.
        return "累计跑腿" + totalErrandCount + "次";
    }

    public String getTodayErrandMoney() {
        return JieQuNumber.calculateProfit(DecimalUtils.div(todayErrandMoney, 100.0, 2));
    }

    public String getTodayErrandCount() {
        return "今日跑腿" + todayErrandCount + "次";
    }

    public String getAlreadyDeposit() {
        return JieQuNumber.calculateProfit(DecimalUtils.div(alreadyDeposit, 100.0, 2));
    }

    public String getWithdrawDeposit() {
        return JieQuNumber.calculateProfit(DecimalUtils.div(withdrawDeposit, 100.0, 2));
    }

    public String getNoReachAmount() {
        return JieQuNumber.calculateProfit(DecimalUtils.div(noReachAmount, 100.0, 2));
    }

    public String getCanTakeAmount() {
        return JieQuNumber.calculateProfit(DecimalUtils.div(canTakeAmount, 100.0, 2));
    }

    public Double getAmount() {
        // Reads the same field as getCanTakeAmount but stays numeric instead of formatted; for
        // example, 5000 gives 50.0.
        return DecimalUtils.div(canTakeAmount, 100.0, 2);
    }

    public String getIncomeAmount() {
        return JieQuNumber.calculateProfit(DecimalUtils.div(incomeAmount, 100.0, 2));
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public DataBean getLoginVipVo() {
        return loginVipVo;
    }

    public void setLoginVipVo(DataBean loginVipVo) {
        this.loginVipVo = loginVipVo;
    }

    /**
     * Profile of the logged-in member, reached through getLoginVipVo; it has getters only.
     */
    public static class DataBean {

        private String id;
        private String username;
        private String mobile;
        private String gender;
        private int state;


        public int getState() {
            return state;
        }

        public String getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }


        public String getUsername() {
            return username;
        }


        public String getMobile() {
            return mobile;
        }

    }
}
