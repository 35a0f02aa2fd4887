/*
 * Keeps the signed-in user's chat data in step with the server: a long-poll loop fetches new
 * messages, stores them with their chat-list rows in local databases, and broadcasts them to the
 * app. RunListen starts the loop on a one-thread executor. Each poll reply goes to ListenPauser,
 * which advances the ts cursor, stores messages through saveMessage and saveMessageToList, closes
 * both databases and schedules the next poll on the handler. The same instance also serves reads
 * of stored chat lists, messages and image entries, and keeps canned phrases and favourite flags
 * in the chat_dp preferences file. Most public database methods are synchronized on the instance,
 * so the poll thread and other callers take turns.
 */
package com.ed.mvc.controller;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArraySet;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.db.IMDB;
import com.galsarex.db.iPartDB;
import com.galsarex.function.RareFunction;
import com.galsarex.imv2.IMV2_MessageInfo;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_class.IMV2_UserList;
import com.galsarex.obj_class.Profile;
import com.galsarex.part.UnreadCenter;
import com.ed.mvc.application.JustDatingApplication;
import com.ed.mvc.tool.JSONPauser;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is shared through getInstance; the Context passed first is kept and used for the
 * databases, the preferences and the broadcasts.
 */
public class IMV3Controller {

    /**
     * Created with no arguments, so it posts to the looper of the thread that constructs the
     * controller; the delayed re-polls run there and then hand off to the executor.
     */
    Handler handler = new Handler();
    /**
     * Server cursor for the next poll, taken from nxtTs in each data reply; while it is 0 the ts
     * parameter is left off the request.
     */
    long ts = 0;
    /**
     * Static and given a single thread, so polls submitted by RunListen and Listen run one after
     * another, even across instances.
     */
    private static ExecutorService GeneralService;
    private static IMV3Controller instance;
    /**
     * Guards the poll loop: set by RunListen and cleared by listenRunnable when its checks fail,
     * so a later RunListen can start the loop again.
     */
    private boolean run = false;
    Context self;
    public IMDB imdb;
    public iPartDB iPartdb;
    /**
     * Private preferences file "chat_dp" holding canned phrases, favourite-dialog flags and
     * favourite status values.
     */
    private final SharedPreferences chat_sp;

    public IMV3Controller(Context context) {
        self = context;

        // Only the first construction creates the pool; later instances share it.
        if (GeneralService == null)
            GeneralService = Executors.newFixedThreadPool(1);

        imdb = new IMDB(self);
        iPartdb = new iPartDB(self);
        chat_sp = context.getSharedPreferences("chat_dp", Context.MODE_PRIVATE);
    }

    /**
     * Lazily creates the shared instance with the first caller's Context; Context arguments on
     * later calls are ignored.
     */
    public static IMV3Controller getInstance(Context context) {
        if (instance == null)
            instance = new IMV3Controller(context);

        return instance;
    }

    /**
     * Submits a poll only when the loop is not flagged as running. Example: two calls in a row
     * queue one poll; after listenRunnable clears run, the next call queues another.
     */
    public void RunListen() {
        RareFunction.debug("IMV3 RunListen run = " + run);
        if (!run) {
            run = true;
            GeneralService.submit(listenRunnable);
        }
    }

    /**
     * Queues one poll without touching run; listenRunnable still stops if run is false. The
     * delayed re-polls use this.
     */
    public void Listen() {
        GeneralService.submit(listenRunnable);
    }

