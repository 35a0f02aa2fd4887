/*
 * Holds three integers that Gson fills from the keys adjustSec, nextSec and wineNotice. A key
 * missing from the JSON leaves its field at 0.
 */
package com.torvivex.justdating.webservice.task.call.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The getters and setters only copy values and do no checks, so any range rules belong to the
 * callers.
 */
public class CallHeartEntity implements Serializable {

  @SerializedName("adjustSec")
  private int adjustSec;

  @SerializedName("nextSec")
  private int nextSec;

  @SerializedName("wineNotice")
  private int wineNotice;

  public int getAdjustSec() {
    return adjustSec;
  }

  public int getNextSec() {
    return nextSec;
  }

  public int getWineNotice() {
    return wineNotice;
  }

  public void setAdjustSec(int adjustSec) {
    this.adjustSec = adjustSec;
  }

  public void setNextSec(int nextSec) {
    this.nextSec = nextSec;
  }

  public void setWineNotice(int wineNotice) {
    this.wineNotice = wineNotice;
  }
}
