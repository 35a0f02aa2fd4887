// Replacement of Tenor's GIF search ("/v2/search"), which the chat room's GIF panel asks, over a few GIFs this server holds.
package stubs.server;

import static stubs.server.StubServer.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stubs.server.StubServer.Req;

/**
 * "/v2/search" (q, limit, pos): the GIFs whose title or tags hold every word of q (case ignored), in the order held, "limit"
 * (20 unless asked) from position "pos" (0 unless asked); "next" is the position of the following page, "" on the last.
 * Each result carries the "gif" and "nanogif" renditions {url, dims}: a one-pixel GIF of its own colour, served from
 * "/files/gif/".
 */
final class GifSearch {
    /** id, title, tags, colour. */
    static final String[][] GIFS = {
            {"1", "cat waving", "cat hello wave", "FF7043"},
            {"2", "sleepy cat", "cat sleep night", "5C6BC0"},
            {"3", "dog dancing", "dog dance happy", "66BB6A"},
            {"4", "red heart", "love heart", "E53935"},
            {"5", "thumbs up", "ok yes good", "FDD835"},
            {"6", "birthday cake", "birthday cake happy", "AB47BC"},
    };

    final Backend b;

    GifSearch(Backend b) {
        this.b = b;
    }

    void register() {
        for (String[] gif : GIFS) {
            b.files.put("gif/" + gif[0] + ".gif", pixel(Integer.parseInt(gif[3], 16)));
        }
        b.on(this::search, "/v2/search");
    }

    Object search(Req r) {
        List<String> words = Arrays.asList(r.p("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+"));
        List<String[]> found = new ArrayList<>();
        for (String[] gif : GIFS) {
            if (Arrays.asList((gif[1] + " " + gif[2]).split(" ")).containsAll(words)) {
                found.add(gif);
            }
        }
        int from = Math.min(r.i("pos", 0), found.size()), to = Math.min(from + r.i("limit", 20), found.size());
        JsonArray results = new JsonArray();
        for (String[] gif : found.subList(from, to)) {
            String url = r.base + "/files/gif/" + gif[0] + ".gif";
            JsonObject formats = o("gif", o("url", url, "dims", dims(), "size", 43), "nanogif", o("url", url, "dims", dims(), "size", 43));
            results.add(o("id", gif[0], "title", gif[1], "content_description", gif[1], "tags", tags(gif[2]), "media_formats", formats,
                    "itemurl", url, "url", url, "hasaudio", false));
        }
        return o("results", results, "next", to < found.size() ? String.valueOf(to) : "");
    }

    static JsonArray dims() {
        JsonArray dims = new JsonArray();
        dims.add(1);
        dims.add(1);
        return dims;
    }

    static JsonArray tags(String tags) {
        JsonArray a = new JsonArray();
        for (String t : tags.split(" ")) {
            a.add(t);
        }
        return a;
    }

    /** A 1x1 GIF of this colour. */
    static byte[] pixel(int rgb) {
        return new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
                (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb, 0, 0, 0,
                ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, ';'};
    }
}
