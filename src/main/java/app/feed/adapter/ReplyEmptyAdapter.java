/*
 * Supplies either one text row or none to a multi-type list, depending on a visibility flag set
 * from outside. Callers store text and visibility; getItemCount reports 1 or 0, and bindViewHolder
 * copies the stored text into the row. The setters only store values, so the owning list must be
 * refreshed before changes appear.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;

import multitype.MultiTypeAdapter;

public class ReplyEmptyAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    /**
     * Defaults to false, so the row is absent until setVisible(true) is called.
     */
    private boolean visible;
    private String text;

    public ReplyEmptyAdapter() {}

    @Override
    public int getLayoutId() {
        return R.layout.adapter_feed_reply_empty_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ReplyEmptyViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindText((ReplyEmptyViewHolder) viewHolder);
    }

    public String getText() {
        return text;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int getItemCount() {
        return isVisible() ? 1 : 0;
    }

    private void bindText(ReplyEmptyViewHolder holder) {
        // Reads the text at bind time, so a setText call made after binding shows only after the
        // row is bound again.
        holder.emptyText.setText(getText());
    }

    private class ReplyEmptyViewHolder extends RecyclerView.ViewHolder {
        TextView emptyText;

        private ReplyEmptyViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View v) {
            emptyText = v.findViewById(R.id.adapterFeedReplyEmptyItem_emptyTextView);
        }
    }
}
