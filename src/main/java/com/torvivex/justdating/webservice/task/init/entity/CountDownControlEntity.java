package com.torvivex.justdating.webservice.task.init.entity;

import java.io.Serializable;

/**
 * The count-down settings that come with the interest list; the app does not read them yet.
 */
public class CountDownControlEntity implements Serializable {
}
