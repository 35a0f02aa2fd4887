/*
 * Shows a gift catalogue as a four-column lazy grid: common gifts first, then, for each event
 * group, a full-width title banner followed by that group's gifts. GiftListScreen reads the common
 * list once from the view model and observes the event groups as state, so a new event-group value
 * redraws the grid while the common list stays as first read. Each gift cell is dimmed and its
 * name recoloured when its lock field is anything other than 0.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.torvivex.justdating.R
import com.torvivex.justdating.activity.guardian.favorability.viewmodel.ChatGuardianInfoViewModel
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.util.extension.toCDrawable
import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity

/**
 * Draws one grid cell: a square gift image, then a one-line name, then a row pairing the winedrop
 * text with a small coin icon.
 */
@Composable
private fun GiftListItem(item: GiftItemEntity) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {

        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only lock == 0 shows the image fully opaque; any other value, such as 1 or -1, draws
            // the whole image box at half opacity.
            Box(
                modifier = Modifier.alpha(if(item.lock == 0) 1f else  0.5f),
                contentAlignment = Alignment.TopStart
            ) {
                // Full width plus aspectRatio(1f) makes the image square at the column width. The
                // background is painted before the clip, so the rounded swatch14 fill sits behind
                // the picture. ContentScale.Inside only shrinks a large image to fit, so a small
                // image keeps its size and is centred on the fill.
                AsyncImage(
                    model = item.giftPath,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .background(color = ThemeColors.swatch14, shape = RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp)),
                    contentDescription = null,
                    contentScale = ContentScale.Inside
                )

            }
            Spacer(modifier = Modifier.height(8.dp))
            // A null giftName throws at this !!, so every gift must carry a name. The text colour
            // follows the same lock rule as the image, and long names are cut to one line with an
            // ellipsis.
            Text(
                text = item.giftName!!,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 8.dp),
                color = if (item.lock == 0) Color(0xFFDDDDDD) else ThemeColors.swatch13,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(2.dp))
            Row(
                modifier = Modifier.padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier,
                    text = item.winedrop,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = ThemeColors.swatch21
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    modifier = Modifier,
                    painter = painterResource(id = R.drawable.rang_icon_coin_mini),
                    contentDescription = null
                )

            }
            Spacer(modifier = Modifier.height(8.dp))
        }

    }

}

/**
 * Draws a 43dp section banner. The bottom padding comes before fillMaxWidth, so the 16dp gap lies
 * outside the banner. The horizontal padding comes after the height, so the image and title are
 * inset by 8dp on each side.
 */
@Composable
private fun GiftListTitleItem(title: String) {
    Box(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .height(43.dp)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // fillMaxSize makes the image fill the whole banner, and FillHeight scales it to the
        // banner's height. The title below is drawn on top of the image, centred by the Box.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = R.drawable.rang_icon_box_camera_1_4.toCDrawable(),
            contentDescription = null,
            contentScale = ContentScale.FillHeight
        )

        Text(
            text = title,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            color = ThemeColors.swatch30
        )
    }

}

@Composable
fun GiftListScreen(viewModel: ChatGuardianInfoViewModel) {
    // remember keeps the first list returned, so a different list returned later by getCommonItems
    // is not shown until this screen leaves and re-enters composition.
    val commonItems = remember { viewModel.getCommonItems() }
    // Each new value emitted here recomposes the grid and rebuilds the event sections.
    val eventItems by viewModel.getEventItems().collectAsState()
    Box(
        contentAlignment = Alignment.TopStart
    ) {

        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = 8.dp,
                end = 8.dp,
                top = 16.dp,
                bottom = 16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {

            // Keys must be unique across the whole grid, including the event gifts below, so two
            // gifts with equal hash codes cannot both be listed. The shared "gift" content type
            // lets common and event cells reuse each other's layouts.
            items(
                items = commonItems,
                key = { it.hashCode() },
                contentType = { "gift" }
            ) {
                GiftListItem(it)
            }

            // The title spans all four columns, so it always starts a new row. For example, with
            // six common gifts the second row holds two cells and two blanks, then the banner
            // follows on its own row.
            eventItems.forEach { groupInfo ->
                item(
                    span = { GridItemSpan(maxLineSpan) },
                    contentType = { "title" }
                ) {
                    GiftListTitleItem(groupInfo.title)
                }
                items(
                    items = groupInfo.gifts,
                    key = { it.hashCode() },
                    contentType = { "gift" }
                ) {
                    GiftListItem(it)
                }
            }

        }
    }

}
