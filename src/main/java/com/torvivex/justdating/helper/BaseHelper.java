/*
 * Declares an empty abstract base class with no members at all.
 */
package com.torvivex.justdating.helper;

public abstract class BaseHelper {}
