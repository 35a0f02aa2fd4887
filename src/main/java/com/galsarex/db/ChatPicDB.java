/*
 * Stores chat picture sets, picture entries, chat messages and chat user profiles in one SQLite
 * file tied to an Activity. Every operation first calls initDB. initDB refuses once the activity
 * is finishing; otherwise it opens or reopens the static dbr connection for reads or dbw for
 * writes. Those fields are static, so all instances share them until closedb closes both. Query
 * helpers copy cursor rows into arrays and return null when there are no rows, and insert and
 * replace return -1 on failure.
 */
package com.galsarex.db;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galsarex.obj_class.ChatPic;
import com.galsarex.record.Error_log;

public class ChatPicDB extends SQLiteOpenHelper{
	private static final String DB_FILE="ipart_chat.db";
	private Activity context=null;
	public static final String TABLE_CHAT_PICLIST="cache_receiver";
	public static final String TABLE_CHAT_PICDATA="cache_receiver_data";
	public static final String TABLE_CHAT_MSG="chat_msg";
	public static final String TABLE_CHAT_USERDATA="chat_user";
    private final static int DB_VERSION=4;
	

	
	/**
	 * Shared by every ChatPicDB instance, so a connection opened through one instance's helper is
	 * reused by the others while it stays open.
	 */
	static SQLiteDatabase dbr=null,dbw=null;
    public ChatPicDB(Activity context){
    	   super(context,DB_FILE,null,DB_VERSION);
    	   this.context=context;
    }
	public boolean initDB(boolean read){
		// A null or finishing activity makes callers get null or 0 without touching the database.
		if(context==null)
			return false;
		if(context.isFinishing())
			return false;
		
		if(read==true){
			if(dbr==null)
				dbr=this.getReadableDatabase();//生成读连接
			else if (!dbr.isOpen())//如果连接没打开，就生成一个新的可读连接
				dbr = this.getReadableDatabase();
		}
		else{
			if(dbw==null)
				dbw=this.getWritableDatabase();//生成写连接
			else if (!dbw.isOpen())//如果连接没打开，就生成一个新的可写连接
				dbw = this.getWritableDatabase();
		}
		return true;
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(" CREATE TABLE IF NOT EXISTS `"+TABLE_CHAT_PICLIST+"`("
				+"`library_ID` int(11) NOT NULL ,"
				+"`Uno` int(11) NOT NULL ,"
				+"`library_ICON_on` BLOB NOT NULL,"
				+"`library_ICON_off` BLOB NOT NULL,"
				+"`update_DATE` int(11) NOT NULL"
				+",PRIMARY KEY (`library_ID`,`Uno`)"
				+");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS `"+TABLE_CHAT_PICDATA+"`("
				+"`library_ID` int(11) NOT NULL ,"
				+"`Uno` int(11) NOT NULL ,"
				+"`entry_ID` varchar(30) NOT NULL ,"
				+"`entry_DATA` BLOB NOT NULL,"
				+"`url` varchar(255) DEFAULT NULL,"
				+"`use_time` int(11) DEFAULT '0',"
				+"PRIMARY KEY (`entry_ID`,`Uno`)"
				+");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS `"+TABLE_CHAT_MSG+"`("
				+"`uno` int(11) NOT NULL ,"
				+"`tno` int(11) NOT NULL ,"
				+"`poster` int(11) NOT NULL ,"
				+"`seq_id` int(11) NOT NULL ,"
				+"`chat_msg` varchar(300) NOT NULL,"
				+"`chat_icon` varchar(300) NOT NULL,"
				+"`voice` varchar(300) NOT NULL,"
				+"`time` int(11) NOT NULL,"
				+"`resend_type` int(11) NOT NULL,"
				+"`resend_info` varchar(300) NOT NULL,"
				+"PRIMARY KEY (`uno`,`tno`,`seq_id`)"
				+");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS `"+TABLE_CHAT_USERDATA+"`("
				+"`mno` varchar(30) NOT NULL ,"
				+"`tno` varchar(30) NOT NULL ,"
				+"`nickname` varchar(30) NOT NULL ,"
				+"`gender` varchar(5) NOT NULL ,"
				+"`image` varchar(30) NOT NULL,"
				+"`job` varchar(30) NOT NULL,"
				+"`address` varchar(30) NOT NULL,"
				+"`age` int(11) NOT NULL,"
				+"`vip` int(11) NOT NULL"
				+", PRIMARY KEY (`mno`,`tno`)"
				+");");

	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An old version below 2 rebuilds the picture tables; upgrading to 4 also drops chat_msg,
		// losing stored messages. onCreate then recreates whatever is missing.
		if (oldVersion < 2) {
			// Example: from version 1 to 4, both picture tables and chat_msg are dropped and
			// rebuilt empty, while chat_user is never dropped here.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHAT_PICLIST);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHAT_PICDATA);
		}
		if (newVersion == 4) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHAT_MSG);
		}
		onCreate(db);
	}
	
	public ChatPic[] select_TwoBlob(String sql) {
		if(!initDB(true))
        	return null;
        
        // Each row must supply a text key and then two blobs, in that column order, matching the
        // ChatPic constructor.
        Cursor cursor = dbr.rawQuery(sql, null);
        ChatPic[] Pic=null;
        if(cursor.getColumnCount()>0&&cursor.getCount()>0){
        	Pic=new ChatPic[cursor.getCount()];
        	int current=0;
        	while(cursor.moveToNext()){
                
                try {
                	Pic[current]=new ChatPic(cursor.getString(0),cursor.getBlob(1),cursor.getBlob(2));
                		} catch(Exception e) {}
                // A row whose read or construction throws leaves a null slot, but current still
                // advances. With three rows and a failing second row the result is [pic, null,
                // pic].
                current++;
        	}
        }
        cursor.close();
        return Pic;
	}
	public ChatPic[] select_Blob(String sql) {
		if(!initDB(true))
        	return null;
        
        // Same as select_TwoBlob, but for rows of one key and one blob.
        Cursor cursor = dbr.rawQuery(sql, null);
        ChatPic[] Pic=null;
        if(cursor.getColumnCount()>0&&cursor.getCount()>0){
        	Pic=new ChatPic[cursor.getCount()];
        	int current=0;
        	while(cursor.moveToNext()){
                
                try {
                	Pic[current]=new ChatPic(cursor.getString(0),cursor.getBlob(1));
                		} catch(Exception e) {}
                current++;
        	}
        }
        cursor.close();
        return Pic;
	}
	
	public long insert(String TABLE_, ContentValues values) {
		try {
			if(!initDB(false))
        		return 0;
			long row=dbw.insertOrThrow(TABLE_, null, values);
            return row;
        } catch (Exception e) {
        	e.printStackTrace();
            // Closing dbw on failure makes the next initDB open a fresh write connection.
            if(dbw!=null)
            	dbw.close();
            return -1;
        }
	}
	public int delete(String TABLE_, String whereCol, String[] Where) {
		if(!initDB(false))
        	return 0;
		// whereCol names one column tested for equality, and Where holds its single bind value;
		// tno with {"5"} deletes rows where tno=5. A refused initDB and no match both return 0.
		return dbw.delete(TABLE_, whereCol+"=?", Where);
	}
	/**
	 * Uses the same single-column equality clause as delete and returns the number of rows
	 * changed.
	 */
	public int update(String db_name, ContentValues values, String whereCol, String[] Where) {
		if(!initDB(false))
        	return 0;
		else
			return dbw.update(db_name, values, whereCol+"=?", Where);
	}
	public void execSQL(String sql){
        try{
	        if(initDB(false))
		        dbw.execSQL(sql);
	    	}catch(Exception e){
	    		// Statement errors are printed and swallowed, so callers cannot tell whether the
	    		// statement ran.
	    		e.printStackTrace();}
	}
	public String[][] select(String sql){
		return select(sql,false);
	}
	public String[][] select(String sql,boolean withColumnName) {
		if(!initDB(true))
        	return null;
        
        Cursor cursor = dbr.rawQuery(sql, null);
		String strData[][] = null;
        if(cursor.getColumnCount()>0&&cursor.getCount()>0){
        	int index=0;
        	if(withColumnName){
        		// With column names, row 0 holds the header and data starts at row 1; two result
        		// rows of three columns give a 3 x 3 array.
        		strData = new String[cursor.getCount()+1][cursor.getColumnCount()];
        		strData[0]=cursor.getColumnNames();index++;
        	}
        	else{
        	strData = new String[cursor.getCount()][cursor.getColumnCount()];
        	index=0;
        }
        	while(cursor.moveToNext()){
        		try {
        			for(int i=0;i<cursor.getColumnCount();i++){
                    	strData[index][i]=cursor.getString(i);
                	}
                } catch(Exception e) {}
                // A failing cell read leaves the rest of that row null, while index still
                // advances.
                index++;
        	}
        }
        cursor.close();
        return strData;
	}
	@Override
	protected void finalize() throws Throwable {
		this.close();
		super.finalize();
	}
	public static void closedb(){
		// Closes both shared connections and ignores an IllegalStateException raised while
		// closing.
		try{
		if(dbr!=null)
			if(dbr.isOpen())
			    dbr.close();
		if(dbw!=null)
			if(dbw.isOpen())
			    dbw.close();
				}catch(IllegalStateException e){}
	}
	public static boolean isOpen(boolean r){
		// r chooses the shared connection to check: true for dbr, false for dbw.
		if(r)
			return dbr!=null?dbr.isOpen():false;
		else
			return dbw!=null?dbw.isOpen():false;
	}
	
	public long replace(String TABLE,ContentValues values) {
        try {
            if(!initDB(false))
            	return 0;
            long a=dbw.replaceOrThrow(TABLE,null,values);
	        return a;
	    }
	    catch (Exception e)
	    {
           // Replace failures are reported through Error_log, and the write connection is closed
           // before -1 is returned.
           Error_log.ipart_ErrProcess(e, "db replace error");
           if(dbw!=null)
        	   dbw.close();
           return -1;
	    }
	}
}
