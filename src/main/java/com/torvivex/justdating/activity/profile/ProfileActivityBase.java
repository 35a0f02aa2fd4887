/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.torvivex.justdating.activity.profile;

public abstract class ProfileActivityBase {
}
