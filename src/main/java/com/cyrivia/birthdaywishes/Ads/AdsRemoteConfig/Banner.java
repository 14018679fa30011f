/*
 * Holds a banner's media source and call-to-action URL as two plain strings. NewAdsModel keeps one
 * instance, which is null until setBanner is called.
 */
package com.cyrivia.birthdaywishes.Ads.AdsRemoteConfig;

public class Banner {
    private String ad_call_to_action_url;

    private String ad_media;

    public String getAd_call_to_action_url() {
        return ad_call_to_action_url;
    }

    public String getAd_media() {
        return ad_media;
    }

    public void setAd_call_to_action_url(String ad_call_to_action_url) {
        this.ad_call_to_action_url = ad_call_to_action_url;
    }

    public void setAd_media(String ad_media) {
        this.ad_media = ad_media;
    }

}
