/*
 * Implements the HttpClient Cookie interface with a plain, serializable set of fields, built
 * either from a raw domain, path, name and value or by copying each attribute of an existing
 * Cookie. After construction only the value can change, through setValue. isExpired and
 * isPersistent return false no matter what ExpiryDate holds.
 */
package com.galsarex.obj_class;

import android.content.SharedPreferences;

import com.galsarex.function.RareFunction;

import java.io.Serializable;
import java.util.Date;

import org.apache.http.cookie.Cookie;

public class IpartCookie implements Cookie, Cloneable, Serializable {
	private static final long serialVersionUID = 1L;
	SharedPreferences cookie_sp;
	private String
	
	
/// 바탕 cookie객체에서  Copy해오는 항목들입니다. 
	Comment		// 쿠키 설명
		,CommentURL	// 설명서 가져오는 URL
		,Domain		// 쿠키전달 가능한 도메인
		,Name		// 쿠기 키
		,Path		// 쿠키 전달가능한 URL
		;
	
	private Date ExpiryDate;			// 쿠키 만료 날짜
	
	private int[] Ports;					// 쿠키를 전송하는 포트목록 null 가능
	private String Value;				// 값... 중요함.
	private int Version = 0;
											// 쿠키정보를 구분할때는 Name과 Path 혹은 Domain과Path가 같다면 같은 쿠키임
	private boolean Secure;
	
	
	
	/**
	 * Fields not passed here keep their defaults: Comment, CommentURL, ExpiryDate and Ports are
	 * null, Secure is false and Version is 0.
	 */
	public IpartCookie(String Domain, String Path, String Name, String Value) {
		this.Name = Name;
		this.Value = Value;
		this.Path = Path;
		this.Domain = Domain;
	}
	
	/**
	 * Copies every attribute of the source cookie and logs each one under the cookie tag.
	 */
	public IpartCookie(Cookie cookie) {
		Comment = cookie.getComment();
		CommentURL = cookie.getCommentURL();
		Domain = cookie.getDomain();
		Name = cookie.getName();
		Path = cookie.getPath();
		
		ExpiryDate = cookie.getExpiryDate();
		
		Ports = cookie.getPorts();
		Value = cookie.getValue();
		Version = cookie.getVersion();
		
		Secure = cookie.isSecure();
		
		RareFunction.debug("cookie", "Comment = " + Comment + " CommentURL = " + CommentURL);
		RareFunction.debug("cookie", "Domain = " + Domain + " Name = " + Name);
		RareFunction.debug("cookie", "Path = " + Path + " ExpiryDate = " + ExpiryDate);
		// Ports is an int array, so this logs the array's identity string, not the port numbers.
		RareFunction.debug("cookie", "Ports = " + Ports);
		RareFunction.debug("cookie", "Version = " + Version + " Secure = " + Secure);
		RareFunction.debug("cookie", "=======================");
	}
	


	@Override
	public String getComment() {
		return Comment;
	}

	@Override
	public String getCommentURL() {
		return CommentURL;
	}

	@Override
	public String getDomain() {
		return Domain;
	}

	@Override
	public Date getExpiryDate() {
		return ExpiryDate;
	}

	@Override
	public String getName() {
		return Name;
	}

	@Override
	public String getPath() {
		return Path;
	}

	@Override
	public int[] getPorts() {
		// Returns the stored array itself, so a caller that edits it changes this cookie's ports.
		return Ports;
	}
	public void setValue(String val) {
		Value = val;
		
	}
	@Override
	public String getValue() {
		return Value;
	}

	@Override
	public int getVersion() {
		return Version;
	}
	@Override
	public boolean isExpired(Date date) {
		// Ignores both the given date and ExpiryDate.
		return false;
	}

	@Override
	public boolean isPersistent() {
		// Answers false even when an ExpiryDate was copied from the source cookie.
		return false;
	}

	@Override
	public boolean isSecure() {
		return Secure;
	}

}
