package com.torvivex.justdating.webservice.task.privacy.entity;

import java.io.Serializable;

/**
 * One entry of the private photo transaction record list; its contents are not read by the app yet.
 */
public class PrivatePhotoTransactionRecordItemDataEntity implements Serializable {
}
