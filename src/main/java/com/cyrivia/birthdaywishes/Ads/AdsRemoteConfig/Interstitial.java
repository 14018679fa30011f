/*
 * Plain holder for interstitial content: headline, media, call-to-action URL and info URL, reached
 * through NewAdsModel.getInterstitial(). Setters store whatever they receive, including null, and
 * getters return it unchanged.
 */
package com.cyrivia.birthdaywishes.Ads.AdsRemoteConfig;

public class Interstitial {
    private String ad_call_to_action_url;

    private String ad_headline;

    private String ad_media;

    private String info_url;

    public String getAd_call_to_action_url() {
        return ad_call_to_action_url;
    }

    public String getAd_headline() {
        return ad_headline;
    }

    public String getAd_media() {
        return ad_media;
    }

    public String getInfo_url() {
        return info_url;
    }

    public void setAd_call_to_action_url(String ad_call_to_action_url) {
        this.ad_call_to_action_url = ad_call_to_action_url;
    }

    public void setAd_headline(String ad_headline) {
        this.ad_headline = ad_headline;
    }

    public void setAd_media(String ad_media) {
        this.ad_media = ad_media;
    }

    public void setInfo_url(String info_url) {
        this.info_url = info_url;
    }

}
