/*
 * Renders ContactUsResponseItemEntity rows, each with a message and time stamp and an optional
 * reply underneath. It uses the same layout and view ids as GenderExpertResponseItem, so both
 * entity types share one row design. The list is held by reference, and a null list yields no
 * rows.
 */
package app.adapter2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.contact.entity.ContactUsResponseItemEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

public class ResponseListItem implements MultiTypeAdapter.ItemAdapterDelegate {
    private final List<ContactUsResponseItemEntity> items;

    public ResponseListItem(List<ContactUsResponseItemEntity> items) {
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_contact_us_response_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder only ever returns a ContactUsViewHolder.
        bindMessage((ContactUsViewHolder) holder, position);
    }

    private void bindMessage(ContactUsViewHolder viewHolder, int position) {
        ContactUsResponseItemEntity item = items.get(position);
        viewHolder.messageView.setText(item.getMessage());
        viewHolder.timeStampView.setText(item.getTimeStamp());

        // Visibility is set in both branches so a recycled row that showed a reply does not keep
        // showing it for an item without one. For example, a row that showed a reply and is
        // rebound to an entry with an empty reply message gets GONE.
        if (StringUtils.isEmpty(item.getReplyMessage())) {
            viewHolder.replyLayout.setVisibility(View.GONE);
        } else {
            viewHolder.replyLayout.setVisibility(View.VISIBLE);

            viewHolder.replyMessageView.setText(item.getReplyMessage());
            viewHolder.replyTimeStampView.setText(item.getReplyTimeStamp());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ContactUsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so bindMessage is never reached with a null list.
        return items == null ? 0 : items.size();
    }

    private class ContactUsViewHolder extends RecyclerView.ViewHolder {
        TextView messageView;
        TextView timeStampView;

        View replyLayout;
        TextView replyMessageView;
        TextView replyTimeStampView;

        private ContactUsViewHolder(View view) {
            super(view);
            findViews(view);
        }

        /**
         * These ids must exist in adapter_contact_us_response_item, or the fields stay null and
         * binding fails.
         */
        private void findViews(View view) {
            messageView = view.findViewById(R.id.adapterContactUsResponseItem_messageTextView);
            timeStampView = view.findViewById(R.id.adapterContactUsResponseItem_timeStampTextView);

            replyLayout = view.findViewById(R.id.adapterContactUsResponseItem_replyLinearLayout);
            replyMessageView = view.findViewById(R.id.adapterContactUsResponseItem_replyMessageTextView);
            replyTimeStampView = view.findViewById(R.id.adapterContactUsResponseItem_replyTimeStampTextView);
        }
    }
}
