/*
 * Shows photos, given as local paths or web URLs, in a RecyclerView and opens PhotoShow at the
 * tapped photo. The path list is kept as given and also copied into a String array, because the
 * Intent extra is an array; both are set in the constructor and replaced together in
 * notifyDataSetChanged(ArrayList).
 */
package com.ed.mvc.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torvivex.justdating.R;
import com.galsarex.photo.PhotoShow;

import java.io.File;
import java.util.ArrayList;

/**
 * 展示用户相册
 */
public class LocalImagesAdapter extends RecyclerView.Adapter<LocalImagesAdapter.Holder> {

    private ArrayList<String> images;
    /**
     * Array copy of images passed as the photos extra; with a null list it stays null, or keeps
     * the earlier copy after notifyDataSetChanged.
     */
    private String[] s_images;

    public LocalImagesAdapter(ArrayList<String> images) {
        this.images = images;

        if (images != null) {
            s_images = new String[images.size()];
            for (int i = 0; i < images.size(); i++) {
                s_images[i] = this.images.get(i);
            }
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_ed_item_localimage, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // imageView绑定图片
        String path = images.get(position);
        // Any path containing http anywhere is loaded as a URL string, everything else as a local
        // File; both are scaled with fitCenter.
        if (!path.contains("http")) {
            RequestBuilder requestBuilder = Glide.with(holder.pic.getContext())
                    .load(new File(path)).fitCenter();
            requestBuilder.into(holder.pic);

        } else {
            RequestBuilder requestBuilder = Glide.with(holder.pic.getContext())
                    .load(path).fitCenter();
            requestBuilder.into(holder.pic);
        }

        // item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), PhotoShow.class);
                intent.putExtra("photos", s_images);
                // The index is the bind-time position, so PhotoShow opens on that entry of the
                // photos array.
                intent.putExtra("index", position);
                view.getContext().startActivity(intent);
            }
        });
    }

    public void notifyDataSetChanged(ArrayList<String> images) {
        this.images = images;

        if (images != null) {
            s_images = new String[images.size()];
            for (int i = 0; i < images.size(); i++) {
                s_images[i] = this.images.get(i);
            }
        }

        // The base refresh runs only after both fields are replaced, so rebinding sees the new
        // list.
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so no bind or click can reach the null list or array.
        return images == null ? 0 : images.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.pic)
        ImageView pic;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
