package com.galsarex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The older chat store: the channel list (List, one row per owner and friend) and the messages
 * (Message). Each call opens the connection when it is closed, so it can be used after close().
 */
public class IMDB extends LocalDB {
	private static final String DB_FILE = "iPartIM.db";
	private static final int DB_VERSION = 1;

	public IMDB(Context context) {
		super(context, DB_FILE, DB_VERSION);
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
}
