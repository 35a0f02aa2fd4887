/*
 * Draws the guardian ranking list in Jetpack Compose. GuardianRankingScreen reads the view model's
 * item list and selected item, then feeds that list into a LazyColumn whose keys, content types
 * and row content are all built from the same list. When an item is selected, a bar for it is
 * pinned over the bottom of the list. The other composables are row variants (a header entry with
 * a heart and two photos, a taller card and a compact row) plus the shared pieces they combine:
 * rank badge, title band, level chip, round photo and nickname.
 */
package com.torvivex.justdating.activity.guardian.rank.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torvivex.justdating.R
import com.torvivex.justdating.activity.guardian.rank.viewmodel.GuardianItemData
import com.torvivex.justdating.activity.guardian.rank.viewmodel.GuardianRankingViewModel
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.util.extension.toCResString

/**
 * Guardian 랭킹 화면(목록)의 각 아이템 ui 모음.
 * */

@Composable
fun GuardianRankingScreen(
    viewModel: GuardianRankingViewModel
) {
    // remember keeps this one SnapshotStateList instance. Because it is snapshot state, adding or
    // removing entries recomposes the readers below without the reference changing.
    val items: SnapshotStateList<GuardianItemData> = remember { viewModel.items }
    // Delegating with by reads the State's value here, so this composable recomposes when the
    // selection changes. That keeps the list's bottom padding and the bottom bar in step with the
    // selection.
    val selectedItem: GuardianItemData? by remember { viewModel.selectedItem }
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The 88dp bottom padding is the 80dp bar height plus the 8dp item spacing, so the last
        // row can scroll clear of the overlaid bar. With no selection, only 8dp is kept.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeColors.swatch02)
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = if (selectedItem != null) 88.dp else 8.dp
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each key joins index and rank, for example index 0 with rank 1 gives "0_1". The
            // index prefix keeps keys distinct even if two entries share a rank, which LazyColumn
            // requires. Because the index is in the key, an entry that moves position gets a new
            // key.
            items(
                count = items.size,
                key = GuardianRankingItemKey(
                    { index: Int, item: GuardianItemData -> "${index}_${item.rank}" },
                    items
                ),
                contentType = GuardianRankingItemContentType(items),
                itemContent = { GuardianRankingItemContent(items, viewModel).invoke(this, it) }
            )
        }
        // The bar is composed after the LazyColumn inside the same Box, so it draws on top of the
        // list instead of taking layout space from it.
        selectedItem?.let { selectedItemNotNull ->
            BottomMyRankingItem(selectedItemNotNull)
        }
    }
}

/**
 * Stacks a 56dp gradient band behind a centred column with an icon, the nickname, the level chip
 * and a heart image. Two photos sit over the heart: the view model's target photo and this entry's
 * photo.
 */
