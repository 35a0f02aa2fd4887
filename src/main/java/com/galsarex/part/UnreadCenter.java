package com.galsarex.part;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ed.mvc.model.UnreadItem;
import com.galsarex.moudle.HttpLoader;
import com.torvivex.justdating.webservice.WebServiceHostCenter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Unread counters of the older screens. start() polls the node's listen request every
 * POLL_INTERVAL_MS while the app runs and reads its "badge" object ({"INT_MIN": {"n": 2}, ...});
 * each change goes to the registered OnBadageInterface listeners on the main thread. The Clear*
 * calls zero a counter here and tell the node it was seen.
 */
public class UnreadCenter {

    public interface OnBadageInterface {
        void onBadageChangeListener(UnreadItem item);
    }

    private static final long POLL_INTERVAL_MS = 30 * 1000;
    private static final int LISTEN_OK = 1;
    private static final int LISTEN_FAIL = -1;

    private static UnreadCenter instance;

    private final UnreadItem unreadItem = new UnreadItem();
    private final List<OnBadageInterface> listeners = new ArrayList<>();
    private int USR_SRV = 0;
    private int PAY_MSG = 0;
    private boolean run = false;
    private String nextTs = null;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == LISTEN_OK && msg.getData() != null) {
                parse(msg.getData().getString(HttpLoader.EXECUTE_RESULT));
            }
            if (run) {
                handler.postDelayed(poll, POLL_INTERVAL_MS);
            }
        }
    };

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            String url = WebServiceHostCenter.getNodeHost("/chat/listen/");
            HttpLoader loader = new HttpLoader(url, handler, LISTEN_OK, LISTEN_FAIL);
            if (nextTs != null) {
                loader.set_paraData("ts", nextTs);
            }
            loader.setGet().start();
        }
    };

    private UnreadCenter() {
    }

    /** Sets up the shared center at launch; its polling starts with the first IpartActivity. */
    public static void init(Context context) {
        getInstance(context);
    }

    public static synchronized UnreadCenter getInstance(Context context) {
        if (instance == null) {
            instance = new UnreadCenter();
        }
        return instance;
    }

    public boolean isRun() {
        return run;
    }

    public void start() {
        if (run) {
            return;
        }
        run = true;
        handler.post(poll);
    }

    public UnreadItem getUnreadItem() {
        return unreadItem;
    }

    public void setSubListener(OnBadageInterface listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSubListener(OnBadageInterface listener) {
        listeners.remove(listener);
    }

    public int getUSR_SRV() {
        return USR_SRV;
    }

    public int getPAY_MSG() {
        return PAY_MSG;
    }

    public void setChatCount(int count) {
        unreadItem.CHAT = count;
        notifyListeners();
    }

    public void ClearTotal_INT() {
        unreadItem.INT_MIN = 0;
        unreadItem.INT_MUT = 0;
        unreadItem.TOTAL_INT = 0;
        clearOnServer("INT_MIN,INT_MUT");
    }

    public void ClearUSR_VST() {
        unreadItem.USR_VST = 0;
        clearOnServer("USR_VST");
    }

    public void ClearUSR_SRV() {
        USR_SRV = 0;
        clearOnServer("USR_SRV");
    }

    public void ClearPAY_MSG() {
        PAY_MSG = 0;
        clearOnServer("PAY_MSG");
    }

    public void ClearWAL_NOTICE() {
        unreadItem.WAL_MSG = 0;
        unreadItem.WAL_RPY = 0;
        unreadItem.WAL_LIK = 0;
        unreadItem.TOTAL_WAL = unreadItem.WAL_NEW;
        clearOnServer("WAL_MSG,WAL_RPY,WAL_LIK");
    }

    private void clearOnServer(String keys) {
        notifyListeners();
        new HttpLoader(WebServiceHostCenter.getNodeHost("/chat/clearOtherBadge"), null, 0)
                .set_paraData("keys", keys)
                .setPostJson()
                .start();
    }

    private void parse(String result) {
        if (result == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("nextTs")) {
                nextTs = json.optString("nextTs", nextTs);
            }
            JSONObject badge = json.optJSONObject("badge");
            if (badge != null) {
                unreadItem.WAL_MSG = count(badge, "WAL_MSG", unreadItem.WAL_MSG);
                unreadItem.WAL_RPY = count(badge, "WAL_RPY", unreadItem.WAL_RPY);
                unreadItem.WAL_LIK = count(badge, "WAL_LIK", unreadItem.WAL_LIK);
                unreadItem.WAL_NEW = count(badge, "WAL_NEW", unreadItem.WAL_NEW);
                unreadItem.INT_MIN = count(badge, "INT_MIN", unreadItem.INT_MIN);
                unreadItem.INT_MUT = count(badge, "INT_MUT", unreadItem.INT_MUT);
                unreadItem.DAT_MIN = count(badge, "DAT_MIN", unreadItem.DAT_MIN);
                unreadItem.DAT_NEW = count(badge, "DAT_NEW", unreadItem.DAT_NEW);
                unreadItem.USR_VST = count(badge, "USR_VST", unreadItem.USR_VST);
                unreadItem.TOTAL_INT = count(badge, "TOTAL_INT", unreadItem.INT_MIN + unreadItem.INT_MUT);
                unreadItem.TOTAL_DAT = count(badge, "TOTAL_DAT", unreadItem.DAT_MIN + unreadItem.DAT_NEW);
                unreadItem.TOTAL_WAL = count(badge, "TOTAL_WAL", unreadItem.TOTAL_WAL);
                USR_SRV = count(badge, "USR_SRV", USR_SRV);
                PAY_MSG = count(badge, "PAY_MSG", PAY_MSG);
            }
            JSONObject chat = json.optJSONObject("chat");
            if (chat != null) {
                unreadItem.CHAT = chat.optInt("unread", unreadItem.CHAT);
            }
            notifyListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int count(JSONObject badge, String key, int fallback) {
        Object v = badge.opt(key);
        if (v instanceof JSONObject) {
            return ((JSONObject) v).optInt("n", fallback);
        }
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        return fallback;
    }

    private void notifyListeners() {
        for (OnBadageInterface listener : new ArrayList<>(listeners)) {
            listener.onBadageChangeListener(unreadItem);
        }
    }
}
