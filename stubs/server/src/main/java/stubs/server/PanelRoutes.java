// Replacement of the app's backend: the Home panel the server picks for a member (VIP welcome, lapsed-VIP prompt, promotions).
package stubs.server;

import static stubs.server.StubServer.o;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import stubs.server.Model.User;
import stubs.server.StubServer.Req;

/**
 * "/user/app_panel_content.php", asked after each Home init. The dating panels come first (DatingRules.panel);
 * then each panel here is answered once for the
 * state that earns it: a paid VIP period not yet welcomed (ssv_upgrade), a VIP period that has
 * ended (recover_ssv), or a purchase list the member opened without buying (ssv_promotion /
 * winedrop_promotion: a half-price offer of the top product, valid for a day). Otherwise no panel.
 */
final class PanelRoutes {
    static final String LIST = "/pay/apps.android.iap_jd.php";
    static final long OFFER_SECONDS = 86_400;

    final Backend b;
    final Map<String, Long> welcomed = new HashMap<>();   // member -> end of the VIP period welcomed
    final Map<String, Long> prompted = new HashMap<>();   // member -> end of the lapsed period prompted
    final Set<String> browsed = new HashSet<>();          // "member>kind" purchase lists opened
    final Set<String> offered = new HashSet<>();          // "member>kind" promotions answered

    PanelRoutes(Backend b) {
        this.b = b;
    }

    void register() {
        Backend.H list = b.routes.get(Backend.norm(LIST));
        b.on(r -> {
            Object answer = list.run(r);
            browsed.add(b.me(r).no + ">" + r.p("mode", "all"));
            return answer;
        }, LIST);
        b.on(this::panel, "/user/app_panel_content.php");
    }

    Object panel(Req r) {
        User me = b.me(r);
        JsonObject dating = DatingRules.panel(b, r, me);
        if (dating != null) {
            return dating;
        }
        long vipEnd = Math.max(me.vipUntil, me.ssvUntil);
        boolean vip = me.vip() || me.ssv();
        if (vip && welcomed.getOrDefault(me.no, 0L) != vipEnd) {
            welcomed.put(me.no, vipEnd);
            return o("s", 1, "panel_id", "ssv_upgrade");
        }
        if (!vip && vipEnd > 0 && prompted.getOrDefault(me.no, 0L) != vipEnd) {
            prompted.put(me.no, vipEnd);
            return o("s", 1, "panel_id", "recover_ssv", "panelUrl", "");
        }
        for (String kind : new String[]{"ssv", "winedrop"}) {
            String key = me.no + ">" + kind;
            if (browsed.contains(key) && !offered.contains(key) && !(vip && kind.equals("ssv"))) {
                offered.add(key);
                return o("s", 1, "panel_id", kind + "_promotion", kind + "_promotion", offer(kind));
            }
        }
        return o("s", 0, "sysDesc", "no panel");
    }

    /** The dearest product of the kind at half price, for a day. */
    static Object offer(String kind) {
        String[] top = null;
        for (String[] p : More.PRODUCTS) {
            if (p[0].equals(kind) && (top == null || Double.parseDouble(p[3]) > Double.parseDouble(top[3]))) {
                top = p;
            }
        }
        boolean subscription = kind.equals("ssv");
        String half = String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(top[3]) / 2);
        return o("product_code", top[1], "product_name", top[1], "title", top[1], "month", subscription ? Integer.parseInt(top[2]) : 0,
                "unit", "", "amount", top[3], "trials_amount", half, "discount", "50%", "promotion", "", "icon", "",
                "countdown", OFFER_SECONDS, "select", true);
    }
}
