/*
 * A delegate that wraps each inflated single-choice row in a vertical layout with an EditText
 * beneath it, so every holder owns one text field that bind shows or hides. Bind copies the text
 * and checked state from the OptionEntity. The adapter never changes the selection itself; it only
 * forwards the tapped position. The option list is held by reference, so the owner's updates
 * appear when it redraws.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.OptionEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

/**
 * Single-choice rows: one checked row per option, a tap reports the row's index to the listener,
 * which marks the selection and redraws. The option with id "1" ("other") shows a text field
 * while selected; the screen reads it through ItemViewHolder.getInputText().
 */
public class OptionViewTypeAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface OptionSelectionListener {
        void onOptionSelected(int index);
    }

    private final OptionSelectionListener listener;
    private final List<OptionEntity> options;

    public OptionViewTypeAdapter(OptionSelectionListener listener, List<OptionEntity> options) {
        this.listener = listener;
        this.options = options;
    }

    @Override
    public int getLayoutId() {
        // The root of this platform layout is a CheckedTextView, which createViewHolder relies on
        // when casting.
        return android.R.layout.simple_list_item_single_choice;
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        // The inflated check row goes into a vertical row together with the input field.
        Context context = view.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        row.addView(view);
        EditText input = new EditText(context);
        row.addView(input);
        // The vertical row, not the inflated view, becomes itemView, so RecyclerView sizes and
        // recycles the check row and the field together.
        return new ItemViewHolder(row, (CheckedTextView) view, input);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        OptionEntity option = options.get(position);
        viewHolder.textView.setText(option.getText());
        viewHolder.textView.setChecked(option.isSelected());
        // Decided again on every bind, so a reused holder hides a field left visible by its
        // previous option; GONE also removes the field's space from the row.
        viewHolder.inputView.setVisibility(option.isSelected() && StringUtils.isSameIgnoreCase(option.getId(), "1") ? View.VISIBLE : View.GONE);
        viewHolder.textView.setOnClickListener(v -> {
            // The position is read when the tap happens; a holder with no position, or a missing
            // listener, ignores the tap.
            int index = viewHolder.getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION && listener != null) {
                listener.onOptionSelected(index);
            }
        });
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView textView;
        final EditText inputView;

        ItemViewHolder(View itemView, CheckedTextView textView, EditText inputView) {
            super(itemView);
            this.textView = textView;
            this.inputView = inputView;
        }

        /**
         * Returns whatever the field holds now, or an empty string when nothing was typed.
         */
        public String getInputText() {
            return inputView.getText().toString();
        }
    }
}
