/*
 * Keeps the local chat store in step with the IM server by polling it over and over. The
 * constructor opens the databases, asks for the conversation list (handled as what code 11, which
 * rebuilds the List table and then starts polling) and starts a worker thread. Each poll runs on a
 * single-thread executor. ListenPauser parses each reply: it queues new messages and sender
 * profiles, saves the server's next timestamp, waits one second and polls again. The IMWorker
 * thread drains the two shared queues into the databases, and CheckListen restarts polling if none
 * has begun for 15 seconds.
 */
package com.galsarex.imv2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.db.IMDB;
import com.galsarex.db.iPartDB;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_class.IMV2_UserList;
import com.galsarex.obj_class.Profile;
import com.galsarex.record.Error_log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class IMV2_Center
{
/**
 * Receives HttpLoader results on the thread that built this object. Code 1 polls again, -1 retries
 * after 4 s and 11 carries the conversation list.
 */
Handler handler;
Context self;

/**
 * Server cursor, holding the last nxtTs received. A value of 0 means not yet loaded, so the poll
 * tasks fill it from getTs.
 */
long ts = 0;

/**
 * Has a single thread, so poll tasks run one at a time in the order they were submitted. A poll
 * submitted from inside a running task starts only after that task returns.
 */
private ExecutorService GeneralService;

IMDB dbx=null;

/**
 * Filled by SaveMessage on the poll thread and drained by IMWorker. It holds messages found to be
 * new that are not yet inserted into the Message table.
 */
Queue<IMV2_MessageInfo> MSG_Stack = new LinkedList<IMV2_MessageInfo>();
/**
 * Sender profiles gathered from poll replies. IMWorker saves them only when no message is waiting.
 */
Queue<Profile> Profile_stack = new LinkedList<Profile>();
iPartDB db=null;

/**
 * Start time of the latest poll. listen uses it to skip a poll within 100 ms of the last one, and
 * CheckListen uses it to spot a loop that has been idle for 15 s.
 */
long listen_ts = System.currentTimeMillis();
/**
 * listen sends a request only when this is -1, and Firstlisten only when it is not 999.
 * ListenPauser sets it back to -1 on every reply.
 */
int pid = -1;
IMWorker worker = null;

public static final String IM_LISTOBJ = "IM_LISTOBJ";
public static final String IM_OBJ = "IM_OBJ";
public static final int IM_NOTIFY = 8888;
public static final int IM_LISTNOTIFY = 9999;

void notify_ChatUI(IMV2_MessageInfo message) {
    Intent tem_intent = new Intent();
    tem_intent.putExtra(IM_OBJ, message);
}

/**
 * Returns true when the message needs no new row. A non-empty temp id is tried first: matching
 * temp_mid rows get the server id in mid and an empty temp_mid, which links a locally stored
 * message to its server copy. An empty msg_id also counts as existing, so such messages are never
 * queued. Otherwise the Message table is searched by mid.
 */
boolean CheckMsgExist(String msg_id, String temp_msg_id) {
    if(dbx==null)
        dbx = new IMDB(self);

    if(!"".equals(temp_msg_id)) {
        ContentValues tempValue = new ContentValues();
        tempValue.put("mid", msg_id);
        tempValue.put("temp_mid", "");
        if (dbx.update("Message", tempValue, "temp_mid", new String[]{temp_msg_id}) > 0)
            return true;
    }

    if("".equals(msg_id))
        return true;

    // Single quotes are doubled, so an id such as a'b stays inside the SQL literal as a''b.
    String f[][] = dbx.select("SELECT * FROM Message WHERE mid='" + String.valueOf(msg_id).replace("'", "''") + "';");
    if(f!=null&&f.length>0) {
        return true;
    }
    return false;
}

/**
 * Hands a message to IMWorker for insertion only when CheckMsgExist finds it unknown, and returns
 * true in that case.
 */
boolean SaveMessage(IMV2_MessageInfo message) {
    if(!CheckMsgExist(message.msg_id,message.temp_key)) {
        RareFunction.debug("it is new Message", 4);
        notify_ChatUI(message);

        MSG_Stack.add(message);
        return true;
    } else {
        RareFunction.debug("it is old Message", 4);
    }
    return false;
}

/**
 * Reads the saved cursor IMV2_TS. If none is saved it falls back to twelve days ago:
 * 1000*3600*24*12 = 1,036,800,000 ms before now, which still fits in an int. The debug line prints
 * the same value as a date next to the field ts.
 */
long getTs() {

    RareFunction.debug("DDDD:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
            new Date(self.getSharedPreferences("ipart", Context.MODE_PRIVATE).getLong("IMV2_TS", System.currentTimeMillis() - 1000 * 3600 * 24 * 12)))
            +"  "+ts,5);
    return self.getSharedPreferences("ipart", Context.MODE_PRIVATE).getLong("IMV2_TS", System.currentTimeMillis() - 1000 * 3600 * 24 * 12);
}

