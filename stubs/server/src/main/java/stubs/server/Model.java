// Replacement of the app's backend for local runs and tests: the in-memory records it keeps (members, chats, posts, dates, uploads).
package stubs.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Plain records; Backend reads and writes them under one lock. */
final class Model {
    private Model() {
    }

    static final class User {
        String no;
        String email;
        String mobile;
        String third;
        String pwd = "";
        String nick = "";
        String gender = "M";
        String birth = "";
        String country = "";
        String city = "";
        String brief = "";
        String job = "";
        String height = "";
        String weight = "";
        String instagram = "";
        String icebreak = "";
        String datePref = "";
        String mbti = "";
        String voice = "";
        String chatTopic = "";
        String stmtDefault = "";
        String jfDescription = "";
        String jfSubLevel = "1";
        int voiceSec;
        int ageHide;
        int palmPrint = 1;
        int showFile = 1;
        int vipTag;
        int natureFilter;
        int enableSas;
        int unknownMsgStatus = 1;
        int chatOnlineOpen;
        final Map<String, Integer> chatBar = new HashMap<>();
        final List<String> photos = new ArrayList<>(); // by number (photo1 first); a deleted one's number stays, empty
        final List<String> notes = new ArrayList<>();
        String apiToken = "";
        String loginToken = "";
        String chatToken = "";
        String sid = "";
        boolean blocked;
        String recoverData;
        long vipUntil;
        long ssvUntil;
        int paidLikes;
        int winedrop;
        double lat;
        double lng;
        long lastSeen;
        long loginSeq;
        String nodeAgent = "";
        final Map<String, Integer> badge = new HashMap<>();
        final Map<String, Integer> notify = new LinkedHashMap<>();
        String silenceStart = "";
        String silenceEnd = "";
        final List<Event> events = new ArrayList<>();
        final Set<String> favorites = new HashSet<>();
        final Set<String> accepted = new HashSet<>();
        final List<String> prioritizedBy = new ArrayList<>(); // members whose priority like waits for the "interestPriority" panel

        int age() {
            String d = birth.replaceAll("[^0-9]", "");
            if (d.length() < 4) {
                return 0;
            }
            try {
                int y = Integer.parseInt(d.substring(0, 4));
                int m = d.length() >= 6 ? Integer.parseInt(d.substring(4, 6)) : 1;
                int day = d.length() >= 8 ? Integer.parseInt(d.substring(6, 8)) : 1;
                LocalDate now = LocalDate.now();
                int age = now.getYear() - y;
                if (now.getMonthValue() < m || (now.getMonthValue() == m && now.getDayOfMonth() < day)) {
                    age--;
                }
                return Math.max(age, 0);
            } catch (RuntimeException e) {
                return 0;
            }
        }

        /** Her photos, without the numbers left empty by a delete. */
        List<String> shownPhotos() {
            List<String> shown = new ArrayList<>(photos);
            shown.removeIf(String::isEmpty);
            return shown;
        }

        String photo() {
            List<String> shown = shownPhotos();
            return shown.isEmpty() ? "" : shown.get(0);
        }

        boolean vip() {
            return vipUntil > System.currentTimeMillis();
        }

        boolean ssv() {
            return ssvUntil > System.currentTimeMillis();
        }

        boolean online() {
            return System.currentTimeMillis() - lastSeen < 10 * 60_000L;
        }

        boolean male() {
            return "M".equalsIgnoreCase(gender) || "1".equals(gender);
        }
    }

    /** One entry of a member's listen queue: kind chat (chat.events), task (taskList) or call (videoCallList). */
    static final class Event {
        final long seq;
        final String kind;
        final JsonObject body;
        final String about;

        Event(long seq, String kind, JsonObject body, String about) {
            this.seq = seq;
            this.kind = kind;
            this.body = body;
            this.about = about;
        }
    }

    static final class Msg {
        long ts;
        String from;
        String to;
        String msg;
        int type;
        boolean read;
        boolean liked;
        boolean viewed;
        final Set<String> hiddenFor = new HashSet<>();
    }

    static final class Reply {
        String t;
        String from;
        String to;
        String msg;
    }

    static final class Feed {
        String t;
        String owner;
        String msg = "";
        final List<String> images = new ArrayList<>();
        String movie = "";
        String type = "";
        int open = 1;
        int share = 1;
        int lateNight;
        final Set<String> likes = new HashSet<>();
        final List<Reply> replies = new ArrayList<>();
    }

    static final class Notice {
        String kind; // good | reply
        String from;
        String feed;
        String ts;
        String msg;
    }

    static final class Story {
        String id;
        String owner;
        String album = "";
        String movie = "";
        String msg = "";
        String offsetY = "0";
        long ts;
        final Map<String, Integer> views = new LinkedHashMap<>(); // viewer -> hit (0/1)
        final Set<String> readBy = new HashSet<>();
    }

    static final class Dating {
        String mid;
        String owner;
        String country = "";
        String city = "";
        String time = "";
        String type = "";
        String pay = "0";
        String player = "0";
        String content = "";
        long ts;
        long topUntil;
        boolean closed; // closed by its owner: out of the lists until reposted
        final Set<String> watched = new HashSet<>();
        final Map<String, Apply> applies = new LinkedHashMap<>();
    }

    static final class Apply {
        String uno;
        String word;
        long ts;
        int agree; // 0 waiting, 1 agreed, -1 declined
    }

    static final class Stmt {
        String id;
        String word;
        boolean ai;
    }

    static final class PrivatePhoto {
        String id;
        String owner;
        String album = "";
        String movie = "";
        String text = "";
        String offsetY = "0";
        long ts;
        final Set<String> good = new HashSet<>();
        final Set<String> bad = new HashSet<>();
    }

    static final class AuthCode {
        String id;
        String number;
        String local;
        String prefix;
        String national;
        String code;
        String type;
        String ts;
        String regToken;
        String resetToken;
        boolean verified;
    }
}
