/*
 * Nanosecond time source; now() truncates it to whole milliseconds.
 */
package app.clock;

import annotation.Timed;

import java.util.concurrent.TimeUnit;

public interface NanoClock {
	@Timed
	default long now() {
		return TimeUnit.NANOSECONDS.toMillis(nowNanos());
	}

	@Timed
	long nowNanos();
}