@Composable
internal fun FirstGuardianRankingItem(
    viewModel: GuardianRankingViewModel,
    item: GuardianItemData
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Alpha runs 0, 0.1, 0.4, 0.1, 0 across the width, so the band fades out at both edges and
        // is strongest in the middle.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            ThemeColors.swatch15.copy(alpha = 0f),
                            ThemeColors.swatch15.copy(alpha = 0.1f),
                            ThemeColors.swatch32.copy(alpha = 0.4f),
                            ThemeColors.swatch15.copy(alpha = 0.1f),
                            ThemeColors.swatch15.copy(alpha = 0f)
                        )
                    )
                )
        )
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_guard_1),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = item.nickname,
                style = TextStyle(
                    color = ThemeColors.swatch10,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            Spacer(modifier = Modifier.height(6.dp))
            LevelText(item.lv)
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 16.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_guard_heart),
                    contentDescription = null,
                )
                // Both photos are 100dp circles offset 8dp down. Starting at x 8 and x 116 leaves
                // an 8dp gap between them (116 - 8 - 100).
                AsyncImage(
                    model = viewModel.targetPhotoUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .offset(x = 8.dp, y = 8.dp)
                        .size(100.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .offset(x = 116.dp, y = 8.dp)
                        .size(100.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                // The composition value stays null until the raw resource is parsed. Reading
                // .value here recomposes once it loads. The animation loops forever and is centred
                // over the heart and photos.
                LottieAnimation(
                    composition = rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(R.raw.ic_guard_heart)
                    ).value,
                    modifier = Modifier
                        .size(
                            width = 60.dp,
                            height = 52.5.dp
                        )
                        .align(Alignment.Center),
                    iterations = LottieConstants.IterateForever
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * A fixed 138dp card with a radial glow. The badge, title, level chip, photo and nickname are each
 * pinned to a corner or edge of the Box by alignment.
 */
@Composable
internal fun LargeRankingItem(viewModel: GuardianRankingViewModel, item: GuardianItemData) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(138.dp)
            .drawWithCache {
                // Rank 2 gets one glow colour and every other rank gets the second. The centre
                // sits at the top middle. For example, at a width of 300px the centre is (150, 0)
                // and the radius is 153px, so the glow reaches just past each side.
                val radialGradient = Brush.radialGradient(
                    colors = listOf(
                        Color(if (item.rank == 2) 0xFF00738E else 0xFF6A4100),
                        ThemeColors.swatch38
                    ),
                    center = Offset(x = size.width * 0.50f, y = size.height * 0.0f),
                    radius = size.width * 0.510f
                )
                // drawWithCache keeps this brush until the size changes, so it is not rebuilt on
                // every draw.
                onDrawBehind(GuardianRankingLargeItemBackground(radialGradient))
            }
            .padding(8.dp)
    ) {
        RankingNumber(
            rank = item.rank
        )
        // Only ranks 2 and 3 have a title string. Every other rank yields an empty string, and the
        // check below then skips the title band.
        val rankingTitle = kotlin.run {
            when (item.rank) {
                2 -> R.string.justdating_string00002243.toCResString()
                3 -> R.string.justdating_string00002244.toCResString()
                else -> ""
            }
        }
        if (rankingTitle.isNotEmpty()) {
            RankingTitle(
                title = rankingTitle,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
        LevelText(
            item.lv,
            modifier = Modifier.align(Alignment.TopEnd)
        )
        // The 8dp top padding pushes the centred photo slightly down, leaving room for the title
        // band above it.
        RankerPhoto(
            url = item.imageUrl,
            size = 56.dp,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = 8.dp)
        )
        RankerNickname(
            nickname = item.nickname,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 4.dp)
        )
    }
}

/**
 * A compact rounded row: badge, photo and nickname from the left, with the level chip pushed to
 * the right edge.
 */
@Composable
internal fun SmallRankingItem(viewModel: GuardianRankingViewModel, item: GuardianItemData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = ThemeColors.swatch38,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        RankingNumber(
            rank = item.rank
        )
        Spacer(modifier = Modifier.width(8.dp))
        RankerPhoto(
            url = item.imageUrl,
            size = 56.dp
        )
        Spacer(modifier = Modifier.width(8.dp))
        RankerNickname(
            nickname = item.nickname
        )
        // This weighted spacer takes all the leftover width, which is what keeps the level chip at
        // the far end.
        Spacer(modifier = Modifier.weight(1f))
        LevelText(
            item.lv
        )
    }
}

/**
 * Draws a 32dp circular badge holding the rank number, with a fill chosen by rank.
 */
