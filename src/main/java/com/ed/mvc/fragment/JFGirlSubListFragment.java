/*
 * Lists channel subscriptions fetched from the member endpoint with type=channel_list, page by
 * page, under a pull-to-refresh layout. loadFeed() chooses between the first-page query and the
 * server-supplied nxtUri, and handler turns each reply into JustFansChannelListModel rows in
 * memberModels before notifying the adapter. The adapter appends a footer after the rows; binding
 * it requests the next page and empties nxtUri, which the next reply refills. Each row shows
 * photo, nickname and price, shows an expiry date when status is not 1, and opens the subscriber's
 * profile when tapped.
 */
package com.ed.mvc.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartFragment;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.model.justfuns.JustFansChannelListModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JFGirlSubListFragment extends IpartFragment {

    @BindView(R.id.recyler) RecyclerView recyler;
    @BindView(R.id.refresh) PullRefreshLayout refresh;
    /**
     * Visible only after a first-page reply without s == 1; a successful first page hides it.
     */
    @BindView(R.id.tv_nodata) View tv_nodata;
    /*-------------------------
    member
    -------------------------*/
    private LinearLayoutManager layoutManager;
    private RecyclerViewAdapter adapter;
    /**
     * Backing list read directly by the adapter; code 10 replaces its contents, code 11 appends,
     * reload() empties it.
     */
    ArrayList<JustFansChannelListModel> memberModels = new ArrayList<JustFansChannelListModel>();
    /**
     * Empty means the next loadFeed() fetches page one; otherwise it holds the full next-page URL
     * from the last reply.
     */
    private String nxtUri = "";
    /*-------------------------
    static create
    -------------------------*/
    public static Fragment lunch(){
        Fragment fragment = new JFGirlSubListFragment();
        return fragment;
    }

    /*======================================================================*/
    // Life cycle
    /*======================================================================*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment instance survives configuration changes, so memberModels and nxtUri persist
        // while the views are rebuilt here.
        setRetainInstance(true);
        View rootView = inflater.inflate(R.layout.z_ed_frag_jf_sublist, container, false);
        // Must precede initRecycler(), which dereferences recyler and refresh.
        ButterKnife.bind(this, rootView);
        return  rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before any reply reaches the handler, which calls
        // adapter.notifyDataSetChanged().
        initRecycler();
        // On first creation the cursor is empty, so this fetches page one.
        loadFeed();
        nxtUri = "";
    }
    /*======================================================================*/
    // Init
    /*======================================================================*/
    void initRecycler() {
        layoutManager = new LinearLayoutManager(self);
        recyler.setLayoutManager(layoutManager);
        adapter = new RecyclerViewAdapter();
        recyler.setAdapter(adapter);
        // The spinner started here is stopped by the handler's 10 or -10 branch once the
        // first-page request ends.
        refresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh.setRefreshing(true);
                reload();
            }
        });
    }
    /**
     * Starts over: empties cursor and rows, builds a new adapter and listener, then requests page
     * one; until that reply the list shows no rows.
     */
    void reload() {
        nxtUri = "";
        memberModels.clear();
        initRecycler();
        loadFeed();
    }
    private void loadFeed() {
        // Page one is a GET with type=channel_list and size=30, tagged 10/-10 for the handler;
        // later pages fetch nxtUri unchanged, tagged 11/-11.
        if (nxtUri.length() == 0) {
            new HttpLoader(WebServiceHostCenter.getServiceHost()+"/justfans/member.php?", handler, 10, -10)
                    .set_paraData("type","channel_list")
                    .set_paraData("size","30")
                    .setGet()
                    .start();
        } else {
            new HttpLoader(nxtUri, handler, 11, -11)
                    .setGet()
                    .start();
        }
    }
    /*======================================================================*/
    // Handle
    /*======================================================================*/
    Handler handler = new Handler() {
        // Built without an explicit Looper, so it runs on the Looper of the thread that created
        // the fragment; msg.what carries the code passed to HttpLoader.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what) {
                // First-page reply: stops the spinner and, when s is 1, rebuilds memberModels from
                // the data array.
                case 10: {
                    refresh.setRefreshing(false);
                    // A malformed reply is printed and abandons the branch; rows already added
                    // remain but the adapter is not told.
                    try {
                        JSONObject json = new JSONObject(msg.getData().getString("result"));
                        // An absent or null s is treated as 0, so the no-data view appears.
                        int s = json.isNull("s") ? 0 : json.optInt("s");
                        if (s == 1) {
                            tv_nodata.setVisibility(View.GONE);
                            memberModels.clear();
                            JSONArray array = json.getJSONArray("data");
                            for(int i = 0 ; i < array.length() ; i ++) {
                                JSONObject jsonOne = array.getJSONObject(i);
                                JustFansChannelListModel member = new JustFansChannelListModel();
                                // pauser() returning false drops the entry, so a 30-item page can
                                // yield fewer rows.
                                if (member.pauser(jsonOne.toString())) {
                                    memberModels.add(member);
                                }
                            }
                            // An absent or null nxtUri empties the cursor, and the footer then
                            // stops requesting pages.
                            nxtUri = json.isNull("nxtUri") ? "" : json.getString("nxtUri");
                            adapter.notifyDataSetChanged();
                        } else {
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                } break;
                // Failure only stops the spinner; rows, cursor and no-data view are kept.
                case -10: {
                    refresh.setRefreshing(false);
                } break;
                // Later page: appends to memberModels without clearing and leaves the spinner and
                // no-data view alone; s other than 1 changes nothing.
                case 11: {
                    try {
                        JSONObject json = new JSONObject(msg.getData().getString("result"));
                        int s = json.isNull("s") ? 0 : json.optInt("s");
                        if (s == 1) {
                            JSONArray array = json.getJSONArray("data");
                            for(int i = 0 ; i < array.length() ; i ++) {
                                JSONObject jsonOne = array.getJSONObject(i);
                                JustFansChannelListModel member = new JustFansChannelListModel();
                                if (member.pauser(jsonOne.toString())) {
                                    memberModels.add(member);
                                }
                            }
                            nxtUri = json.isNull("nxtUri") ? "" : json.getString("nxtUri");
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                } break;
                // Failure is ignored; since the footer already emptied nxtUri, paging stays
                // stopped until reload().
                case -11: {
                } break;
            }
        }
    };
    /*======================================================================*/
    // adapter
    /*======================================================================*/
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The footer is type -1 and data rows type 1; getItemViewType() returns nothing else, so
         * the exception in onCreateViewHolder is not reached from this adapter.
         */
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_BUTTOM = -1;
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_BUTTOM) {
                View item = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_bottom, parent, false);
                return new Bottom(item);
            } else if (viewType == TYPE_ITEM) {
                View item = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.z_ed_girlsub_jf_item, parent, false);
                return new Holder(item);
            }
            throw new RuntimeException("there is no type that matches the type " + viewType+ " + make sure your using types correctly");
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
            if (h instanceof Holder) {
                final Holder holder = (Holder)h;
                final JustFansChannelListModel item = getItem(position);
                // Glide loads user_photo into iv_photo, cropped to fill it.
                Glide.with(self).load(item.user_photo).centerCrop().into(holder.iv_photo);
                holder.tv_nickname.setText(item.user_nickname);
                // The price joins currency and amount with a space, e.g. "USD" and "9.99" give
                // "USD 9.99".
                holder.tv_jf_subscribe.setText(item.currency+" "+item.amount);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // subscriber must be a decimal integer string; otherwise Integer.parseInt
                        // throws NumberFormatException when the row is tapped.
                        ActionController.getInstance().OtherProfile(self, Integer.parseInt(item.subscriber));
                    }
                });
                // Both branches set visibility, so a recycled holder never keeps the previous
                // row's expiry state.
                if (item.status == 1) {
                    holder.tv_expiry.setVisibility(View.GONE);
                } else {
                    holder.tv_expiry.setVisibility(View.VISIBLE);
                    // Each "##" in the string resource is replaced with expiry_dt.
                    holder.tv_expiry.setText(self.getString(R.string.justdating_string00000906).replaceAll("##", item.expiry_dt));
                }
            } else if (h instanceof Bottom) {
                // A bound footer means the end of the list is on screen; a present cursor fetches
                // that page, then nxtUri is emptied so another bind before the reply cannot repeat
                // it. loadFeed() must run first because it reads nxtUri.
                if (nxtUri.length() > 0) {
                    loadFeed();
                    nxtUri = "";
                }
            }
        }
        @Override
        public int getItemViewType(int position) {
            // The final position is the footer: with 12 rows getItemCount() is 13 and position 12
            // is the footer.
            return (getItemCount() - 1 == position) ? TYPE_BUTTOM : TYPE_ITEM;
        }
        @Override
        public int getItemCount() {
            // An empty list has no footer either, so it can never trigger paging.
            return (memberModels.size()==0) ? 0 : memberModels.size() + 1;
        }
        /**
         * Only reached for positions below memberModels.size(), since only Holder rows ask for an
         * item.
         */
        public JustFansChannelListModel getItem(int position) {
            return memberModels.get(position);
        }
        /*======================================================================*/
        // holder
        /*======================================================================*/
        public class Bottom extends RecyclerView.ViewHolder {
            /**
             * Footer holder with no fields; it exists so that its binding can start paging.
             */
            public Bottom(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
        /**
         * Row holder whose four views are filled by ButterKnife.bind through the matching holder
         * view binding.
         */
        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_photo) ImageView iv_photo;
            @BindView(R.id.tv_nickname) TextView tv_nickname;
            @BindView(R.id.tv_jf_subscribe) TextView tv_jf_subscribe;
            @BindView(R.id.tv_expiry) TextView tv_expiry;
            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
