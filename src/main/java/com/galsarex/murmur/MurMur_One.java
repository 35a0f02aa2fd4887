/*
 * Shows one post with its replies, loaded from the moodpost web service, and keeps the list it was
 * opened from in step with it. On start it shows the source list's entry at once if that entry is
 * still this post, then asks for the post and the first reply page; every response comes back
 * through the one handler, keyed by request code. The shown post lives in item: a like, a sent
 * reply or a fresh load changes item, then copyToList pushes the counts into the list entry and
 * showItem redraws. Replies are paged through replyPage, and replyLoading allows only one page
 * request at a time.
 */
package com.galsarex.murmur;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.UserConfig;
import com.galsarex.function.DialogBuilder;
import com.galsarex.function.RareFunction;
import com.galsarex.function.StringParser;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartFragment;
import com.galsarex.record.Error_log;
import com.ed.mvc.activity.MurWhoLikeActivity;
import com.ed.mvc.controller.ActionController;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 單一動態: one post (murmur_id is its timestamp, uno its author) with its likes and replies. When
 * it was opened from a list (MurMur_Nearby, MurMur_Fav or MurMurSomeoneList), the list's item at
 * position is shown at once and gets the new like and reply counts, and a deleted post leaves
 * that list.
 */
public class MurMur_One extends IpartFragment {
    /**
     * Identifies the post: it is compared with a list entry's timestamp and sent as "t" or "ot".
     */
    String murmur_id;
    /**
     * The author's user number as text, sent as o_uno and compared with the signed-in user's UNO
     * in isMine.
     */
    String uno;
    /**
     * Index of this post in the source list; the default of -1 makes listItem return null.
     */
    int position = -1;
    /**
     * Read only when the author's photo is tapped: values of 1 and above gate the profile behind
     * VIP or female users. Only the nearby factory sets it, so other sources keep 0.
     */
    int mode = 0;

    /**
     * A factory sets at most one of these three; listItems checks them in the order nearby, fav,
     * someone.
     */
    MurMur_Nearby nearby;
    MurMur_Fav fav;
    MurMurSomeoneList someone;

    /**
     * The post being shown; null until a list entry or a loaded post fills it, and like does
     * nothing while it is null.
     */
    MurMur_ListRes item;
    /**
     * Next reply page to request; it grows only after a page that brought rows.
     */
    int replyPage = 0;
    /**
     * True while a reply page request is in flight; every reply-page outcome, including an
     * exception, sets it back to false.
     */
    boolean replyLoading = false;

    /**
     * Holds the post layout and, through ll_othermsg, the reply rows.
     */
    View itemView;
    LinearLayout ll_othermsg;
    EditText edt_msg;
    View progressBar;

    /**
     * A post opened on its own, with no list to update. lv is the level from the launching intent
     * (2 when unset); this screen shows the same for every level.
     */
    public static MurMur_One newInstance(String murmur_id, String uno, int lv) {
        MurMur_One frag = new MurMur_One();
        frag.murmur_id = murmur_id;
        frag.uno = uno;
        return frag;
    }

    /** Opened from the nearby list; mode is that list's filter (0 nearby, 1 and 2 public). */
    public static MurMur_One newInstance(String murmur_id, String uno, int lv, MurMur_Nearby list, int position, int mode) {
        // Builds on the plain factory, so murmur_id and uno are set the same way for every source.
        MurMur_One frag = newInstance(murmur_id, uno, lv);
        frag.nearby = list;
        frag.position = position;
        frag.mode = mode;
        return frag;
    }

    public static MurMur_One newInstance(String murmur_id, String uno, int lv, MurMur_Fav list, int position) {
        MurMur_One frag = newInstance(murmur_id, uno, lv);
        frag.fav = list;
        frag.position = position;
        return frag;
    }

    public static MurMur_One newInstance(String murmur_id, String uno, int lv, MurMurSomeoneList list, int position) {
        MurMur_One frag = newInstance(murmur_id, uno, lv);
        frag.someone = list;
        frag.position = position;
        return frag;
    }

    /** The source list's items, or null when the post was opened on its own. */
    ArrayList<MurMur_ListRes> listItems() {
        // The nearby source is read through the static MurMur_Nearby.arrayList, not through the
        // instance held in nearby.
        if (nearby != null)
            return MurMur_Nearby.arrayList;
        if (fav != null)
            return fav.arrayList;
        if (someone != null)
            return someone.arrayList;
        return null;
    }

