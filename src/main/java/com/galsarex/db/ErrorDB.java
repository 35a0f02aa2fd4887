/*
 * Records error, event and user-tracking logs in a local SQLite file and reads them back as string
 * tables. All access goes through initDB, which keeps one static connection open and writable.
 * Writes and select_Array close the helper right after their work, while select and the clear
 * methods leave it open. Any schema version change drops all three tables and recreates them
 * empty.
 */
package com.galsarex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galsarex.function.RareFunction;

public class ErrorDB extends SQLiteOpenHelper{
	private static final String DB_FILE="iPartV3Error.db";
	private Context context=null;
	public static final String TABLE_ERROR="Error_log";
	public static final String TABLE_EVENT="EVENT_log";
	public static final String TABLE_USERTARCK="TARCK_log";
    private final static int DB_VERSION=7;
	/**
	 * Static, so every ErrorDB instance reads and writes through the same connection object.
	 */
	private static SQLiteDatabase db=null;
	public ErrorDB(Context context){
    	super(context,DB_FILE,null,DB_VERSION);
    	this.context=context;
    }

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.setMaximumSize(512*1024*1024);
		RareFunction.debug("onCreate", 3);
		init(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		RareFunction.debug("onUpgrade", 3);
		// All three tables are dropped whatever the old version, so upgrading discards every
		// stored log.
		db.execSQL("DROP TABLE IF EXISTS Error_log;");
		db.execSQL("DROP TABLE IF EXISTS EVENT_log;");
		db.execSQL("DROP TABLE IF EXISTS TARCK_log;");
		init(db);
	}
	public void clearUserTrackData(){
		// initDB yields a writable connection despite the true argument, and a null where clause
		// deletes every row.
		if(initDB(true))
			db.delete(TABLE_USERTARCK, null,null);
	}
	public void clearAllErrorData(){
		if(initDB(true))
			db.delete(TABLE_ERROR, null,null);
	}
	public void clearAllEventData(){
		if(initDB(true))
			db.delete(TABLE_EVENT, null,null);
	}
	private void init(SQLiteDatabase db){
		// ts is the primary key of the error and event tables, so two entries with the same
		// timestamp conflict. The track table is keyed by track_code instead, one row per code.
		db.execSQL(" CREATE TABLE IF NOT EXISTS `"+TABLE_ERROR+"`("
				+"`ts` int(13) NOT NULL ,"
				+"`error_code` varchar(20) NOT NULL ,"
				+"`uno` varchar(20) NOT NULL ,"
				+"`err_msg` text,"
				+"`cookie` text,"
				+"`GPS` varchar(30),"
				+"`append_data` text,"
				+"`append_data2` text,"
				+" PRIMARY KEY (`ts`)"
				+");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS `"+TABLE_EVENT+"`("
				+"`ts` int(13) NOT NULL ,"
				+"`event_code` varchar(50) NOT NULL ,"
				+"`uno` varchar(20) NOT NULL ,"
				+"`event_msg` text,"
				+"`cookie` text,"
				+"`GPS` varchar(30),"
				+"`append_data` text,"
				+"`append_data2` text,"
				+" PRIMARY KEY (`ts`)"
				+");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS `"+TABLE_USERTARCK+"`("
				+"`ts` int(13) NOT NULL ,"
				+"`track_code` varchar(50) NOT NULL ,"
				+" PRIMARY KEY (`track_code`)"
				+");");
	}

	public String[][] getTrackLog(){
		if(!initDB(true))
        	return null;
		return select("SELECT `ts`,`track_code` FROM TARCK_log;");
	}
	public String[][] getEventLog(){
		if(!initDB(true))
        	return null;
		return select("SELECT `ts`,`uno`,`event_code`,`event_msg`,`append_data`,`append_data2`,`GPS`,`cookie` FROM EVENT_log;");
	}
	public String[][] getLog(){
		if(!initDB(true))
        	return null;
		// LIMIT 0,50 returns at most the first 50 error rows.
		return select("SELECT `ts`,`uno`,`error_code`,`err_msg`,`append_data`,`append_data2`,`GPS`,`cookie` FROM Error_log LIMIT 0,50;");
	}
	
