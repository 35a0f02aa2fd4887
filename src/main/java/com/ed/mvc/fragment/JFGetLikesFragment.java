/*
 * Shows a paged list of members returned by member.php with type get_likes, topped by a header row
 * whose tap opens a sort chooser. loadFeed sends the first-page request when the nxtUri cursor is
 * empty and otherwise fetches the cursor URL. The handler parses replies into memberModels, stores
 * the next cursor and redraws the adapter. The adapter puts a header at position 0, then the rows,
 * then a bottom row whose binding requests the next page. Picking a sort stores it in sort and its
 * label in filter_tag, then reloads from the first page; tapping a row opens that member's
 * profile.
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
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartFragment;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.model.justfuns.JustFansLikeModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JFGetLikesFragment extends IpartFragment {

    /**
     * Creates the fragment with no arguments; all state starts from field defaults.
     */
    public  static Fragment lunch(){
        Fragment fragment = new JFGetLikesFragment();
        return fragment;
    }


    @BindView(R.id.recyler)
    RecyclerView recyler;
    private LinearLayoutManager layoutManager;
    private RecyclerViewAdapter adapter;
    @BindView(R.id.refresh)
    PullRefreshLayout refresh;


    /**
     * Rows behind the adapter, offset by one position for the header. A first-page reply or a
     * reload replaces them, and a next-page reply appends to them.
     */
    ArrayList<JustFansLikeModel> memberModels = new ArrayList<JustFansLikeModel>();

    /**
     * Next-page URL from the last reply; when it is empty, loadFeed sends a first-page request.
     */
    private String nxtUri = "";
    /**
     * Header label text. It is null until onStart sets it, and the adapter is built only after
     * that.
     */
    private String filter_tag = null;
    /**
     * Sort code sent to the server: 1 or 2, matching options 0 and 1 of the chooser. The default
     * is 2.
     */
    private int sort = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The retained instance keeps memberModels and sort across a configuration change; onStart
        // still rebuilds the adapter and sends a request each time.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.z_ed_frag_jf_alllist, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    //Activity创建完成时触发
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The list is built and loaded here rather than in onActivityCreated. This reruns on every
     * start; the list is not cleared here, and a kept cursor is cleared once its page is requested.
     */
    @Override
    public void onStart() {
        super.onStart();

        filter_tag = self_f.getString(R.string.justdating_string00000392);
        initRecycler();
        loadFeed();
        nxtUri = "";

    }

    /**
     * Each call makes a new adapter over memberModels and replaces the refresh listener; the
     * header reads filter_tag at bind time.
     */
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
     * Clearing nxtUri before loadFeed forces a first-page request with the current sort. The
     * handler's case 10 or -10 stops the spinner.
     */
    void reload() {
        nxtUri = "";
        memberModels.clear();

        initRecycler();
        loadFeed();
    }


    private void loadFeed() {

        if (nxtUri.length() == 0) {
            String url = WebServiceHostCenter.getServiceHost() + "/justfans/member.php?";
            // sort is sent as a query parameter, so a changed sort takes effect only on a
            // first-page request; cursor pages use whatever the server put in nxtUri.
            new HttpLoader(url, handler, 10, -10).set_paraData("type", "get_likes")
                    .set_paraData("sort", sort)
                    .set_paraData("size", "30")
                    .setGet().start();
        } else {
            // Cursor requests are paired with the handler's codes 11 and -11.
            new HttpLoader(nxtUri, handler, 11, -11).setGet().start();
        }
    }

    private void showSortAlert() {
        // The current choice is marked by appending ✓ to its label. The option order must stay in
        // step with the which cases below.
        CharSequence[] options = new CharSequence[]{
                sort==1? (self.getString(R.string.justdating_string00000875)+"✓"):self.getString(R.string.justdating_string00000875),
                sort==2? (self.getString(R.string.justdating_string00000392)+"✓"):self.getString(R.string.justdating_string00000392)
        };

        new AlertDialog.Builder(self, R.style.EDV7Dialog)
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        refresh.setRefreshing(true);

                        switch (which){
                            case 0:
                                // Sort and label are set before reload, so the rebuilt adapter's
                                // header and the new request both use the new choice.
                                sort = 1;
                                filter_tag = self.getString(R.string.justdating_string00000875);
                                refresh.setRefreshing(true);
                                reload();
                                break;
                            case 1:
                                sort = 2;
                                filter_tag = self.getString(R.string.justdating_string00000392);
                                refresh.setRefreshing(true);
                                reload();
                                break;
                        }

                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Receives loader replies and reads the JSON text from the message bundle under the key
     * result. Codes 10 and -10 are first-page outcomes, and 11 is a next page.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -10: {//load error
                    refresh.setRefreshing(false);
                }
                break;
                case 10: {//loadFeed
                    refresh.setRefreshing(false);

                    JSONObject jobj = null;
                    try {
                        jobj = new JSONObject(msg.getData().getString("result"));
                        // A missing or null s counts as 0 and only 1 is success; any other status,
                        // or a parse error, leaves the current rows on screen.
                        int s = jobj.isNull("s") ? 0 : jobj.optInt("s");
                        if (s == 1) {
                            // A first-page reply replaces the rows, so repeated first-page
                            // requests, such as one on every onStart, do not stack duplicates.
                            memberModels.clear();
                            JSONArray jsonArray = jobj.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                JustFansLikeModel item_model = new JustFansLikeModel();
                                // Items whose pauser call returns false are dropped.
                                if (item_model.pauser(item.toString())) {
                                    memberModels.add(item_model);
                                }
                            }
                            // If the reply has no nxtUri, the cursor stays empty and paging ends
                            // at this page.
                            nxtUri = jobj.isNull("nxtUri") ? "" : jobj.getString("nxtUri");
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                // Appends the next page under the same status, pauser and cursor rules; the
                // spinner is not touched here.
                case 11: {//load more
                    JSONObject jobj = null;
                    try {
                        jobj = new JSONObject(msg.getData().getString("result"));
                        int s = jobj.isNull("s") ? 0 : jobj.optInt("s");
                        if (s == 1) {
                            JSONArray jsonArray = jobj.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                JustFansLikeModel item_model = new JustFansLikeModel();
                                if (item_model.pauser(item.toString())) {
                                    memberModels.add(item_model);
                                }
                            }
                            nxtUri = jobj.isNull("nxtUri") ? "" : jobj.getString("nxtUri");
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
     * Adapter for RecyclerView
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View types: the header is at position 0, the bottom row comes after the last data row,
         * and data rows sit between; any other value makes onCreateViewHolder throw.
         */
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_BUTTOM = -1;

        /**
         * Subtracts the header: position 1 reads index 0, and with 30 rows position 30 reads index
         * 29.
         */
        public JustFansLikeModel getItem(int position) {
            return memberModels.get(position-1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_BUTTOM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false);
                return new Bottom(view);
            }else if(viewType == TYPE_HEADER){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_ed_item_filterbar, parent, false);
                return new Header(view);
            }else if (viewType == TYPE_ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_ed_getlikes_jf_item, parent, false);
                return new Holder(view);
            }
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof Header){

                Header header = (Header) holder;
                // The header shows filter_tag as it was at bind time; reload builds a new adapter,
                // so a changed label appears on the next bind.
                header.tv_filter_tag.setText(filter_tag);

                // The click listener is set on every bind and replaces the previous one.
                header.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSortAlert();
                    }
                });

            }else  if (holder instanceof Holder) {

                Holder item_holder = (Holder) holder;
                JustFansLikeModel item = getItem(position);
                // Glide loads user_photo into the row's image view, center-cropped to fill it.
                Glide.with(self).load(item.user_photo).centerCrop().into(item_holder.iv_photo);
                // Shows the nickname and age joined by a dot, with no spaces.
                item_holder.tv_nickname.setText(item.user_nickname+"."+item.user_age);

                item_holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // user_no must hold a decimal integer; otherwise parseInt throws
                        // NumberFormatException inside the click.
                        ActionController.getInstance().OtherProfile(self, Integer.parseInt(item.user_no));
                    }
                });

            } else if (holder instanceof Bottom) {
                // Binding the bottom row means it has scrolled into view; when a cursor is
                // present, the next page is requested.
                if (nxtUri.length() > 0) {
                    loadFeed();
                    // The request already holds the cursor URL, so emptying it keeps repeated
                    // binds of the bottom row from requesting the same page twice. The reply's
                    // nxtUri refills it.
                    nxtUri = "";
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The header check must come first. Position 0 is never the bottom row, because only
            // the header is shown whenever there is no data.
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (getItemCount() - 1 == position) {
                //底部 view 的 position 一定是 item 的总数加 1
                return TYPE_BUTTOM;
            }
            return TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            // With no rows only the header is shown, so the sort chooser stays reachable.
            // For example, 30 rows gives a count of 32: header at 0, data at 1 to 30,
            // and the bottom row at 31.
            if (memberModels.size() == 0) {
                //没有数据时只显示头部行
                return 1;
            }
            //头部行、数据行加底部加载行
            return memberModels.size() + 2;
        }

        /**
         * Row holder for one member, showing the photo and the nickname-age text; ButterKnife.bind
         * fills both views.
         */
        public class Holder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_photo)
            ImageView iv_photo;
            @BindView(R.id.tv_nickname)
            TextView tv_nickname;


            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }


        /**
         * Header holder whose text shows the current sort label; tapping its row opens the sort
         * chooser.
         */
        public class Header extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_filter_tag)
            TextView tv_filter_tag;

            public Header(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Loading row with no fields; binding it drives paging.
         */
        public class Bottom extends RecyclerView.ViewHolder {
            public Bottom(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
