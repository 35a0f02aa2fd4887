package com.torvivex.justdating.webservice.task.profile.entity;

import java.io.Serializable;

/**
 * The subscription levels of a member's private photos; the app does not read them yet.
 */
public class SubLevelItems implements Serializable {
}
