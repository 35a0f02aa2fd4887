/*
 * Shows a paged list of records from the cash_account endpoint, each as an amount with a status
 * label, under a pull-to-refresh layout. loadFeed() sends either a first-page query or a request
 * to the server-given nxtUri, and handler turns each response into JustFansCashInfoModel rows in
 * incomeModels before notifying the adapter. The adapter draws those rows plus one trailing
 * footer, and binding that footer is what starts the next-page load. nxtUri is the shared paging
 * cursor: empty means start from page one, and it is emptied once the footer has asked for the
 * next page.
 */
package com.ed.mvc.fragment;

import android.graphics.Color;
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
import com.ed.mvc.activity.EditPaypalActivity;
import com.ed.mvc.model.justfuns.JustFansCashInfoModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JFGetMoneyInfoFragment extends IpartFragment {

    @BindView(R.id.recyler) RecyclerView recyler;
    @BindView(R.id.refresh) PullRefreshLayout refresh;
    /**
     * Shown only after a first-page response without s == 1; a successful first page hides it
     * again.
     */
    @BindView(R.id.tv_nodata) View tv_nodata;
    /*-------------------------
    member
    -------------------------*/
    private LinearLayoutManager layoutManager;
    private RecyclerViewAdapter adapter;
    /**
     * Backing list read directly by the adapter; the code 10 reply replaces its contents, code 11
     * appends, and reload() empties it.
     */
    ArrayList<JustFansCashInfoModel> incomeModels = new ArrayList<JustFansCashInfoModel>();
    /**
     * Paging cursor: empty makes loadFeed() request page one, otherwise it holds the full
     * next-page URL from the last response.
     */
    private String nxtUri = "";
    /*-------------------------
    static create
    -------------------------*/
    public static Fragment lunch(){
        Fragment fragment = new JFGetMoneyInfoFragment();
        return fragment;
    }

    /*======================================================================*/
    // Life cycle
    /*======================================================================*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The retained instance keeps incomeModels and nxtUri across a configuration change while
        // the view is inflated and bound again here.
        setRetainInstance(true);
        View rootView = inflater.inflate(R.layout.z_ed_frag_jf_detailincome, container, false);
        // Fills recyler, refresh and tv_nodata; initRecycler() dereferences them, so it must run
        // after this.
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
        // A fresh adapter on each call; it reads incomeModels directly, so no rows are copied into
        // it.
        adapter = new RecyclerViewAdapter();
        recyler.setAdapter(adapter);
        // The spinner started here is stopped only by the handler's 10 or -10 branch, once the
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
     * Starts over: empties cursor and rows, rebuilds adapter and listener through initRecycler(),
     * then requests page one; the list shows no rows until that reply arrives.
     */
    void reload() {
        nxtUri = "";
        incomeModels.clear();
        initRecycler();
        loadFeed();
    }
    private void loadFeed() {
        // An empty cursor sends the first-page GET (do=apply_cash_list, size=30), tagged 10/-10
        // for the handler; otherwise the stored nxtUri is fetched unchanged, tagged 11/-11.
        if (nxtUri.length() == 0) {
            new HttpLoader(WebServiceHostCenter.getServiceHost()+"/justfans/cash_account.php?", handler, 10, -10)
                    .set_paraData("do","apply_cash_list")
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
        // The Handler was built without an explicit Looper, so it runs on the Looper of the thread
        // that created the fragment; msg.what carries the code given to HttpLoader.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what) {
                // First-page reply: stops the spinner and, when s is 1, replaces all rows with the
                // parsed data array.
                case 10: {
                    refresh.setRefreshing(false);
                    // A malformed reply is printed and abandons the branch; rows added before the
                    // error stay in incomeModels but the adapter is not notified.
                    try {
                        JSONObject json = new JSONObject(msg.getData().getString("result"));
                        // An absent or null s counts as 0, which shows the no-data view.
                        int s = json.isNull("s") ? 0 : json.optInt("s");
                        if (s == 1) {
                            tv_nodata.setVisibility(View.GONE);
                            incomeModels.clear();
                            JSONArray array = json.getJSONArray("data");
                            for(int i = 0 ; i < array.length() ; i ++) {
                                JSONObject jsonOne = array.getJSONObject(i);
                                JustFansCashInfoModel member = new JustFansCashInfoModel();
                                // Entries for which pauser() returns false are dropped, so a
                                // 30-item page can yield fewer rows.
                                if (member.pauser(jsonOne.toString())) {
                                    incomeModels.add(member);
                                }
                            }
                            // An absent or null nxtUri leaves the cursor empty, so the footer
                            // fetches nothing more; e.g. a last page of 12 rows without nxtUri
                            // ends paging.
                            nxtUri = json.isNull("nxtUri") ? "" : json.getString("nxtUri");
                            adapter.notifyDataSetChanged();
                        } else {
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                } break;
                // Request failure only stops the spinner; rows, cursor and no-data view are kept.
                case -10: {
                    refresh.setRefreshing(false);
                } break;
                // Next-page reply: appends parsed rows without clearing and touches neither the
                // spinner nor tv_nodata; when s is not 1, nothing changes.
                case 11: {
                    try {
                        JSONObject json = new JSONObject(msg.getData().getString("result"));
                        int s = json.isNull("s") ? 0 : json.optInt("s");
                        if (s == 1) {
                            JSONArray array = json.getJSONArray("data");
                            for(int i = 0 ; i < array.length() ; i ++) {
                                JSONObject jsonOne = array.getJSONObject(i);
                                JustFansCashInfoModel member = new JustFansCashInfoModel();
                                if (member.pauser(jsonOne.toString())) {
                                    incomeModels.add(member);
                                }
                            }
                            nxtUri = json.isNull("nxtUri") ? "" : json.getString("nxtUri");
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                } break;
                // A failed next-page request leaves nxtUri empty, since the footer already emptied
                // it, so no more pages load until reload().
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
         * getItemViewType() returns only these two values, so the exception in onCreateViewHolder
         * is not reached from this adapter.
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
                        .inflate(R.layout.z_ed_cashinfo_jf_item, parent, false);
                return new Holder(item);
            }
            throw new RuntimeException("there is no type that matches the type " + viewType+ " + make sure your using types correctly");
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
            if (h instanceof Holder) {
                final Holder holder = (Holder)h;
                final JustFansCashInfoModel item = getItem(position);
                // The amount joins currency and value with a space, e.g. sub_currency "USD" and
                // remittance "50" show as "USD 50".
                holder.tv_price.setText(item.sub_currency+" "+item.remittance);
                // Status label by type: "0" and "-2" plain labels, "1" a label with pay_dt on a
                // second line, "-1" a highlighted label.
                if (item.type.equals("0")) {
                    holder.tv_type.setText(R.string.justdating_string00000897);
                    holder.tv_type.setBackgroundColor(Color.TRANSPARENT);
                } else if (item.type.equals("1")) {
                    holder.tv_type.setText(self.getString(R.string.justdating_string00000896)+"\n"+item.pay_dt);
                    holder.tv_type.setBackgroundColor(Color.TRANSPARENT);
                }
                // Checked outside the if/else above, but the type strings differ, so at most one
                // of the four branches applies.
                if (item.type.equals("-1")) {
                    holder.tv_type.setText(self.getString(R.string.justdating_string00000905));
                    // Only this status gets a solid background; the other branches reset it to
                    // transparent because the holder may be recycled from a "-1" row.
                    holder.tv_type.setBackgroundColor(Color.parseColor("#9012fe"));
                }
                if (item.type.equals("-2")) {
                    holder.tv_type.setText(R.string.justdating_string00000953);
                    holder.tv_type.setBackgroundColor(Color.TRANSPARENT);
                }
                // The listener is replaced on every bind and acts only for type "-1", opening
                // EditPaypalActivity.
                holder.tv_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.type.equals("-1")) {
                            EditPaypalActivity.lunch(self);
                        }
                    }
                });
            } else if (h instanceof Bottom) {
                // Binding the footer means the end of the list is on screen; with a cursor present
                // it fetches that page, then empties nxtUri so a second footer bind before the
                // reply cannot repeat the request. loadFeed() must run first because it reads
                // nxtUri.
                if (nxtUri.length() > 0) {
                    loadFeed();
                    nxtUri = "";
                }
            }
        }
        @Override
        public int getItemViewType(int position) {
            // The last position is the footer: with 30 rows getItemCount() is 31 and position 30
            // is the footer.
            return (getItemCount() - 1 == position) ? TYPE_BUTTOM : TYPE_ITEM;
        }
        @Override
        public int getItemCount() {
            // No footer when there are no rows, so an empty list never triggers paging.
            return (incomeModels.size()==0) ? 0 : incomeModels.size() + 1;
        }
        /**
         * Only reached for positions below incomeModels.size(), since only Holder rows ask for an
         * item.
         */
        public JustFansCashInfoModel getItem(int position) {
            return incomeModels.get(position);
        }
        /*======================================================================*/
        // holder
        /*======================================================================*/
        public class Bottom extends RecyclerView.ViewHolder {
            /**
             * Footer holder with no bound views; its binding is what starts paging.
             */
            public Bottom(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
        /**
         * Row holder whose two text views are filled by ButterKnife.bind through the matching
         * holder view binding.
         */
        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_price) TextView tv_price;
            @BindView(R.id.tv_type) TextView tv_type;
            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
