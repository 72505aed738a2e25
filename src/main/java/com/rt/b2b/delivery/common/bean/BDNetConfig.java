/*
 * Configuration holder with one String setting per named server operation (login, mainPage,
 * uploadPay and so on), grouped in the nested BDWirelessAPI. The outer object creates its
 * BDWirelessAPI when constructed, but every String inside stays null until something assigns it.
 */
package com.rt.b2b.delivery.common.bean;

public class BDNetConfig {
    /**
     * Created eagerly, so wirelessAPI is never null on a fresh instance and callers can read its
     * fields directly.
     */
    public BDWirelessAPI wirelessAPI = new BDWirelessAPI();
    public static class BDWirelessAPI {
        public String login;
        public String getCheckCode;
        public String userInfo;
        public String updatePhone;
        public String updatePwd;
        public String uploadPosition;
        public String mainPage;
        public String queryDifference;
        public String queryPay;
        public String differenceEntry;
        public String differenceComplete;
        public String uploadRefundState;
        public String getRefundDetails;
        public String getRefundList;
        public String getDeliveryList;
        public String logout;
        public String getDataConfig;
        public String getMessage;
        public String getSignUpList;
        public String uploadState;
        public String getDeliveryDetails;
        public String queryAchievement;
        public String queryBusiness;
        public String queryRefundList;

        public String differenceDetail;
        public String orderIsCheck;
        public String payScan;
        public String uploadPay;
        public String payWipeTail;
        public String updateImage;
        public String paySatate;
        public String myPayReport;
        public String myReportPage;
        public String querySignList;
        public String getAppVersion;
        public String validateInfo;

    }
}
