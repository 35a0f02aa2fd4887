/*
 * Binds Feeling items to cells inflated from feel_icon_big and reuses each cell through a
 * ViewHolder kept in its view tag. For each position it shows either the code as text (feel_type
 * 0) or an image (feel_type 1) and hides the other view. Images load through Glide when a resource
 * id is set; otherwise they are decoded from raw bytes.
 */
package com.galsarex.im;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.galsarex.function.RareFunction;

import java.util.ArrayList;

public class FeelingAdapter extends ArrayAdapter<Feeling> {
	private ArrayList<Feeling> m_f = null;
	private Context m_context = null;
	public FeelingAdapter(Context context, int textViewResourceId,
			ArrayList<Feeling> feels) {
		super(context, textViewResourceId, feels);
		m_f = feels;
		m_context = context;
	}
	
    @Override
    public View getView(int pos, View cView, ViewGroup parent) {
        final ViewHolder viewHolder;
        View v = cView;
        Feeling f_p = null;
        // An out-of-range position is caught, which leaves f_p null, so the cell is returned
        // without being rebound.
        try {
        	f_p = m_f.get(pos);
        }
        catch(Exception e) {
        	
        }
        if (cView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) m_context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated with a null parent, so the root layout parameters from
            // feel_icon_big are not applied.
            v = inflater.inflate(R.layout.feel_icon_big, null);
            viewHolder.ib = (ImageView) v.findViewById(R.id.iv);
            viewHolder.tv = (TextView) v.findViewById(R.id.tv);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) cView.getTag();
        }

        // Both visibilities are set in each branch because a recycled cell may still show the
        // other type's view.
        if (f_p != null) {
            switch (f_p.feel_type) {
            case 0:
                viewHolder.tv.setVisibility(View.VISIBLE);
            	viewHolder.ib.setVisibility(View.GONE);
        		viewHolder.tv.setText(f_p.code);
        		// setTextSize(float) uses sp units.
        		viewHolder.tv.setTextSize(16);
                break;
            case 1:
                viewHolder.ib.setVisibility(View.VISIBLE);
            	viewHolder.tv.setVisibility(View.GONE);
            	// A resource id takes precedence over res_data; if neither is set, a recycled cell
            	// keeps its previous image.
            	if(f_p.res_id > 0)
            	{
                    Glide.with(viewHolder.ib.getContext()).load(f_p.res_id)
                    .fitCenter().into(viewHolder.ib);	
            	}
            	else if(f_p.res_data != null)
            	{
            	    viewHolder.ib.setImageBitmap(RareFunction.decodeToBmp(f_p.res_data));
            	}
                break;
            }
        }
        return v;
    }
}
