package com.torvivex.justdating.webservice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One choice of a single-choice list, such as a reason ("reason") the server offers: id, text, and the screen's selection. */
public class OptionEntity implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("text")
    private String text;
    private boolean selected;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
