/*
 * Plain holder of a title string and an int color, with setters that return the same instance so
 * calls can be chained.
 */
package com.dorratec.ui;

public class ItemInfo {
    private String itemTitle;
    private int itemColor;

    /**
     * Leaves the title null and the color 0.
     */
    public ItemInfo() {

    }

    public ItemInfo(String itemTitle, int itemColor) {
        this.itemTitle = itemTitle;
        this.itemColor = itemColor;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public ItemInfo setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
        return this;
    }

    public int getItemColor() {
        return itemColor;
    }

    public ItemInfo setItemColor(int itemColor) {
        this.itemColor = itemColor;
        return this;
    }
}
