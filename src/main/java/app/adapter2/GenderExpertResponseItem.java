/*
 * Lists message entries from GenderExpertResponseItemEntity. Each row shows the message and its
 * time stamp and, only when a reply exists, the reply text and its time stamp below. The list is
 * held by reference and read on every count and bind, and a null list gives no rows. Views are
 * looked up once per holder in findViews and reused on each bind.
 */
package app.adapter2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.contact.entity.GenderExpertResponseItemEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

public class GenderExpertResponseItem implements MultiTypeAdapter.ItemAdapterDelegate {
    private final List<GenderExpertResponseItemEntity> items;

    public GenderExpertResponseItem(List<GenderExpertResponseItemEntity> items) {
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_contact_us_response_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds a GenderExpertViewHolder.
        bindMessage((GenderExpertViewHolder) holder, position);
    }

    private void bindMessage(GenderExpertViewHolder viewHolder, int position) {
        GenderExpertResponseItemEntity item = items.get(position);
        viewHolder.messageView.setText(item.getMessage());
        viewHolder.timeStampView.setText(item.getTimeStamp());

        // An empty reply hides the whole reply block. Both branches set visibility explicitly
        // because a recycled holder may still carry the visibility left by the item it showed
        // before.
        if (StringUtils.isEmpty(item.getReplyMessage())) {
            viewHolder.replyLayout.setVisibility(View.GONE);
        } else {
            viewHolder.replyLayout.setVisibility(View.VISIBLE);

            viewHolder.replyMessageView.setText(item.getReplyMessage());
            // The reply fields are written only when the block is shown. A hidden block may keep
            // text from an earlier item, but that text stays out of view.
            viewHolder.replyTimeStampView.setText(item.getReplyTimeStamp());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new GenderExpertViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private class GenderExpertViewHolder extends RecyclerView.ViewHolder {
        TextView messageView;
        TextView timeStampView;

        View replyLayout;
        TextView replyMessageView;
        TextView replyTimeStampView;

        private GenderExpertViewHolder(View view) {
            super(view);
            // Lookups happen once here, so binding only sets text and visibility on cached views.
            findViews(view);
        }

        private void findViews(View view) {
            messageView = view.findViewById(R.id.adapterContactUsResponseItem_messageTextView);
            timeStampView = view.findViewById(R.id.adapterContactUsResponseItem_timeStampTextView);

            replyLayout = view.findViewById(R.id.adapterContactUsResponseItem_replyLinearLayout);
            replyMessageView = view.findViewById(R.id.adapterContactUsResponseItem_replyMessageTextView);
            replyTimeStampView = view.findViewById(R.id.adapterContactUsResponseItem_replyTimeStampTextView);
        }
    }
}
