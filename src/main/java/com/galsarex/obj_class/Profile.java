/*
 * Caches one user's profile as public fields and moves it to and from a local userInfo table
 * through iPartDB. Load picks a lookup by uno, or by flno when uno is not positive, and hands the
 * first returned row to ParseProfile. ParseProfile walks that row by position with the shared
 * count cursor, in the column order of load_Filed. Save writes only fields that differ from their
 * unset markers (-9 for numbers, null or empty for text). It tries an insert first and falls back
 * to an UPDATE built in the field buffer. Photos are loaded separately into photos.
 */
package com.galsarex.obj_class;

import android.content.ContentValues;

import com.galsarex.config.UserConfig;
import com.galsarex.db.iPartDB;
import com.galsarex.function.RareFunction;
import com.galsarex.record.Error_log;
import com.ed.mvc.model.InterestWantToDate;

import java.io.Serializable;

public class Profile implements Serializable
{
	/**
	 * Starts false and is set true when a row is parsed. ChekcNullAndEmpty clears it when a
	 * checked column (age, vip, country, is_friend or MsgOpenState) is null or empty.
	 */
	private boolean isDataPerfect = false;

	/**
	 * -9 marks a number as unset: CheckNeedSave(int) skips it, so any numeric field still at -9 is
	 * left out of Save.
	 */
	public int uno = -9 ;
	public String nickname = "" ;
	public String flno = "";
	public int age = -9;
	public int vip = -9;
	public String job;
	public String sign = "";
	public String gender = "";
	public String img = "";	//photo file name

	public String dateid = "";
	public int date_type = -9;
	public int date_time = -9;
	public int date_pay = -9;

	public String dateText = "";
	public String mutterIds = "";
	public String mutterMsg = "";
	public String mutterPhoto = "";
	public int  show = -9;
	public String distance = "";

	public int is_friend = -9;
	public String brief = "";
	public String relationshipdetail = "";
	public String find = "";

	public String birth = "";
	public int country = -9;
	public String address = "";
	public String height = "";
	public String weight = "";
	public String iheight = "";
	public String iweight = "";
	public String blood = "";		//O
	public String astro = "";		//horoscope  獅子座
	public String race = "";		//bloodline
	public String zodiac = "";	//zodiac  屬 'o','m','h','d','s','r','g','d','c'
	public String message = "";
	public String interest = "";
	public String wish = "";		//wish target
	public String data_id = "";
	public String user_last_login_date = "";

	public String albumCover = "";
	public String albumPhotos = "";
	/**
	 * Its default "0" is non-empty, so Save writes it even when it was never loaded.
	 */
	public String interested = "0"; //我有沒有對他有興趣?

	/**
	 * Set when the object is built and replaced from the row on load; Save ignores it and stores
	 * the current time instead.
	 */
	public long local_update_ts = System.currentTimeMillis();	//at paltform
	/**
	 * Column cursor for ParseProfile, shared with ChekcNullAndEmpty, which advances it for absent
	 * values.
	 */
	private byte count=0;

	public String[] photos;
	public int stared= 0;
	public boolean isOnline=false;
	public InterestWantToDate wantToDate;
	public int MsgOpenState = 0;
	public int panel_card = 0;	//督卡
	public int bidding_likes = 1;	//0:不开放拍卖 ,1:开放(默认)
	public String[] wish_c;
	public int is_marriage;	//0:single 1 marriage
	public int is_black;	//1:被对方拉黑 0:正常
	public String marriage;		//couldMarriage
	public int authTAG = 0;		// 1: DIXT  2:VIP


	/**
	 * The 44 columns must stay in the exact order ParseProfile reads them, because parsing goes by
	 * position, not by name. Adding a column means adding a read at the same spot.
	 */
	private String load_Filed ="`uno`,`flno`,`nickname`,`age`,`vip`,`job`,`address`,`gender`,"+
							"`date_type`,`date_time`,`date_pay`,`dateText`,`mutterIds`,`mutterMsg`,`mutterPhoto`,`distance`,`brief`,`relationshipdetail`,"+
							"`birth`,`country`,`height`,`weight`,`iheight`,`iweight`,`blood`,`race`,`astro`,`img`,`is_friend`,`zodiac`,`interest`,`wish`,`data_id`,"+
							"`user_last_login_date`,`stared`,`albumCover`,`albumPhotos`," +
							"`interested`,`find`,`dateid`,`MsgOpenState`,"+
							"`local_update_ts`,`show`,`sign`";
	/**
	 * Holds the SET list for the UPDATE in Save; it is rebuilt before each use.
	 */
	StringBuffer field = new StringBuffer();	// 持久化相關參數

