/*
 * Holds one entry of NewAdsModel's ads_data list: name, type, id, publishers, an adfailed string,
 * an enable flag and a frequency. Each is exposed through a getter and setter pair with no
 * validation.
 */
package com.cyrivia.birthdaywishes.Ads.AdsRemoteConfig;

public class AdsData {

    private String adfailed;

    private String adsName;

    private String adsType;
    /**
     * This is a boxed type, so it stays null until setEnableAds runs, and unboxing getEnableAds()
     * into a boolean then throws NullPointerException.
     */
    private Boolean enableAds;

    /**
     * Likewise null until set, so unboxing getFrequency() into an int without a check throws.
     */
    private Integer frequency;

    private String idAds;

    private String publishers;
    public String getAdfailed() {
        return adfailed;
    }

    public String getAdsName() {
        return adsName;
    }

    public String getAdsType() {
        return adsType;
    }

    public Boolean getEnableAds() {
        return enableAds;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public String getIdAds() {
        return idAds;
    }

    public String getPublishers() {
        return publishers;
    }

    public void setAdfailed(String adfailed) {
        this.adfailed = adfailed;
    }

    public void setAdsName(String adsName) {
        this.adsName = adsName;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }


    public void setEnableAds(Boolean enableAds) {
        this.enableAds = enableAds;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setIdAds(String idAds) {
        this.idAds = idAds;
    }

    public void setPublishers(String publishers) {
        this.publishers = publishers;
    }
}
