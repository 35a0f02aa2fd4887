/*
 * Plain data holder for one shop row, filled from JSON by IconShoping_List.
 */
package com.galsarex.iconshop;

public class IconShopListItem {
    public int     id;
    public String  icon_url;
    public String  title;
    public boolean isNew;
    public int     point;
    public int     crystal;
}
