package com.torvivex.justdating.webservice.task.privacy.entity;

import java.io.Serializable;

/**
 * One subscription level of the private photo settings (PrivatePhotoInitEntity, keyed by level); its contents are not read by the app yet.
 */
public class PrivatePhotoSubLevelItemEntity implements Serializable {
}
