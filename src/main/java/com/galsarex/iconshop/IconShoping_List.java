/*
 * Lists shop items and opens the detail screen for the one tapped. onCreate queues
 * IconShoping_ListLoader, and Icon_handler's case 401920 clears the shared list and refills it
 * from a "result" string through parseJson; IconShoping_ListAdapter draws rows straight from that
 * list. Tapping a row starts IconShoping_Detail with request 77654. A detail result of 888 reloads
 * the list and passes 888 up, while 889 passes 889 up and closes this screen.
 */
package com.galsarex.iconshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvivex.justdating.R;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.moudle.ThreadCenter;
import com.galsarex.part.IpartActivity;
import com.galsarex.record.Error_log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class IconShoping_List extends IpartActivity {
    private Activity m_Activity = null;
    ArrayList<IconShopListItem> list;
    IconShoping_ListAdapter     adapter;
    ListView                    Mainlv_msgs;
    private boolean             isLodaing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.icon_shop_list);
        m_Activity = this;
        // Writes false to "feelnew_see" in the "ipart" preferences each time the screen is
        // created; commit() writes synchronously.
        SharedPreferences settings = self.getSharedPreferences("ipart", 0);
        settings.edit().putBoolean("feelnew_see", false).commit();
        final Button buttonHome = (Button) findViewById(R.id.btn_home);
        buttonHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                // Leaves without setting a result.
                IpartImageCenter.Continue();
                finish();
                overridePendingTransition(R.anim.slid_right, R.anim.slid_out_right);
            }
        });

        list = new ArrayList<IconShopListItem>();
        // Icon_handler runs on the UI thread, so no reply can be handled before onCreate returns
        // and the adapter is attached.
        ThreadCenter.addThread(new IconShoping_ListLoader(m_Activity, Icon_handler));
        Mainlv_msgs = (ListView) findViewById(R.id.lv_msgs);
        adapter = new IconShoping_ListAdapter();
        Mainlv_msgs.setAdapter(adapter);
        Mainlv_msgs.setOnItemClickListener(itemClickListener);
    }

    private Handler Icon_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case 987://收到執行結果輸出
                    // Same ImageBox handling as in IconShoping_Detail, but without a surrounding
                    // catch.
                    ImageBox mbox = (ImageBox) msg.obj;
                    mbox.setBitmapToViewAndDestory();
                    mbox = null;
                    break;
                case 401920:
                    isLodaing = false;
                    // Cleared before parsing, so a reload after a detail result of 888 replaces
                    // the rows instead of appending duplicates.
                    list.clear();
                    parseJson(bundle.getString("result"));
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // arg3 is the row id, and getItemId returns the position, so it indexes list directly;
        // onActivityResult checks the request code 77654.
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            Intent intent = new Intent(m_Activity, IconShoping_Detail.class);
            intent.putExtra("item_no", list.get((int) arg3).id);
            m_Activity.startActivityForResult(intent, 77654);
            overridePendingTransition(R.anim.slid_left, R.anim.slid_out_left);
        }
    };

    /**
     * Expects a top-level JSON array of objects with id, icon, title, is_new, point and crystal;
     * is_new equal to 1 marks the item new.
     */
    void parseJson(String _Json) {
        try {
            JSONArray jsonRec = new JSONArray(_Json);
            for (int j = 0; j < jsonRec.length(); j++) {
                // An element missing a key is dropped on its own; the elements before and after it
                // are kept.
                try {
                    JSONObject jsonOne   = jsonRec.getJSONObject(j);
                    IconShopListItem item = new IconShopListItem();
                    item.id = jsonOne.getInt("id");
                    item.icon_url = jsonOne.getString("icon");
                    RareFunction.debug("item.icon_url:"+item.icon_url,4);
                    item.title = jsonOne.getString("title");
                    item.isNew = jsonOne.getInt("is_new") == 1;
                    item.point = jsonOne.getInt("point");
                    item.crystal = jsonOne.getInt("crystal");
                    list.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // The adapter is notified even when the text is not an array, so the list, already
            // cleared, shows as empty.
            adapter.notifyDataSetChanged();
            Error_log.ipart_ErrProcess(e, _Json);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The -12345 that the detail screen's back and home buttons send matches neither branch,
        // so nothing happens then.
        if (resultCode == 888 && requestCode == 77654) {
            ThreadCenter.addThread(new IconShoping_ListLoader(m_Activity, Icon_handler));
            setResult(888);
        } else if (resultCode == 889 && requestCode == 77654) {
            setResult(889);
            finish();
        }
    }

    /**
     * Reads list directly, so getCount follows its size, and notifyDataSetChanged is needed after
     * each change.
     */
    public class IconShoping_ListAdapter extends BaseAdapter {
        public class ViewHolder {
            RelativeLayout layout;
            ImageView      icon_photo;
            ImageView      newmark;
            TextView       icon_name, i_bit_val, i_cry_val;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View poolView, ViewGroup parent) {
            View          myView;
            ViewHolder    holder;
            IconShopListItem item = null;
            // Rows are recycled: a new view is inflated and its children cached in a ViewHolder
            // tag only when no pooled view is offered.
            if (poolView == null) {
                holder = new ViewHolder();
                myView = ((LayoutInflater) self.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.icon_shop_list_item, null);
                holder.layout = (RelativeLayout) myView.findViewById(R.id.icon_layout);
                holder.icon_photo = (ImageView) myView.findViewById(R.id.icon_photo);
                holder.newmark = (ImageView) myView.findViewById(R.id.newmark);
                holder.icon_name = (TextView) myView.findViewById(R.id.icon_name);
                holder.i_bit_val = (TextView) myView.findViewById(R.id.i_bit_val);
                holder.i_cry_val = (TextView) myView.findViewById(R.id.i_cry_val);
                myView.setTag(holder);
            } else {
                myView = poolView;
                holder = (ViewHolder) myView.getTag();
            }
            // If position is out of range the lookup throws, item stays null, and a recycled row
            // keeps its old contents.
            try {
                item = list.get(position);
            } catch (Exception e) {
            }
            if(item!=null) {
                RareFunction.debug("item.icon_url:"+item.icon_url,3);
                // Each bind starts an image load into the holder's ImageView, with Icon_handler as
                // the handler.
                IpartImageCenter.LoadBmp(Icon_handler, holder.icon_photo, item.icon_url, "IconShopList");
                holder.newmark.setVisibility(item.isNew ? View.VISIBLE : View.INVISIBLE);
                holder.icon_name.setText(item.title);
                holder.i_bit_val.setText(String.valueOf(item.point));
                holder.i_cry_val.setText(String.valueOf(item.crystal));
            }else{
                RareFunction.debug("position NULL:"+position,3);
            }
            return myView;
        }
    }
    @Override
    public void onBackPressed() {
        IpartImageCenter.Continue();
        finish();
        overridePendingTransition(R.anim.slid_right, R.anim.slid_out_right);
    }
}
