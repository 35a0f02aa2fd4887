/*
 * Binds a list of tag entities as selectable rows in a multi-type list. It mirrors each entity's
 * selected flag onto the row layout and text, and shows an icon only when the tag has an icon URL.
 * Taps are reported by row position to OnTagClickListener. The adapter keeps no selection of its
 * own, so the list passed in, or set through setTags, decides what appears selected when rows are
 * next bound.
 */
package app.chatbar.adapter;

import app.util.StringUtils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AdapterChatBarTagBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.bar.entity.ChatBarTagEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

public class ChatBarTagAdapter implements MultiTypeAdapter.ItemAdapterDelegate {
    private final ChatBarTagAdapter.OnTagClickListener listener;
    private List<ChatBarTagEntity> tags;

    public ChatBarTagAdapter(ChatBarTagAdapter.OnTagClickListener listener, List<ChatBarTagEntity> tags) {
        this.listener = listener;
        this.tags = tags;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TagViewHolder holder = (TagViewHolder) viewHolder;
        AdapterChatBarTagBinding binding = holder.binding;
        // Reads the position straight from the list, so position must lie between 0 and
        // getItemCount() minus one.
        ChatBarTagEntity entity = tags.get(position);

        binding.tagLayout.setSelected(entity.isSelect());
        // Both branches set visibility because a recycled holder keeps the state of the row it
        // showed before.
        if (StringUtils.isEmpty(entity.getTagIcon())) {
            binding.tagIconImageView.setVisibility(View.GONE);
        } else {
            binding.tagIconImageView.setVisibility(View.VISIBLE);
            binding.tagIconImageView.setSourceUrl(entity.getTagIcon()).loadWithController();
        }
        binding.tagTextView.setText(entity.getTagText());
        binding.tagTextView.setSelected(entity.isSelect());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new TagViewHolder(AdapterChatBarTagBinding.bind(view));
    }

    /**
     * Only replaces the reference; rows already on screen change only when they are bound again.
     */
    public void setTags(List<ChatBarTagEntity> tags) {
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_chat_bar_tag;
    }

    private class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AdapterChatBarTagBinding binding;

        public TagViewHolder(AdapterChatBarTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once, when the holder is created, not on every bind.
            binding.tagLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's current layout position rather than a captured index, so the
            // position stays correct after rows move.
            listener.onTagSelected(getLayoutPosition());
        }
    }

    public interface OnTagClickListener {
        void onTagSelected(int position);
    }
}
