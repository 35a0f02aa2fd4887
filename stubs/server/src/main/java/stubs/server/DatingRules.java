// Replacement of the app's backend for local runs and tests: the home part's rules — the daily like allowance with its
// wait time, and the quick-apply invitation a new date sends to the members who liked its owner.
package stubs.server;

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

    /** Spends one like for a new like: a free one while any is left, else a bought one; with neither it is refused. */
    static void spendLike(Backend b, User me) {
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