	public String[][] select(String sql) {
		return select(sql, false);
	}
	public String[] select_Array(String sql) {
		if(!initDB(true))
        	return null;
        
        Cursor cursor = db.rawQuery(sql, null);
		String strData[] = null;
        if(cursor.getColumnCount()>0&&cursor.getCount()>0){
        	strData = new String[cursor.getCount()];
        	int current=0;
        	while(cursor.moveToNext()){
                	try {
                    	// Only the first column of each row is kept; a failed read leaves that
                    	// slot null.
                    	strData[current]=cursor.getString(0);
                	} catch(Exception e) {}
                current++;
        	}
        }
        cursor.close();
        if(db.isOpen())
			 close();
        return strData;
	}
	public String[][] select(String sql,boolean withColumnName) {
		if(!initDB(true))
        	return null;
        
        Cursor cursor = db.rawQuery(sql, null);
		String strData[][] = null;
        // If the connection is no longer open here, the copy is skipped and null is returned.
        if(db.isOpen())
        if(cursor.getColumnCount()>0&&cursor.getCount()>0){
        	int index=0;
        	if(withColumnName){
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
                index++;
        	}
        }
        cursor.close();
        return strData;
	}
	
	public long insert(String TABLE_, ContentValues values) {
		long row = 0;
        try {
        	if(!initDB(false))
        		return 0;
        	row =db.insertOrThrow(TABLE_, null, values);
            if(db.isOpen())
                 close();
        } catch (Exception e) {
        	// A failure such as a duplicate ts returns 0, the same as a refused initDB.
        	row=0;
        }
		return row;
	}
	
	public int delete(String db_name, String whereCol, String[] Where) {
		if(!initDB(false))
        	return 0;
		int row=db.delete(db_name, whereCol+"=?", Where);
		if(db.isOpen())
            close();
		return row;
	}
	public int update(String db_name, ContentValues values, String whereCol, String[] Where) {
		if(!initDB(false))
        	return 0;
		else{
			int row=db.update(db_name, values, whereCol+"=?", Where);
			if(db.isOpen())
			   close();
			return row;
		}
	}
	public int update2(String db_name, ContentValues values, String whereCol, String[] Where) {
		if(!initDB(false))
        	return 0;
		else{
			// Unlike update, whereCol is the whole where clause, for example ts<? AND uno=?, with
			// one Where value per placeholder.
			int row=db.update(db_name, values, whereCol, Where);
			if(db.isOpen())
			   close();
			return row;
		}
	}
	
	public long replace(String TABLE_,ContentValues values) {
        try {
            // The result of initDB is not checked; any exception, including a conflict from
            // replaceOrThrow, is printed and gives -1.
            initDB(false);
            long a=db.replaceOrThrow(TABLE_,null,values);
            if(db.isOpen())
               close();
	        return a;
	    }
	    catch (Exception e)
	    {
	       e.printStackTrace();
           return -1;
	    }
	}
	public static boolean isOpen(boolean r){
		if(r)
			return db!=null?db.isOpen():false;
		else
			return db!=null?db.isOpen():false;
	}
	public void execSQL(String sql){
		// Unlike the other writers, an exception from the statement reaches the caller and leaves
		// the helper open.
		if(initDB(false)&&sql!=null&&db!=null){
	        db.execSQL(sql);
	        if(db.isOpen())
	            close();
	    }
	}
	
	public boolean initDB(boolean read) {
		// Returns false only for a missing context; read is ignored, and a closed or read-only
		// connection is replaced by a writable one.
		if(context==null)
			return false;
		if(db==null)
			db=this.getWritableDatabase();//生成写连接
		else if(!db.isOpen())//如果连接没打开，就生成一个新的可写连接
			db=this.getWritableDatabase();
		else if(db.isReadOnly())//如果是只读连接，就生成一个新的可写连接
			db=this.getWritableDatabase();
		return true;
	}
}
