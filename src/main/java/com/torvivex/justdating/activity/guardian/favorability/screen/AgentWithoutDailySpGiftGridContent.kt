/*
 * Fills a lazy grid with one 150dp tile per gift in pageItems, each showing the gift image, its
 * name, and its winedrop price with a price icon. How a tile looks depends only on whether its
 * giftId equals the giftId held in selectedItem. That MutableState is shared with whoever builds
 * this object. Tapping a tile writes that state, which is the only change this class makes.
 * Calling the object with a LazyGridScope adds the tiles, so it can stand wherever a grid content
 * lambda is expected.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torvivex.justdating.R
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity

/**
 * The grid shows pageItems in list order. When selectedItem holds null, its giftId reads as null,
 * so only a tile whose own giftId were null would count as selected.
 */
internal class AgentWithoutDailySpGiftGridContent(
    private val pageItems: List<GiftItemEntity>,
    private val selectedItem: MutableState<GiftItemEntity?>
) : Function1<LazyGridScope, Unit> {
    /**
     * No key or content type is passed to items, so the grid tracks tiles by their position in
     * pageItems rather than by giftId.
     */
    override fun invoke(lazyGridScope: LazyGridScope) {
        // Each entry yields exactly one tile, and an empty pageItems adds nothing to the grid.
        lazyGridScope.items(pageItems) { giftInfo ->
            // 单个礼物项，高度 150dp
            val selected = giftInfo.giftId == selectedItem.value?.giftId
            // Selection compares giftId, not object identity, so a newly loaded entity with the
            // same id keeps its highlight. For example, with the selection's giftId equal to this
            // tile's giftId, the tile gets the swatch32 background. Every other tile gets
            // swatch48.
            val modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .background(
                    color = if (selected) ThemeColors.swatch32 else ThemeColors.swatch48,
                    shape = RoundedCornerShape(8.dp)
                )
            // The plain modifier is kept as the starting point, so a selected tile still gets its
            // size and background, just without a click handler.
            var clickMod: Modifier = modifier
            // Only an unselected tile gets a click handler, so tapping the selected gift neither
            // reselects it nor shows a ripple.
            if (!selected) clickMod = clickMod.clickable {
                // Writing the shared state recomposes every tile, so the old selection loses its
                // highlight and this one gains it.
                selectedItem.value = giftInfo
            }
            // Padding is applied after clickable, so the 2dp border stays inside the touch area.
            Column(clickMod.padding(2.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
                // 礼品图片
                AsyncImage(
                    model = giftInfo.giftPath,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .run {
                            // Only the selected tile tints the square image area, with rounded top
                            // corners and square bottom corners so it sits flush inside the tile's
                            // 8dp background.
                            if (selected)
                                background(
                                    color = ThemeColors.swatch39,
                                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                                )
                            else this
                        },
                    contentScale = ContentScale.Inside
                )
                // 小间隔
                Spacer(modifier = Modifier.height(4.dp))
                // 礼品名称
                Text(
                    text = giftInfo.giftName!!,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    maxLines = 1,
                    style = TextStyle(
                        color = if (selected) ThemeColors.swatch10 else ThemeColors.swatch12,
                        fontWeight = FontWeight.Medium,
                        fontSize = 12.sp,
                    )
                )
                // This 2dp gap separates the name line from the price row.
                Spacer(modifier = Modifier.height(2.dp))
                // Uses the same 8dp horizontal padding as the name, so the price lines up with the
                // text above it. The icon is centred vertically against the bold price.
                Row(Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    // 礼品定价
                    Text(
                        text = giftInfo.winedrop,
                        style = TextStyle(
                            color = ThemeColors.swatch21,
                            fontWeight = FontWeight.Bold,
                            fontSize = 14.sp,
                        )
                    )
                    Spacer(Modifier.width(4.dp)) // 间隔4dp
                    // 价格图标
                    Image(painter = painterResource(R.drawable.guardian_info_gift_price_icon), null)
                }
                // Content is stacked from the top, so whatever height is left in the 150dp tile
                // falls below this closing spacer.
                Spacer(Modifier.height(4.dp))
            }
        }
    }
}