	// **************************** Constructor *******************************
	public Profile(int uno) {
		// A positive uno makes Load use it as the key and lets Save write; 0 or a negative value
		// stops Save.
		this.uno = uno;
	}

	public Profile(String flno){
		// uno stays -9 here, so Load looks the profile up by flno.
		this.flno = flno;
	}

	//**************************************************************************
	//*************************** Methods **************************************
	//**************************************************************************

	public boolean isFemale(){

		UserConfig.getInstance();
		// Only the exact value "F" counts; a null or lowercase gender gives false.
		if( "F".equals( gender ))
			return true;
		else
			return false;
	}

	/**
	 * Returns whether the row parsed. The uno branch does not fill photos, so call LoadPhoto for
	 * them. An empty flno with no positive uno gives false without touching the database.
	 */
	public boolean Load(iPartDB db)
	{
		if( uno > 0 ) {
			return ParseProfile( db.getProfile(uno, load_Filed) );
		} else if ("".equals(flno)){
			return false;
		} else {
			// This branch runs only when uno is not positive, so the profile is loaded by flno
			// first and the photo lookup then uses the uno it provides.
			boolean loaded = ParseProfile( db.getProfileFromFlno(flno, load_Filed) );
			ParseProfilePhoto(db.getPhoto(uno));
			return loaded;
		}
	}

	public void LoadPhoto( iPartDB db)
	{
		// Does nothing when db is null; otherwise looks photos up by the current uno, so uno must
		// already be set.
		if( db != null )
			ParseProfilePhoto(db.getPhoto(this.uno));
	}

	/**
	 * Reads only the first row. Each column moves count on by exactly one: either the read does
	 * count++ or, for a null or empty value, ChekcNullAndEmpty does. A skipped column therefore
	 * keeps its default while later columns stay aligned. Any exception, such as a non-numeric uno
	 * or a short row, is logged and gives false, but fields already assigned keep their new
	 * values.
	 */
	private boolean ParseProfile( String info[][])
	{
		count = 0;
		try
		{
			if( info != null )
			{
				isDataPerfect = true;

				// uno is parsed without a check, so a null or non-numeric first column ends the
				// whole parse with false.
				uno = Integer.parseInt(info[0][count++]);
				flno = info[0][count++];
				nickname = info[0][count++];

				// With the flag true, a missing age also marks the data as imperfect; with false,
				// as for date_type, a missing value is just skipped.
				if( ChekcNullAndEmpty(info[0][count],true) )
					age = Integer.parseInt(info[0][count++]);

				if( ChekcNullAndEmpty(info[0][count],true) ) {
					vip = Integer.parseInt(info[0][count++]);
				}

				job = info[0][count++];
				address = info[0][count++];
				gender = info[0][count++];

				if( ChekcNullAndEmpty(info[0][count],false) )
					date_type = Integer.parseInt(info[0][count++]);

				if( ChekcNullAndEmpty(info[0][count],false) )
					date_time = Integer.parseInt(info[0][count++]);

				if( ChekcNullAndEmpty(info[0][count],false) )
					date_pay = Integer.parseInt(info[0][count++]);

				dateText = info[0][count++];
				mutterIds = info[0][count++];
				mutterMsg = info[0][count++];
				mutterPhoto = info[0][count++];

				distance = info[0][count++];
				brief = info[0][count++];
				relationshipdetail = info[0][count++];

				birth = info[0][count++];
				if( ChekcNullAndEmpty(info[0][count],true) )
					country = Integer.parseInt(info[0][count++]);

				height = info[0][count++];
				weight = info[0][count++];

				// iheight has no ChekcNullAndEmpty call, so an empty string is kept and only null
				// is skipped; the else branch advances the cursor by hand.
				if( info[0][count] != null )
				{
					iheight = info[0][count++];
					iheight = iheight.replace( "[8.8]", "'");	 // 將自叮後的  tag [8.8] 換回成 '
				} else
				{
					count++;
				}

				iweight = info[0][count++];
				blood    = info[0][count++];
				race     = info[0][count++];
				astro    = info[0][count++];
				img      = info[0][count++];

				if( ChekcNullAndEmpty(info[0][count],true) )
					is_friend = Integer.parseInt(info[0][count++]);

				if( ChekcNullAndEmpty(info[0][count],false) )
					zodiac = info[0][count++];

				if( ChekcNullAndEmpty(info[0][count],false) )
					interest = info[0][count++];

				if( ChekcNullAndEmpty(info[0][count],false) )
					wish = info[0][count++];

				if( ChekcNullAndEmpty(info[0][count],false) )
					data_id = info[0][count++];

				if( ChekcNullAndEmpty(info[0][count],false) )
					user_last_login_date = info[0][count++];

				if( ChekcNullAndEmpty(info[0][count],false) )
					this.stared	= Integer.parseInt(info[0][count++]);

				if( ChekcNullAndEmpty(info[0][count],false) )
					albumCover = info[0][count++];

				if( ChekcNullAndEmpty(info[0][count],false) )
					albumPhotos = info[0][count++];

				if( ChekcNullAndEmpty(info[0][count],false) )
					interested = info[0][count++];

				if( ChekcNullAndEmpty(info[0][count],false) )
					find = info[0][count++];

				if( ChekcNullAndEmpty(info[0][count],false) )
					dateid = info[0][count++];

				if( ChekcNullAndEmpty(info[0][count],true) )
					MsgOpenState = Integer.parseInt(info[0][count++]);

				// local_update_ts has no null check, so a missing or bad value throws and the
				// parse returns false.
				local_update_ts = Long.parseLong(info[0][count++]);
				// count++ runs before parseInt, so when show cannot be parsed it falls back to 1
				// and sign is still read from the next column.
				try{
					show = Integer.parseInt(info[0][count++]);
				} catch (Exception e){
					show = 1;
				}

				if( ChekcNullAndEmpty(info[0][count],false) )
					sign = info[0][count++];

				return true;
			}
		} catch (Exception e)
		{
			Error_log.ipart_ErrProcess(e);
		}

		return false;
	}

