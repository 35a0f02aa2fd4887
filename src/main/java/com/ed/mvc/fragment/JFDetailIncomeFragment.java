/*
 * Shows a paged list of income entries fetched from the cash account endpoint, with
 * pull-to-refresh and a no-data view. loadFeed asks for the first page when the nxtUri cursor is
 * empty and for the cursor URL otherwise. The handler parses each JSON reply into incomeModels,
 * stores the next cursor and redraws the adapter. The adapter adds one bottom row after the data,
 * and binding that row starts the next page, so pages load as the user scrolls to the end.
 * incomeModels and nxtUri are shared by the fragment, the handler and the adapter.
 */
package com.ed.mvc.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartFragment;
import com.ed.mvc.model.justfuns.JustFansIncomeModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JFDetailIncomeFragment extends IpartFragment {


    /**
     * Creates the fragment with no arguments set; all state starts from field defaults.
     */
    public  static Fragment lunch(){
        Fragment fragment = new JFDetailIncomeFragment();
        return fragment;
    }


    @BindView(R.id.recyler)
    RecyclerView recyler;
    private LinearLayoutManager layoutManager;
    private RecyclerViewAdapter adapter;
    @BindView(R.id.refresh)
    PullRefreshLayout refresh;
    @BindView(R.id.tv_nodata)
    View tv_nodata;

    /**
     * Rows read directly by the adapter, in server order. A next-page reply appends to them, while
     * a first-page reply or a reload replaces them.
     */
    ArrayList<JustFansIncomeModel> incomeModels = new ArrayList<JustFansIncomeModel>();

    /**
     * URL of the next page from the last reply. Empty means the next loadFeed asks for the first
     * page; it is also emptied once a next-page request has been started.
     */
    private String nxtUri = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The retained instance keeps incomeModels across a configuration change, which lets
        // onActivityCreated skip refetching when rows already exist.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.z_ed_frag_jf_detailincome, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    //Activity创建完成时触发
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initRecycler();
        // Fetches only when there are no rows, so a view rebuilt over a retained fragment reuses
        // its data; the new adapter reads the same list.
        if (incomeModels.isEmpty()) {
            loadFeed();
        }

    }


    /**
     * Builds a fresh layout manager and adapter on each call and re-registers the refresh
     * listener; the adapter reads incomeModels directly, so no rows are copied into it.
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
     * The cursor and list must be cleared before loadFeed, because loadFeed picks the first-page
     * request only when nxtUri is empty. The spinner started by the refresh listener is stopped by
     * the handler's case 10 or -10.
     */
    void reload() {
        nxtUri = "";
        incomeModels.clear();

        initRecycler();
        loadFeed();
    }


    private void loadFeed() {

        // An empty cursor means the first page: a GET to cash_account.php with do=profit_list and
        // size=30, paired with the handler's cases 10 and -10.
        if (nxtUri.length() == 0) {
            String url = WebServiceHostCenter.getServiceHost() + "/justfans/cash_account.php?";
            new HttpLoader(url, handler, 10, -10).set_paraData("do", "profit_list")
                    .set_paraData("size", "30")
                    .setGet().start();
        } else {
            // For the next page, the cursor URL is used exactly as the server gave it, paired with
            // codes 11 and -11.
            new HttpLoader(nxtUri, handler, 11, -11).setGet().start();
        }
    }


    /**
     * Receives loader replies; each reply's JSON text is read from the message bundle under the
     * key result.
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
                        // A missing or null s counts as 0, and only s == 1 is treated as success.
                        int s = jobj.isNull("s") ? 0 : jobj.optInt("s");
                        if (s == 1) {
                            tv_nodata.setVisibility(View.GONE);
                            // Clearing here makes a first-page reply replace any rows, so a
                            // repeated first-page request does not stack duplicates.
                            incomeModels.clear();
                            JSONArray jsonArray = jobj.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                JustFansIncomeModel item_model = new JustFansIncomeModel();
                                // pauser parses the item's JSON. Items for which it returns false
                                // are skipped, so the list can be shorter than the data array.
                                if (item_model.pauser(item.toString())) {
                                    incomeModels.add(item_model);
                                }
                            }
                            // A missing or null nxtUri leaves the cursor empty, which stops the
                            // bottom row from requesting more pages.
                            nxtUri = jobj.isNull("nxtUri") ? "" : jobj.getString("nxtUri");
                            adapter.notifyDataSetChanged();

                            // An empty data array still takes this branch, leaving the list
                            // visible with zero rows and the no-data view hidden.
                            recyler.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);

                        }else {
                            // Any status other than 1 on the first page hides the list and shows
                            // the no-data view. A parse failure goes to the catch and leaves both
                            // views as they were.
                            recyler.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                // Next-page replies append to the existing rows and leave the spinner and view
                // visibility untouched; the status, pauser and cursor rules match the first page.
                case 11: {//load more
                    JSONObject jobj = null;
                    try {
                        jobj = new JSONObject(msg.getData().getString("result"));
                        int s = jobj.isNull("s") ? 0 : jobj.optInt("s");
                        if (s == 1) {
                            JSONArray jsonArray = jobj.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                JustFansIncomeModel item_model = new JustFansIncomeModel();
                                if (item_model.pauser(item.toString())) {
                                    incomeModels.add(item_model);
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
         * View type of the single loading row after the data; any other unknown type makes
         * onCreateViewHolder throw.
         */
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_BUTTOM = -1;

        /**
         * Positions map straight to list indexes because this adapter has no header row.
         */
        public JustFansIncomeModel getItem(int position) {
            return incomeModels.get(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_BUTTOM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false);
                return new Bottom(view);
            } else if (viewType == TYPE_ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_ed_income_jf_item, parent, false);
                return new Holder(view);
            }
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof Holder) {

                Holder item_holder = (Holder) holder;
                JustFansIncomeModel item = getItem(position);

                // The amount is shown as the currency, one space, then the amount.
                item_holder.tv_sub_amount.setText(item.sub_currency + " " + item.sub_amount);
                item_holder.tv_user_nickname.setText(item.user_nickname);
                item_holder.tv_deduct_dt.setText(item.trade_dt);

            } else if (holder instanceof Bottom) {
                // Binding the bottom row means it has scrolled into view; when a cursor is
                // present, that starts the next page.
                if (nxtUri.length() > 0) {
                    loadFeed();
                    // loadFeed has already read the cursor into the request, so emptying it here
                    // stops a repeated bind of the bottom row from requesting the same page again.
                    // The reply's nxtUri refills it.
                    nxtUri = "";
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is the loading row. With 30 rows the count is 31, so data sits at
            // positions 0 to 29 and the bottom row at 30.
            if (getItemCount() - 1 == position) {
                return TYPE_BUTTOM;
            }
            return TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            // Returning 0 when there are no rows means the bottom row, and with it paging, appears
            // only after the first page has data.
            if (incomeModels.size() == 0) {
                //没有数据时不显示任何行
                return 0;
            }
            //数据行加底部加载行
            return incomeModels.size() + 1;
        }


        /**
         * Row holder for one income entry; ButterKnife.bind fills its three text views in the
         * constructor.
         */
        public class Holder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_sub_amount)
            TextView tv_sub_amount;
            @BindView(R.id.tv_user_nickname)
            TextView tv_user_nickname;
            @BindView(R.id.tv_deduct_dt)
            TextView tv_deduct_dt;

            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * The loading row has no bound fields; its only role is to trigger paging when it is
         * bound.
         */
        public class Bottom extends RecyclerView.ViewHolder {
            public Bottom(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
