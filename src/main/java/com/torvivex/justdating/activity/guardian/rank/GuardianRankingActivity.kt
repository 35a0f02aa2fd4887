/*
 * Shows the guardian ranking screen. It first reads a target id and a photo URL from the launching
 * intent into the view model, so both are set before the first composition. It then renders
 * GuardianRankingScreen inside a dark Material scaffold under an empty, transparent top bar. A
 * coroutine on the activity's lifecycle scope mirrors the view model's loading flag onto the base
 * activity's loading page.
 */
package com.torvivex.justdating.activity.guardian.rank

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.torvivex.justdating.activity.base.BaseActivity
import com.torvivex.justdating.activity.guardian.rank.screen.GuardianRankingScreen
import com.torvivex.justdating.activity.guardian.rank.viewmodel.GuardianRankingViewModel

class GuardianRankingActivity : BaseActivity() {

    private val viewModel by viewModels<GuardianRankingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty turns a missing extra into an empty string, so the setters never receive null.
        viewModel.setTargetId(intent.getStringExtra("INPUT_STRING_TARGET_ID").orEmpty())
        viewModel.setTargetPhotoUrl(intent.getStringExtra("INPUT_STRING_TARGET_PHOTO_URL").orEmpty())
        setContent {
            MaterialTheme {
                Scaffold(
                    topBar = {
                        TopBar()
                    },
                    containerColor = Color(0xFF190A28),
                    contentColor = Color(0xFF190A28)
                ) { innerPadding ->
                    Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.TopStart) {
                        GuardianRankingScreen(viewModel = viewModel)
                    }
                }
            }
        }
        // The loading page follows the state from here, not from the composition: the loading page hides the
        // Compose view, and a hidden view never recomposed to hide the loading page again.
        lifecycleScope.launch {
            // snapshotFlow emits the current value first and then only on change, so showLoading
            // and hideLoading are not repeated for an unchanged flag. Collection lasts until
            // lifecycleScope is cancelled when the activity is destroyed.
            snapshotFlow { viewModel.isLoading.value }.collect { isLoading ->
                if (isLoading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }
    }

    companion object
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar() {
    TopAppBar(
        title = { },
        navigationIcon = { },
        colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = Color.Transparent)
    )
}

@Preview
@Composable
private fun GuardianRankingActivityPreview() {
    MaterialTheme {
        // Only the top bar is previewed, because GuardianRankingScreen needs the activity's view
        // model.
        TopBar()
    }
}