    /** The source list's item at position, only while it is still this post. */
    MurMur_ListRes listItem() {
        ArrayList<MurMur_ListRes> items = listItems();
        // Guards the index: with 5 items, position 5 or -1 gives null rather than an exception.
        if (items == null || position < 0 || position >= items.size())
            return null;
        MurMur_ListRes res = items.get(position);
        // The list may have been refreshed or shifted since this screen opened, so the entry
        // counts only while its timestamp still equals murmur_id.
        return (res != null && murmur_id != null && murmur_id.equals(res.timestamp)) ? res : null;
    }

    /**
     * Refreshes the adapter of whichever source is set; a source whose adapter is null is skipped.
     */
    void notifyList() {
        if (nearby != null && nearby.baseAdapter != null)
            nearby.baseAdapter.notifyDataSetChanged();
        if (fav != null && fav.baseAdapter != null)
            fav.baseAdapter.notifyDataSetChanged();
        if (someone != null && someone.baseAdapter != null)
            someone.baseAdapter.notifyDataSetChanged();
    }

    boolean isMine() {
        // UNO is joined with "" so it compares as text; a null uno is never the signed-in user.
        return uno != null && uno.equals("" + UserConfig.getInstance().UNO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // html is the root view held by the base fragment.
        html = inflater.inflate(R.layout.murmur_one, null);
        itemView = inflater.inflate(R.layout.murmur_oneitem, null);
        ((LinearLayout) html.findViewById(R.id.div_content)).addView(itemView);
        ll_othermsg = (LinearLayout) itemView.findViewById(R.id.ll_othermsg);
        edt_msg = (EditText) html.findViewById(R.id.edt_msg);
        progressBar = html.findViewById(R.id.progressBar);

        html.findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                self.finish();
            }
        });
        html.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply();
            }
        });
        itemView.findViewById(R.id.btn_moremsg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadReplies();
            }
        });
        // The menu holds nothing beyond the delete button of the post itself.
        html.findViewById(R.id.iv_moremenu).setVisibility(View.GONE);
        // Report, more and debug controls of the shared post layout have no use on this screen.
        itemView.findViewById(R.id.div_report).setVisibility(View.GONE);
        itemView.findViewById(R.id.btn_more).setVisibility(View.GONE);
        itemView.findViewById(R.id.tv_debug_msg).setVisibility(View.GONE);
        return html;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A list entry is drawn before any network reply, so the screen is not empty while
        // loading; loadOne later replaces it.
        item = listItem();
        if (item != null)
            showItem();
        // Both requests start together and answer on separate codes, so their order of arrival
        // does not matter.
        loadOne();
        loadReplies();
    }

    /** Asks for the post itself; code 1 shows it, -1 tells of the failure. */
    void loadOne() {
        // Hidden again by code 1 or -1.
        progressBar.setVisibility(View.VISIBLE);
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/moodpost/get_msg_one.php?", handler, 1, -1)
                .set_paraData("posts", "1")
                .set_paraData("t", murmur_id)
                .set_paraData("o_uno", uno)
                .setPost().start();
    }

    /** Asks for the next page of replies; code 2 adds them. */
    void loadReplies() {
        // Without this guard a second tap during a load would fetch the same page twice and add
        // its rows twice.
        if (replyLoading)
            return;
        replyLoading = true;
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/moodpost/get_msg_reply_all.php?", handler, 2, -2)
                .set_paraData("t", murmur_id)
                .set_paraData("page", replyPage)
                .setPost().start();
    }

    void sendReply() {
        String text = edt_msg.getText().toString().trim();
        // Input of only spaces trims to empty and sends nothing.
        if (text.length() == 0)
            return;
        // Code 3 clears the field, adds the returned reply row and raises the reply count.
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/moodpost/add_msg_reply.php?", handler, 3, -3)
                .set_paraData("ot", murmur_id)
                .set_paraData("o_uno", uno)
                .set_paraData("r_uno", uno)
                .set_paraData("msg", text)
                .setPost().start();
    }

    /** Users cannot like their own posts; the count goes up at once, as in the lists. */
    void like() {
        // A post already liked, or not loaded yet, is left alone.
        if (item == null || item.good_state)
            return;
        if (isMine()) {
            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000814));
            return;
        }
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/moodpost/add_msg_good.php?", handler, 912)
                .set_paraData("ot", murmur_id)
                .set_paraData("o_uno", uno)
                .setPost().start();
        // A count of "7" becomes "8"; a null or non-numeric count makes parseInt throw, and the
        // count restarts at "1".
        try {
            item.good_cnt = String.valueOf(Integer.parseInt(item.good_cnt) + 1);
        } catch (NumberFormatException e) {
            item.good_cnt = "1";
        }
        // showItem reads good_state, while good_status is set as well so that the list entry gets
        // both fields.
        item.good_status = "1";
        item.good_state = true;
        // The list is updated before the redraw so both show the same count.
        copyToList();
        showItem();
    }

    void delete() {
        // Only the yes button sends the delete, answered on code 31; no just closes the dialog.
        new DialogBuilder(self, 0)
                .setMessage(getString(R.string.justdating_string00000187))
                .setYesClick(getString(R.string.justdating_string00000148), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/moodpost/del_msg.php?", handler, 31)
                                .set_paraData("t", murmur_id).setPost().start();
                    }
                })
                .setNoClick(getString(R.string.justdating_string00000005), null)
                .show();
    }

    /** Puts the counts and like state of the shown post into the source list's item. */
    void copyToList() {
        MurMur_ListRes res = listItem();
        // When item is the list entry itself, its fields are already shared and the copy is
        // skipped, but the list is still refreshed.
        if (res != null && res != item) {
            res.good_cnt = item.good_cnt;
            res.good_status = item.good_status;
            res.good_state = item.good_state;
            res.reply_cnt = item.reply_cnt;
        }
        notifyList();
    }

    void showItem() {
        final View v = itemView;
        // A post flagged with posts "1" is blurred for everyone but its author.
        final boolean blurred = "1".equals(item.posts) && !isMine();
        ((TextView) v.findViewById(R.id.tv_nickname)).setText(item.nickname);
        ((TextView) v.findViewById(R.id.tv_age)).setText(String.valueOf(item.age));
        ((TextView) v.findViewById(R.id.tv_info)).setText(item.city);
        ((TextView) v.findViewById(R.id.tv_msg)).setText(item.msg != null ? item.msg : item.slice_msg);
        v.findViewById(R.id.iv_vip).setVisibility(item.vip == 1 ? View.VISIBLE : View.GONE);
        // The first 13 characters of the timestamp are read as milliseconds; a null, shorter or
        // non-numeric timestamp throws, and the time is left blank.
        try {
            ((TextView) v.findViewById(R.id.tv_distance_time)).setText(StringParser.TimeFormat(self, Long.parseLong(item.timestamp.substring(0, 13))));
        } catch (Exception e) {
            ((TextView) v.findViewById(R.id.tv_distance_time)).setText("");
        }
        ((TextView) v.findViewById(R.id.tv_likenum)).setText(String.valueOf(item.good_cnt));
        ((TextView) v.findViewById(R.id.tv_msgnum)).setText(String.valueOf(item.reply_cnt));
        ((TextView) v.findViewById(R.id.tv_goodlist_str)).setText(String.valueOf(item.good_cnt));
        ((ImageView) v.findViewById(R.id.iv_like)).setImageResource(item.good_state ? R.drawable.mur_listicon_1_on : R.drawable.mur_listicon_1_off);
        v.findViewById(R.id.tv_nsfw).setVisibility(blurred ? View.VISIBLE : View.GONE);

        // The author's photo, which opens the author's profile when tapped.
        Glide.with(self).load(item.img).centerCrop().into((ImageView) v.findViewById(R.id.iv_photo));
        v.findViewById(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Post owner "1000001" opens no profile, as in the lists.
                if (item.no == null || item.no.equals("1000001"))
                    return;
                // From the public modes of the nearby list, profiles open only for VIP or female users.
                if (mode >= 1 && !(UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale())) {
                    // Users turned away here are sent to the VIP purchase page instead.
                    PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
                    purchaseInputDataEntity.setPurchasePageType(PurchasePageType.NEW_FRIENDS);
                    StartActivityHelper.startPurchaseVipActivity(self, purchaseInputDataEntity);
                    return;
                }
                ActionController.getInstance().OtherProfile(self, Integer.valueOf(item.no));
            }
        });
        v.findViewById(R.id.div_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                like();
            }
        });
        v.findViewById(R.id.div_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_msg.requestFocus();
            }
        });
        v.findViewById(R.id.div_goodlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list of who liked the post is looked up by murmur_id.
                Intent intent = new Intent(self, MurWhoLikeActivity.class);
                intent.putExtra("t", murmur_id);
                startActivity(intent);
            }
        });
        // The delete control is shown and wired only for the author.
        if (isMine()) {
            v.findViewById(R.id.div_delete).setVisibility(View.VISIBLE);
            v.findViewById(R.id.div_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delete();
                }
            });
        } else {
            v.findViewById(R.id.div_delete).setVisibility(View.GONE);
        }

        // Photos: one photo large, several in the horizontal strip; blurred photos open no viewer.
        LinearLayout strip = (LinearLayout) v.findViewById(R.id.scroll_manyphoto);
        // showItem runs again after each load, like and reply, so the strip is emptied first;
        // otherwise its pictures would pile up.
        strip.removeAllViews();
        ImageView one = (ImageView) v.findViewById(R.id.iv_onephoto);
        TextView sum = (TextView) v.findViewById(R.id.photos_sum);
        // With no images, both photo areas are hidden and the method ends, since photos are its
        // last step.
        if (item.image == null || item.image.length == 0) {
            v.findViewById(R.id.div_photos).setVisibility(View.GONE);
            v.findViewById(R.id.div_manyphotos).setVisibility(View.GONE);
            return;
        }
        v.findViewById(R.id.div_photos).setVisibility(View.VISIBLE);
        if (item.image.length == 1) {
            sum.setVisibility(View.GONE);
            one.setVisibility(View.VISIBLE);
            v.findViewById(R.id.div_manyphotos).setVisibility(View.GONE);
            showPhoto(one, 0, blurred);
        } else {
            sum.setVisibility(View.VISIBLE);
            // The count label shows how many pictures the post has.
            sum.setText(StringParser.iPairStrFormat(getString(R.string.justdating_string00000178), String.valueOf(item.image.length)));
            one.setVisibility(View.GONE);
            v.findViewById(R.id.div_manyphotos).setVisibility(View.VISIBLE);
            for (int i = 0; i < item.image.length; i++) {
                View pic = LayoutInflater.from(self).inflate(R.layout.murmur_ninepic, null);
                // Each strip picture is as wide as the screen and min_mur_height tall.
                strip.addView(pic, new LinearLayout.LayoutParams(displayMetrics.widthPixels,
                        self.getResources().getDimensionPixelSize(R.dimen.min_mur_height)));
                showPhoto((ImageView) pic.findViewById(R.id.iv), i, blurred);
            }
        }
    }

    void showPhoto(ImageView iv, final int index, boolean blurred) {
        if (blurred) {
            // The blurred picture is loaded as a bitmap with blur and center crop.
            Glide.with(self).asBitmap().load(item.image[index].ori)
                    .transform(new BlurTransformation(25, 50), new CenterCrop()).into(iv);
            // The single large view is reused across redraws, so a viewer listener left from an
            // unblurred draw is removed here.
            iv.setOnClickListener(null);
            return;
        }
        Glide.with(self).load(item.image[index].ori).centerCrop().into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests can see pictures but cannot open the viewer.
                if (UserConfig.getInstance().isGuest())
                    return;
                // The viewer gets the whole post and the tapped index; its result comes back under
                // request code 117.
                Intent intent = new Intent(self, PhotoShowMeMurMur2.class);
                intent.putExtra("m_item", item);
                intent.putExtra("index", index);
                self.startActivityForResult(intent, 117);
            }
        });
    }

    /** One reply row of murmur_reply: author, text and time; the author's photo opens the profile. */
    void addReply(JSONObject r) {
        View row = LayoutInflater.from(self).inflate(R.layout.murmur_reply, null);
        // Captured for the click listener, which opens that user's profile.
        final String no = r.optString("user_no");
        ((TextView) row.findViewById(R.id.tv_nickname)).setText(r.optString("nickname"));
        ((TextView) row.findViewById(R.id.tv_age)).setText(r.optInt("ageHide") == 1 ? "" : r.optString("age"));
        ((TextView) row.findViewById(R.id.tv_text)).setText(r.optString("msg"));
        // Same 13-character time rule as the post; a bad reply timestamp leaves the time blank.
        try {
            ((TextView) row.findViewById(R.id.tv_time)).setText(StringParser.TimeFormat(self, Long.parseLong(r.optString("timestamp").substring(0, 13))));
        } catch (Exception e) {
            ((TextView) row.findViewById(R.id.tv_time)).setText("");
        }
        row.findViewById(R.id.iv_vip).setVisibility(r.optInt("vip") == 1 ? View.VISIBLE : View.GONE);
        Glide.with(self).load(r.optString("img")).centerCrop().into((ImageView) row.findViewById(R.id.iv_photo));
        row.findViewById(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A non-numeric user_no is caught, so the tap does nothing instead of
                    // crashing.
                    ActionController.getInstance().OtherProfile(self, Integer.valueOf(no));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // Delete, reply and report actions of the reply row are not offered here.
        row.findViewById(R.id.del).setVisibility(View.GONE);
        row.findViewById(R.id.reply).setVisibility(View.GONE);
        row.findViewById(R.id.report).setVisibility(View.GONE);
        ll_othermsg.addView(row);
    }

    /** The "d" or "data" member of a response; null when the status is not 1. */
    static Object data(Message msg) throws Exception {
        // A malformed body throws, which the handler's outer catch passes to Error_log.
        JSONObject json = new JSONObject(msg.getData().getString("result"));
        // Callers read null as failure or as no data.
        if (json.optInt("s") != 1)
            return null;
        // "d" wins when both are present; for example {"s":1,"data":[…]} returns that array.
        return json.has("d") ? json.get("d") : json.opt("data");
    }

    /**
     * 1 the post, 2 a page of replies, 3 the sent reply, 31 the delete, 912 the like; the minus
     * codes are network failures.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Responses that arrive after the fragment has left its activity are dropped, so no
            // view is touched.
            if (!isAdded())
                return;
            try {
                switch (msg.what) {
                    case 1: {
                        progressBar.setVisibility(View.GONE);
                        Object d = data(msg);
                        // The post may come as an array, and its first element is used; an empty
                        // array gives null and falls through to the else branch.
                        if (d instanceof JSONArray)
                            d = ((JSONArray) d).optJSONObject(0);
                        if (d instanceof JSONObject) {
                            MurMur_ListRes res = new Gson().fromJson(d.toString(), MurMur_ListRes.class);
                            try {
                                // A good_status of "1" means liked; an unreadable status keeps
                                // whatever like state was already shown.
                                res.good_state = Integer.parseInt(res.good_status) == 1;
                            } catch (NumberFormatException e) {
                                res.good_state = item != null && item.good_state;
                            }
                            // The new object replaces item, so copyToList now sees a different
                            // object and copies counts into the list entry.
                            item = res;
                            copyToList();
                            showItem();
                        } else if (item == null) {
                            // The post is gone (or hidden): nothing to show.
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                            // The screen closes only when nothing was ever shown; a list entry
                            // already on screen stays if the reload fails.
                            self.finish();
                        }
                        break;
                    }
                    case 2: {
                        replyLoading = false;
                        Object d = data(msg);
                        // n is the number of reply rows in the page; any response that is not an
                        // array counts as 0.
                        int n = 0;
                        if (d instanceof JSONArray) {
                            n = ((JSONArray) d).length();
                            for (int i = 0; i < n; i++)
                                addReply(((JSONArray) d).getJSONObject(i));
                        }
                        // After an empty page the more button is hidden, so paging stops there.
                        if (n > 0)
                            replyPage++;
                        itemView.findViewById(R.id.btn_moremsg).setVisibility(n > 0 ? View.VISIBLE : View.GONE);
                        break;
                    }
                    case 3: {
                        Object d = data(msg);
                        // A failed send shows the server's message and leaves the typed text in
                        // place.
                        if (d == null) {
                            Error_log.ipart_ErrMsg(self, new JSONObject(msg.getData().getString("result")));
                            break;
                        }
                        edt_msg.setText("");
                        // The reply row is added only when the server returns an object, but the
                        // count still goes up.
                        if (d instanceof JSONObject)
                            addReply((JSONObject) d);
                        if (item != null) {
                            try {
                                item.reply_cnt = String.valueOf(Integer.parseInt(item.reply_cnt) + 1);
                            } catch (NumberFormatException e) {
                                item.reply_cnt = "1";
                            }
                            copyToList();
                            showItem();
                        }
                        break;
                    }
                    case 31: {
                        // The screen closes only on success; a failed delete leaves everything as
                        // it is.
                        if (new JSONObject(msg.getData().getString("result")).optInt("s") == 1) {
                            ArrayList<MurMur_ListRes> items = listItems();
                            // listItem confirms that position still holds this post, so the right
                            // entry is removed; a non-null result also means items is not null.
                            if (listItem() != null) {
                                items.remove(position);
                                notifyList();
                            }
                            self.finish();
                        }
                        break;
                    }
                    case -1:
                        progressBar.setVisibility(View.GONE);
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                        break;
                    case -2:
                        // Clearing the flag lets the more button try the same page again.
                        replyLoading = false;
                        break;
                    case -3:
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                        break;
                }
            } catch (Exception e) {
                // Cleared here too, so an error while reading a reply page does not block paging
                // for good.
                replyLoading = false;
                Error_log.ipart_ErrProcess(e, msg);
            }
        }
    };
}
