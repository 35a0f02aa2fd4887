/*
 * Shows one posted date request. onCreate reads the poster's uno from the intent, builds a
 * four-column grid and asks the server for the post. The reply reaches the Handler, which parses
 * it into detailScorpion, sets the title and the action button, and refreshes the list. The
 * adapter shows one full-width header row, in an owner's or a visitor's version chosen by
 * comparing the logged-in UNO with the post's uno, followed by one photo cell per entry in
 * detailScorpion.datas. The action button either deletes the viewer's own post or applies to
 * someone else's, and each reply comes back through the same Handler, told apart by message code.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.model.DetailScorpion;

import org.json.JSONObject;

public class ScorpionDetailActivity extends IpartActivity {
    /**
     * Column count of the grid. Full-width rows return this same value as their span, so they take
     * a whole line.
     */
    private final int row_num = 4;
    /**
     * Poster's id from the intent extra. It stays empty only until onCreate replaces it, and
     * getStringExtra gives null if the extra is missing.
     */
    String uno = "";
    /**
     * Shared model read by the adapter, the handler and setDoneBtn. pauser fills it in place, so
     * the list shows new data only after notifyDataSetChanged.
     */
    DetailScorpion detailScorpion = new DetailScorpion();

    /**
     * Opens the detail screen for a post by its poster's uno. Request code 0 lets the caller's
     * onActivityResult receive the 2999 result this screen sets before closing.
     */
    public static void lunch(Activity activity, String uno) {
        Intent it = new Intent(activity, ScorpionDetailActivity.class);
        it.putExtra("uno", uno);
        activity.startActivityForResult(it, 0);
    }

    /**
     * In this variant the intent's context comes from the host activity, but the fragment starts
     * the activity, so the result is delivered to the fragment itself.
     */
    public static void lunch(Fragment fragment, String uno) {
        Intent it = new Intent(fragment.getActivity(), ScorpionDetailActivity.class);
        it.putExtra("uno", uno);
        fragment.startActivityForResult(it, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_detail_scorpion);
        // Binding must follow setContentView, because the views are looked up in the window, and
        // must come before initRecycler, which uses recyler.
        ButterKnife.bind(this);
        uno = getIntent().getStringExtra("uno");
        initRecycler();
        // The load is asynchronous. Its reply arrives later in handler case 1, or case -1 on
        // failure.
        get_scorpion(uno);
    }


    private RecyclerViewAdapter recyclerViewAdapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * The span lookup asks the adapter for each position's view type: header, my-header and bottom
     * rows take all 4 columns, item cells take 1. Example: with 8 entries in datas, position 0
     * fills the first row alone and positions 1–8 fill two rows of four.
     */
    private void initRecycler() {
        recyclerViewAdapter = new RecyclerViewAdapter();
        gridLayoutManager = new GridLayoutManager(self, row_num);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = recyclerViewAdapter.getItemViewType(position);
                // 如果是底部item 我們需要佔滿一行
                if (type == RecyclerViewAdapter.TYPE_BOTTOM) {
                    return row_num;
                }
                if (type == RecyclerViewAdapter.TYPE_HEADER) {
                    return row_num;
                }
                if (type == RecyclerViewAdapter.TYPE_MY_HEADER) {
                    return row_num;
                }
                return 1;
            }
        });
        recyler.setLayoutManager(gridLayoutManager);
        recyler.setAdapter(recyclerViewAdapter);

    }

    @BindView(R.id.recyler)
    RecyclerView recyler;
    @BindView(R.id.tv_done)
    TextView tv_done;
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Position 0 is always a header and positions 1..n map to datas[0..n-1]. That is why
     * getItemCount adds one and item binding subtracts one.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * These view-type ids are returned by getItemViewType and matched both in
         * onCreateViewHolder and in the span lookup.
         */
        public static final int TYPE_ITEM = 1;
        public static final int TYPE_BOTTOM = 0;
        public static final int TYPE_HEADER = 2;
        public static final int TYPE_MY_HEADER = 3;


        /**
         * Holder for the full-width bottom row; it binds no fields.
         */
        public class Buttom extends RecyclerView.ViewHolder {
            public Buttom(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Visitor's header for the post: banner, poster photo, name line, content, date and count.
         */
        public class Header extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_banner)
            ImageView iv_banner;
            @BindView(R.id.iv_photo)
            ImageView iv_photo;
            @BindView(R.id.tv_name)
            TextView tv_name;
            @BindView(R.id.tv_content)
            TextView tv_content;
            @BindView(R.id.tv_post_date)
            TextView tv_post_date;
            @BindView(R.id.tv_count)
            TextView tv_count;

            public Header(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Header used when the viewer is the poster; it has only the banner and the content.
         */
        public class MyHeader extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_banner)
            ImageView iv_banner;
            @BindView(R.id.tv_content)
            TextView tv_content;

            public MyHeader(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_photo)
            ImageView iv_photo;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


        /**
         * Each layout is inflated with attachToRoot false so the RecyclerView adds it itself. Any
         * other type throws, so getItemViewType may return only the declared constants.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == TYPE_BOTTOM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_ed_griditem_mydate_bottom, parent, false);
                return new Buttom(view);
            } else if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_ed_header_detail_scorpion, parent, false);
                return new Header(view);
            } else if (viewType == TYPE_MY_HEADER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_ed_header_my_detail_scorpion, parent, false);
                return new MyHeader(view);
            } else if (viewType == TYPE_ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_ed_griditem_mydate, parent, false);
                return new Holder(view);
            }
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof Holder) {
                Holder holder1 = (Holder) holder;
                // position - 1 skips the header row: position 1 reads datas.get(0).
                DetailScorpion.Datum data = detailScorpion.datas.get(position - 1);
                Glide.with(self)
                        .load(data.photo)
                        .centerCrop()
                        .into(holder1.iv_photo);
                holder1.iv_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the tapped entry's profile. uno is parsed with Integer.valueOf, so
                        // a non-numeric value throws NumberFormatException.
                        ActionController.getInstance().OtherProfile(self, Integer.valueOf(data.uno));
                    }
                });

            } else if (holder instanceof Buttom) {
                Buttom Buttom = (Buttom) holder;

            } else if (holder instanceof Header) {
                final Header holder2 = (Header) holder;


                Glide.with(self)
                        .load(detailScorpion.bannerShow.banner)
                        .centerCrop()
                        .into(holder2.iv_banner);
                Glide.with(self)
                        .load(detailScorpion.user.photo)
                        .centerCrop()
                        .into(holder2.iv_photo);

                holder2.iv_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionController.getInstance().OtherProfile(self, Integer.valueOf(detailScorpion.user.uno));
                    }
                });


                holder2.tv_content.setText(detailScorpion.user.content);

                // The name line is written only when the nickname is non-empty; otherwise tv_name
                // is left unchanged. The line has the form "nickname．age", then a newline, then
                // "city astro".
                if (detailScorpion.user.nickname.length() > 0) {
                    String strinfo = detailScorpion.user.nickname + "．" + detailScorpion.user.age + "\n" + detailScorpion.user.city + " " + detailScorpion.user.astro;
                    holder2.tv_name.setText(strinfo);
                }
                holder2.tv_content.setText(detailScorpion.user.content);
                holder2.tv_post_date.setText(detailScorpion.user.dt);
                // The count text is a string resource followed directly by the applicant value.
                holder2.tv_count.setText(self.getString(R.string.justdating_string00000066) + detailScorpion.user.applicant);
            } else if (holder instanceof MyHeader) {
                final MyHeader holder4 = (MyHeader) holder;
                Glide.with(self)
                        .load(detailScorpion.bannerShow.banner)
                        .centerCrop()
                        .into(holder4.iv_banner);
                holder4.tv_content.setText(detailScorpion.user.content);

            }
        }

        /**
         * The header type depends on whether the logged-in UNO, turned into a string, equals the
         * post's uno. For example, UNO 123 and user.uno "123" give the owner's header.
         */
        @Override
        public int getItemViewType(int position) {
            //通过判断显示类型，来创建不同的View
            if (position == 0) {
                if (String.valueOf(UserConfig.getInstance().UNO).equals(detailScorpion.user.uno))
                    return TYPE_MY_HEADER;
                else
                    return TYPE_HEADER;
            }
            return TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            // One extra row for the header: 8 entries in datas give 9 rows.
            return detailScorpion.datas.size() + 1;
        }
    }


    /**
     * Receives the network replies. msg.what is one of the codes passed to HttpLoader: 1/-1 for
     * loading the post, 10/-10 for applying, 20/-20 for deleting. Replies handled as success read
     * their body from the "result" key of the message data.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    setDoneBtn();
                    break;

                case 1:
                    try {
                        String rStr = msg.getData().getString("result");
                        JSONObject jo = new JSONObject(rStr);
                        int s = jo.optInt("s");
                        // Only a reply with s == 1 is parsed into the model. The title and button
                        // are set after parsing because both read the new fields.
                        if (s == 1) {
                            detailScorpion.pauser(rStr);
                            tv_title.setText(detailScorpion.bannerShow.subject);
                            setDoneBtn();
                        }

                        // A post with publish 0 shows a toast and closes the screen with result
                        // 2999 for the caller.
                        if (detailScorpion.user.publish == 0) {
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000251));
                            setResult(2999);
                            onBackPressed();
                        }

                        recyclerViewAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 10:
                    try {
                        String rStr = msg.getData().getString("result");
                        JSONObject jo = new JSONObject(rStr);
                        int s = jo.optInt("s");
                        // Any s other than 1 re-arms the button through setDoneBtn, because the
                        // click removed its listener. s == -2 also opens the purchase page.
                        if (s != 1) {
                            setDoneBtn();
                            if (jo.optInt("s") == -2) {
                                startPurchaseLikeActivity();
                            }
                        }

                        // sysDesc, when present, is shown whether or not the request succeeded.
                        if (jo.has("sysDesc")) {
                            RareFunction.ToastMsg(self, jo.optString("sysDesc"));
                        }
                        recyclerViewAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // A parse failure is handled like a network failure: a toast and a
                        // re-armed button.
                        e.printStackTrace();
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                        setDoneBtn();
                    }
                    break;
                case -10:
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    setDoneBtn();
                    break;
                case 20:
                    try {
                        String rStr = msg.getData().getString("result");
                        JSONObject jo = new JSONObject(rStr);
                        int s = jo.optInt("s");
                        // A successful delete closes the screen with result 2999 for the caller.
                        if (s == 1) {
                            setResult(2999);
                            onBackPressed();
                        }
                        if (jo.has("sysDesc")) {
                            RareFunction.ToastMsg(self, jo.optString("sysDesc"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        setDoneBtn();
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    }
                    break;
                case -20:
                    setDoneBtn();
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    break;
            }
        }
    };


    /**
     * GET request for the post by uno with opt publish_sel. Codes 1 and -1 route the reply into
     * the handler.
     */
    private void get_scorpion(String uno) {
        HttpLoader loader = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/date_scorpion/app_date_scorpion.php?", handler, 1, -1);
        loader.set_paraData("opt", "publish_sel");
        loader.set_paraData("uno", uno);
        loader.setGet();
        loader.start();
    }

    /**
     * The poster sees the delete label. Others see either an already-applied label, which gets no
     * listener, or an apply label. Each click removes its own listener first, so a second tap
     * cannot send another request until a reply re-arms the button.
     */
    private void setDoneBtn() {
        if (detailScorpion.user.uno.equals("" + UserConfig.getInstance().UNO)) {
            tv_done.setText(R.string.justdating_string00000371);
            tv_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_done.setOnClickListener(null);
                    // The delete reply returns as 20 on success or -20 on failure.
                    HttpLoader loader = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/date_scorpion/app_date_scorpion.php?", handler, 20, -20);
                    loader.set_paraData("opt", "publish_del");
                    loader.setPost();
                    loader.start();
                }
            });
        } else {
            // apply_act equal to "1" marks an existing application. The label changes but no
            // listener is set, so the button does nothing.
            if ("1".equals(detailScorpion.user.apply_act))
                tv_done.setText(R.string.justdating_string00000154);
            else {
                if (detailScorpion.user.apply_cost == 0)
                    tv_done.setText(R.string.justdating_string00000155);
                else {
                    String str = self.getString(R.string.justdating_string00000967);
                    // Every "##" in the string resource becomes the cost: apply_cost 30 turns "##"
                    // into "30".
                    str = str.replaceAll("##", "" + detailScorpion.user.apply_cost);
                    tv_done.setText(str);
                }

                tv_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label switches to the applied text before the reply arrives. A
                        // failure reply calls setDoneBtn, which restores the apply label and its
                        // listener because apply_act is still not "1".
                        tv_done.setText(R.string.justdating_string00000154);
                        tv_done.setOnClickListener(null);
                        HttpLoader loader = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/date_scorpion/app_date_scorpion.php?", handler, 10, -10);
                        loader.set_paraData("opt", "apply_add");
                        loader.set_paraData("uno", detailScorpion.user.uno);
                        loader.setPost();
                        loader.start();
                    }
                });
            }
        }
    }

    /**
     * Opens the purchase screen in its APPLY_DATING mode. It is reached when an apply reply
     * returns s == -2.
     */
    private void startPurchaseLikeActivity() {
        PurchaseInputDataEntity input = new PurchaseInputDataEntity();
        input.setPurchasePageType(PurchasePageType.APPLY_DATING);
        StartActivityHelper.startPurchaseLikeActivity(self, input);
    }


}
