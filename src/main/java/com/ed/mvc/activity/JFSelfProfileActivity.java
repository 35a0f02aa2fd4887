/*
 * Shows the user's own feed of entries in a RecyclerView, with a profile header row, item rows
 * laid out as a list or a three-column grid according to the selected sort, and a footer row that
 * triggers loading of the next page. onCreate binds views, builds the layout manager and adapter,
 * wires listeners and calls load(). Network replies arrive as Handler messages keyed by what
 * codes; these fill or extend justFansModels, update nxtUri and notify the adapter. Changing sort,
 * pulling to refresh or returning from the recorder runs reload(), which resets nxtUri and the
 * list before rebuilding the adapter and loading again.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.function.StringParser;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.model.justfuns.JustFansConfig;
import com.ed.mvc.model.justfuns.JustFansModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JFSelfProfileActivity extends IpartActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;

    @BindView(R.id.recyler)
    RecyclerView recyler;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.fab_btn)
    FloatingActionButton fab_btn;
    /**
     * The header span of 3 and the modulo 3 in SpaceItemDecoration are literals that match this
     * value, so they must change along with it.
     */
    int spanCount = 3;
    /**
     * Pixel height given to each grid photo; initRecyler computes it and onCreateViewHolder reads
     * it when grid holders are created.
     */
    int imageHeigth;

    private DisplayMetrics metrics;
    private GridLayoutManager gridlayoutManager;
    private LinearLayoutManager linearManager;
    private RecyclerViewAdapter adapter;
    /**
     * Non-null only while a grid layout is active. It is kept so it is added once and can be
     * removed again when switching to the list.
     */
    private SpaceItemDecoration decoration;
    private int spacingInPixels;

    /**
     * Current view mode: it decides the layout manager, the item layout and the sort code sent
     * with the first page request.
     */
    private JFSort sort = JFSort.LIST;
    /**
     * URL of the next page taken from the last reply. When it is empty, the next load() fetches
     * the first page and the footer requests nothing.
     */
    private String nxtUri = "";

    /**
     * Each constant carries the sort code sent to the server. LIST and GRID both send "0", so they
     * request the same data and differ only in layout; HOT sends "1".
     */
    public enum JFSort {
        LIST("0"), GRID("0"), HOT("1");

        private final String name;

        JFSort(String s) {
            name = s;
        }

        /**
         * Compares against the server code, so LIST.equalsName("0") and GRID.equalsName("0") are
         * both true.
         */
        public boolean equalsName(String otherName) {
            return name.equals(otherName);
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    /**
     * Starts this activity from the given one with a plain intent that carries no extras and no
     * request code.
     */
    public static void lunch(Activity activity) {
        Intent intent = new Intent(activity, JFSelfProfileActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_jf_self_profile);
        ButterKnife.bind(this);

        // initRecyler must run before load(), because reply handling calls notifyDataSetChanged on
        // the adapter it creates without checking for null.
        initRecyler();
        setListener();

        load();
    }

    /**
     * Rebuilds the layout manager and installs a new adapter for the current sort. It runs again
     * on every reload, so it must stay safe to repeat.
     */
    void initRecyler() {
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (sort == JFSort.GRID || sort == JFSort.HOT) {
            // The spacing is 1.5dp converted to pixels and truncated by the cast. On a
            // 1080-pixel-wide screen at density 3 it is 4, and the photo height is 1080 / 3 - 4 *
            // 2 = 352.
            spacingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, self.getResources().getDisplayMetrics());
            imageHeigth = metrics.widthPixels / spanCount - spacingInPixels * (spanCount - 1);
            gridlayoutManager = new GridLayoutManager(self, spanCount);
            // Position 0 is the header and fills the whole row of 3 cells; every other position
            // takes one cell.
            gridlayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0)
                        return 3;
                    else
                        return 1;
                }
            });
            // The decoration is added only when none is attached. This method reruns on every
            // reload, and each addItemDecoration call would stack another set of offsets.
            if (decoration == null) {
                decoration = new SpaceItemDecoration(spacingInPixels);
                recyler.addItemDecoration(decoration);
            }
            recyler.setLayoutManager(gridlayoutManager);
            // A new adapter is set instead of reusing the old one so item holders are inflated
            // again with the layout for the current sort, because list and grid rows share one
            // view type.
            adapter = new RecyclerViewAdapter();
            recyler.setAdapter(adapter);
        } else {
            linearManager = new LinearLayoutManager(self);
            // Switching to the list removes the grid spacing and clears the field, so a later
            // switch to the grid adds it again.
            if (decoration != null) {
                recyler.removeItemDecoration(decoration);
                decoration = null;
            }
            recyler.setLayoutManager(linearManager);
            adapter = new RecyclerViewAdapter();
            recyler.setAdapter(adapter);
        }
    }

    /**
     * Called once from onCreate; reload does not call it, so these listeners persist across
     * reloads.
     */
    void setListener() {
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops only when the handler receives code 10 or -10 for the first
                // page request that reload() makes.
                refresh_layout.setRefreshing(true);
                reload();
            }
        });
        iv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JFSettingActivity.lunch(self);
            }
        });
        fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // broadcast_ts is compared in seconds. While it lies in the future, recording is
                // refused and the wait is shown in whole minutes, truncated: 150 seconds left
                // shows 2 and 59 seconds shows 0. Any "##" in the message is replaced by that
                // number.
                if (JustFansConfig.getInstance().broadcast_ts > System.currentTimeMillis() / 1000) {
                    int minutes = (int) ((JustFansConfig.getInstance().broadcast_ts - System.currentTimeMillis() / 1000) / 60);
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000891).replaceAll("##", minutes + ""));
                } else {
                    JFRecorderActivity.lunch(self);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloads the feed whenever the recorder request code comes back, whatever the result
        // code, so a new recording can appear.
        if (requestCode == JustFansConfig.ACTIVITY_RECORDER_REQUEST) {
            reload();
        }
    }

    /**
     * Clearing nxtUri makes load() take the first-page branch. Clearing the list first keeps old
     * entries from being shown while the new adapter is built.
     */
    void reload() {
        nxtUri = "";
        justFansModels.clear();
        initRecyler();
        load();
    }

    /**
     * Handles reply codes from the requests in this class: 10 and -10 for the first page, 11 for
     * later pages, 20 for a header refresh and 30 for a saved description. Codes without a case
     * are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case -10:
                    // The first page failed, so only the refresh spinner is stopped and the list
                    // is left as it is.
                    refresh_layout.setRefreshing(false);
                    break;
                case 10:
                    refresh_layout.setRefreshing(false);
                    try {
                        JSONObject json = new JSONObject(message.getData().getString("result"));
                        // A missing or null "s" counts as 0, so only s == 1 is treated as success.
                        // Parse errors are printed and the message is otherwise ignored.
                        int s = json.isNull("s") ? 0 : json.optInt("s");
                        if (s == 1) {
                            // The first page replaces the list. An entry is kept only when pauser
                            // accepts its JSON, so rejected entries are skipped without an error.
                            justFansModels.clear();
                            JSONArray array = json.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject temp = array.getJSONObject(i);
                                JustFansModel model = new JustFansModel();
                                if (model.pauser(temp.toString())) {
                                    justFansModels.add(model);
                                }
                            }
                            // A missing or null nxtUri becomes empty, which ends paging.
                            nxtUri = json.isNull("nxtUri") ? "" : json.getString("nxtUri");
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Later pages are appended to the list instead of replacing it, and the refresh
                // spinner is not touched here.
                case 11:
                    try {
                        JSONObject json = new JSONObject(message.getData().getString("result"));
                        int s = json.isNull("s") ? 0 : json.optInt("s");
                        if (s == 1) {
                            JSONArray array = json.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject temp = array.getJSONObject(i);
                                JustFansModel model = new JustFansModel();
                                if (model.pauser(temp.toString())) {
                                    justFansModels.add(model);
                                }
                            }
                            nxtUri = json.isNull("nxtUri") ? "" : json.getString("nxtUri");
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 20:
                    if (adapter != null) {
                        // Rebinds only the header row at position 0 so it shows the current config
                        // values again.
                        adapter.notifyItemChanged(0);
                    }
                    break;
                case 30:
                    try {
                        JSONObject json = new JSONObject(message.getData().getString("result"));
                        int s = json.isNull("s") ? 0 : json.optInt("s");
                        if (s == 1) {
                            // The description is stored in the config only after the server
                            // reports success, and only when the message data carries a
                            // "description" entry. The edit box already shows the typed text.
                            if (message.getData().containsKey("description")) {
                                String description = message.getData().getString("description");
                                JustFansConfig.getInstance().description = description;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Registers the handler with JustFansConfig under code 20 on every call, then requests either
     * the first page or the page at nxtUri.
     */
    void load() {
        JustFansConfig.getInstance().init(handler, 20);
        // An empty nxtUri means the first page: the sort code and a page size of 50 are sent, with
        // 10 and -10 as reply codes. Otherwise the stored URL is fetched as it is, with 11 and
        // -11.
        if (nxtUri.length() == 0) {
            new HttpLoader(WebServiceHostCenter.getServiceHost() + "/justfans/newsfeed.php?", handler, 10, -10)
                    .set_paraData("sort", sort.toString())
                    .set_paraData("size", "50")
                    .setGet()
                    .start();
        } else {
            new HttpLoader(nxtUri, handler, 11, -11)
                    .setGet().start();
        }
    }

    /**
     * Loaded entries in display order. Adapter position p shows element p - 1, because position 0
     * is the header.
     */
    ArrayList<JustFansModel> justFansModels = new ArrayList<>();

    /**
     * Rows are a header at 0, one row per entry, and a footer at the end. With 3 entries there are
     * 5 rows: the header at 0, entries at 1 to 3 and the footer at 4.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_HEADER = 1;
        private static final int TYPE_ITEM = 2;
        /**
         * The footer type is 0. These values are compared only within this adapter.
         */
        private static final int TYPE_BUTTOM = 0;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            if (viewType == TYPE_BUTTOM) {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bottom, viewGroup, false);
                return new Bottom(v);
            } else if (viewType == TYPE_HEADER) {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.z_ed_header_jf_item, viewGroup, false);
                return new Header(v);
            } else if (viewType == TYPE_ITEM) {
                // Item rows choose their layout from sort when the holder is created, which is why
                // initRecyler installs a new adapter whenever sort changes.
                if (sort == JFSort.LIST) {
                    View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.z_ed_list_jf_item, viewGroup, false);
                    return new ListHolder(v);
                } else {
                    View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.z_ed_grid_jf_item, viewGroup, false);
                    GridHolder holder = new GridHolder(v);
                    // Grid photos get the fixed pixel height computed in initRecyler, at full cell
                    // width and aligned to the top of the cell.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeigth);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    holder.iv_photo.setLayoutParams(params);
                    return holder;
                }
            } else {
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The header takes its photo and text from UserConfig and JustFansConfig, so a code 20
            // message rebinds this branch to show updated values.
            if (holder instanceof Header) {
                Header header = (Header) holder;
                Glide.with(self).load(UserConfig.getInstance().img).centerCrop().into(header.iv_photo);
                header.tv_name.setText(UserConfig.getInstance().nickname + ". " + UserConfig.getInstance().age);
                header.tv_praise_rate.setText(JustFansConfig.getInstance().praise_rate + "%");
                header.tv_sub_member.setText(JustFansConfig.getInstance().sub_member + "");
                header.tv_likes_member.setText(JustFansConfig.getInstance().likes_member + "");
                header.edt_description.setText(JustFansConfig.getInstance().description);
                header.div_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JFManageActivity.lunch(self);
                    }
                });
            } else if (holder instanceof GridHolder) {
                GridHolder gridHolder = (GridHolder) holder;
                final JustFansModel mitem = getItem(position);
                Glide.with(self).load(mitem.album_path).centerCrop().into(gridHolder.iv_photo);
                gridHolder.tv_good_cnts.setText(mitem.good_cnts + "");
                gridHolder.tv_bad_cnts.setText(mitem.bad_cnts + "");
                // A non-empty cover_path makes the cell open the player and hides the type label.
                // Otherwise the label is shown and the click listener is removed, which is needed
                // because a recycled holder keeps the listener of the row it last showed.
                if (mitem.cover_path.length() > 0) {
                    gridHolder.tv_video_type.setVisibility(View.GONE);
                    gridHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JFPlayerActivity.lunch(self, true, mitem);
                        }
                    });
                } else {
                    gridHolder.tv_video_type.setVisibility(View.VISIBLE);
                    gridHolder.itemView.setOnClickListener(null);
                }
                // Only status "1" hides the checking label; any other value, null included, shows
                // it.
                if ("1".equals(mitem.status)) {
                    gridHolder.tv_checking.setVisibility(View.GONE);
                } else {
                    gridHolder.tv_checking.setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof ListHolder) {
                ListHolder listHolder = (ListHolder) holder;
                final JustFansModel mitem = getItem(position);
                Glide.with(self).load(mitem.album_path).centerCrop().into(listHolder.iv_photo);
                listHolder.tv_newsfeed.setText(mitem.newsfeed);
                listHolder.tv_good_cnts.setText(mitem.good_cnts + "");
                listHolder.tv_bad_cnts.setText(mitem.bad_cnts + "");
                // Same rule as for grid cells: only a non-empty cover_path opens the player, and
                // the listener is reset for recycled holders.
                if (mitem.cover_path.length() > 0) {
                    listHolder.tv_video_type.setVisibility(View.GONE);
                    listHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JFPlayerActivity.lunch(self, true, mitem);
                        }
                    });
                } else {
                    listHolder.tv_video_type.setVisibility(View.VISIBLE);
                    listHolder.itemView.setOnClickListener(null);
                }
                RareFunction.debug("jf_dt", "dt:" + mitem.dt);
                listHolder.tv_dt.setText(StringParser.TimeFormatV2(self, mitem.dt));

                if ("1".equals(mitem.status)) {
                    listHolder.tv_checking.setVisibility(View.GONE);
                } else {
                    listHolder.tv_checking.setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof Bottom) {
                // Binding the footer means the end of the list came into view, so when a next page
                // is known it is requested once. load() must run before nxtUri is cleared, or it
                // would take the first-page branch. Clearing nxtUri stops later footer binds from
                // requesting the same page again before the reply sets a new value.
                if (nxtUri.length() > 0) {
                    load();
                    nxtUri = "";
                }
            }
        }

        /**
         * Shifts by one to skip the header. It is valid only for item positions 1 to size;
         * position 0 or the footer position would be out of range.
         */
        private JustFansModel getItem(int position) {
            return justFansModels.get(position - 1);
        }

        @Override
        public int getItemCount() {
            // The 2 extra rows are the header and the footer, which exist even when the list is
            // empty, so an empty feed still has 2 rows.
            return justFansModels.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is checked first, so an empty list has the header at 0 and the footer at
            // 1.
            if (position == 0) {
                return TYPE_HEADER;
            } else if (isPositionBottom(position)) {
                return TYPE_BUTTOM;
            } else {
                return TYPE_ITEM;
            }
        }

        private boolean isPositionBottom(int position) {
            return position == getItemCount() - 1;
        }

        /**
         * Holds the profile header views plus the three mode icons. Its constructor marks the icon
         * of the current sort as selected and wires the mode and description listeners, which last
         * as long as the holder.
         */
        public class Header extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_list)
            ImageView iv_list;
            @BindView(R.id.iv_grid)
            ImageView iv_grid;
            @BindView(R.id.iv_hot)
            ImageView iv_hot;
            @BindView(R.id.div_info)
            View div_info;
            @BindView(R.id.iv_photo)
            ImageView iv_photo;
            @BindView(R.id.tv_name)
            TextView tv_name;
            @BindView(R.id.tv_praise_rate)
            TextView tv_praise_rate;
            @BindView(R.id.tv_sub_member)
            TextView tv_sub_member;
            @BindView(R.id.likes_member)
            TextView tv_likes_member;
            @BindView(R.id.edt_description)
            EditText edt_description;

            public Header(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                if (sort == JFSort.LIST) {
                    iv_list.setSelected(true);
                    iv_grid.setSelected(false);
                    iv_hot.setSelected(false);
                } else if (sort == JFSort.GRID) {
                    iv_list.setSelected(false);
                    iv_grid.setSelected(true);
                    iv_hot.setSelected(false);
                } else if (sort == JFSort.HOT) {
                    iv_list.setSelected(false);
                    iv_grid.setSelected(false);
                    iv_hot.setSelected(true);
                }

                // Clicking the mode that is already selected does nothing. Otherwise sort changes
                // before reload(), so initRecyler and load() use the new value.
                iv_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sort != JFSort.LIST) {
                            sort = JFSort.LIST;
                            iv_list.setSelected(true);
                            iv_grid.setSelected(false);
                            iv_hot.setSelected(false);
                            reload();
                        }
                    }
                });
                iv_grid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sort != JFSort.GRID) {
                            sort = JFSort.GRID;
                            iv_list.setSelected(false);
                            iv_grid.setSelected(true);
                            iv_hot.setSelected(false);
                            reload();
                        }
                    }
                });
                iv_hot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sort != JFSort.HOT) {
                            sort = JFSort.HOT;
                            iv_list.setSelected(false);
                            iv_grid.setSelected(false);
                            iv_hot.setSelected(true);
                            reload();
                        }
                    }
                });
                edt_description.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean handled = false;
                        // Only the Done action is handled: the keyboard is hidden using the
                        // activity's focused view, then the text is posted as the description with
                        // reply code 30. Other actions return false so default handling still
                        // runs.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            //隱藏鍵盤
                            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                            // The same text goes in both as a request parameter and through
                            // set_appendData under the key "description".
                            new HttpLoader(WebServiceHostCenter.getServiceHost() + "/justfans/modify.php?", handler, 30, -30)
                                    .set_paraData("modify_type", "edit_description")
                                    .set_paraData("description", edt_description.getText().toString())
                                    .set_appendData("description", edt_description.getText().toString())
                                    .setPost()
                                    .start();

                            handled = true;
                        }
                        return handled;
                    }
                });
            }
        }

        /**
         * Views of a grid cell, bound through the ViewBinding class, which fails if any of these
         * ids is missing from the grid item layout.
         */
        public class GridHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_photo)
            ImageView iv_photo;
            @BindView(R.id.tv_good_cnts)
            TextView tv_good_cnts;
            @BindView(R.id.tv_bad_cnts)
            TextView tv_bad_cnts;
            @BindView(R.id.tv_checking)
            TextView tv_checking;
            @BindView(R.id.tv_video_type)
            TextView tv_video_type;

            public GridHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * List rows add the entry's newsfeed text and formatted date to the views a grid cell has.
         */
        public class ListHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_photo)
            ImageView iv_photo;
            @BindView(R.id.tv_newsfeed)
            TextView tv_newsfeed;
            @BindView(R.id.tv_good_cnts)
            TextView tv_good_cnts;
            @BindView(R.id.tv_bad_cnts)
            TextView tv_bad_cnts;
            @BindView(R.id.tv_video_type)
            TextView tv_video_type;
            @BindView(R.id.tv_dt)
            TextView tv_dt;
            @BindView(R.id.tv_checking)
            TextView tv_checking;

            public ListHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * The footer has no bound fields; it only triggers paging in onBindViewHolder.
         */
        public class Bottom extends RecyclerView.ViewHolder {

            public Bottom(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Adds grid spacing: every item gets space above it, and items whose position mod 3 is 1 also
     * get space on both sides. With the full-width header at 0, positions 1, 4 and 7 start each
     * row of three, so the first cell of each row is padded on the left and right.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.top = space;
            int pos = parent.getChildPosition(view);
            if (pos % 3 == 1) {
                outRect.left = space;
                outRect.right = space;
            }
        }
    }
}
