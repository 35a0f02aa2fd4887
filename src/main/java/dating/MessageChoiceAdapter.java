/*
 * Each row is the platform's single-choice list item, a CheckedTextView inflated per view holder.
 * Binding takes the text from messages and checks the row whose position equals selectedIndex. A
 * tap changes nothing in the adapter: the check moves only after setSelectedIndex is called and
 * the rows are bound again.
 */
package dating;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Single-choice list of greeting texts for the apply-dating dialog: the row at the selected index
 * shows checked, and a tap reports its index to the listener, which sets the new selection.
 */
public class MessageChoiceAdapter extends RecyclerView.Adapter<MessageChoiceAdapter.ChoiceViewHolder> {

    public interface OnMessageSelectedListener {
        void onMessageSelected(int index);
    }

    private final List<String> messages;
    private final OnMessageSelectedListener listener;
    /**
     * -1 matches no position, so no row is checked until a selection is set.
     */
    private int selectedIndex = -1;

    public MessageChoiceAdapter(List<String> messages, OnMessageSelectedListener listener) {
        this.messages = messages;
        this.listener = listener;
    }

    /**
     * Only records the index; the caller refreshes the rows.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public ChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        // The cast holds because the root of the single-choice layout is a CheckedTextView.
        return new ChoiceViewHolder((CheckedTextView) view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceViewHolder holder, int position) {
        holder.textView.setText(messages.get(position));
        holder.textView.setChecked(position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class ChoiceViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView textView;

        ChoiceViewHolder(CheckedTextView textView) {
            super(textView);
            this.textView = textView;
            textView.setOnClickListener(this::onClick);
        }

        private void onClick(View view) {
            int position = getBindingAdapterPosition();
            // NO_POSITION means the row is no longer bound at a valid position, so the tap is
            // dropped; a null listener also drops it.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onMessageSelected(position);
            }
        }
    }
}
