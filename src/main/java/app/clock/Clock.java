/*
 * Source of the current time as a long.
 */
package app.clock;

public interface Clock {
	long now();
}