    /**
     * 取得所有定型文字
     */
    public ArrayList<String> getCusMsgStrings() {
        // Old storage key, holding a string set.
        String name = "CUSMSG_" + UserConfig.getInstance().UNO;
        // Current storage key, holding a JSON array string; both keys are scoped by the signed-in
        // user's UNO.
        String name_new = "CUSMSG_JSON" + UserConfig.getInstance().UNO;

        // Old-format data is migrated on first read: copied under the JSON key by
        // saveCusMsgStrings, removed, then returned, so later calls take the JSON branch.
        if (chat_sp.contains(name)) {
            try {
                Set<String> cus_str = chat_sp.getStringSet(name, new ArraySet<String>());
                // The list order follows the set's iteration order, which a set does not fix.
                ArrayList<String> cus_list = new ArrayList<String>(cus_str);
                saveCusMsgStrings(cus_list);
                chat_sp.edit().remove(name).commit();
                return cus_list;

            } catch (NoClassDefFoundError e) {
                ArrayList<String> msgList = new ArrayList<String>();
                msgList.add(self.getString(R.string.justdating_string00000418));
                return msgList;
            }

        } else if (chat_sp.contains(name_new)) {
            String jsonString = chat_sp.getString(name_new, "[]");

            try {
                ArrayList<String> msgList = new ArrayList<String>();
                // A stored string that is not a valid JSON array lands in the catch and yields the
                // default phrase; the stored value is left as is.
                JSONArray jsonArray = new JSONArray(jsonString);

                for (int i = 0; i < jsonArray.length(); i++)
                    msgList.add(jsonArray.getString(i));

                return msgList;

            } catch (JSONException e) {
                ArrayList<String> msgList = new ArrayList<String>();
                msgList.add(self.getString(R.string.justdating_string00000418));
                return msgList;
            }

        } else {
            // With nothing stored, callers get one default phrase rather than an empty list, and
            // nothing is written until saveCusMsgStrings runs.
            ArrayList<String> msgList = new ArrayList<String>();
            msgList.add(self.getString(R.string.justdating_string00000418));
            return msgList;
        }
    }

    /**
     * 儲存新定型文字
     *
     * @param msgList new cus_str
     */
    public void saveCusMsgStrings(ArrayList<String> msgList) {
        // Always writes under the JSON key for the current UNO and replaces the whole list; commit
        // writes synchronously and its result is not checked.
        String name_new = "CUSMSG_JSON" + UserConfig.getInstance().UNO;
        JSONArray jsonArray = new JSONArray();

        for (String msg : msgList)
            jsonArray.put(msg);

        chat_sp.edit().putString(name_new, jsonArray.toString()).commit();
    }

    public void showFavDialogFlag(String friend_id) {
        // The key is scoped by friend id only, not by the signed-in user.
        String name = "FAVDIALOG_" + friend_id;
        // Stores the current time, but showFavDialogAble only checks that the key exists.
        chat_sp.edit().putLong(name, System.currentTimeMillis()).commit();
    }

    public boolean showFavDialogAble(String friend_id) {
        String name = "FAVDIALOG_" + friend_id;

        // True until showFavDialogFlag has run once for this friend id.
        return !chat_sp.contains(name);
    }

    public int getFavStatus(String friend_id) {
        // The key joins signed-in user and friend, e.g. UNO 5 and friend 9 give "5_9_FavStatus";
        // the result is 0 when unset.
        return chat_sp.getInt(UserConfig.getInstance().UNO + "_" + friend_id + "_FavStatus", 0);
    }

    public void setFavStatus(String friend_id, int status) {
        // Order: preference first, then the status column of the List row, then the broadcast, so
        // receivers reading either store see the new value.
        chat_sp.edit().putInt(UserConfig.getInstance().UNO + "_" + friend_id + "_FavStatus", status).commit();
        updateChannelStatus(friend_id, status);
        RareFunction.debug("IMV3 SEMDMessage", 4);
        if (self == null) return;
        // Uses the same action as sendMessage; the "updateStatus" extra lets receivers tell a
        // status change from a message.
        Intent intent = new Intent();
        intent.putExtra("updateStatus", "");
        intent.putExtra("fid", friend_id);
        intent.putExtra("status", status);
        intent.setAction("BROADCAST_SENDMESSAGE_");
        self.sendBroadcast(intent);
    }

