/*
 * Shows a list of custom message strings held by the IMV3Controller, one row per string with a
 * text and a delete icon. Adding or deleting edits the list in place, refreshes the rows, then
 * hands the whole list back to the controller to save, so the shown rows and the saved copy change
 * together.
 */
package com.ed.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvivex.justdating.R;
import com.ed.mvc.controller.IMV3Controller;

import java.util.ArrayList;

public class CusMessageAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Public and read straight by getCount and getItem, so any outside change must be followed by
     * notifyDataSetChanged.
     */
    public ArrayList<String> msgs;
    private IMV3Controller imv3;
    public CusMessageAdapter(Context context, IMV3Controller imv3){
        mContext = context;
        this.imv3 = imv3;
        msgs = imv3.getCusMsgStrings();
    }

    public void addMessage(String msg){
        msgs.add(msg);
        this.notifyDataSetChanged();
        imv3.saveCusMsgStrings(msgs);
    }

    @Override
    public int getCount() {
        return msgs.size();
    }

    @Override
    public String getItem(int position) {
        return msgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Rows are inflated once and reused; the Holder kept in the view tag saves the
        // findViewById lookups on later binds.
        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.z_ed_listitem_cusmsg, null);
            holder = new Holder();
            holder.text = (TextView) convertView.findViewById(lib.image.R.id.text);
            holder.del = (ImageView) convertView.findViewById(R.id.del);
            convertView.setTag(holder);
        }
        else {
            holder = (Holder)convertView.getTag();
        }

        holder.text.setText(getItem(position));
        // The listener is replaced on every bind, so a reused row deletes the string at its
        // current position, e.g. row 2 removes msgs[2] and later items shift up by one.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgs.remove(position);
                CusMessageAdapter.this.notifyDataSetChanged();
                imv3.saveCusMsgStrings(msgs);
            }
        });
        return convertView;
    }

    class Holder{
        public TextView text;
        public ImageView del;
    }
}
