/*
 * Shows the draft list from AppPreferences as editable rows plus one trailing add row, reading the
 * list again in every count, type and bind call so the rows follow what is stored. Typing is saved
 * by a TextWatcher that each bind attaches after detaching the holder's previous one. Add and
 * remove taps only call the addItem and removeItem callbacks. Positions below the draft count are
 * drafts, and the last position is the add row.
 */
package adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.torvivex.justdating.manager.AppPreferences

/**
 * The saved chat drafts of ChatRoomDraftActivity: one editable row per draft (AppPreferences' draft list, read
 * fresh on each bind) with a remove button, and a last row whose button adds a blank draft. Edits are saved to
 * the list as they are typed; adding and removing are left to the owner, which saves and redraws.
 */
class DraftAdapter(
    private val addItem: () -> Unit,
    private val removeItem: (String, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class DraftViewHolder(
        val layout: LinearLayout,
        val editText: EditText,
        val removeView: ImageView
    ) : RecyclerView.ViewHolder(layout) {
        /**
         * The watcher attached by the last bind, kept so the next bind of this reused holder can
         * detach it; it is null until the first bind.
         */
        var watcher: TextWatcher? = null
    }

    private class AddViewHolder(val addView: ImageView) : RecyclerView.ViewHolder(addView)

    private fun drafts(): List<String> = AppPreferences.getInstance().draftList

    /**
     * One more than the draft count: 3 drafts give 4 rows, with positions 0 to 2 as drafts and 3
     * as the add row; an empty list still shows the add row.
     */
    override fun getItemCount(): Int = drafts().size + 1

    override fun getItemViewType(position: Int): Int = if (position < drafts().size) TYPE_DRAFT else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // 16 dp in pixels, truncated: at density 2.75 this is 44 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        if (viewType == TYPE_ADD) {
            val addView = ImageView(context)
            addView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView.setPadding(padding, padding, padding, padding)
            addView.setImageResource(android.R.drawable.ic_input_add)
            return AddViewHolder(addView)
        }
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layout.setPadding(padding, 0, 0, 0)
        val editText = EditText(context)
        layout.addView(editText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val removeView = ImageView(context)
        removeView.setPadding(padding, padding, padding, padding)
        removeView.setImageResource(android.R.drawable.ic_menu_delete)
        layout.addView(removeView)
        return DraftViewHolder(layout, editText, removeView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddViewHolder) {
            holder.addView.setOnClickListener { addItem.invoke() }
            return
        }
        holder as DraftViewHolder
        // Detach first: setText below would otherwise run the previous watcher and save the list
        // again, and watchers would pile up on a reused holder.
        holder.watcher?.let { holder.editText.removeTextChangedListener(it) }
        holder.editText.setText(drafts()[position])
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Read when the edit happens, not the bound position, so the text goes to the
                // row's current index; NO_POSITION (-1) fails the range check and nothing is
                // saved.
                val index = holder.bindingAdapterPosition
                val items = AppPreferences.getInstance().draftList
                if (index in items.indices) {
                    // A null Editable is stored as an empty string, and the whole list is written
                    // back after each change.
                    items[index] = s?.toString() ?: ""
                    AppPreferences.getInstance().saveDraftList(items)
                }
            }
        }
        holder.watcher = watcher
        holder.editText.addTextChangedListener(watcher)
        holder.removeView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            val items = drafts()
            // Taps on a holder with no position, or after the list has shrunk below it, are
            // ignored; the callback gets the draft text and its index.
            if (index in items.indices) {
                removeItem.invoke(items[index], index)
            }
        }
    }

    private companion object {
        const val TYPE_DRAFT = 0
        const val TYPE_ADD = 1
    }
}
