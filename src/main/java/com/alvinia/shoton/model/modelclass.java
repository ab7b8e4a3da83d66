package com.alvinia.shoton.model;

/**
 * One saved text suggestion of the editor's text field.
 */
public class modelclass {
    /**
     * Gson stores this under its field name, so renaming it drops saved suggestions.
     */
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
