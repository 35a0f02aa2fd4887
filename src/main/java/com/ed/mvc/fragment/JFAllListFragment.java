/*
 * Shows a paged list of members fetched from the server, with a header row that opens a three-way
 * sort chooser and a footer row that pulls the next page. loadFeed sends either a first-page or a
 * next-page request. The handler parses the JSON reply into memberModels, stores the next-page
 * address in nxtUri and refreshes the adapter. The adapter reads memberModels, filter_tag and
 * nxtUri directly, and binding the footer is what starts the next page. Pull-to-refresh, a sort
 * change and a purchase-success callback all go through reload, which empties the list and starts
 * again from the first page.
 */
package com.ed.mvc.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartFragment;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.model.justfuns.JustFansMemberModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class JFAllListFragment extends IpartFragment implements BroadcastReceiverHelper.ActionPurchaseSuccessListener {

    /**
     * Returns a fresh instance with no arguments, so sort starts at 3 and the list starts empty.
     */
    public static Fragment lunch() {
        return new JFAllListFragment();
    }

    /**
     * The handler fills this list and the adapter reads it; row position p maps to index p - 1.
     */
    ArrayList<JustFansMemberModel> memberModels = new ArrayList<>();

    @BindView(R.id.recyler)
    RecyclerView recyler;
    @BindView(R.id.refresh)
    PullRefreshLayout refresh;

    private RecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Address of the next page as given by the last reply. When it is empty, the next loadFeed
     * fetches the first page and the footer loads nothing more.
     */
    private String nxtUri = "";
    /**
     * Label shown in the header: the chosen sort option's text without the check mark.
     */
    private String filter_tag = null;
    /**
     * Sort code 1, 2 or 3, matching the three dialog entries in order; 3 is the starting choice
     * and pairs with the label set in onActivityCreated.
     */
    private int sort = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps this fragment instance across configuration changes, so fields such as
        // memberModels, sort and nxtUri outlive the recreated view.
        setRetainInstance(true);

        View view = inflater.inflate(R.layout.z_ed_frag_jf_alllist, container, false);
        // Registering here is paired with the unregistering in onDestroyView, so purchase
        // callbacks stop once the view is gone.
        BroadcastReceiverHelper.registerListener(this);
        // Fills recyler and refresh, which are used from onActivityCreated onward.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Starts the header label on the text of the third sort option, matching sort = 3.
        this.filter_tag = self_f.getString(R.string.justdating_string00000392);
        initRecycler();
        // nxtUri is still empty here, so this requests the first page.
        loadFeed();
        nxtUri = "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BroadcastReceiverHelper.unregisterListener(this);
    }

    @Override
    public void onActionPurchaseSuccess() {
        // Reloads from the first page so the rows are rebuilt from fresh server data after a
        // purchase.
        reload();
    }

    /**
     * Creates a new layout manager and adapter on every call and sets the pull listener. reload
     * calls this again, so the list restarts at the top and shows only the header until a page
     * arrives.
     */
    void initRecycler() {
        layoutManager = new LinearLayoutManager(self);
        recyler.setLayoutManager(layoutManager);

        adapter = new RecyclerViewAdapter();
        recyler.setAdapter(adapter);

        refresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    /**
     * Order matters. The spinner is shown, nxtUri is emptied so loadFeed takes the first-page
     * branch rather than the next-page one, and the list is cleared before the new adapter is
     * built so it shows only the header. Only then is the first page fetched.
     */
    void reload() {
        refresh.setRefreshing(true);
        nxtUri = "";
        memberModels.clear();
        initRecycler();
        loadFeed();
    }

    private void loadFeed() {
        // The empty check chooses between two requests. One is a first-page request built from the
        // current sort and a page size of 30; the other is a plain GET of the address the server
        // returned.
        if (nxtUri.length() == 0) {
            // 10 and -10 are the message kinds the handler switches on for this request: 10
            // replaces the list and -10 only stops the spinner.
            new HttpLoader(WebServiceHostCenter.getServiceHost() + "/justfans/member.php?", handler, 10, -10)
                    .set_paraData("type", "give_likes")
                    .set_paraData("sort", sort)
                    .set_paraData("size", "30")
                    .setGet().start();
        } else {
            // Replies to next-page requests use 11, which appends rather than replaces and never
            // touches the spinner.
            new HttpLoader(nxtUri, handler, 11, -11).setGet().start();
        }
    }

    /**
     * Created on the thread that builds the fragment and bound to that thread's looper. Both reply
     * cases need s == 1 and a data array, keep only the items whose pauser call returns true, and
     * take nxtUri from the reply, using empty when it is absent or null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -10: {
                    refresh.setRefreshing(false);
                }
                break;
                case 10: {
                    refresh.setRefreshing(false);
                    try {
                        // The reply text comes from the result entry of the message's data bundle.
                        // A parse error lands in the catch and leaves the adapter unrefreshed.
                        JSONObject jsonObject = new JSONObject(msg.getData().getString("result"));
                        // A missing or null s counts as 0, so the reply is ignored.
                        int s = jsonObject.isNull("s") ? 0 : jsonObject.optInt("s");
                        if (s == 1) {
                            // Replaces rather than appends, because this reply is always a first
                            // page.
                            memberModels.clear();
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                JustFansMemberModel model = new JustFansMemberModel();
                                // Items that pauser rejects are skipped, so the row count can be
                                // lower than the number of items sent.
                                if (model.pauser(obj.toString())) {
                                    memberModels.add(model);
                                }
                            }
                            // An empty value here ends paging, since the footer then loads
                            // nothing.
                            nxtUri = !jsonObject.isNull("nxtUri") ? jsonObject.getString("nxtUri") : "";
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                // Same parsing as case 10 but without clearing, so the new page is appended after
                // the rows already shown.
                case 11: {
                    try {
                        JSONObject jsonObject = new JSONObject(msg.getData().getString("result"));
                        int s = jsonObject.isNull("s") ? 0 : jsonObject.optInt("s");
                        if (s == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                JustFansMemberModel model = new JustFansMemberModel();
                                if (model.pauser(obj.toString())) {
                                    memberModels.add(model);
                                }
                            }
                            nxtUri = !jsonObject.isNull("nxtUri") ? jsonObject.getString("nxtUri") : "";
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    };

    /**
     * Lists the three sort options in sort order, appends a check mark to the current one, and
     * maps the tapped index to sort = which + 1. Example: tapping the second entry sets sort to 2,
     * takes that entry's unmarked label as filter_tag, and reloads.
     */
    private void showSortAlert() {
        CharSequence[] items = {
                sort == 1 ? self.getString(R.string.justdating_string00000876) + "✓" : self.getString(R.string.justdating_string00000876),
                sort == 2 ? self.getString(R.string.justdating_string00000393) + "✓" : self.getString(R.string.justdating_string00000393),
                sort == 3 ? self.getString(R.string.justdating_string00000392) + "✓" : self.getString(R.string.justdating_string00000392),
        };

        new AlertDialog.Builder(self, R.style.EDV7Dialog).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                refresh.setRefreshing(true);
                switch (which) {
                    case 0:
                    {
                        sort =1;
                        filter_tag = self.getString(R.string.justdating_string00000876);
                        refresh.setRefreshing(true);
                        reload();
                    }
                    break;
                    case 1:
                    {
                        sort =2;
                        filter_tag = self.getString(R.string.justdating_string00000393);
                        refresh.setRefreshing(true);
                        reload();
                    }
                    break;
                    case 2:
                    {
                        sort =3;
                        filter_tag = self.getString(R.string.justdating_string00000392);
                        refresh.setRefreshing(true);
                        reload();
                    }
                    break;
                }
                // Closes the chooser once the reload has started.
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Lays out one header row, one row per member, then one footer row; with n members these sit
     * at position 0, positions 1 to n, and position n + 1. Example: 30 members give 32 rows,
     * getItem(30) reads memberModels.get(29), and position 31 is the footer.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // Define the different view types.
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        /**
         * Footer type, returned for the last position unless that position is also the header.
         */
        private static final int TYPE_BUTTOM = -1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            View view;
            // The type codes must match getItemViewType; any other code throws below.
            if (viewType == TYPE_BUTTOM) {
                // Inflate item/header/footer layout and return the reference to its host ViewHolder...
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false);
                viewHolder = new Bottom(view);
            } else if (viewType == TYPE_HEADER) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_ed_item_filterbar, parent, false);
                viewHolder = new Header(view);
            } else if (viewType == TYPE_ITEM) {
                // It's a item: Inflate item layout and return the reference to its host ViewHolder...
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_ed_alllist_jf_item, parent, false);

                viewHolder = new Holder(view);
            } else {
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding dispatches on the holder class rather than the position, so the header,
            // member and footer rows each follow their own rules.
            if (holder instanceof Header) {
                Header vh = (Header) holder;
                // Clicking anywhere on the header opens the sort chooser.
                vh.tv_filter_tag.setText(filter_tag);
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showSortAlert();
                    }
                });
            } else if (holder instanceof Holder) {
                Holder vh = (Holder) holder;
                final JustFansMemberModel model = getItem(position);

                // Glide loads the photo, scaled to fill the view and cropped.
                Glide.with(self).load(model.user_photo).centerCrop().into(vh.iv_photo);
                // Example: nickname x with age 25 shows as x.25.
                vh.tv_nickname.setText(model.user_nickname + "." + model.user_age);
                vh.tv_description.setText(model.description);
                vh.tv_praise_rate.setText(model.praise_rate + "%");
                vh.tv_sub_member.setText(model.sub_member + "");
                vh.tv_likes_member.setText(model.likes_member + "");
                vh.tv_newsfeed_cnts.setText(model.newsfeed_cnts + "");
                // likes == 1 shows the fan icon; any other value shows the not-fan icon.
                vh.iv_fan_s.setImageResource(model.likes == 1 ? R.drawable.icon_fan_s : R.drawable.icon_not_fan_s);

                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // channel_uno must be decimal integer text, or parseInt throws when the
                        // row is clicked.
                        ActionController.getInstance().OtherProfile(self, Integer.parseInt(model.channel_uno));
                    }
                });

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                // latest_ts is taken as seconds since the epoch and scaled to milliseconds. For
                // example, 86400 becomes 86,400,000 ms, one day after the epoch, and is then
                // formatted as year-month-day in the device's default time zone.
                date.setTime(Long.valueOf(model.latest_ts) * 1000L);
                String latest = sdf.format(date);
                vh.tv_latest_ts.setText(latest);

                //是否有已訂閱
                if (model.sub_status == 1) {
                    // Each branch sets the visibility of both views, because holders are reused
                    // across rows and would otherwise keep the previous member's state.
                    vh.tv_jf_subscribed.setVisibility(View.VISIBLE);
                    vh.tv_jf_subscribe.setVisibility(View.GONE);
                } else {
                    vh.tv_jf_subscribed.setVisibility(View.GONE);
                    vh.tv_jf_subscribe.setVisibility(View.VISIBLE);
                    vh.tv_jf_subscribe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The purchase screen receives this member's id, nickname and photo.
                            PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
                            purchaseInputDataEntity.setMemberId(model.channel_uno);
                            purchaseInputDataEntity.setNickname(model.user_nickname);
                            purchaseInputDataEntity.setPhotoUrl(model.user_photo);
                            StartActivityHelper.startPurchasePrivatePhotoActivity(self, purchaseInputDataEntity);
                        }
                    });
                    // The button text is a dollar sign, then the amount from subLevelItems, then a
                    // string resource; subLevelItems must be non-null here.
                    vh.tv_jf_subscribe.setText("$" + model.subLevelItems.amount + self.getString(R.string.justdating_string00000823));
                }
            } else if (holder instanceof Bottom) {
                // Binding the footer is the paging trigger: if another page exists it is
                // requested. nxtUri is emptied at once so that rebinding the footer before the
                // reply cannot request the same page again; the reply sets it anew.
                if (nxtUri.length() > 0) {
                    loadFeed();
                    nxtUri = "";
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The header test comes first, so with an empty list position 0 is the header even
            // though it is also the last position.
            if (isPositionHeader(position))
                return TYPE_HEADER;
            if (getItemCount() - 1 == position)
                return TYPE_BUTTOM;
            return TYPE_ITEM;
        }

        private boolean isPositionHeader(int position) {
            return position == 0;
        }

        @Override
        public int getItemCount() {
            // With an empty list only the header is shown, so the sort chooser stays reachable.
            // Otherwise the count is n members + 2.
            return memberModels.size() == 0 ? 1 : memberModels.size() + 2;
        }

        /**
         * position must run from 1 to the member count; subtracting 1 removes the header offset.
         */
        public JustFansMemberModel getItem(int position) {
            return memberModels.get(position - 1);
        }

        /**
         * The footer has no bound views; it serves only as the paging trigger when bound.
         */
        public class Bottom extends RecyclerView.ViewHolder {
            public Bottom(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class Header extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_filter_tag)
            TextView tv_filter_tag;

            public Header(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_photo)
            ImageView iv_photo;
            @BindView(R.id.iv_fan_s)
            ImageView iv_fan_s;
            @BindView(R.id.tv_nickname)
            TextView tv_nickname;
            @BindView(R.id.tv_description)
            TextView tv_description;
            @BindView(R.id.tv_praise_rate)
            TextView tv_praise_rate;

            @BindView(R.id.tv_sub_member)
            TextView tv_sub_member;
            @BindView(R.id.tv_likes_member)
            TextView tv_likes_member;

            @BindView(R.id.tv_jf_subscribe)
            TextView tv_jf_subscribe;
            @BindView(R.id.tv_newsfeed_cnts)
            TextView tv_newsfeed_cnts;
            @BindView(R.id.tv_jf_subscribed)
            TextView tv_jf_subscribed;
            @BindView(R.id.tv_latest_ts)
            TextView tv_latest_ts;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