/**
 * Starts a poll without the 100 ms throttle or the pid == -1 test that listen applies, and sends
 * mode=nokeep, which listen leaves out. It stamps listen_ts first so that CheckListen sees
 * activity at once.
 */
void Firstlisten() {
    listen_ts = System.currentTimeMillis();
    GeneralService.submit(new Runnable() {
        public void run() {

            if (UserConfig.getInstance().CCUID != null) {

                if(ts==0)
                    ts = getTs();

                RareFunction.debug("IMV2", "pid = " + pid);
                if(pid!=999) {
                    // The Bundle from RunINMainThread(false) is used right here on the executor
                    // thread. The ts sent is the persisted cursor, which ListenPauser rewrites
                    // after each good reply, so each request continues from where the previous
                    // reply ended.
                    final Bundle b = new HttpLoader(com.galsarex.config.AppConfig.HttpProtocol + com.galsarex.config.AppConfig.HOST_DOMAIN_IMAPI, handler, 1, -1)
                            .set_paraData("CCUID", com.galsarex.config.UserConfig.getInstance().CCUID)
                            .set_paraData("lang", com.galsarex.config.UserConfig.getInstance().mobile_charset)
                            .set_paraData("ts", getTs())
                            .set_paraData("mode", "nokeep")
                            .setGet().RunINMainThread(false);

                    // A null Bundle counts as a failed request: code -1 makes the handler call
                    // listen again after 4 s.
                    if (b == null) {

                        handler.sendEmptyMessage(-1);
                    } else {
                        ListenPauser(b);
                    }
                }
            }
        }
    });
}
/**
 * Second half of the polling loop. Every ListenPauser run ends by calling this, so polling
 * continues as long as replies keep being processed.
 */
void listen() {
    GeneralService.submit(new Runnable() {
        public void run() {

            // Drops a call made within 100 ms of the last poll start, for example a code 1 from
            // the handler arriving just after ListenPauser's own call.
            if((System.currentTimeMillis()-listen_ts)>100) {
                listen_ts = System.currentTimeMillis();
                if (UserConfig.getInstance().CCUID != null) {

                    // Without a Context neither the preferences nor the databases can be reached,
                    // so this poll is skipped.
                    if(self==null) {

                        return;
                    }

                    if(ts==0)
                        ts = getTs();

                    RareFunction.debug("IMV2", "pid = " + pid);
                    if(pid==-1) {
                        final Bundle b = new HttpLoader(com.galsarex.config.AppConfig.HttpProtocol + com.galsarex.config.AppConfig.HOST_DOMAIN_IMAPI, handler, 1, -1)
                                .set_paraData("CCUID", com.galsarex.config.UserConfig.getInstance().CCUID)
                                .set_paraData("lang", com.galsarex.config.UserConfig.getInstance().mobile_charset)
                                .set_paraData("ts", getTs())
                                .setGet().RunINMainThread(false);

                        if (b == null) {

                            handler.sendEmptyMessage(-1);
                        } else {
                            ListenPauser(b);
                        }
                    }
                }
            }
        }
    });
}

/**
 * Parses one poll reply, stores its messages and profiles, then starts the next poll after one
 * second. It runs on the executor thread, so the sleep holds that thread and the next poll task
 * waits behind the current one.
 */
