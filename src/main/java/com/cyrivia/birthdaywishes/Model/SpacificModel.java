/*
 * Holds one quote entry with a quote text, hash, hashtag and image string, exposed both as public
 * fields and through getters and setters.
 */
package com.cyrivia.birthdaywishes.Model;

public class SpacificModel {
    /**
     * Each field starts null and is stored exactly as given by its setter.
     */
    public String Quote;
    public String hash;
    public String hashtag;
    public String image;

    public String getHash() {
        return this.hash;
    }

    public String getHashtag() {
        return this.hashtag;
    }

    public String getImage() {
        return this.image;
    }

    public String getQuote() {
        return this.Quote;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQuote(String Quote) {
        this.Quote = Quote;
    }
}
