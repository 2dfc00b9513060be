/*
 * Shared constants: preference and intent key names, a server host, host-relative page paths,
 * start image URLs and numeric codes. Every field is final except SERVICE_PHONE.
 */
package com.brimetix.paperbank.utils;

public class Constants {

    /**
     * The key strings here are all distinct from one another, so entries stored under different
     * keys never overwrite each other.
     */
    public static final String SCAN_DATA_KEY = "Scan_Data";
    public static final String MEMBER_RULES_PATH = "/img/memberRules/memberRules.html";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String SERVER_HOST = "http://203.0.113.20";

    /**
     * Not final, so any code can reassign it at runtime, and later readers see the latest value.
     */
    public static String SERVICE_PHONE = "010-00000000";
    public static final String IS_FIRST_KEY = "Is_First";

    public static final String FIRST_JOIN_KEY = "First_Join";
    public static final String BIND_STATE_KEY = "Bind_State";
    public static final String ACCESS_TOKEN_KEY = "Access_Token";
    public static final String CHANNEL_ID_KEY = "Channel_Id";
    public static final String WHERE_TO_MAIN_KEY = "Where_To_Main";
    public static final String REGISTER_TO_MAIN_KEY = "Register_To_Main";


    /**
     * The three start images share one host and path and differ only in the number in the file
     * name.
     */
    public static final String START_IMAGE_1_URL = "https://203.0.113.10/img/start_1.png";
    public static final String START_IMAGE_2_URL = "https://203.0.113.10/img/start_2.png";
    public static final String START_IMAGE_3_URL = "https://203.0.113.10/img/start_3.png";

    //111 注册用户协议  111
    public static final String REGISTER_AGREEMENT_PATH = "/img/forApp/registerAgreement.html";
    //222 积分规则
    public static final String INTEGRAL_RULES_PATH = "/img/forApp/integralRules.html";
    //333 纸友会排行榜活动规则
    public static final String RANKING_PATH = "/img/paper/activitiesDetail-ranking.html";
    //444 企业介绍
    public static final String COMPANY_INTRO_PATH = "/img/forApp/companyIntroduction.html";
    //新的积分规则（用户协议）
    public static final String INTEGRAL_RULES_PATH_ALT = "/img/forApp/integralRules.html";
    //使用帮助（纸搬客服务）
    public static final String USE_HELP_PATH = "/img/forApp/useHelp.html";
    //纸搬客服务（注册用户协议）
    public static final String REGISTER_AGREEMENT_PATH_ALT = "/img/forApp/registerAgreement.html";
    //隐私政策
    public static final String PRIVACY_POLICY_PATH = "/img/forApp/agreement/privacyProcol.html";

    public static final int CODE_100 = 100;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;

}
