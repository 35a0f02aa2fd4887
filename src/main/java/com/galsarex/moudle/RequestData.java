/*
 * A serializable holder that pairs returned data with the time it was requested.
 */
package com.galsarex.moudle;

import java.io.Serializable;

public class RequestData implements Serializable  {	
	private static final long serialVersionUID = 5612105227544201861L;
	public String returnData = null;	
	public long requestTime = 0;	
}
