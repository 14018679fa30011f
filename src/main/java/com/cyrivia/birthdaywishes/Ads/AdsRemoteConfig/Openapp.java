/*
 * Plain holder for open-app ad content: app icon, headline, call-to-action label and URL, media
 * and info URL, as strings with getter and setter pairs. The OpenApp_Ad and OnresumeApp_Ad screens
 * show four of these kinds of value (headline, call to action, media and app icon). They read them
 * from preferences, not from this object.
 */
package com.cyrivia.birthdaywishes.Ads.AdsRemoteConfig;

public class Openapp {
    private String ad_app_icon;

    private String ad_call_to_action;

    private String ad_call_to_action_url;

    private String ad_headline;
    private String ad_media;
    private String info_url;

    public String getAd_app_icon() {
        return ad_app_icon;
    }

    public String getAd_call_to_action() {
        return ad_call_to_action;
    }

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

    public void setAd_app_icon(String ad_app_icon) {
        this.ad_app_icon = ad_app_icon;
    }

    public void setAd_call_to_action(String ad_call_to_action) {
        this.ad_call_to_action = ad_call_to_action;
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
