package com.alvinia.shoton.model;

/**
 * One sticker category from the sticker server: its name, its thumbnail URL and its stickers as
 * the raw JSON array string that fragmentlove parses.
 */
public class wallpaper {
    public String category;
    public String thume;
    /**
     * There is no getter, so this is read through the public field.
     */
    public String images;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getThume() {
        return thume;
    }

    public void setThume(String thume) {
        this.thume = thume;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
