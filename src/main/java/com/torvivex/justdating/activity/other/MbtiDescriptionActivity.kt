/*
 * Shows a screen of MBTI type items taken from a serialized MbtiTypeResponseEntity in the
 * launching intent. The items appear in a horizontal list, and an optional button opens a web
 * page. onCreate inflates the binding, registers with BroadcastReceiverHelper, reads the extra and
 * then builds the views; onDestroy unregisters. The extra must be read before the views are built,
 * because both the list and the button skip their setup when typeResponse is null.
 */
package com.torvivex.justdating.activity.other

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.MbtiTypeAdapter
import app.binding2.ActivityMbtiDescriptionBinding
import com.torvivex.justdating.R
import com.torvivex.justdating.helper.ActivityNavigator
import com.torvivex.justdating.helper.BroadcastReceiverHelper
import com.torvivex.justdating.webservice.task.profile.entity.MbtiTypeResponseEntity
import java.io.Serializable
import com.torvivex.justdating.activity.base.BaseActivity
import multitype.MultiTypeAdapter

class MbtiDescriptionActivity : BaseActivity(), BroadcastReceiverHelper.Listener {

    /**
     * Stays null when the intent has no entity under the key. The list then gets no adapter and
     * the button keeps its layout text with no click handler.
     */
    private var typeResponse: MbtiTypeResponseEntity? = null

    private lateinit var binding: ActivityMbtiDescriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMbtiDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paired with removeListener in onDestroy, so the registration lasts exactly as long as
        // the activity.
        BroadcastReceiverHelper.addListener(this)

        // Must run before setupViews, because every setup step reads typeResponse.
        readIntentExtras()
        setupViews()
    }

    override fun onDestroy() {
        BroadcastReceiverHelper.removeListener(this)
        super.onDestroy()
    }

    private fun setupViews() {
        setupToolbar()
        setupButton()
        setupLayoutManager()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // With no response or no item list, the method returns before any adapter is attached.
        val timelineEntities = typeResponse?.mbtiTypeItemEntityList ?: return

        val adapter = MultiTypeAdapter(this, arrayListOf(
            MbtiTypeAdapter(timelineEntities)
        ))
        binding.customRecyclerView.adapter = adapter
    }

    private fun setupLayoutManager() {
        binding.customRecyclerView.apply {
            setHasFixedSize(true)
            // Horizontal and not reversed, so the items scroll left to right in list order.
            layoutManager = LinearLayoutManager(this@MbtiDescriptionActivity, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun setupButton() {
        val button = typeResponse?.mbtiButtonEntity ?: return
        binding.nextButton.text = button.text
        binding.nextButton.setOnClickListener {
            // The button's own text doubles as the title passed along with the URL.
            ActivityNavigator.openWebView(this, button.text, button.url,
                true,
                false,
                true)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = getString(R.string.justdating_string00002077)
            setTitleTextColor(ContextCompat.getColor(this@MbtiDescriptionActivity, R.color.white))
        }

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun readIntentExtras() {
        intent?.let {
            // The cast below throws ClassCastException if some other Serializable type is stored
            // under this key.
            val serializableExtra: Serializable? = it.getSerializableExtra("INPUT_MBTI_TYPE_ENTITY")
            if (serializableExtra != null) {
                typeResponse = serializableExtra as MbtiTypeResponseEntity
            }
        }
    }

    companion object
}
