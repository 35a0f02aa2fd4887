/*
 * Shows the photo at photoUrl, loaded asynchronously by Coil's AsyncImage, inside a vertically
 * scrollable box inset by the Scaffold's inner padding so it sits between the two bars.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun PhotoContent(innerPadding: PaddingValues, photoUrl: String) {
    val scrollState = rememberScrollState()

    // verticalScroll lets the user reach the rest of the image when its height of 1.5 times the
    // width is taller than the space between the bars, as in landscape; the remembered scroll
    // state keeps the position across recompositions.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(innerPadding)
            .verticalScroll(scrollState),
        contentAlignment = Alignment.TopStart
    ) {
        // aspectRatio(2 / 3f) sets height to 1.5 × width; at 360 dp wide that is 540 dp. Padding
        // comes after it, so the 16 dp inset is taken from that box, leaving 328 × 508 dp, which
        // clip then rounds and Crop fills.
        AsyncImage(
            model = photoUrl,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2 / 3f)
                .padding(16.dp)
                .clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop,
            contentDescription = null
        )
    }
}
