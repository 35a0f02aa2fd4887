/*
 * Describes one queued request: its URI, a type byte defaulting to 1, an error counter, and an
 * optional cookie and extra headers.
 */
package com.galsarex.obj_class;

import java.util.HashMap;

public class KeepRequestNode {
public KeepRequestNode(String url) {
	RequestUri = url;
	} 
public KeepRequestNode(String url, byte type) {
	RequestUri = url;
	Type = type;
	}
public String RequestUri; // 요청주소
public byte   Type = 1;
public byte   errCount = 0;
public String Cookie = null;
public HashMap<String, String> extraHeader = null;
}
