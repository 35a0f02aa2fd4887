/*
 * Shows the saved draft messages in a vertical list and lets the user add or delete entries. Each
 * add or delete reads the draft list from AppPreferences, changes it, writes it back with
 * saveDraftList and then redraws the list. Both the back gesture and the toolbar's navigation
 * button finish the screen with RESULT_OK, so the caller gets the same result either way.
 */
package com.torvivex.justdating.activity.chat.room

import android.app.Activity
import android.os.Bundle
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ActivityChatRoomDraftBinding
import com.torvivex.justdating.manager.AppPreferences
import adapter.DraftAdapter
import com.torvivex.justdating.activity.base.BaseActivity

class ChatRoomDraftActivity : BaseActivity() {

    private lateinit var binding: ActivityChatRoomDraftBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatRoomDraftBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Replaces the default back handling, which would finish with RESULT_CANCELED when no
        // result has been set.
        onBackPressedDispatcher.addCallback {
            setResult(Activity.RESULT_OK)
            finish()
        }
        bindViews()
    }

    private fun bindViews() {
        bindToolbar()
        bindDraftRecyclerView()
    }

    private fun bindToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun bindDraftRecyclerView() {
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)

            // Both callbacks re-read the stored list before changing it and save it straight back,
            // so a change survives even if the screen closes; notifyDataSetChanged then redraws
            // every row, not just the one that changed.
            it.adapter = DraftAdapter(
                addItem = {
                    val items = AppPreferences.instance.draftList
                    items.add("")
                    AppPreferences.instance.saveDraftList(items)
                    it.adapter?.notifyDataSetChanged()
                },
                removeItem = { _, position ->
                    val items = AppPreferences.instance.draftList
                    items.removeAt(position)
                    AppPreferences.instance.saveDraftList(items)
                    it.adapter?.notifyDataSetChanged()
                }
            )
        }
    }
}
