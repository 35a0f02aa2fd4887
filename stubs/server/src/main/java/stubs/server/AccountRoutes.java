// Replacement of the app's backend: addresses and numbers held unverified, the logins they stop (-904 e-mail, -903 phone), and their verification.
package stubs.server;

import static stubs.server.StubServer.o;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import stubs.server.Model.User;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

/**
 * A login with an address or number held unverified answers -904 (e-mail) or -903 (phone) with login data naming the
 * account; the app's verification screens run before any session with that login data. A number verified by SMS code
 * is no longer held; an address is held until the link its mail holds is opened (there is no mail here: the server
 * keeps whom it went to and its link, this path with a verify token). The init asks a member whose number is held to
 * verify it (mobile_auth 1).
 */
final class AccountRoutes {
    final Backend b;
    final Set<String> unverified = new HashSet<>();       // addresses (lower case) and full numbers
    final Map<String, String> loginData = new HashMap<>(); // login data of a -903/-904 answer -> member
    final Map<String, String> mails = new HashMap<>();     // address (lower case) -> member its verification mail went for
    final Map<String, String> links = new HashMap<>();     // address (lower case) -> the link its verification mail holds

    AccountRoutes(Backend b) {
        this.b = b;
    }

    void register() {
        Backend.H mobile = b.routes.get(Backend.norm("/user/app_user_mobile.php"));
        b.on(r -> {
            Object answer = mobile.run(r);
            Model.AuthCode a = b.authCodes.get(r.p("auth_code_id", ""));
            if ("auth_code".equals(r.p("opt")) && a != null && a.verified) {
                unverified.remove(a.number);
            }
            return answer;
        }, "/user/app_user_mobile.php");
        b.on(this::email, "/user/app_user_email.php");
    }

    boolean held(String addressOrNumber) {
        return addressOrNumber != null && unverified.contains(addressOrNumber.toLowerCase());
    }

    /** The init's mobile_auth: 1 asks the member to verify their number. */
    boolean mustVerifyMobile(User u) {
        return held(u.mobile);
    }

    /** The answer to a right password whose address (-904) or number (-903) is held unverified. */
    JsonObject verifyFirst(User u, int code) {
        String data = b.token();
        loginData.put(data, u.no);
        return o("s", code, "sysDesc", code == -904 ? "e-mail address not verified" : "phone number not verified", "loginData", data);
    }

    /** The e-mail verification screen sends the address with the login data of a -904 answer (a logged-in member: none). */
    Object email(Req r) {
        if (r.p("verify") != null) {
            return verify(r.p("verify"));
        }
        User u = b.session(r);
        if (u == null) {
            u = b.users.get(loginData.getOrDefault(r.p("loginData", ""), ""));
        }
        if (u == null) {
            throw new Fail(-1, "login data expired");
        }
        String address = r.p("email", "").trim();
        if (!address.contains("@")) {
            throw new Fail(-1, "not an e-mail address");
        }
        u.email = address;
        unverified.add(address.toLowerCase());
        mails.put(address.toLowerCase(), u.no);
        links.put(address.toLowerCase(), r.base + "/user/app_user_email.php?verify=" + b.token());
        return o("s", 1, "message", "A verification mail was sent to " + address, "sysDesc", "");
    }

    /** The mail's link, opened in a browser: its address is no longer held, and the page says so. */
    Object verify(String token) {
        for (Map.Entry<String, String> link : links.entrySet()) {
            if (link.getValue().endsWith("?verify=" + token)) {
                unverified.remove(link.getKey());
                return new StubServer.Raw(200, "text/plain; charset=utf-8", (link.getKey() + " is verified").getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new Fail(-1, "unknown verification link");
    }
}
