/*
 * A NanoClock that redeclares nowNanos with the Timed annotation.
 */
package app.clock;

import annotation.Timed;

public interface MonotonicClock extends NanoClock {
	@Timed
	@Override
	long nowNanos();
}
