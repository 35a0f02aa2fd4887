/*
 * Holds one entry of a card's photo list as read by Gson. Every JSON key is prefixed with an
 * underscore, and every value, including type, is kept as a String and passed through the
 * accessors unchanged.
 */
package com.torvivex.justdating.webservice.task.card.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardPhotoEntity implements Serializable
{

    @SerializedName("_id")
    private String id;
    @SerializedName("_pic")
    private String pic;
    /**
     * sPic maps from _sPic, and its accessors are named getsPic and setsPic.
     */
    @SerializedName("_sPic")
    private String sPic;
    @SerializedName("_uno")
    private String uno;
    @SerializedName("_movie")
    private String movie;
    @SerializedName("_type")
    private String type;
    @SerializedName("_note")
    private String note;

    public String getId()
    {
        return id;
    }

    public String getMovie()
    {
        return movie;
    }

    public String getNote()
    {
        return note;
    }

    public String getPic()
    {
        return pic;
    }

    public String getType()
    {
        return type;
    }

    public String getUno()
    {
        return uno;
    }

    public String getsPic()
    {
        return sPic;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setMovie(String movie)
    {
        this.movie = movie;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public void setPic(String pic)
    {
        this.pic = pic;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setUno(String uno)
    {
        this.uno = uno;
    }

    public void setsPic(String sPic)
    {
        this.sPic = sPic;
    }
}