    /**
     * Toggles bit 16 of the stored status and tells the server. Example: status 18 has the bit, so
     * it becomes 2 and the delete-top request is posted; status 2 becomes 18 and the add-top
     * request is posted. The local value changes before the request is sent.
     */
    public void FavStatusClick(String friend_id) {
        int status = getFavStatus(friend_id);

        if ((status & 16) == 16) {
            setFavStatus(friend_id, status & ~16);
            new HttpLoader(WebServiceHostCenter.getNodeHost() + AppConfig.IMV2_DELTOP, handler, 6)
                    .set_paraData("uId", friend_id)
                    .setMoreHeader(self)
                    .setPost()
                    .start();
        } else {
            setFavStatus(friend_id, (status | 16));
            new HttpLoader(WebServiceHostCenter.getNodeHost() + AppConfig.IMV2_ADDTOP, handler, 6)
                    .set_paraData("uId", friend_id)
                    .setMoreHeader(self)
                    .setPost()
                    .start();
        }
    }

    /**
     * Builds the chat-list row for a message and stores it through saveChatList without saving the
     * profile; returns null if any step throws.
     */
    public IMV2_UserList saveMessageToList(IMV2_MessageInfo u) {
        try {
            RareFunction.debug("IMV3 SaveMessageToList fid = " + u.friend_id + " msg_type = " + u.msg_type);
            // Starts from the stored row, or a blank one when the friend has none, so fields not
            // overwritten below, such as status, keep their stored values.
            IMV2_UserList f = getFriendChat(u.friend_id);
            f.fid = u.friend_id;
            f.msg_type = u.msg_type;
            f.msg_state = u.msg_state;
            f.msg = u.msg;
            // The ternary covers the whole or: 1 when the signed-in user has vip 1 or is female,
            // else 0. Example: a male user with vip 0 gets 0.
            f.isOpen = (UserConfig.getInstance().vip == 1) || (UserConfig.getInstance().isFemale()) ? 1 : 0;

            // Own messages set the unread count to 0; any other sender sets it to exactly 1 rather
            // than adding to the stored count.
            if (u.sender.equals("" + UserConfig.getInstance().UNO))
                f.unread_count = 0;
            else
                f.unread_count = 1;

            f.friendProfile = u.friendProfile;
            f.ts = u.ts;
            // With a nonzero ts, CheckChitlistExist inside saveChatList writes these fields onto
            // the existing row; otherwise a new row is inserted.
            saveChatList(f, false);
            return f;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Handles one poll reply on the executor thread, then always closes both databases and
     * schedules the next poll.
     */
    private void ListenPauser(Bundle b) {
        try {
            // A failure to parse the whole reply goes to the outer catch; the closing and
            // rescheduling below still run.
            JSONObject json = new JSONObject(b.getString("result"));
            RareFunction.debug("IMVBundle", "ListenPauser json = " + json);
            // Status 0 and 1 both count as a data reply; any other value only refreshes the unread
            // count.
            if (json.optInt("s", 0) == 1 || json.optInt("s", 0) == 0) {
                // A missing nxtTs gives 0, which makes the next poll omit ts.
                ts = json.optLong("nxtTs", 0);

                // Both the ppl object and the d array are needed; without either, only ts is
                // advanced.
                if (json.has("ppl") && json.has("d")) {
                    JSONObject ppl = json.optJSONObject("ppl");
                    RareFunction.debug("IMV3", "ListenPauser ppl:" + ppl);
                    JSONArray d = json.optJSONArray("d");

                    UnreadCenter.getInstance(self).setChatCount(json.optInt("unread", 0));

                    for (short i = 0; i < d.length(); i++) {
                        try {
                            // Each entry is parsed with ppl; a null result is skipped, and
                            // exceptions are caught per entry so the remaining entries are still
                            // handled.
                            IMV2_MessageInfo info = JSONPauser.MessagePauser(d.getString(i), ppl);

                            if (info != null) {
                                // Nonzero block_data removes the friend's List row and skips
                                // storing this message.
                                if (info.udata.block_data != 0) {
                                    imdb.delete("List", "friend_id", new String[]{info.friend_id});
                                } else {
                                    // When isOpen is 0, the friend's rows in the Message table of
                                    // iPartdb are cleared before the new message is stored;
                                    // failures there are only printed.
                                    if (info.udata.isOpen == 0) {
                                        RareFunction.debug("ListenPauser friend_id = " + info.friend_id);
                                        try {
                                            iPartdb.delete("Message", "friend_id", new String[]{info.friend_id});
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    RareFunction.debug("ListenPauser msg_type = " + info.msg_type);

                                    // Order: profile, then the message (inserted if new, never
                                    // updated here), then the List row, then the broadcast, so
                                    // receivers can read both stores.
                                    info.friendProfile.Save(iPartdb);
                                    saveMessage(info, false);
                                    saveMessageToList(info);

                                    sendMessage(info);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {

                UnreadCenter.getInstance(self).setChatCount(json.optInt("unread", 0));
                RareFunction.debug("IMV2Center", "self  = " + self);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both databases are closed after every reply; later calls reuse the same objects.
        if (imdb != null) imdb.close();
        if (iPartdb != null) iPartdb.close();

        // Each handled reply schedules the next poll 1.5 seconds later, through the handler and
        // then the executor.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Listen();
            }
        }, 1500);
    }

    /**
     * Removes only the List row; the friend's messages stay until deleteChatMessage runs.
     */
    public synchronized void deleteChatList(IMV2_UserList f) {
        try {
            RareFunction.debug("chatdelete", "delete:" + imdb.delete("List", "friend_id", new String[]{f.fid}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刪除此聊天的所有訊息
     */
    public synchronized void deleteChatMessage(IMV2_UserList f) {

        try {

            imdb.delete("Message", "friend_id", new String[]{f.fid});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加入或更新此聊天列表
     */
    public synchronized boolean saveChatList(IMV2_UserList f, boolean updateProfile) {
        // When f.ts is nonzero, CheckChitlistExist may already have rewritten the row, so the else
        // branch only refreshes the profile.
        if (!CheckChitlistExist(f)) {
            ContentValues values = new ContentValues();
            // A new row's owner is always the current UNO.
            values.put("owner", UserConfig.getInstance().UNO);
            values.put("friend_id", f.fid);
            values.put("unread_count", f.unread_count);
            values.put("status", f.status);
            values.put("msg_type", f.msg_type);
            values.put("msg_state", f.msg_state);
            values.put("msg_data", f.msg);
            values.put("isOpen", f.isOpen);
            values.put("ts", f.ts);
            imdb.insert("List", values);
            //如果需要更新私人資料
            if (updateProfile) {
                f.friendProfile.Save(iPartdb);
            }

            // Returns true only when a new row was inserted.
            return true;
        } else {
            f.friendProfile.Save(iPartdb);
            return false;
        }

    }

    /**
     * 加入或更新此聊天訊息
     */
    public synchronized boolean saveMessage(IMV2_MessageInfo u, boolean update) {
        // Returns true on insert, or when update is set and a row matched by mid changed; an
        // existing message with update false gives false.
        if (!CheckMsgExist(u)) {
            ContentValues values = new ContentValues();
            values.put("owner", UserConfig.getInstance().UNO);
            values.put("friend_id", u.friend_id);
            values.put("sender", u.sender);
            values.put("mid", u.msg_id);
            values.put("temp_mid", u.temp_key);
            values.put("msg_type", u.msg_type);
            values.put("msg_data", u.msg);
            values.put("msg_state", u.msg_state);
            values.put("msg_extradata", u.msg_extradata);
            values.put("second", u.second);
            values.put("ts", u.ts);
            values.put("extra_info", u.extra_info);
            imdb.insert("Message", values);
            RareFunction.debug("IMV3 insert SUCCESS mid= " + u.msg_id + " temp_key = " + u.temp_key + " ts = " + u.ts);

            return true;
        } else if (update) {
            // The update path rewrites every column except owner, friend_id and sender, matching
            // on mid only.
            ContentValues values = new ContentValues();
            values.put("mid", u.msg_id);
            values.put("temp_mid", u.temp_key);
            values.put("ts", u.ts);
            values.put("msg_type", u.msg_type);
            values.put("msg_data", u.msg);
            values.put("msg_state", u.msg_state);
            values.put("msg_extradata", u.msg_extradata);
            values.put("second", u.second);
            values.put("extra_info", u.extra_info);
            RareFunction.debug("ListenPauser 1by1 update(1)");
            if (imdb.update("Message", values, "mid", new String[]{u.msg_id}) > 0) {
                RareFunction.debug("ListenPauser 1by1 update = " + u.msg);
                return true;
            }
        }
        return false;
    }

    /**
     * 檢查此訊息是否存在
     *
     * @param u 欲確認的訊息
     * @return 是否存在此訊息
     */
    boolean CheckMsgExist(IMV2_MessageInfo u) {
        // Recreates the database object if the field was cleared.
        if (imdb == null)
            imdb = new IMDB(self);
        // With a non-empty temp_key, first tries to update a row matching mid, msg_type and
        // extra_info; a changed row counts as existing, so this check also writes data and keeps
        // the caller from inserting a second copy.
        if (!"".equals(u.temp_key)) {
            ContentValues values = new ContentValues();
            values.put("mid", u.msg_id);
            values.put("temp_mid", u.temp_key);
            values.put("ts", u.ts);
            values.put("msg_type", u.msg_type);
            values.put("msg_data", u.msg);
            values.put("msg_state", u.msg_state);
            values.put("msg_extradata", u.msg_extradata);
            values.put("second", u.second);
            values.put("extra_info", u.extra_info);
            RareFunction.debug("ListenPauser 1by1 update(1)");
            if (imdb.update("Message", values, "mid,msg_type,extra_info", new String[]{u.msg_id, u.msg_type + "", u.extra_info}) > 0) {

                RareFunction.debug("ListenPauser 1by1 update = " + u.msg);
                return true;
            }
        }

        // An empty msg_id is reported as existing, so saveMessage never inserts such a message.
        if ("".equals(u.msg_id)) return true;
        // Otherwise existence is a select on mid alone, escaped with sqlEscapeString; any returned
        // row means true.
        String[][] data = imdb.select("SELECT * FROM Message WHERE mid=" + DatabaseUtils.sqlEscapeString(u.msg_id) + ";");
        if (data != null && data.length > 0)
            return true;
        else
            return false;
    }

    public void sendMessage(IMV2_MessageInfo message) {
        RareFunction.debug("IMV3 SEMDMessage", 4);
        // Nothing is broadcast if the context or the message is null; otherwise the whole message
        // object goes in the "message" extra.
        if (self == null || message == null) return;

        Intent intent = new Intent();
        intent.putExtra("message", message);
        intent.setAction("BROADCAST_SENDMESSAGE_");
        self.sendBroadcast(intent);
    }

    /**
     * 檢查此聊天列表是否存在
     *
     * @param u 欲確認的聊天列表
     * @return 是否存在此聊天列表
     */
    boolean CheckChitlistExist(IMV2_UserList u) {
        if (imdb == null)
            imdb = new IMDB(self);
        // When ts is set, every List row for this friend is rewritten and a changed row counts as
        // existing; the owner column is taken from u.id here, while saveChatList's insert uses
        // UNO.
        if (u.ts != 0L) {
            ContentValues values = new ContentValues();
            values.put("owner", u.id);
            values.put("friend_id", u.fid);
            values.put("unread_count", u.unread_count);
            values.put("status", u.status);
            values.put("msg_type", u.msg_type);
            values.put("msg_state", u.msg_state);
            values.put("msg_data", u.msg);
            values.put("ts", u.ts);
            values.put("isOpen", u.isOpen);
            if (imdb.update("List", values, "friend_id", new String[]{u.fid}) > 0) {
                return true;
            }
        }

        // Otherwise, or when the update changed nothing, existence is decided by a select on
        // friend_id.
        String[][] data = imdb.select("SELECT * FROM List WHERE friend_id=" + DatabaseUtils.sqlEscapeString(u.fid) + ";");

        if (data != null && data.length > 0)
            return true;
        else
            return false;
    }

    /**
     * 取得此朋友的聊天資訊，若是沒有則會初始化
     */
    public synchronized IMV2_UserList getFriendChat(String friend_id) {
        // Returned even when no row exists, so callers always get an object; its fields then keep
        // the class defaults.
        IMV2_UserList u = new IMV2_UserList();
        try {
            String[][] data = imdb.select("SELECT owner,friend_id,unread_count,status,msg_type,msg_data,msg_state,ts,isOpen FROM List WHERE `friend_id`=" + DatabaseUtils.sqlEscapeString(friend_id) + ";");
            if (data != null) {
                // If several rows share the friend id, the last one read wins.
                for (String[] recod : data) {
                    u.id = recod[0];
                    u.fid = recod[1];
                    u.unread_count = Integer.valueOf(recod[2]);
                    u.status = Integer.valueOf(recod[3]);
                    u.msg_type = Integer.valueOf(recod[4]);
                    u.msg = recod[5];
                    u.msg_state = Integer.valueOf(recod[6]);
                    u.ts = Long.valueOf(recod[7]);
                    u.isOpen = Integer.valueOf(recod[8]);
                    u.friendProfile = new Profile(u.fid);
                    // The profile is loaded only when a row exists.
                    u.friendProfile.Load(iPartdb);
                }
            }
        } catch (Exception e) {
            // A parse failure leaves the object partly filled but still returns it.
            e.printStackTrace();
        }
        return u;
    }

    /**
     * 更新此聊天列表的狀態
     */
    public synchronized void updateChannelStatus(String fid, int status) {
        if (imdb == null)
            imdb = new IMDB(self);

        ContentValues values = new ContentValues();
        values.put("status", status);
        // Updates every List row for this friend regardless of owner; with no row, nothing is
        // written.
        imdb.update("List", values, "friend_id", new String[]{fid});
    }

    /**
     * 取得指定時間點之前的聊天列表
     */
    public synchronized ArrayList<IMV2_UserList> GetLocalChatList(long ts) {
        ArrayList<IMV2_UserList> flist = null;
        try {
            // Pages the chat list backwards: up to 30 rows with ts strictly below the argument,
            // newest first. Example: pass Long.MAX_VALUE for the first page, then the smallest ts
            // returned for the next.
            String[][] data = imdb.select("SELECT owner,friend_id,unread_count,status,msg_type,msg_data,msg_state,ts,isOpen FROM List WHERE `ts`<" + ts + " ORDER BY `ts` DESC LIMIT 0,30;");
            flist = new ArrayList<IMV2_UserList>();

            if (data != null) {
                for (String[] recod : data) {
                    IMV2_UserList u = new IMV2_UserList();
                    u.id = recod[0];
                    u.fid = recod[1];
                    u.unread_count = Integer.valueOf(recod[2]);
                    u.status = Integer.valueOf(recod[3]);
                    u.msg_type = Integer.valueOf(recod[4]);
                    u.msg = recod[5];
                    u.msg_state = Integer.valueOf(recod[6]);
                    u.ts = Long.valueOf(recod[7]);
                    u.isOpen = Integer.valueOf(recod[8]);

                    u.friendProfile = new Profile(u.fid);
                    // A non-numeric friend id throws here, and the whole call then returns an
                    // empty list.
                    u.friendProfile.uno = Integer.valueOf(u.fid);
                    // Rows whose profile does not load are dropped, so a page can hold fewer than
                    // 30 entries.
                    if (u.friendProfile.Load(iPartdb)) {
                        flist.add(u);
                    } else {
                        RareFunction.debug("IMV3 Profile Loaderror = " + u.fid);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<IMV2_UserList>();
        }
        return flist;
    }

    /**
     * 取得最新的聊天訊息
     */
    public synchronized ArrayList<IMV2_MessageInfo> GetLocalMessage(String friend_id) {
        RareFunction.debug("ListenPauser GetLocalMessage ", 4);
        ArrayList<IMV2_MessageInfo> MessageList = null;
        try {
            // The newest 20 messages between the signed-in user and this friend, latest first.
            String[][] data = imdb.select("SELECT owner,friend_id,sender,mid,temp_mid,msg_data,msg_type,msg_extradata,msg_state,ts,second,extra_info FROM Message WHERE owner=" + UserConfig.getInstance().UNO + " AND friend_id=" + DatabaseUtils.sqlEscapeString(friend_id) + " ORDER BY `ts` DESC LIMIT 0,20;");
            MessageList = new ArrayList<IMV2_MessageInfo>();
            if (data != null) {
                for (String[] recod : data) {
                    IMV2_MessageInfo u = new IMV2_MessageInfo(Long.parseLong(recod[9]));
                    u.owner = recod[0];
                    u.friend_id = recod[1];
                    u.udata.user_no = u.friend_id;
                    u.sender = recod[2];
                    u.msg_id = recod[3];
                    u.temp_key = recod[4];
                    u.msg = recod[5];

                    // Null columns become empty strings so callers can use msg and msg_extradata
                    // without null checks.
                    if (u.msg == null)
                        u.msg = "";

                    RareFunction.debug(u.sender, 4);
                    RareFunction.debug(u.msg_id + "=" + u.msg, 4);
                    u.msg_type = Integer.parseInt(recod[6]);
                    u.msg_extradata = recod[7];
                    if (u.msg_extradata == null)
                        u.msg_extradata = "";
                    u.msg_state = Integer.parseInt(recod[8]);
                    u.ts = Long.parseLong(recod[9]);
                    u.second = Integer.valueOf(recod[10]);
                    RareFunction.debug("IMV3", "u.msg_id = " + u.msg_id + " u.msg = " + u.msg);
                    u.extra_info = recod[11];

                    Profile p = new Profile(Integer.parseInt(u.friend_id));
                    // A message is kept only when the friend's profile loads; its details are then
                    // copied onto udata.
                    if (p.Load(iPartdb)) {
                        u.udata.user_sex = p.gender;
                        u.udata.user_nickname = p.nickname;
                        u.udata.vip_level = p.vip;
                        u.udata.user_age = p.age;
                        u.udata.user_job = p.job;
                        u.udata.address = p.address;
                        u.udata.photo = p.img;

                        String[][] data2 = imdb.select("SELECT status FROM List WHERE owner=" + DatabaseUtils.sqlEscapeString(u.owner) + " AND friend_id=" + DatabaseUtils.sqlEscapeString(u.friend_id) + ";");
                        // Only the lowest bit of the List status becomes isOpen. Example: status
                        // 17 gives 1, status 16 gives 0.
                        if (data2 != null)
                            u.udata.isOpen = Integer.parseInt(data2[0][0]) & 1;
                        else
                            RareFunction.debug(u.friend_id + "=?", 4);
                        u.friendProfile = p;
                        MessageList.add(u);
                    } else {
                        RareFunction.debug("u.friend_id2:" + u.friend_id, 4);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageList = new ArrayList<IMV2_MessageInfo>();
        }
        // Both databases are closed after each read, including after a failure.
        imdb.close();
        iPartdb.close();
        return MessageList;
    }

    /**
     * 取得所有聊天圖片
     */
    public synchronized ArrayList<String> GetLocalImage(String friend_id) {
        ArrayList<String> imargelist = new ArrayList<String>();
        // Rows with msg_type 4 only, oldest first; the returned strings are their msg_extradata
        // values, and mid and ts are read but not used.
        String[][] data = imdb.select("SELECT mid,msg_extradata,ts FROM Message WHERE owner=" + UserConfig.getInstance().UNO + " AND friend_id=" + DatabaseUtils.sqlEscapeString(friend_id) + " AND msg_type=4 ORDER BY `ts` ;");
        if (data == null) return imargelist;
        for (String[] recod : data) {
            imargelist.add(recod[1]);
        }
        return imargelist;
    }

    /**
     * 取得指定時間點之前的聊天訊息
     */
    public synchronized ArrayList<IMV2_MessageInfo> GetLocalBeforeMessage(String friend_id, long ts) {
        ArrayList<IMV2_MessageInfo> MessageList = null;
        try {
            // Same as GetLocalMessage but limited to ts strictly below the argument, so a screen
            // pages back 20 at a time by passing the oldest ts it holds.
            String[][] data = imdb.select("SELECT owner,friend_id,sender,mid,temp_mid,msg_data,msg_type,msg_extradata,msg_state,ts,second,extra_info FROM Message WHERE owner=" + UserConfig.getInstance().UNO + " AND friend_id=" + DatabaseUtils.sqlEscapeString(friend_id) + " AND `ts`<" + ts + " ORDER BY `ts` DESC LIMIT 0,20;");
            MessageList = new ArrayList<IMV2_MessageInfo>();
            if (data != null) {
                for (String[] recod : data) {
                    IMV2_MessageInfo u = new IMV2_MessageInfo(Long.parseLong(recod[9]));
                    u.owner = recod[0];
                    u.friend_id = recod[1];
                    u.udata.user_no = u.friend_id;
                    u.sender = recod[2];
                    u.msg_id = recod[3];
                    u.temp_key = recod[4];
                    u.msg = recod[5];

                    if (u.msg == null)
                        u.msg = "";
                    RareFunction.debug(u.sender, 4);
                    RareFunction.debug(u.msg_id + "=" + u.msg, 4);
                    u.msg_type = Integer.parseInt(recod[6]);
                    u.msg_extradata = recod[7];
                    if (u.msg_extradata == null)
                        u.msg_extradata = "";
                    u.msg_state = Integer.parseInt(recod[8]);
                    u.ts = Long.parseLong(recod[9]);
                    u.second = Integer.valueOf(recod[10]);
                    u.extra_info = recod[11];
                    Profile p = new Profile(Integer.parseInt(u.friend_id));
                    if (p.Load(iPartdb)) {
                        u.udata.user_sex = p.gender;
                        u.udata.user_nickname = p.nickname;
                        u.udata.vip_level = p.vip;
                        u.udata.user_age = p.age;
                        u.udata.user_job = p.job;
                        u.udata.address = p.address;
                        u.udata.photo = p.img;

                        String[][] data2 = imdb.select("SELECT status FROM List WHERE owner=" + DatabaseUtils.sqlEscapeString(u.owner) + " AND friend_id=" + DatabaseUtils.sqlEscapeString(u.friend_id) + ";");
                        if (data2 != null)
                            u.udata.isOpen = Integer.parseInt(data2[0][0]) & 1;
                        else
                            RareFunction.debug(u.friend_id + "=?", 4);
                        u.friendProfile = p;
                        MessageList.add(u);
                    } else {
                        RareFunction.debug("u.friend_id2:" + u.friend_id, 4);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageList = new ArrayList<IMV2_MessageInfo>();
        }
        imdb.close();
        iPartdb.close();
        return MessageList;
    }

    public void deleteMsgFromDB(IMV2_MessageInfo info) {

        // Matches on temp_mid, so it finds messages by their temporary key rather than the server
        // mid.
        imdb.delete("Message", "temp_mid", new String[]{info.temp_key});

    }

    public void clearDB() {
        imdb.clearAllData();
    }

    public void deleteChannel() {
        imdb.deleteList();
    }

    /**
     * One poll runs only while the app is flagged running, run is set and a CCUID exists;
     * otherwise run is cleared and the loop ends until RunListen is called again.
     */
    Runnable listenRunnable = new Runnable() {

        @Override
        public void run() {
            RareFunction.debug("IMV3 listenRunnable");
            if (JustDatingApplication.appIsRun && run && UserConfig.getInstance().CCUID != null) {
                HttpLoader hd = new HttpLoader(AppConfig.HttpProtocol + AppConfig.HOST_DOMAIN_IMAPI, handler, 1, -1);
                hd.set_paraData("CCUID", UserConfig.getInstance().CCUID).set_paraData("lang", UserConfig.getInstance().mobile_charset);
                // For this endpoint form, mode=nokeep is added to the request.
                if (AppConfig.HOST_DOMAIN_IMAPI.contains("/chat/app_chat.php?")) {
                    hd.set_paraData("mode", "nokeep");
                }
                // The cursor is sent only after a reply has supplied a nonzero nxtTs.
                if (ts != 0)
                    hd.set_paraData("ts", ts);


                // The returned Bundle is used directly on this executor thread; a null result
                // takes the slower retry below.
                Bundle b = hd.setGet().RunINMainThread(false);

                RareFunction.debug("IMV3 Bundle = " + b);

                if (b != null)
                    ListenPauser(b);
                else {
                    // A null result retries after 5 seconds instead of 1.5, with ts unchanged.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Listen();
                        }
                    }, 5000);
                }
            } else {
                RareFunction.debug("IMV3 CloseListener");
                run = false;
            }
        }
    };
}
