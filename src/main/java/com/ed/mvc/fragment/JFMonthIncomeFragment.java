/*
 * Shows a paged list of monthly income entries with pull-to-refresh and an empty-state view.
 * loadFeed requests the first page when nxtUri is empty and follows nxtUri otherwise. handler
 * parses each response into incomeModels, saves the next-page link in nxtUri and notifies the
 * adapter. The adapter appends a footer row after the entries, and binding that footer is what
 * fetches the next page, so incomeModels and nxtUri are shared by the loader, the handler and the
 * adapter.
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
import com.ed.mvc.model.justfuns.JustFansMonthIncomeModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JFMonthIncomeFragment extends IpartFragment {
    @BindView(R.id.recyler)
    RecyclerView recyler;
    @BindView(R.id.refresh)
    PullRefreshLayout refresh;
    @BindView(R.id.tv_nodata)
    View tv_nodata;
    ArrayList<JustFansMonthIncomeModel> incomeModels = new ArrayList<>();

    private RecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Next-page link from the last response; empty means the next loadFeed asks for the first
     * page.
     */
    private String nxtUri = "";

    public static Fragment lunch() {
        JFMonthIncomeFragment fragment = new JFMonthIncomeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps incomeModels and nxtUri across configuration changes while
        // the views are inflated and bound again.
        this.setRetainInstance(true);
        View v = inflater.inflate(R.layout.z_ed_frag_jf_detailincome, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter and refresh layout must be set up before loadFeed, since the handler calls
        // both when the response arrives.
        initRecycler();
        loadFeed();
        nxtUri = "";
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
     * Starts over from the first page: nxtUri must be empty before loadFeed so the base request is
     * sent, and the fresh adapter from initRecycler shows the emptied list until the response
     * arrives.
     */
    void reload() {
        nxtUri = "";
        incomeModels.clear();
        initRecycler();
        loadFeed();
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment; each message
     * carries the response body under the key result.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // First page: stops the spinner, then replaces the list; any s other than 1,
                // including a missing or null one, shows the empty view and keeps the old list.
                case 10:
                    refresh.setRefreshing(false);
                    try {
                        JSONObject js = new JSONObject(msg.getData().getString("result"));
                        int s = js.isNull("s") ? 0 : js.optInt("s");

                        if (s != 1)
                            tv_nodata.setVisibility(View.VISIBLE);
                        else {
                            tv_nodata.setVisibility(View.GONE);
                            incomeModels.clear();

                            JSONArray arr = js.getJSONArray("data");

                            for (int i = 0; i < arr.length(); ++i) {
                                JSONObject obj = arr.getJSONObject(i);
                                JustFansMonthIncomeModel incomeModel = new JustFansMonthIncomeModel();
                                // Entries for which pauser returns false are skipped instead of
                                // failing the page.
                                if (incomeModel.pauser(obj.toString()))
                                    incomeModels.add(incomeModel);
                            }
                            nxtUri = js.isNull("nxtUri") ? "" : js.getString("nxtUri");
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Follow page: appends instead of clearing, and leaves the empty view and the
                // spinner alone.
                case 11:
                    try {
                        JSONObject js = new JSONObject(msg.getData().getString("result"));
                        int s = js.isNull("s") ? 0 : js.optInt("s");

                        if (s == 1) {
                            JSONArray arr = js.getJSONArray("data");

                            for (int i = 0; i < arr.length(); ++i) {
                                JSONObject obj = arr.getJSONObject(i);
                                JustFansMonthIncomeModel incomeModel = new JustFansMonthIncomeModel();
                                if (incomeModel.pauser(obj.toString()))
                                    incomeModels.add(incomeModel);
                            }
                            nxtUri = js.isNull("nxtUri") ? "" : js.getString("nxtUri");
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case -10:
                    refresh.setRefreshing(false);
                    break;
            }
        }
    };

    /**
     * The base request asks for profit_month_list with size 30 under codes 10 and -10; a follow
     * request fetches nxtUri as given under 11 and -11, the what values the handler switches on.
     */
    private void loadFeed() {
        if (nxtUri.length() == 0) {
            HttpLoader http = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/justfans/cash_account.php?", handler, 10, -10);
            http.set_paraData("do", "profit_month_list").set_paraData("size", "30").setGet().start();
        } else {
            HttpLoader http = new HttpLoader(nxtUri, handler, 11, -11);
            http.setGet().start();
        }
    }

    /**
     * One row per entry plus a trailing footer row whose bind triggers the next page load.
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
                        .inflate(R.layout.z_ed_monthincome_jf_item, parent, false);
                return new Holder(view);
            }
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
            if (holder_ instanceof Holder) {
                final Holder holder = (Holder) holder_;
                JustFansMonthIncomeModel model = getItem(position);

                holder.tv_month.setText(model.sub_month);
                // Price is currency, a space, then amount, so USD and 12.5 show as USD 12.5.
                holder.tv_price.setText(model.sub_currency + " " + model.sub_amount);
            } else  if (holder_ instanceof Bottom) {
                // Loads each link once: nxtUri is read by loadFeed and only then emptied, and the
                // response sets it again if more pages exist; emptying it first would send the
                // first-page request instead.
                if (nxtUri.length() > 0) {
                    loadFeed();
                    nxtUri = "";
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With 30 entries getItemCount is 31, so positions 0 to 29 are entries and position 30
            // is the footer.
            if (getItemCount() - 1 == position)
                return TYPE_BUTTOM;

            return TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            // No entries means no footer, so an empty list cannot trigger paging.
            return incomeModels.size() == 0 ? 0 : incomeModels.size() + 1;
        }

        public JustFansMonthIncomeModel getItem(int position) {
            return incomeModels.get(position);
        }

        public class Bottom extends RecyclerView.ViewHolder {

            public Bottom(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_month)
            TextView tv_month;
            @BindView(R.id.tv_price)
            TextView tv_price;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
