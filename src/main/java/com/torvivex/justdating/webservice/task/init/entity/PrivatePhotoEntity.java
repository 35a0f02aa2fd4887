package com.torvivex.justdating.webservice.task.init.entity;

import java.io.Serializable;

/** The private photo block of the init data ("JustFans"); nothing of it is read yet. */
public class PrivatePhotoEntity implements Serializable {
}
