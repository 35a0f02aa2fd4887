/*
 * Declares an empty abstract class that adds no fields or methods to any subclass.
 */
package app.feed.adapter;

public abstract class BaseAdapter {}
