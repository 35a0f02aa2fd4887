/*
 * Keeps an image cache in SQLite, one blob per UrlMd5 key with a CacheTime stamp. getInstance
 * settles the directory and builds the one shared helper. Every operation then opens or reopens
 * the writable connection in db through initDB. select_OneBlob, replace and execSQL skip their
 * work while the isWork flag is set. select_OneBlob and replace close the helper afterwards, so
 * the next call opens a new connection.
 */
package com.galsarex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galsarex.record.Error_log;

import java.io.File;

public class CacheDB extends SQLiteOpenHelper{
	private static CacheDB mInstance=null;
	static File DBpath=null;
	private static final String DB_FILE="ipartCache.db";
	private static final int DB_VERSION=2;
	private Context context=null;
	private String DirPath=null;
	SQLiteDatabase db=null;
	byte RW_Count=0;
	boolean isWork=false;
	byte RW_COUNT=0;
	public static final String TABLE_IMGCACHE="ImgCache";

	private CacheDB(Context context) {
		  // DBpath is read here, so getInstance must set it before the first construction; the
		  // file name is its absolute path joined directly to DB_FILE.
		  super(context, DBpath.getAbsolutePath() + DB_FILE, null, DB_VERSION);
	}

	/**
	 * DBpath is rechecked on every call and falls back to the context's cache directory if it is
	 * missing and cannot be created. The helper is built only once, from the application context,
	 * so later path changes do not move an existing instance.
	 */
	public static CacheDB getInstance(Context context) {
		try{
		if(DBpath==null)
			DBpath=context.getCacheDir();
		else{
			if(!DBpath.exists())
				if(!DBpath.mkdirs())
					DBpath=context.getCacheDir();
		}
		}catch(Exception e){DBpath=context.getCacheDir();}
		if(mInstance == null) {
			mInstance = new CacheDB(context.getApplicationContext());
		}
		return mInstance;
	}
	public void onCreate(SQLiteDatabase db) {
		db.setMaximumSize(512*1024*1024);
		db.execSQL(" CREATE TABLE IF NOT EXISTS `"+TABLE_IMGCACHE+"`("
				+"`UrlMd5` varchar(255) NOT NULL ,"
				+"`CacheTime` int(13) NOT NULL ,"
				+"`img_byte` BLOB NOT NULL"
				+",PRIMARY KEY (`UrlMd5`)"
				+");");
	}

	public void clearExpiredCache(){
		// Deletes rows stamped at or before now minus 86,400,000 ms (one day); with now =
		// 1,000,086,400,000 the cutoff is 1,000,000,000,000. Because it runs through execSQL, it
		// silently does nothing while isWork is set.
		execSQL("DELETE FROM "+TABLE_IMGCACHE+ " WHERE CacheTime<="+(System.currentTimeMillis()-1000L*60*60*24)+";");
	}
	/**
	 * The read flag is ignored: a writable connection is always opened, or reopened after a close,
	 * and the result is always true.
	 */
	public synchronized boolean initDB(boolean read) {
		if(db==null)
			db=getWritableDatabase();//生成写连接
		else if(!db.isOpen())//如果连接没打开，就生成一个新的可写连接
			db=getWritableDatabase();
		return true;
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only a version 1 database loses its cached images; for other versions the IF NOT EXISTS
		// in onCreate leaves the data in place.
		if(oldVersion==1) 
			db.execSQL("DROP TABLE IF EXISTS ImgCache;");

		onCreate(db);
	}

	public synchronized byte[] getImg(String urlMd5) {
		// Single quotes in the key are doubled, so a'b becomes 'a''b'; a null key produces the
		// literal text null inside the quotes.
		return select_OneBlob("SELECT `img_byte` FROM `"+TABLE_IMGCACHE+"` WHERE `UrlMd5`='"+(urlMd5==null?null:urlMd5.replace("'","''"))+"';");
	}
	public synchronized byte[] select_OneBlob(String sql) {
		if(isWork)
			return null;
		isWork=true;
		Cursor cursor = null;
		byte[] dst = null;
		try {
			if(initDB(true))
            	cursor = db.rawQuery(sql, null);
			else{
				isWork=false;
			   	this.close();
				return null;
			}
            // Only the first column of the first row is returned; no rows gives null.
            if(cursor != null&&cursor.moveToNext())
            	if(cursor.getColumnCount()>0)
                		dst =cursor.getBlob(0);
            return dst;
        } catch (Exception e) {
        	e.printStackTrace();
        	return null;
        }finally{
        	isWork=false;
        	if(cursor!=null)
        		cursor.close();
        	// Runs after the return value is computed, so isWork is cleared and the connection
        	// closed even on the early and exception returns.
        	this.close();
        }
	}
	public synchronized String[][] select(String sql) {
		if(!initDB(true))
        	return null;
        
        Cursor cursor = db.rawQuery(sql, null);
		String strData[][] = null;
        if(cursor.getColumnCount()>0&&cursor.getCount()>0){
        	strData = new String[cursor.getCount()][cursor.getColumnCount()];
        	int current=0;
        	while(cursor.moveToNext()){
        		try {
        			for(int i=0;i<cursor.getColumnCount();i++){
                    	strData[current][i]=cursor.getString(i);
                	}
                } catch(Exception e) {}
                current++;
        	}
        }
        cursor.close();
        return strData;
	}
	
	
	
	public long insert(String TABLE, ContentValues values) {
		long row = 0;
        try {
        	if(!initDB(false))
        		return 0;
        	row =db.insertOrThrow(TABLE, null, values);
            
        } catch (Exception e) {
        	// A failure such as a constraint conflict returns -1; unlike replace, this path
        	// neither checks isWork nor closes the helper.
        	row=-1;
        }
		return row;
	}
	
	public synchronized long replace(String DB_TABLE,ContentValues values) {
        if(isWork)
        	return -1;
        isWork=true;
        long a=0;
        try {
            if(!initDB(false))
            	return -1;
            a=db.replaceOrThrow(DB_TABLE,null,values);
	    }
	    catch (Exception e)
	    {
            Error_log.ipart_ErrProcess(e, "db replace error");
            this.close();
            return -1;
	    }finally{
	    	// Also runs for the return inside try, so a refused initDB still resets isWork.
	    	this.close();
            isWork=false;
	    }
	    return a;
	}
	
	public boolean isOpen(boolean r){
		if(r)
			return db!=null?db.isOpen():false;
		else
			return db!=null?db.isOpen():false;
	}
	public synchronized void execSQL(String sql){
        if(isWork)
        	return;
        isWork=true;
		try{
	        if(initDB(false)&&sql!=null&&db!=null)
		        db.execSQL(sql);
			}catch(Exception e){
				e.printStackTrace();
			}
		isWork=false;
	}
	
	
	
}
