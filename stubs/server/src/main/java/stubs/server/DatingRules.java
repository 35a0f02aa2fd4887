// Replacement of the app's backend for local runs and tests: the home part's rules — the daily like allowance with its
// wait time, priority likes and home's panels, and the quick-apply invitation a new date sends to the members who liked
// its owner.
package stubs.server;

import com.google.gson.JsonObject;
import stubs.server.Model.Dating;
import stubs.server.Model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class DatingRules {
    /** Free likes a member has in any 24 hours; beyond them a like spends a bought one, or is refused (-2). */
    static final int FREE_LIKES_A_DAY = 20;
    static final long DAY = 86_400_000L;

    private DatingRules() {
    }

    /** Times of the member's likes within the last 24 hours, oldest first. */
    static List<Long> recentLikes(Backend b, User me) {
        long since = System.currentTimeMillis() - DAY;
        List<Long> out = new ArrayList<>();
        for (long ts : b.likes.getOrDefault(me.no, Map.of()).values()) {
            if (ts > since) {
                out.add(ts);
            }
        }
        Collections.sort(out);
        return out;
    }

    static int freeLikesLeft(Backend b, User me) {
        return Math.max(0, FREE_LIKES_A_DAY - recentLikes(b, me).size());
    }

    /** Likes left now: the free ones of the day and the bought ones. */
    static int likesLeft(Backend b, User me) {
        return freeLikesLeft(b, me) + me.paidLikes;
    }

    /**
     * Spends what a new like costs: one like, a free one while any is left, else a bought one (with neither it is refused,
     * -2, which the like answers as the day's limit); or, for a priority like bidding more than one, that many bought ones (-4 when short), which puts the liker first
     * for the target: the target's next panel shows the liker.
     */
    static void spendLike(Backend b, User me, User target, int bid) {
        if (bid > 1) {
            if (me.paidLikes < bid) {
                throw new StubServer.Fail(-4, "not enough likes");
            }
            me.paidLikes -= bid;
            target.prioritizedBy.add(me.no);
            return;
        }
        if (freeLikesLeft(b, me) > 0) {
            return;
        }
        if (me.paidLikes <= 0) {
            throw new StubServer.Fail(-2, "no likes left");
        }
        me.paidLikes--;
    }

    /** Seconds until a free like comes back: until the like that fills the day's allowance is 24 hours old. */
    static long waitSeconds(Backend b, User me) {
        List<Long> recent = recentLikes(b, me);
        if (recent.size() < FREE_LIKES_A_DAY) {
            return 0;
        }
        return Math.max(0, recent.get(recent.size() - FREE_LIKES_A_DAY) + DAY - System.currentTimeMillis()) / 1000;
    }

    /**
     * The member's panel, shown on each request until it is answered: "interestPriority", the first who put him first
     * and whom he has not liked or passed yet; else "ssv_want_to_date" for a super-VIP member without a live date (he
     * may post one quickly, with the date times and activities to pick from).
     */
    static JsonObject panel(Backend b, StubServer.Req r, User me) {
        me.prioritizedBy.removeIf(no -> b.liked(me.no, no) || b.passes.contains(me.no + ">" + no) || b.blocked(me.no, no));
        for (String no : me.prioritizedBy) {
            User liker = b.users.get(no);
            if (liker != null && !liker.blocked) {
                return StubServer.o("s", 1, "sysDesc", "", "panel_id", "interestPriority", "data4jd2", b.card(r, liker, me));
            }
        }
        if (me.ssv() && !b.more.hasDate(me.no)) {
            JsonObject lists = More.datePrefLists();
            return StubServer.o("s", 1, "sysDesc", "", "panel_id", "ssv_want_to_date", "dateTime", lists.get("date_time"),
                    "dateType", lists.get("date_action"));
        }
        return null;
    }

    /** A new date is offered, as a "dateDialog" task, to each member who liked its owner and may apply to it. */
    static void inviteToDate(Backend b, User owner, Dating d) {
        for (String liker : b.likersOf(owner.no)) {
            User u = b.users.get(liker);
            if (u != null && !u.blocked && !b.blocked(liker, owner.no) && !d.applies.containsKey(liker)) {
                b.task(u, "dateDialog", owner.no, "uId", u.no, "otherUId", owner.no, "dateId", d.mid, "dateMsg", d.content,
                        "userImage", owner.photo());
            }
        }
    }
}
