package com.galsarex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galsarex.record.Error_log;

/**
 * What IMDB and iPartDB share: each call opens the connection when it is closed, the caller's
 * query comes back as rows of strings, an upgrade creates the missing tables.
 */
abstract class LocalDB extends SQLiteOpenHelper {
	private Context context = null;
	protected SQLiteDatabase db = null;

	LocalDB(Context context, String dbFile, int dbVersion) {
		super(context, dbFile, null, dbVersion);
		this.context = context;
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
		return select(sql, null);
	}

	protected String[][] select(String sql, String[] args) {
		if (!initDB(true))
			return null;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, args);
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
			Error_log.ipart_ErrProcess(e, getClass().getSimpleName() + " select");
			return null;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	/** -1 when the row could not be written (e.g. it exists already). */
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
	static String whereClause(String whereCols) {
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

	@Override
	public synchronized void close() {
		super.close();
		db = null;
	}
}
