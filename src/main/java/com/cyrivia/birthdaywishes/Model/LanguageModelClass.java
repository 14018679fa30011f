/*
 * Holds one language entry: a display name, a language code, a language string and an int image
 * value, all set together by the constructor.
 */
package com.cyrivia.birthdaywishes.Model;

public class LanguageModelClass {
    /**
     * Fields are public as well as wrapped by getters and setters, so callers may change them
     * either way.
     */
    public String Name;
    public String lang_code;
    public String language;
    public int image;

    public LanguageModelClass(int image, String Name, String lang_code, String language) {
        this.Name = Name;
        this.lang_code = lang_code;
        this.language = language;
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public String getLang_code() {
        return lang_code;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return Name;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setLang_code(String lang_code) {
        this.lang_code = lang_code;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
