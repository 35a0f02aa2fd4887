/*
 * Shows a paged list of subscribers, each with photo, nickname, description and, unless status is
 * 1, an expiry line, and opens a subscriber's profile on tap. loadFeed sends the first-page
 * request or follows nxtUri, handler fills memberModels from the JSON and saves the next link, and
 * the adapter's trailing footer row pulls the next page when it is bound.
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
import com.ed.mvc.model.justfuns.JustFansSubMemberModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JFSubListFragment extends IpartFragment {
    @BindView(R.id.recyler)
    RecyclerView recyler;
    @BindView(R.id.refresh)
    PullRefreshLayout refresh;
    @BindView(R.id.tv_nodata)
    View tv_nodata;
    /**
     * Subscribers in display order; a first-page response replaces them and a follow page appends.
     */
    ArrayList<JustFansSubMemberModel> memberModels = new ArrayList<>();

    private RecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Next-page link from the last response; empty makes loadFeed send the first-page request.
     */
    private String nxtUri = "";

    public static Fragment lunch() {
        JFSubListFragment fragment = new JFSubListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Retained across configuration changes, so memberModels and nxtUri outlive the recreated
        // views.
        this.setRetainInstance(true);
        View v = inflater.inflate(R.layout.z_ed_frag_jf_sublist, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before any load, since the handler uses the adapter and refresh layout.
        initRecycler();
        // With a next-page link kept from before a configuration change, the footer bind loads it.
        if (nxtUri.length() == 0)
            loadFeed();
    }

    void initRecycler() {
        layoutManager = new LinearLayoutManager(self);
        recyler.setLayoutManager(layoutManager);
        adapter = new RecyclerViewAdapter();
        recyler.setAdapter(adapter);

        refresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh.setRefreshing(true);
                reload();
            }
        });
    }

    /**
     * Empties nxtUri before loadFeed so the base request is sent; the list is cleared and a fresh
     * adapter attached, so the rows disappear until the response arrives.
     */
    void reload() {
        nxtUri = "";
        memberModels.clear();
        initRecycler();
        loadFeed();
    }

    /**
     * Built with the default looper of the constructing thread; the response text arrives under
     * the key result.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // First page: stops the spinner; any s other than 1, including missing or null,
                // shows the empty view and keeps the current list, otherwise the list is replaced.
                case 10:
                    refresh.setRefreshing(false);
                    try {
                        JSONObject js = new JSONObject(msg.getData().getString("result"));
                        int s = js.isNull("s") ? 0 : js.optInt("s");

                        if (s != 1)
                            tv_nodata.setVisibility(View.VISIBLE);
                        else {
                            tv_nodata.setVisibility(View.GONE);
                            memberModels.clear();

                            JSONArray arr = js.getJSONArray("data");

                            for (int i = 0; i < arr.length(); ++i) {
                                JSONObject obj = arr.getJSONObject(i);
                                JustFansSubMemberModel member = new JustFansSubMemberModel();
                                // Entries whose pauser call returns false are dropped rather than
                                // failing the page.
                                if (member.pauser(obj.toString()))
                                    memberModels.add(member);
                            }
                            // A missing or null nxtUri becomes empty, so the footer stops paging.
                            nxtUri = js.isNull("nxtUri") ? "" : js.getString("nxtUri");
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Follow page: appends, and neither the spinner nor the empty view changes.
                case 11:
                    try {
                        JSONObject js = new JSONObject(msg.getData().getString("result"));
                        int s = js.isNull("s") ? 0 : js.optInt("s");

                        if (s == 1) {
                            JSONArray arr = js.getJSONArray("data");

                            for (int i = 0; i < arr.length(); ++i) {
                                JSONObject obj = arr.getJSONObject(i);
                                JustFansSubMemberModel member = new JustFansSubMemberModel();
                                if (member.pauser(obj.toString()))
                                    memberModels.add(member);
                            }
                            nxtUri = js.isNull("nxtUri") ? "" : js.getString("nxtUri");
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Stops the spinner; the list and empty view are left as they were.
                case -10:
                    refresh.setRefreshing(false);
                    break;
            }
        }
    };

    private void loadFeed() {
        if (nxtUri.length() == 0) {
            // The base request asks for subscriber_list with size 30 under codes 10 and -10; a
            // follow request fetches nxtUri unchanged under 11 and -11.
            HttpLoader http = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/justfans/member.php?", handler, 10, -10);
            http.set_paraData("type", "subscriber_list").set_paraData("size", "30").setGet().start();
        } else {
            HttpLoader http = new HttpLoader(nxtUri, handler, 11, -11);
            http.setGet().start();
        }
    }

    /**
     * Adds one footer row after the members; binding it is what loads the next page.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_BUTTOM = -1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_BUTTOM) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_bottom, parent, false);
                return new Bottom(view);
            }
            if (viewType == TYPE_ITEM) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.z_ed_sublist_jf_item, parent, false);
                return new Holder(view);
            }
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
            if (holder_ instanceof Holder) {
                final Holder holder = (Holder) holder_;
                final JustFansSubMemberModel item = getItem(position);

                // Glide loads the photo from item.user_photo, center-cropped to fill iv_photo.
                Glide.with(self).load(item.user_photo).centerCrop().into(holder.iv_photo);
                holder.tv_nickname.setText(item.user_nickname);
                holder.tv_description.setText(item.description);

                // A status of 1 hides the expiry line; any other status shows the string resource
                // with each ## replaced by expiry_dt.
                if (item.status == 1) {
                    holder.tv_expiry.setVisibility(View.GONE);
                } else {
                    holder.tv_expiry.setVisibility(View.VISIBLE);
                    holder.tv_expiry.setText(self.getString(R.string.justdating_string00000906).replaceAll("##", item.expiry_dt));
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // channel_uno must hold a decimal integer, since parseInt throws
                        // NumberFormatException on anything else, including null.
                        ActionController.getInstance().OtherProfile(self, Integer.parseInt(item.channel_uno));
                    }
                });
            } else  if (holder_ instanceof Bottom) {
                // nxtUri is read by loadFeed before it is emptied, so each link is requested once
                // and the response restores it if more pages follow.
                if (nxtUri.length() > 0) {
                    loadFeed();
                    nxtUri = "";
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is the footer: 10 members give 11 items, positions 0 to 9 for
            // members and 10 for the footer.
            if (getItemCount() - 1 == position)
                return TYPE_BUTTOM;

            return TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            // An empty list gets no footer, so it cannot start paging.
            return memberModels.size() == 0 ? 0 : memberModels.size() + 1;
        }

        public JustFansSubMemberModel getItem(int position) {
            // Valid only for member positions below the list size.
            return memberModels.get(position);
        }

        public class Bottom extends RecyclerView.ViewHolder {

            public Bottom(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_photo)
            ImageView iv_photo;
            @BindView(R.id.tv_nickname)
            TextView tv_nickname;
            @BindView(R.id.tv_description)
            TextView tv_description;
            @BindView(R.id.tv_expiry)
            TextView tv_expiry;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