	/**
	 * Copies the first column of each row into a new photos array of the same length. A null
	 * result leaves photos as it was and returns false.
	 */
	private boolean ParseProfilePhoto( String[][] photo )
	{
		if( photo != null)
		{
			photos = new String[photo.length];

			byte index=0;
			for( int i=0;i < photo.length ;index++, i++ ) {
				photos[index]=photo[i][0];
			}

			return true;
		}
		else {
			return false;
		}
	}

	//**************************************************************************

	private boolean CheckNeedSave( String val )
	{
		String data = val;
		// Text is saved only when non-null and non-empty, so Save cannot clear a column to an
		// empty string.
		if( data == null )
			return false;
		else if( data.equals("") )
			return false;
		else
			return true;
	}

	/**
	 * Appends one SET entry with a trailing comma; a skipped value adds nothing. Example: O'Neil
	 * for nickname becomes `nickname`='O''Neil',.
	 */
	private void  MakeSql( String field_name, String val )
	{
		// quotes are doubled so the value stays inside the SQL string literal
		if( CheckNeedSave(val) )
			this.field.append("`").append(field_name).append("`").append("=").append("'").append(val.replace("'", "''")).append("',");
	}

	/**
	 * Numbers go in unquoted; -9 is skipped.
	 */
	private void  MakeSql( String field_name, int val )
	{
		if( CheckNeedSave(val) )
			this.field.append("`").append(field_name).append("`").append("=").append(val).append(",");
	}

	private void  MakeSql( String field_name, long val )
	{
		if( CheckNeedSave(val) )
			this.field.append("`").append( field_name ).append("`").append("=").append(val).append(",");
	}

