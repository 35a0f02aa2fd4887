/*
 * Runs a dialog-styled screen that lets the user pick one string from a JSON list passed in the
 * intent, then broadcasts the choice. readIntentExtras turns the strings into OptionEntity objects
 * and marks the one at checkedIndex. setupList hands them to OptionViewTypeAdapter, which reports
 * taps through onOptionSelected. The confirm button broadcasts tagIndex with the current
 * checkedIndex and closes. The close button finishes without broadcasting.
 */
package com.torvivex.justdating.activity.other

import android.os.Bundle
import android.view.View
import app.adapter2.OptionViewTypeAdapter
import app.binding2.ActivitySingleChoiceItemsDialogBinding
import app.util.CollectionUtils
import app.util.StringUtils
import com.torvivex.justdating.R
import com.torvivex.justdating.helper.AppBroadcasts
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager
import com.torvivex.justdating.webservice.OptionEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvivex.justdating.activity.base.BaseActivity
import multitype.MultiTypeAdapter

class SingleChoiceItemsDialogActivity : BaseActivity(), OptionViewTypeAdapter.OptionSelectionListener {

    /**
     * Passed back unchanged in both broadcasts; it is 0 when the intent does not carry it.
     */
    private var tagIndex: Int = 0
    /**
     * Index of the selected option. It defaults to 0, so the first option is preselected when no
     * index is given.
     */
    private var checkedIndex: Int = 0
    private var content: String = ""

    private var options: MutableList<OptionEntity> = ArrayList()

    private var adapter: MultiTypeAdapter? = null

    private lateinit var binding: ActivitySingleChoiceItemsDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fades in on entry; finish applies the same pair so the exit fades as well.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300)

        binding = ActivitySingleChoiceItemsDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        readIntentExtras()
        setupViews()
    }

    private fun setupViews() {
        setupList()
        setupHeader()
        setupCloseButton()
        setupConfirmButton()
    }

    private fun setupConfirmButton() {
        binding.positiveButton.setOnClickListener {
            // checkedIndex is sent as is and is not compared with the number of options here.
            AppBroadcasts.sendUpdateSingleChoiceItem(this, tagIndex, checkedIndex)
            finish()
        }
    }

    private fun setupCloseButton() {
        binding.negativeButton.setOnClickListener { finish() }
    }

    private fun setupHeader() {
        // Hidden when content is empty. The click listener is still attached, but a GONE view
        // receives no taps.
        binding.extraTextView.visibility = if (StringUtils.isNotEmpty(content)) View.VISIBLE else View.GONE
        binding.extraTextView.text = content
        binding.extraTextView.setOnClickListener {
            AppBroadcasts.sendClickExtraContent(this, tagIndex)
        }
    }

    private fun setupList() {
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(this)
        // onOptionSelected changes the isSelected flags on these option objects and then notifies
        // this adapter.
        adapter = MultiTypeAdapter(this, arrayListOf(OptionViewTypeAdapter(this, options)))
        binding.recyclerView.adapter = adapter
        // Brings the preselected option into view, for example the eighth row when checkedIndex is
        // 7.
        binding.recyclerView.smoothScrollToPosition(checkedIndex)
    }

    private fun readIntentExtras() {
        intent?.let {
            tagIndex = it.getIntExtra("INPUT_INT_TAG_INDEX", 0)
            checkedIndex = it.getIntExtra("INPUT_INT_CHECKED_INDEX", 0)
            content = it.getStringExtra("INPUT_STRING_EXTRA_CONTENT") ?: ""

            val itemString = it.getStringExtra("INPUT_JSON_ITEM_LIST")
            if (StringUtils.isNotEmpty(itemString)) {
                // Expects a JSON array of strings, for example ["A","B","C"] gives three options.
                // Malformed JSON makes Gson throw.
                val itemStrings = Gson().fromJson<List<String>>(itemString, object : TypeToken<List<String>>(){}.type)
                // Each string becomes an unselected option with an empty id, so only its position
                // and text tell options apart. Afterwards the option at checkedIndex is flagged,
                // if getOrNull finds one.
                options = itemStrings.map {
                    OptionEntity().apply {
                        isSelected = false
                        id = ""
                        text = it
                    }
                }.toMutableList()

                (CollectionUtils.getOrNull(options, checkedIndex) as OptionEntity?)?.isSelected = true
            }
        }
    }

    /**
     * Overriding finish gives both the close and confirm paths the same fade-out.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300)
    }

    override fun onOptionSelected(index: Int) {
        checkedIndex = index
        
        // Keeps exactly one option selected. For example, moving from index 2 to 5 sets option 5
        // true and option 2 false.
        for (i in 0 until options.size) {
            options[i].isSelected = i == checkedIndex
        }

        // Refreshes the whole list because both the old and the new row change.
        adapter?.notifyDataSetChanged()
    }

    companion object
}
