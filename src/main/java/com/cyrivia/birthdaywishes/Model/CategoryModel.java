/*
 * A plain mutable holder for a category's image, cat_url and name, with one getter and one setter
 * per field. Every field stays null until it is set.
 */
package com.cyrivia.birthdaywishes.Model;

public class CategoryModel {
    public String image;
    public String cat_url;
    public String name;

    public String getImage() {
        return this.image;
    }

    public String getCat_url() {
        return this.cat_url;
    }

    public String getName() {
        return this.name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCat_url(String cat_url) {
        this.cat_url = cat_url;
    }

    public void setName(String name) {
        this.name = name;
    }
}