@Composable
internal fun RankingNumber(
    rank: Int,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(32.dp)
            .background(
                brush = run {
                    // Ranks 2 and 3 get their own three-stop gradients. Any other rank gets two
                    // identical stops, which gives a flat fill.
                    val list =
                        if (rank == 2) listOf(Color(0xFFD5D5D5), ThemeColors.swatch10, Color(0xFFD3D3D3))
                        else if (rank == 3) listOf(Color(0xFFCE964A), Color(0xFFFFD69D), Color(0xFFDB8816))
                        else listOf(ThemeColors.swatch37, ThemeColors.swatch37)

                    // In Compose, an infinite end offset resolves to the drawn size, so the
                    // gradient runs diagonally from the top-left to the bottom-right of the
                    // circle.
                    Brush.linearGradient(
                        colors = list,
                        start = Offset(0f, 0f),
                        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                    )
                },
                shape = CircleShape
            ),
    ) {
        // Ranks 4 and up use one text colour. Ranks below 4 use the other, to contrast with the
        // gradient fills.
        val colorARGB = if (rank >= 4) ThemeColors.swatch10 else ThemeColors.swatch39
        Text(
            text = rank.toString(),
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                color = colorARGB,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * The BoxScope receiver means this can only be called inside a Box. The caller supplies the
 * alignment through modifier.
 */
@Composable
internal fun BoxScope.RankingTitle(
    title: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .wrapContentSize()
            .drawWithCache {
                // Fading band drawn behind the title text.
                val brush = Brush.horizontalGradient(
                    colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.5f), Color.Transparent)
                )
                // The brush fades from transparent through half-black back to transparent, giving
                // a dark band that is softest at its ends.
                onDrawBehind {
                    drawRect(brush = brush)
                }
            }
            .padding(horizontal = 16.dp, vertical = 2.dp)
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = ThemeColors.swatch10,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * A rounded chip showing an icon and "LV" followed by the number, for example lv 7 shows "LV7".
 */
@Composable
internal fun LevelText(
    lv: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .wrapContentSize()
            .background(ThemeColors.swatch35, RoundedCornerShape(10.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_lv_normal),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = "LV$lv",
            style = TextStyle(
                color = ThemeColors.swatch19,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Lays the title text centred over a background image that is scaled to fill the available width.
 */
@Composable
internal fun RankingTitleItem() {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .padding(
                top = 8.dp,
                bottom = 16.dp
            )
    ) {
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.FillWidth,
            painter = painterResource(id = R.drawable.ic_title_bg),
            contentDescription = null
        )
        Text(
            text = R.string.justdating_string00002229.toCResString(),
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center),
            style = TextStyle(
                color = ThemeColors.swatch23,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * clip runs before background, so the fallback colour is also circular. That colour shows wherever
 * the image has not drawn, such as while loading or when url is null.
 */
@Composable
internal fun RankerPhoto(
    url: String?,
    size: Dp,
    modifier: Modifier = Modifier
) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(color = ThemeColors.swatch10),
        contentScale = ContentScale.Crop
    )
}

/**
 * take(12) cuts the name to 12 characters before layout, without adding any marker. Ellipsis only
 * applies if those 12 characters still overflow the width they get.
 */
@Composable
internal fun RankerNickname(nickname: String, modifier: Modifier = Modifier) {
    Text(
        text = nickname.take(12),
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(
            color = ThemeColors.swatch10,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    )
}

/**
 * Shows the selected entry with the same badge, photo, nickname and level pieces as the compact
 * row, aligned to the bottom of the enclosing Box.
 */
@Composable
internal fun BoxScope.BottomMyRankingItem(
    myItem: GuardianItemData
) {
    // The 80dp height must match the 88dp list padding in GuardianRankingScreen, or the bar would
    // cover the last row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(ThemeColors.swatch11)
            .padding(12.dp)
            .align(Alignment.BottomCenter),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        RankingNumber(
            rank = myItem.rank
        )
        Spacer(modifier = Modifier.width(8.dp))
        RankerPhoto(
            url = myItem.imageUrl,
            size = 56.dp
        )
        Spacer(modifier = Modifier.width(8.dp))
        RankerNickname(nickname = myItem.nickname)
        Spacer(modifier = Modifier.weight(1f))
        LevelText(lv = myItem.lv)
    }
}
