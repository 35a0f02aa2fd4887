/*
 * Holds what the server returns after a feed video upload: host and paths, an id and suffix, the
 * upload time as both a number and a string, an uploader number, original, desktop and mobile
 * URLs, an MD5 string for the original, and a duration. Gson fills each field from its
 * SerializedName key, and the members are plain getters and setters. Unlike the other entities
 * here, it does not implement Serializable, so it cannot be passed where Serializable is required.
 */
package com.torvivex.justdating.webservice.task.feed.entity;

import com.google.gson.annotations.SerializedName;

public class UploadFeedVideoResponseEntity
{
	/**
	 * Host and path arrive as separate strings, and nothing here joins them into a URL.
	 */
	@SerializedName( "movie_host" )
	private String movieHost;

	@SerializedName( "movie_path" )
	private String moviePath;

	@SerializedName( "img_path" )
	private String imgPath;

	@SerializedName( "movie_id" )
	private String movieId;

	@SerializedName( "movie_suffix" )
	private String movieSuffix;

	/**
	 * The double keeps any fractional part of the JSON number and stays 0.0 when the key is
	 * absent.
	 */
	@SerializedName( "movie_upload_ts" )
	private double movieUploadTs;

	@SerializedName( "movie_upload_datetime" )
	private String movieUploadDatetime;

	/**
	 * An int field cannot hold a JSON number with a fraction or beyond int range. Gson reports
	 * such a value as a parse error rather than truncating it.
	 */
	@SerializedName( "movie_upload_uno" )
	private int movieUploadUno;

	@SerializedName( "movie_original_url" )
	private String movieOriginalUrl;

	@SerializedName( "movie_desktop_url" )
	private String movieDesktopUrl;

	@SerializedName( "movie_mobile_url" )
	private String movieMobileUrl;

	/**
	 * Kept as the server's string, and nothing here computes or compares a hash.
	 */
	@SerializedName( "movie_original_md5" )
	private String movieOriginalMd5;

	/**
	 * Stays 0 when the key is missing, so a 0 from the server cannot be told apart from an absent
	 * value.
	 */
	@SerializedName( "movie_duration" )
	private int movieDuration;

	public String getImgPath()
	{
		return imgPath;
	}

	public String getMovieDesktopUrl()
	{
		return movieDesktopUrl;
	}

	public int getMovieDuration()
	{
		return movieDuration;
	}

	public String getMovieHost()
	{
		return movieHost;
	}

	public String getMovieId()
	{
		return movieId;
	}

	public String getMovieMobileUrl()
	{
		return movieMobileUrl;
	}

	public String getMovieOriginalMd5()
	{
		return movieOriginalMd5;
	}

	public String getMovieOriginalUrl()
	{
		return movieOriginalUrl;
	}

	public String getMoviePath()
	{
		return moviePath;
	}

	public String getMovieSuffix()
	{
		return movieSuffix;
	}

	public String getMovieUploadDatetime()
	{
		return movieUploadDatetime;
	}

	public double getMovieUploadTs()
	{
		return movieUploadTs;
	}

	public int getMovieUploadUno()
	{
		return movieUploadUno;
	}

	public void setImgPath( String imgPath )
	{
		this.imgPath = imgPath;
	}

	public void setMovieDesktopUrl( String movieDesktopUrl )
	{
		this.movieDesktopUrl = movieDesktopUrl;
	}

	public void setMovieDuration( int movieDuration )
	{
		this.movieDuration = movieDuration;
	}

	public void setMovieHost( String movieHost )
	{
		this.movieHost = movieHost;
	}

	public void setMovieId( String movieId )
	{
		this.movieId = movieId;
	}

	public void setMovieMobileUrl( String movieMobileUrl )
	{
		this.movieMobileUrl = movieMobileUrl;
	}

	public void setMovieOriginalMd5( String movieOriginalMd5 )
	{
		this.movieOriginalMd5 = movieOriginalMd5;
	}

	public void setMovieOriginalUrl( String movieOriginalUrl )
	{
		this.movieOriginalUrl = movieOriginalUrl;
	}

	public void setMoviePath( String moviePath )
	{
		this.moviePath = moviePath;
	}

	public void setMovieSuffix( String movieSuffix )
	{
		this.movieSuffix = movieSuffix;
	}

	public void setMovieUploadDatetime( String movieUploadDatetime )
	{
		this.movieUploadDatetime = movieUploadDatetime;
	}

	public void setMovieUploadTs( double movieUploadTs )
	{
		this.movieUploadTs = movieUploadTs;
	}

	public void setMovieUploadUno( int movieUploadUno )
	{
		this.movieUploadUno = movieUploadUno;
	}
}
