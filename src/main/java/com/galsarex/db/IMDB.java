package com.galsarex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galsarex.record.Error_log;

/**
 * The older chat store: the channel list (List, one row per owner and friend) and the messages
 * (Message). Each call opens the connection when it is closed, so it can be used after close().
 */
public class IMDB extends SQLiteOpenHelper {
	private static final String DB_FILE = "iPartIM.db";
	private static final int DB_VERSION = 1;
	private Context context = null;
	private SQLiteDatabase db = null;

	public IMDB(Context context) {
		super(context, DB_FILE, null, DB_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(" CREATE TABLE IF NOT EXISTS `List`("
				+ "`owner` varchar(20) NOT NULL ,`friend_id` varchar(20) NOT NULL ,`unread_count` int(6) DEFAULT 0 ,"
				+ "`status` int(4) DEFAULT 0 ,`msg_type` int(4) ,`msg_data` text ,`msg_state` int(4) ,`ts` int(13) ,"
				+ "`isOpen` int(1) DEFAULT 0 ,`my_last_post_ts` int(13) ,`friend_lastpost_ts` int(13) ,"
				+ "`owner_read_ts` int(13) ,`friend_read_ts` int(13) ,"
				+ " PRIMARY KEY (`owner`,`friend_id`)"
				+ ");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS `Message`("
				+ "`owner` varchar(20) ,`friend_id` varchar(20) ,`sender` varchar(20) ,`mid` varchar(40) ,"
				+ "`temp_mid` varchar(40) ,`msg_data` text ,`msg_type` int(4) ,`msg_extradata` text ,"
				+ "`msg_state` int(4) ,`ts` int(13) ,`second` int(6) DEFAULT 0 ,`extra_info` text"
				+ ");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	public boolean initDB(boolean read) {
		if (context == null)
			return false;
		if (db == null || !db.isOpen() || db.isReadOnly())
			db = this.getWritableDatabase();
		return true;
	}

	/** Runs the caller's query; null when it matches no row. */
	public String[][] select(String sql) {
		if (!initDB(true))
			return null;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, null);
			String[][] strData = null;
			if (cursor.getColumnCount() > 0 && cursor.getCount() > 0) {
				strData = new String[cursor.getCount()][cursor.getColumnCount()];
				int current = 0;
				while (cursor.moveToNext()) {
					for (int i = 0; i < cursor.getColumnCount(); i++)
						strData[current][i] = cursor.getString(i);
					current++;
				}
			}
			return strData;
		} catch (Exception e) {
			Error_log.ipart_ErrProcess(e, "IMDB select");
			return null;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	public long insert(String table, ContentValues values) {
		try {
			if (!initDB(false))
				return 0;
			return db.insertOrThrow(table, null, values);
		} catch (Exception e) {
			return -1;
		}
	}

	public long replace(String table, ContentValues values) {
		try {
			if (!initDB(false))
				return -1;
			return db.replaceOrThrow(table, null, values);
		} catch (Exception e) {
			Error_log.ipart_ErrProcess(e, "db replace error");
			return -1;
		}
	}

	/** whereCols is one column or several joined by commas, each matched to the value at its place. */
	private static String whereClause(String whereCols) {
		if (whereCols == null)
			return null;
		return whereCols.replace(",", "=? AND ") + "=?";
	}

	/** A null whereCols deletes every row. */
	public int delete(String table, String whereCols, String[] where) {
		if (!initDB(false))
			return 0;
		return db.delete(table, whereClause(whereCols), where);
	}

	public int update(String table, ContentValues values, String whereCols, String[] where) {
		if (!initDB(false))
			return 0;
		return db.update(table, values, whereClause(whereCols), where);
	}

	/** Empties both tables (on logout). */
	public void clearAllData() {
		if (!initDB(false))
			return;
		db.delete("List", null, null);
		db.delete("Message", null, null);
	}

	/** Empties the channel list only; it is fetched anew. */
	public void deleteList() {
		if (initDB(false))
			db.delete("List", null, null);
	}

	@Override
	public synchronized void close() {
		super.close();
		db = null;
	}
}
