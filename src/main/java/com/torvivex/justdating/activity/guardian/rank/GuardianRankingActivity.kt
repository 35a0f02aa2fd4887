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
        // A missing extra becomes an empty string, so the view model always receives a non-null
        // id; an empty id is passed through unchanged.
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
                        // The state holder is read once per composition of this Box and
                        // remembered, so recomposition keeps observing the same state rather than
                        // requesting a new one.
                        val isLoading by remember { viewModel.isLoading }

                        // The loading overlay follows the state on every recomposition, so a
                        // screen shown while loading still gets hidden when it turns false.
                        if (isLoading) {
                            showLoading()
                        } else {
                            hideLoading()
                        }

                        GuardianRankingScreen(viewModel = viewModel)
                    }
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
        TopBar()
    }
}
