/*
 * Plain data holder for four string values (Id, url, icon, packagename), each reachable only
 * through its getter and setter.
 */
package com.cyrivia.birthdaywishes.Model;

public class BgJsonDataClass {
    /**
     * Setters store values as given with no checks, so a field stays null until it is set.
     */
    private String Id;
    private String url;
    private String icon;
    private String packagename;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return Id;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getUrl() {
        return url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
