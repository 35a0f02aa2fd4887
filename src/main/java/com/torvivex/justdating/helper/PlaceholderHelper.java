package com.torvivex.justdating.helper;

/**
 * Placeholder helper
 */
public abstract class PlaceholderHelper {

  // Placeholder
  public static void doNothing() {}

}
