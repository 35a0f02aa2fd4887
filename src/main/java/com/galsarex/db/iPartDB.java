package com.galsarex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The older app's local store: cached profiles (userInfo) and their photos (userPhoto), the
 * interest list, murmur drafts (murmur_textandpic, murmur_sendPic) and the older message table.
 * Each call opens the connection when it is closed; callers close it when they are done.
 */
public class iPartDB extends LocalDB {
	private static final String DB_FILE = "iPartV3.db";
	private static final int DB_VERSION = 1;

	public iPartDB(Context context) {
		super(context, DB_FILE, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// userInfo holds the columns Profile reads back in its load_Filed order.
		db.execSQL(" CREATE TABLE IF NOT EXISTS `userInfo`("
				+ "`uno` int(11) NOT NULL ,`flno` varchar(20) ,`nickname` text ,`age` int(4) ,`vip` int(4) ,"
				+ "`job` text ,`address` text ,`gender` varchar(2) ,`date_type` int(4) ,`date_time` int(4) ,"
				+ "`date_pay` int(4) ,`dateText` text ,`mutterIds` text ,`mutterMsg` text ,`mutterPhoto` text ,"
				+ "`distance` text ,`brief` text ,`relationshipdetail` text ,`birth` text ,`country` int(6) ,"
				+ "`height` text ,`weight` text ,`iheight` text ,`iweight` text ,`blood` text ,`race` text ,"
				+ "`astro` text ,`img` text ,`is_friend` int(4) ,`zodiac` text ,`interest` text ,`wish` text ,"
				+ "`data_id` text ,`user_last_login_date` text ,`stared` int(4) ,`albumCover` text ,"
				+ "`albumPhotos` text ,`interested` text ,`find` text ,`dateid` text ,`MsgOpenState` int(4) DEFAULT 0 ,"
				+ "`local_update_ts` int(13) NOT NULL DEFAULT 0 ,`show` int(4) DEFAULT 1 ,`sign` text ,"
				+ " PRIMARY KEY (`uno`)"
				+ ");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS `userPhoto`("
				+ "`uno` int(11) NOT NULL ,`img_id` varchar(20) NOT NULL ,`img` text ,`isCover` int(1) DEFAULT 0 ,"
				+ "`local_update_ts` int(13) ,"
				+ " PRIMARY KEY (`uno`,`img_id`)"
				+ ");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS `interestList`("
				+ "`uno` varchar(20) NOT NULL ,`state` int(4) NOT NULL DEFAULT 0 ,`local_update_ts` int(13) ,"
				+ " PRIMARY KEY (`uno`)"
				+ ");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS `murmur_textandpic`("
				+ "`data_id` int(13) NOT NULL ,`msgdata` text ,`pri_set` int(4) ,`time` int(13) ,"
				+ " PRIMARY KEY (`data_id`)"
				+ ");");
		// one row per picture of a draft; replace rewrites the row of the same file
		db.execSQL(" CREATE TABLE IF NOT EXISTS `murmur_sendPic`("
				+ "`data_id` int(13) NOT NULL ,`file_path` text NOT NULL ,`image_id` text ,`image_suffix` text ,"
				+ "`backet_id` text ,`time` int(13) ,"
				+ " PRIMARY KEY (`data_id`,`file_path`)"
				+ ");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS `Message`("
				+ "`owner` varchar(20) ,`friend_id` varchar(20) ,`sender` varchar(20) ,`mid` varchar(40) ,"
				+ "`temp_mid` varchar(40) ,`msg_data` text ,`msg_type` int(4) ,`msg_extradata` text ,"
				+ "`msg_state` int(4) ,`ts` int(13) ,`second` int(6) ,`extra_info` text"
				+ ");");
	}

	/** The cached profile row of uno, with the given column list. */
	public String[][] getProfile(int uno, String fields) {
		return select("SELECT " + fields + " FROM `userInfo` WHERE `uno`=?;", new String[]{String.valueOf(uno)});
	}

	public String[][] getProfileFromFlno(String flno, String fields) {
		return select("SELECT " + fields + " FROM `userInfo` WHERE `flno`=?;", new String[]{flno});
	}

	/** The photo names of uno, cover first. */
	public String[][] getPhoto(int uno) {
		return select("SELECT `img` FROM `userPhoto` WHERE `uno`=? ORDER BY `isCover` DESC,`img_id`;", new String[]{String.valueOf(uno)});
	}

	/** Forgets the interest list (after a login or a new account). */
	public void DropInterestData() {
		if (initDB(false))
			db.delete("interestList", null, null);
	}

	public void execSQL(String sql) {
		if (initDB(false) && sql != null)
			db.execSQL(sql);
	}
}
