/*
 * Constant names for the game's ad and analytics events. CommitType holds readable event names.
 * EventType pairs some of the same events with compact codes.
 */
package com.RenteVik;

public class FyhdCommitConst {

    /**
     * Each value equals its own field name. TopOnBanner passes the Banner_OnAdShow and
     * Banner_OnClick values to SDKCenter.notifyGameAnalysisCustomEvent as custom analytics event
     * names.
     */
    public static interface CommitType {
        public static final String Power_Level = "Power_Level";
        public static final String Clearance_Max_Level = "Clearance_Max_Level";
        public static final String SplashAd_OnAdShow = "SplashAd_OnAdShow";
        public static final String SplashAd_OnClick = "SplashAd_OnClick";
        public static final String Information_OnAdShow = "Information_OnAdShow";
        public static final String Information_OnClick = "Information_OnClick";
        public static final String Banner_OnAdShow = "Banner_OnAdShow";
        public static final String Banner_OnClick = "Banner_OnClick";
        public static final String RewardAd_OnAdShow = "RewardAd_OnAdShow";
        public static final String RewardAd_ShowSuccess = "RewardAd_ShowSuccess";
        public static final String InteractionAd_OnAdShow = "InteractionAd_OnAdShow";
        public static final String InteractionAd_OnClick = "InteractionAd_OnClick";
        public static final String FullScreenAd_OnAdShow = "FullScreenAd_OnAdShow";
        public static final String FullScreenAd_ShowSuccess = "FullScreenAd_ShowSuccess";
    }

    /**
     * Each code is an ad-kind prefix and a suffix. For example, the banner prefix is 3000. Suffix
     * _0 marks the show event, and _1 marks a click, or for full-screen ads a successful show.
     */
    public static interface EventType {
        public static final String SplashAd_OnAdShow = "1000_0";
        public static final String SplashAd_OnClick = "1000_1";
        public static final String Information_OnAdShow = "2000_0";
        public static final String Information_OnClick = "2000_1";
        public static final String Banner_OnAdShow = "3000_0";
        public static final String Banner_OnClick = "3000_1";

        public static final String InteractionAd_OnAdShow = "5000_0";
        public static final String InteractionAd_OnClick = "5000_1";
        public static final String FullScreenAd_OnAdShow = "6000_0";
        public static final String FullScreenAd_ShowSuccess = "6000_1";
    }
}
