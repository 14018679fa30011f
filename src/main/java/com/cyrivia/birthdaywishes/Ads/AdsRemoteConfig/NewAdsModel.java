/*
 * Root object of the ads configuration. It gathers the AdsData list, one each of Banner,
 * Interstitial, Openapp and Native, and app-level switches and counters such as ads_show,
 * app_live_status, version_code and user_click_counter. Every field is read and written through a
 * getter and setter pair with no checks or derived values. Primitive fields start as false or 0
 * until set, while the list, the nested objects and the strings start as null.
 */
package com.cyrivia.birthdaywishes.Ads.AdsRemoteConfig;

import java.util.List;

public class NewAdsModel {
    /**
     * This stays null until setAds_data is called. The setter keeps the passed list reference, so
     * later changes to that list show through getAds_data.
     */
    private List<AdsData> ads_data;

    private boolean ads_show;

    private String app_id;

    private boolean app_live_status;

    private Banner banner;

    private String frame_url;

    private boolean home_screen_ads;

    private String interAds;

    private Interstitial interstitial;

    private String new_package;

    private Openapp openapp;

    /**
     * publisher_id is an int here, while AdsData.publishers is a String, so the two cannot be
     * compared directly.
     */
    private int publisher_id;

    /**
     * The field name is capitalised, its accessors are getPurchase_key and setPurchase_key, and
     * the setter parameter is the lower-case purchase_key.
     */
    private String Purchase_key;
    private int total_ad_show;

    private boolean updated_status;

    private int updated_type;

    /**
     * This is only a stored value: nothing in this class increments it, so a count has to be
     * written back through setUser_click_counter with the new total. total_ad_show works the same
     * way.
     */
    private int user_click_counter;

    private int version_code;

    /**
     * This is accessed through get_native and set_native, and it is null until set.
     */
    private Native _native;
    public List<AdsData> getAds_data() {
        return ads_data;
    }

    public boolean getAds_show() {
        return ads_show;
    }

    public String getApp_id() {
        return app_id;
    }

    public boolean getApp_live_status() {
        return app_live_status;
    }

    public Banner getBanner() {
        return banner;
    }

    public String getFrame_url() {
        return frame_url;
    }

    public boolean getHome_screen_ads() {
        return home_screen_ads;
    }

    public String getInterAds() {
        return interAds;
    }

    public Interstitial getInterstitial() {
        return interstitial;
    }

    public String getNew_package() {
        return new_package;
    }

    public Openapp getOpenapp() {
        return openapp;
    }

    public int getPublisher_id() {
        return publisher_id;
    }

    public String getPurchase_key() {
        return Purchase_key;
    }

    public int getTotal_ad_show() {
        return total_ad_show;
    }

    public boolean getUpdated_status() {
        return updated_status;
    }

    public int getUpdated_type() {
        return updated_type;
    }

    public int getUser_click_counter() {
        return user_click_counter;
    }

    public int getVersion_code() {
        return version_code;
    }

    public Native get_native() {
        return _native;
    }

    public void setAds_data(List<AdsData> ads_data) {
        this.ads_data = ads_data;
    }

    public void setAds_show(boolean ads_show) {
        this.ads_show = ads_show;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_live_status(boolean app_live_status) {
        this.app_live_status = app_live_status;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setFrame_url(String frame_url) {
        this.frame_url = frame_url;
    }

    public void setHome_screen_ads(boolean home_screen_ads) {
        this.home_screen_ads = home_screen_ads;
    }

    public void setInterAds(String interAds) {
        this.interAds = interAds;
    }

    public void setInterstitial(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    public void setNew_package(String new_package) {
        this.new_package = new_package;
    }

    public void setOpenapp(Openapp openapp) {
        this.openapp = openapp;
    }

    public void setPublisher_id(int publisher_id) {
        this.publisher_id = publisher_id;
    }

    public void setPurchase_key(String purchase_key) {
        this.Purchase_key = purchase_key;
    }

    public void setTotal_ad_show(int total_ad_show) {
        this.total_ad_show = total_ad_show;
    }

    public void setUpdated_status(boolean updated_status) {
        this.updated_status = updated_status;
    }

    public void setUpdated_type(int updated_type) {
        this.updated_type = updated_type;
    }

    public void setUser_click_counter(int user_click_counter) {
        this.user_click_counter = user_click_counter;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public void set_native(Native _native) {
        this._native = _native;
    }
}