private void ListenPauser(Bundle b) {
    try {
        // Reset before parsing, so even a reply that fails to parse lets listen poll again.
        pid = -1;
        JSONObject json = new JSONObject(b.getString("result"));

        RareFunction.debug("IMVBundle","ListenPauser json = "+json);
        // s == 1 marks success. Any other value leaves ts and the stored cursor unchanged, so the
        // next poll asks for the same range again.
        if (json.getInt("s") == 1) {
            // The cursor moves to nxtTs in memory only. It is persisted after the loop, once every
            // entry has been handled.
            ts = json.getLong("nxtTs");
            JSONObject MISC_info = null;
            // ppl maps friend ids to profile data. When it is absent, the udata fields keep their
            // defaults.
            if (!json.isNull("ppl"))
                MISC_info = json.getJSONObject("ppl");
            JSONArray d = json.getJSONArray("d");

            if (db == null)
                db = new iPartDB(self);

            if(dbx==null)
                dbx = new IMDB(self);

            for (short i = 0; i < d.length(); i++) {
                IMV2_MessageInfo message;
                // A bad entry is logged and skipped, and the rest of the batch carries on.
                try {
                    JSONObject one = new JSONObject(d.getString(i));

                    message = new IMV2_MessageInfo(one.getLong("ts"));
                    message.owner = String.valueOf(UserConfig.getInstance().UNO);

                    // friend_id also serves as the key into ppl below.
                    message.udata.user_no = message.friend_id = one.getString("friend_id");

                    message.sender = one.getString("sender");

                    message.msg_id = one.getString("msg_id");
                    message.msg_type = one.getInt("msg_type");
                    message.msg = one.getString("msg_data");
                    message.msg_extradata = one.getString("msg_extradata");
                    message.msg_state = one.getInt("msg_state");
                    if (!one.isNull("temp_key")) {
                        message.temp_key = one.getString("temp_key");
                    }

                    message.ts = one.getLong("ts");
                    if(MISC_info!=null&&!MISC_info.isNull(message.udata.user_no)) {
                        JSONObject m = MISC_info.getJSONObject(message.udata.user_no);
                        message.udata.user_sex = m.getString("gender");
                        message.udata.user_nickname = m.getString("nickname");
                        message.udata.vip_level = m.getInt("vip");
                        message.udata.user_age = m.getInt("age");
                        message.udata.user_job = m.getString("job");
                        message.udata.address = m.isNull("address")?"":m.getString("address");
                        message.udata.photo = m.getString("photo");

                        message.udata.isOpen = m.getInt("isOpen");

                        message.udata.block_data = m.getInt("block_data");

                    }

                    // Queued before the block check, so messages from a blocked friend are still
                    // stored.
                    SaveMessage(message);

                    // When ppl has no entry for this friend, block_data stays 0 and isOpen stays
                    // 0, so no profile is queued.
                    if(message.udata.block_data==0) {
                        if (message.udata.isOpen == 1) {
                            Profile me = new Profile(Integer.parseInt(message.friend_id));
                            // An existing Profile row keeps its stored image. Only a new Profile
                            // takes its photo from the reply.
                            if (me.Load(db)) {
                                me.nickname = message.udata.user_nickname;
                                me.gender = message.udata.user_sex;
                                me.vip = message.udata.vip_level;
                                me.age = message.udata.user_age;
                                me.job = message.udata.user_job;
                                me.address = message.udata.address;
                            } else {
                                me.nickname = message.udata.user_nickname;
                                me.gender = message.udata.user_sex;
                                me.vip = message.udata.vip_level;
                                me.age = message.udata.user_age;
                                me.job = message.udata.user_job;
                                me.address = message.udata.address;

                                me.img = message.udata.photo;

                            }
                            Profile_stack.add(me);

                            if (message.udata.isOpen == 0) {
                                dbx.delete("Message", "friend_id", new String[]{message.friend_id});
                            }
                        }
                    } else {
                        // A blocked friend's conversation row is removed from the List table.
                        dbx.delete("List", "friend_id", new String[]{message.friend_id});
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (db != null) {
                db.close();
            }

            if (dbx != null) {
                dbx.close();
            }

            RareFunction.debug("DDDD2:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ts))+"  "+ts,5);
            // commit() writes synchronously, so the cursor is on disk before the next poll's getTs
            // reads it.
            self.getSharedPreferences("ipart", Context.MODE_PRIVATE).edit().putLong("IMV2_TS",ts).commit();
        } else {
            if (AppConfig.DEBUG_MODE)
                RareFunction.debug("IMV2Center", "self  = " + self);

            RareFunction.debug("IMV2Center", "self  = " + self);
        }
    }catch (Exception e) {
        e.printStackTrace();
    }

    // Reached on success and on failure alike, so the connection is closed even when parsing
    // threw.
    if (dbx != null) {
        synchronized (dbx) {
            dbx.close();
        }
    }


    try {
        // One-second pause between polls. An interrupt is ignored and the next poll is still
        // started.
        Thread.sleep(1000);
    } catch (Exception e) {
    }
    listen();

}

/**
 * Watchdog for the poll loop. If more than 15,000 ms have passed since the last poll started, for
 * example after a lost reply, Firstlisten starts a new one.
 */
public void CheckListen() {
    if((System.currentTimeMillis()-listen_ts)>1000*15) {
        Firstlisten();
    }
}

/**
 * Must be created on a thread with a Looper, because the Handler binds to it. The order matters:
 * ts is read and the databases are opened before getList, whose reply (code 11) uses dbx. IMWorker
 * starts last.
 */
public IMV2_Center(Context mine) {
    self = mine;
    GeneralService = Executors.newFixedThreadPool(1);
    handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 1 is also the first result code the poll methods pass to HttpLoader.
                case 1:
                    listen();
                    break;
                case -1:
                    // request failed: retry listening after a delay
                    postDelayed(new Runnable() {
                        public void run() {
                            listen();
                        }
                    }, 4000);
                    break;
                // Reply to getList. The List table is emptied and rebuilt row by row, and polling
                // starts whatever the outcome.
                case 11: {
                    try {
                        JSONObject json = new JSONObject(msg.getData().getString("result"));
                        if (json.getInt("s") == 1) {
                            JSONArray d = json.getJSONArray("d");
                            //clean database
                            dbx.delete("List", null, null);

                            for (int i = 0; i < d.length(); i = (short) (i + 1)) {
                                try {
                                    JSONObject one = d.getJSONObject(i);
                                    // Entries with a non-zero block_data are deleted instead of
                                    // written.
                                    if(one.getInt("block_data")==0) {
                                        IMV2_UserList message = new IMV2_UserList(one.getLong("ts"));
                                        message.id = String.valueOf(UserConfig.getInstance().UNO);
                                        message.fid = String.valueOf(one.getString("friend_id"));
                                        message.name = one.getString("nickname");
                                        message.photo = one.getString("photo");
                                        message.user_job = one.getString("job");
                                        message.address = one.isNull("address") ? "" : one.getString("address");
                                        message.msg_type = one.getInt("msg_type");
                                        message.sex = one.getString("gender");
                                        message.age = one.getInt("age");
                                        message.unread_count = one.getInt("unread_count");
                                        message.status = one.getInt("status");
                                        message.vip_level = one.getInt("vip");
                                        message.isOpen = one.getInt("isOpen");
                                        if(!one.isNull("CloseByUser"))
                                            message.close_by_user = one.getInt("CloseByUser");
                                        if (!one.isNull("msg_data"))
                                            message.msg = one.getString("msg_data");
                                        if (!one.isNull("ts")) {
                                            message.ts = one.getLong("ts");
                                        }

                                        if (Integer.parseInt(message.id) < 0) {
                                            message.name = "From Group " + message.name;
                                        }

                                        // Each row is written on a background task that shares dbx
                                        // with the handler and the poll thread. A missing field
                                        // stops that one row from being written.
                                        new AsyncTask<JSONObject, Void, Void>() {

                                            @Override
                                            protected Void doInBackground(JSONObject... params) {
                                                JSONObject s = params[0];
                                                ContentValues newValue = new ContentValues();
                                                newValue.put("owner", UserConfig.getInstance().UNO);
                                                try {
                                                    newValue.put("friend_id", s.getString("friend_id"));
                                                    newValue.put("my_last_post_ts", s.getLong("my_last_post_ts"));
                                                    newValue.put("friend_lastpost_ts", s.getLong("friend_lastpost_ts"));
                                                    newValue.put("owner_read_ts", s.getLong("owner_read_ts"));
                                                    newValue.put("friend_read_ts", s.getLong("friend_read_ts"));
                                                    newValue.put("unread_count", s.getInt("unread_count"));
                                                    newValue.put("status", s.getInt("status"));
                                                    newValue.put("msg_type", s.getInt("msg_type"));
                                                    newValue.put("msg_state", s.getInt("msg_state"));
                                                    newValue.put("ts", s.getLong("ts"));
                                                    newValue.put("msg_data", s.getString("msg_data"));

                                                    dbx.replace("List", newValue);
                                                } catch (Exception e) {
                                                    Error_log.ipart_ErrProcess(e);
                                                }
                                                return null;
                                            }
                                        }.execute(one);

                                    } else {
                                        dbx.delete("List","friend_id",new String[]{one.getString("friend_id")});
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs even when the reply failed to parse, so polling always begins once the
                    // list request has been handled.
                    Firstlisten();
                }
                break;
            }
        }
    };

    ts = getTs();

    dbx = new IMDB(self);
    db = new iPartDB(self);
    getList();

    worker = new IMWorker();
    worker.start();
}

/**
 * Requests the conversation list without blocking, using start(). The reply reaches the handler as
 * code 11, and -11 is the other code passed.
 */
void getList() {
    new HttpLoader(com.galsarex.config.AppConfig.HttpProtocol + com.galsarex.config.AppConfig.HOST_DOMAIN_IMAPI, handler, 11, -11)
            .set_paraData("CCUID", com.galsarex.config.UserConfig.getInstance().CCUID)
            .set_paraData("lang", com.galsarex.config.UserConfig.getInstance().mobile_charset)
            .set_paraData("type", "getList")
            .setGet()
            .start();
}

/**
 * Sole consumer of both queues, with its own database connections. Each pass stores one message,
 * or, when none is waiting, one profile, or else sleeps 150 ms. Queued messages are therefore
 * always written before queued profiles.
 */
class IMWorker extends Thread {
    public void run() {
        IMDB db = new IMDB(self);

        iPartDB fdb = new iPartDB(self);
        try {
            while(true) {
                // Recreated if null, so a missing queue never stops the loop.
                if(Profile_stack == null)
                    Profile_stack = new LinkedList<Profile>();

                if(MSG_Stack == null)
                    MSG_Stack = new LinkedList<IMV2_MessageInfo>();

                if (MSG_Stack.size() > 0) {
                    try {
                        IMV2_MessageInfo p = MSG_Stack.poll();

                        ContentValues newValue = new ContentValues();
                        newValue.put("owner", UserConfig.getInstance().UNO);
                        newValue.put("friend_id", p.friend_id);
                        newValue.put("sender", p.sender);
                        newValue.put("mid", p.msg_id);
                        newValue.put("temp_mid", p.temp_key);
                        newValue.put("msg_type", p.msg_type);
                        newValue.put("msg_data", p.msg);
                        newValue.put("msg_state", p.msg_state);
                        newValue.put("msg_extradata", p.msg_extradata);

                        newValue.put("ts", p.ts);

                        // A failed insert is logged and the message is dropped. It is not
                        // requeued.
                        db.insert("Message", newValue);
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e);
                    }

                } else if(Profile_stack.size()>0){
                    try {

                        Profile n = Profile_stack.poll();
                        n.Save(fdb);
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e);
                    }
                } else {
                    Thread.sleep(150);
                }
            }
        } catch (InterruptedException e) {
            // Only an interrupt during the sleep ends the loop, and only then are the worker's
            // connections closed.
            fdb.close();
            db.close();
        }
    }
}

}
