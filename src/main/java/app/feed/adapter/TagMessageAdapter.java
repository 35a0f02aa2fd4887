/*
 * Lists fixed message strings inside a MultiTypeAdapter, one text row each, and reports taps with
 * the row's layout position to TagMessageClickListener. The list is set once in the constructor
 * and never replaced; a null list gives no rows.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;

import java.util.List;

import multitype.MultiTypeAdapter;

public class TagMessageAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface TagMessageClickListener {
        void onMessageClick(int position);
    }

    private final TagMessageClickListener listener;
    private final List<String> messages;

    public TagMessageAdapter(TagMessageClickListener listener, List<String> tagMessages) {
        this.listener = listener;
        this.messages = tagMessages;
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_feed_tag_message_item;
    }

    private class TagMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView messageView;

        private TagMessageViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {

            messageView = itemView.findViewById(R.id.adapterFeedTagMessageItem_tagMessageTextView);
            messageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // No id check is needed, because the message text view is the only view wired to this
            // listener.
            listener.onMessageClick(getLayoutPosition());
        }
    }

    private void bindItem(TagMessageViewHolder h, int position) {

        String message = messages.get(position);
        h.messageView.setText(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        bindItem((TagMessageViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {

        return new TagMessageViewHolder(view);
    }
}
