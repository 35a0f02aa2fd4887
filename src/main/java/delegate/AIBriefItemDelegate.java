/*
 * Shows AI brief categories from a list held by reference, so the row count follows whatever the
 * caller later puts in it. MultiTypeAdapter inflates getLayoutId's layout and calls
 * createViewHolder once per row view, which finds the title and option container. bindViewHolder
 * rebuilds that row's check boxes from the category's sub items on every bind. A tap goes to the
 * listener first, and only afterwards is the box set from the entity's stored state.
 */
package delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.profile.ai.entity.AIBriefItemEntity;
import com.torvivex.justdating.webservice.task.profile.ai.entity.AIBriefSubItemEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

/**
 * One row per AI brief category: its title and a check box per answer option. A tap is passed to
 * the listener with the row position and the option's code; the box then shows the option's stored
 * state, so a pick the listener refuses (over the category's maximum) is undone on screen.
 */
public class AIBriefItemDelegate implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface Listener {
        void onSubItemCheckedChanged(int position, String type, boolean hasSelected);

        void onSubItemContentChanged(int position, String type, String content);
    }

    private final Listener listener;
    private final List<AIBriefItemEntity> items;

    public AIBriefItemDelegate(Listener listener, List<AIBriefItemEntity> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_ai_brief_item;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AIBriefItemEntity item = items.get(position);
        viewHolder.titleTextView.setText(item.getTitle());
        // A recycled row still holds the previous category's boxes; without clearing them, binding
        // would stack the new boxes under the old ones.
        viewHolder.subItemLayout.removeAllViews();
        // A category with no sub item list shows only its title.
        if (item.getAiBriefSubItemEntityList() == null) {
            return;
        }
        for (AIBriefSubItemEntity subItem : item.getAiBriefSubItemEntityList()) {
            CheckBox checkBox = new CheckBox(holder.itemView.getContext());
            checkBox.setText(subItem.getMessage());
            checkBox.setChecked(subItem.isSelected());
            // The position is looked up at tap time, not captured at bind, so it is the row's
            // current position in the adapter that bound it.
            checkBox.setOnClickListener(v -> {
                listener.onSubItemCheckedChanged(viewHolder.getBindingAdapterPosition(), subItem.getCode(), checkBox.isChecked());
                // The click has already toggled the box; this sets it to whatever the entity holds
                // after the listener returns, so an option the listener left unselected shows
                // unchecked again.
                checkBox.setChecked(subItem.isSelected());
            });
            viewHolder.subItemLayout.addView(checkBox, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView;
        final LinearLayout subItemLayout;

        ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.adapterAIBriefItem_titleTextView);
            subItemLayout = itemView.findViewById(R.id.adapterAIBriefItem_subItemLayout);
        }
    }
}