	/**
	 * Being synchronized keeps two Save calls on the same object from interleaving appends to the
	 * shared field buffer.
	 */
	public synchronized boolean Save( iPartDB db )
	{
		if( uno > 0 ) {
			// uno, flno and local_update_ts are always put, so rec.size() > 3 below means at least
			// one other field is set.
			ContentValues rec = new ContentValues();
			long saveCode;
			rec.put("uno", uno);
			rec.put("flno", flno);

			if (CheckNeedSave(nickname)) {
				rec.put("nickname", nickname);
			}

			if (CheckNeedSave(age)) {
				rec.put("age", age);
			}

			if (CheckNeedSave(vip)) {
				rec.put("vip", vip);
			}

			if (CheckNeedSave(job)) {
				rec.put("job", job);
			}

			if (CheckNeedSave(address)) {
				rec.put("address", address);
			}

			if (CheckNeedSave(gender)) {
				rec.put("gender", gender);
			}

			if (CheckNeedSave(date_type)) {
				rec.put("date_type", date_type);
			}

			if (CheckNeedSave(date_time)) {
				rec.put("date_time", date_time);
			}

			if (CheckNeedSave(date_pay)) {
				rec.put("date_pay", date_pay);
			}

			if (CheckNeedSave(dateText)) {
				// Apostrophes are removed from dateText, mutterMsg and brief here and in the
				// UPDATE path alike, so text saved by this method has none.
				rec.put("dateText", dateText.replaceAll("'", ""));
			}

			if (CheckNeedSave(mutterIds)) {
				rec.put("mutterIds", mutterIds);
			}

			if (CheckNeedSave(mutterMsg)) {
				rec.put("mutterMsg", mutterMsg.replaceAll("'", ""));
			}

			if (CheckNeedSave(mutterPhoto)) {
				rec.put("mutterPhoto", mutterPhoto);
			}

			if (CheckNeedSave(distance)) {
				rec.put("distance", distance);
			}

			if (CheckNeedSave(is_friend)) {
				rec.put("is_friend", is_friend);
			}

			if (CheckNeedSave(brief)) {
				rec.put("brief", brief.replaceAll("'", ""));
			}

			if (CheckNeedSave(relationshipdetail)) {
				rec.put("relationshipdetail", relationshipdetail);
			}

			if (CheckNeedSave(birth)) {
				rec.put("birth", birth);
			}

			if (CheckNeedSave(country)) {
				rec.put("country", country);
			}

			if (CheckNeedSave(height)) {
				rec.put("height", height);
			}

			if (CheckNeedSave(weight)) {
				rec.put("weight", weight);
			}

			if (CheckNeedSave(iheight)) {
				rec.put("iheight", iheight.replace("'", "[8.8]"));    // 將自叮  ' 換成  tag [8.8]
			}

			if (CheckNeedSave(iweight)) {
				rec.put("iweight", iweight);
			}

			if (CheckNeedSave(blood)) {
				rec.put("blood", blood);
			}
			;

			if (CheckNeedSave(race)) {
				rec.put("race", race);
			}

			if (CheckNeedSave(astro)) {
				rec.put("astro", astro);
			}

			if (CheckNeedSave(img)) {
				rec.put("img", img);
			}

			if (CheckNeedSave(zodiac)) {
				rec.put("zodiac", zodiac);
			}

			if (CheckNeedSave(interest)) {
				rec.put("interest", interest);
			}

			if (CheckNeedSave(wish)) {
				rec.put("wish", wish);
			}

			if (CheckNeedSave(data_id)) {
				rec.put("data_id", data_id);
			}

			if (CheckNeedSave(albumCover)) {
				rec.put("albumCover", albumCover);
			}
			;

			if (CheckNeedSave(albumPhotos)) {
				rec.put("albumPhotos", albumPhotos);
			}
			;

			if (CheckNeedSave(interested)) {
				rec.put("interested", interested);
			}
			;

			if (CheckNeedSave(user_last_login_date)) {
				rec.put("user_last_login_date", user_last_login_date);
			}
			;

			// stared and MsgOpenState default to 0, not -9, so they are always written.
			if (CheckNeedSave(this.stared)) {
				rec.put("stared", stared);
			}

			if (CheckNeedSave(find)) {
				rec.put("find", find);
			}
			;

			if (CheckNeedSave(dateid)) {
				rec.put("dateid", dateid);
			}
			;

			if (CheckNeedSave(MsgOpenState)) {
				rec.put("MsgOpenState", MsgOpenState);
			}
			;

			if( CheckNeedSave(sign)){
				rec.put("sign",sign);
			}

			// This is the save time, not the loaded local_update_ts.
			rec.put("local_update_ts", System.currentTimeMillis());

			if (rec.size() > 3) {
				// A result of 0 or -1 is taken as not inserted and falls through to the UPDATE;
				// any other code returns true at once.
				saveCode = db.insert("userInfo", rec);

				RareFunction.debug("Uno:" + uno + " insertCode:" + saveCode + "  INSERT", 2);
				if (saveCode == 0 || saveCode == -1) {
				} else {
					RareFunction.debug("Uno:" + uno + " flno:" + flno + "  INSERT", 2);
					return true;
				}

				// Rebuilt from scratch so SET entries from an earlier Save are not repeated.
				field = new StringBuffer();

				MakeSql("nickname", nickname);              //1
				MakeSql("age", age);                        //2
				MakeSql("vip", vip);                        //3
				MakeSql("job", job);                        //4
				MakeSql("address", address);                //5
				MakeSql("gender", gender);                  //6
				MakeSql("date_type", date_type);                    //7
				MakeSql("date_time", date_time);                    //8
				MakeSql("date_pay", date_pay);                      //9

				// These null checks are needed because replaceAll and replace would throw on null;
				// MakeSql already ignores null on its own.
				if (dateText != null) {
					MakeSql("dateText", dateText.replaceAll("'", ""));        //10
				}

				MakeSql("mutterIds", mutterIds);             //11

				if (mutterMsg != null) {
					MakeSql("mutterMsg", mutterMsg.replaceAll("'", ""));      //12
				}

				MakeSql("mutterPhoto", mutterPhoto);         //13

				MakeSql("distance", distance);               //14
				MakeSql("is_friend", is_friend);             //15

				if (brief != null) {
					MakeSql("brief", brief.replaceAll("'", ""));              //16
				}

				MakeSql("relationshipdetail", relationshipdetail);   //17
				MakeSql("birth", birth);                      //18
				MakeSql("country", country);                  //19
				MakeSql("height", height);                    //20
				MakeSql("weight", weight);                    //21
				if (iheight != null) {
					MakeSql("iheight", iheight.replace("'", "[8.8]"));
				}
				MakeSql("iweight", iweight);
				MakeSql("sign", sign);
				MakeSql("blood", blood);                      //22
				MakeSql("race", race);                        //23
				MakeSql("astro", astro);                      //24
				MakeSql("img", img);                          //25
				MakeSql("zodiac", zodiac);                    //26
				MakeSql("interest", interest);                //27
				MakeSql("wish", wish);                        //28
				MakeSql("data_id", data_id);                  //29
				MakeSql("user_last_login_date", user_last_login_date);    //30
				MakeSql("stared", stared);                    //31
				MakeSql("find", find);
				MakeSql("dateid", dateid);
				MakeSql("albumCover", albumCover);
				MakeSql("albumPhotos", albumPhotos);
				MakeSql("interested", interested);
				MakeSql("MsgOpenState", MsgOpenState);
				// The current time is never -9, so the SET list always holds at least this entry
				// and is never empty.
				MakeSql("local_update_ts", System.currentTimeMillis());

				// Drops the trailing comma left by the last MakeSql, e.g.
				// `stared`=0,`local_update_ts`=123, ends as ...=123.
				if (field.toString().endsWith(",")) {
					field.deleteCharAt(field.length() - 1);
				}

				// Any exception from execSQL is printed and gives false.
				String cmd = "UPDATE userInfo SET " + field.toString() + " WHERE `uno`=" + uno + ";";
				try {
					db.execSQL(cmd);
					return true;
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			}
		}

		return false;
	}

	// ****************************** Base Methods *******************************
	public boolean ChekcNullAndEmpty( String value, boolean check_this_field )
	{
		// Returns true when value is usable. On null or empty it advances count itself, because
		// the caller's count++ runs only on true. check_this_field decides whether the absence
		// clears isDataPerfect, and only the empty case is logged.
		if( value == null )
		{
			count++;

			if( check_this_field )
				isDataPerfect = false;

			return false;
		}

		if( "".equals(value) )
		{
			count++;

			if( check_this_field )
			{
				RareFunction.debug( "Num: " + count + " Fail", 3 );
				isDataPerfect = false;
			}

			return false;
		}

		return true;
	}

	public boolean isDataPerfect(){
		return isDataPerfect;
	}

	public int dumpBy_uno(iPartDB db)
	{
		RareFunction.debug("Uno:" + uno + " flno:" + flno + "  DUMP", 2);
		// Deletes by uno with raw SQL and returns 1 however many rows matched.
		String cmd = "DELETE FROM userInfo WHERE `uno`=" + uno + ";";
		db.execSQL(cmd);
		return 1;
	}

	public int dumpBy_flno( iPartDB db )
	{
		RareFunction.debug("Uno:" + uno + " flno:" + flno + "  DUMP", 2);
		String[] cmd ={ String.valueOf(flno) };
		// Unlike dumpBy_uno, returns whatever db.delete reports, with flno passed in the argument
		// array.
		return db.delete("userInfo", "flno", cmd);
	}

	private boolean CheckNeedSave( int val )
	{
		// Any value but -9, including 0, counts as set and is saved.
		if( val == -9 )
			return false;
		else
			return true;
	}

	private boolean CheckNeedSave( long val )
	{
		// Reached through the long MakeSql overload, which here only receives
		// System.currentTimeMillis().
		if( val == -9L )
			return false;
		else
			return true;
	}
}
