/*
 * Renders a Compose screen that either lists missions with their progress and rewards or shows a
 * gift-sending form, all from state held by ChatGuardianInfoViewModel. MissionScreen is the entry
 * point and picks one of three layouts. When chatBarVip is false it shows the mission list with
 * event, daily, fav and special sections. When it is true, it shows the gift form if gifts exist,
 * or else the daily-SP card. Data flows one way: composables read view-model state, and user
 * actions leave through onAddPhotoClick, onSendClick, ActivityNavigator calls or
 * viewModel.startEvaluate. The typed message and the chosen gift are local UI state that lives
 * only inside AgentWithoutDailySp.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvivex.justdating.activity.base.BaseActivity
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.Transformation
import com.commit451.coiltransformations.CropTransformation
import com.torvivex.justdating.R
import com.torvivex.justdating.activity.guardian.favorability.viewmodel.ChatGuardianInfoViewModel
import com.torvivex.justdating.helper.ActivityNavigator
import com.torvivex.justdating.manager.UserPreferences
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.util.extension.toCResString
import com.torvivex.justdating.webservice.task.gift.entity.CommonMissionItemEntity
import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity
import com.torvivex.justdating.webservice.task.gift.entity.SpecialMissionItemEntity
import com.torvivex.justdating.webservice.task.gift.entity.SpecialMissionPurchaseEntity
import com.torvivex.justdating.webservice.task.gift.entity.SpecialMissionSpecialEntity
import com.commit451.coiltransformations.BlurTransformation

/**
 * Shows a heading and a card with the special entity's words, gift icon, gift name and picture.
 * Below that, a status line built from viewModel.dailySpText() sits between two fading divider
 * lines. MissionScreen calls this only when chatBarVip is true, the gift list is empty and the
 * special entity is non-null. words and gift.giftName are read with !!, so both must be set or
 * composition throws NullPointerException.
 */
@Composable
private fun AgentWithDailySp(
    viewModel: ChatGuardianInfoViewModel,
    specialItem: SpecialMissionSpecialEntity
) {
    // remember has no key, so dailySpText() is fetched once each time this composable enters
    // composition. The State it returns still triggers recomposition when its value changes. A
    // different view model passed later would not be read again.
    val statusText by remember { viewModel.dailySpText() }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(16.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            ThemeColors.swatch15.copy(alpha = 0f),
                            ThemeColors.swatch18.copy(alpha = 0.15f),
                            ThemeColors.swatch15.copy(alpha = 0f)
                        )
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = toCResString(R.string.justdating_string00002250),
                color = ThemeColors.swatch20,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )
        }
        Spacer(Modifier.height(16.dp))
        // padding comes before background, so the gradient card is inset 16dp from both screen
        // edges. SpecialMissionItem has no such padding because the LazyColumn's contentPadding
        // already insets it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .padding(horizontal = 16.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            ThemeColors.swatch25,
                            ThemeColors.swatch09
                        )
                    ),
                    shape = RoundedCornerShape(16.dp)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives this text column all the width left after the 80dp picture box.
            // Long words therefore narrow the text area instead of pushing the picture off the
            // card.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(ThemeColors.swatch02)
                    .padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            ThemeColors.swatch10.copy(alpha = 0.75f),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // No maxLines is set, so long words wrap onto further lines inside the fixed
                    // 90dp card before any ellipsis can apply.
                    Text(
                        text = specialItem.words!!,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            color = ThemeColors.swatch06,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Coil loads giftPath asynchronously. The tinted rounded background stays
                    // visible while the image loads or if it never arrives.
                    AsyncImage(
                        modifier = Modifier
                            .size(32.dp)
                            .aspectRatio(1f)
                            .background(
                                color = ThemeColors.swatch14.copy(alpha = 0.3f),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Inside,
                        model = specialItem.gift.giftPath,
                        contentDescription = null
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = specialItem.gift.giftName!!,
                        color = ThemeColors.swatch10,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        maxLines = 1
                    )
                }
            }
            Box(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 5.dp,
                        bottom = 0.dp
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The large picture comes from sPic and is cropped to fill the 80dp square,
                // whatever its own aspect ratio.
                AsyncImage(
                    modifier = Modifier
                        .size(80.dp)
                        .aspectRatio(1f)
                        .background(ThemeColors.swatch02)
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop,
                    model = specialItem.sPic,
                    contentDescription = null
                )
            }
        }

        Spacer(Modifier.height(24.dp))
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            ThemeColors.swatch18.copy(alpha = 0f),
                            ThemeColors.swatch18,
                            ThemeColors.swatch18.copy(alpha = 0f)
                        )
                    )
                )
        )

        Spacer(Modifier.height(8.dp))

        // Every "##" in the resource text is replaced by the current status text. For example, a
        // template "A ## B" with statusText "3" renders "A 3 B". A template without "##" is shown
        // unchanged.
        Text(
            text = toCResString(R.string.justdating_string00002251).replace(
                "##",
                statusText
            ),
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            color = ThemeColors.swatch18
        )

        Spacer(Modifier.height(8.dp))
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            ThemeColors.swatch18.copy(alpha = 0f),
                            ThemeColors.swatch18,
                            ThemeColors.swatch18.copy(alpha = 0f)
                        )
                    )
                )
        )
    }
}

/**
 * Builds a gift-sending form with a message field capped at 30 characters, a paged grid of
 * selectable gifts, a photo slot and a send button. Nothing is sent here: the button hands the
 * chosen giftId and the message to onSendClick. The photo slot only calls onAddPhotoClick, while
 * the picture it shows comes from viewModel.photoFile(). As a BoxScope extension, it can only be
 * called from inside a Box's content.
 */
@Composable
private fun BoxScope.AgentWithoutDailySp(
    viewModel: ChatGuardianInfoViewModel,
    giftItems: SnapshotStateList<GiftItemEntity>,
    onAddPhotoClick: () -> Unit = {},
    onSendClick: (String, String) -> Unit
) {
    // The typed message survives recomposition but uses remember rather than rememberSaveable, so
    // it is lost when the host activity is recreated.
    var msg by remember { mutableStateOf("") }
    val scrollState = rememberScrollState()
    // Pages hold 8 gifts each, so this is a ceiling division. For example, 17 gifts give (17 + 7)
    // / 8 = 3 pages, and 16 gifts give exactly 2. An empty list gives 0 pages. The value is
    // recomputed whenever the list size changes.
    val pageCount = (giftItems.size + 8 - 1) / 8
    val pagerState = rememberPagerState(pageCount = { pageCount })

    // Holds the tapped gift, or null until one is tapped. It is not reset when giftItems changes,
    // so a gift no longer in the list can still be the one sent.
    var selectedItem by remember { mutableStateOf<GiftItemEntity?>(null) }
    // photoFile() is fetched once. Its State value then decides whether the photo slot shows the
    // add icon or the chosen picture.
    val photoFile by remember { viewModel.photoFile() }

    // The whole form scrolls vertically, which is why the gift grid below sits in a pager of fixed
    // height. A lazy grid given unbounded height inside verticalScroll fails at measure time.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .background(ThemeColors.swatch02)
            .padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(16.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            ThemeColors.swatch15.copy(alpha = 0f),
                            ThemeColors.swatch18.copy(alpha = 0.15f),
                            ThemeColors.swatch15.copy(alpha = 0f)
                        )
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = toCResString(R.string.justdating_string00002293),
                color = ThemeColors.swatch20,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )
        }

        Spacer(Modifier.height(8.dp))

        Text(
            text = buildAnnotatedString {
                withStyle(style = SpanStyle(color = ThemeColors.swatch20)) {
                    append(toCResString(R.string.justdating_string00002291))
                }
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        )

        Spacer(Modifier.height(8.dp))

        // onValueChange keeps only the first 30 characters, so longer pasted text is cut rather
        // than rejected. A 35-character paste keeps characters 1 to 30. Length counts UTF-16
        // chars, so one emoji can use two of the 30.
        BasicTextField(
            value = msg,
            onValueChange = { msg = it.take(30) },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 16.dp)
                .background(
                    ThemeColors.swatch10,
                    RoundedCornerShape(20.dp)
                ),
            textStyle = TextStyle(
                color = ThemeColors.swatch15,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The placeholder is drawn beneath innerTextField in the same Box and only
                    // while msg is empty. It disappears with the first typed character and returns
                    // when the field is cleared.
                    if (msg.isEmpty()) {
                        Text(
                            toCResString(R.string.justdating_string00002249),
                            color = ThemeColors.swatch15,
                            fontSize = 16.sp
                        )
                    }
                    innerTextField()
                }
            }
        )

        Spacer(Modifier.height(24.dp))

        Text(
            text = toCResString(R.string.justdating_string00002246),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            color = ThemeColors.swatch10
        )

        Spacer(Modifier.height(16.dp))

        // The fixed 308dp height gives each page's grid a bounded height inside the scrolling
        // column.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(308.dp),
            pageSpacing = 8.dp
        ) { page ->
            // Each page shows up to 8 gifts in a 4-column grid
            val start = minOf(page * 8, giftItems.size)
            // Both bounds are clamped to the list size, so a page beyond the data gives an empty
            // slice instead of throwing. With 17 gifts, page 0 takes indices 0 until 8, page 1
            // takes 8 until 16, and page 2 takes 16 until 17, a single gift.
            val end = minOf(start + 8, giftItems.size)
            val pageItems = giftItems.subList(start, end)
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Items are indexed by position without keys, so grid cells are matched by index
                // when a page's contents change.
                items(pageItems.size) { index ->
                    val gift = pageItems[index]
                    // The cell background marks the selection. selectedItem is compared with ==
                    // against each gift, so GiftItemEntity's equality decides which cells
                    // highlight. Tapping a cell replaces the selection; nothing here sets it back
                    // to null.
                    Box(
                        modifier = Modifier
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(8.dp))
                            .background(if (selectedItem == gift) ThemeColors.swatch19 else ThemeColors.swatch14)
                            .clickable { selectedItem = gift },
                        contentAlignment = Alignment.Center
                    ) {
                        AsyncImage(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(8.dp),
                            contentScale = ContentScale.Inside,
                            model = gift.giftPath,
                            contentDescription = null
                        )
                    }
                }
            }
        }

        Spacer(Modifier.height(8.dp))

        // Page indicator
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // Draws one dot per page. The dot matching currentPage is opaque and the rest are at
            // 30% alpha. With zero pages, no dots appear.
            for (i in 0 until pagerState.pageCount) {
                val color = if (pagerState.currentPage == i) {
                    ThemeColors.swatch10
                } else {
                    ThemeColors.swatch10.copy(alpha = 0.3f)
                }
                // padding comes first in the chain, so the 4dp gaps lie outside the clipped 8dp
                // circle.
                Box(
                    Modifier
                        .padding(horizontal = 4.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(8.dp)
                )
            }
        }

        Spacer(Modifier.height(24.dp))

        Text(
            text = toCResString(R.string.justdating_string00002247),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            color = ThemeColors.swatch10
        )

        Spacer(Modifier.height(16.dp))

        // 照片选择按钮
        Surface(
            onClick = { onAddPhotoClick.invoke() },
            modifier = Modifier.size(80.dp),
            shape = RoundedCornerShape(16.dp),
            color = ThemeColors.swatch19,
            contentColor = ThemeColors.swatch10
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // A null photoFile shows the add icon centred. Otherwise the picture fills the
                // slot, cropped and clipped to the slot's 16dp corners.
                if (photoFile == null) {
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                } else {
                    AsyncImage(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(16.dp)),
                        contentScale = ContentScale.Crop,
                        model = photoFile,
                        contentDescription = null
                    )
                }
            }
        }

        Spacer(Modifier.height(24.dp))

        Column(
            modifier = Modifier.background(ThemeColors.swatch31),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(ThemeColors.swatch15)
            )

            Spacer(Modifier.height(24.dp))

            // The button fires even with nothing selected or an empty message; with no selection
            // the first argument is an empty string. Any check for those cases is left to
            // onSendClick. For example, selecting a gift with giftId "g1" and typing "hi" calls
            // onSendClick("g1", "hi").
            Surface(
                onClick = { onSendClick(selectedItem?.giftId ?: "", msg) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(12.dp),
                color = ThemeColors.swatch30
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = Icons.Filled.Send,
                        contentDescription = null
                    )
                }
            }

            Spacer(Modifier.height(8.dp))

            Text(
                text = toCResString(R.string.justdating_string00002248),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = ThemeColors.swatch09
            )

            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Lays out up to four sections in a fixed order (event, daily, fav, then special), each with a
 * MissionTitle header. An empty list leaves out its whole section, header included. The special
 * section appears whenever specialItem is non-null; if it has neither a special nor a purchase
 * entity, only its header shows.
 */
@Composable
private fun MissionList(
    viewModel: ChatGuardianInfoViewModel,
    dailyItems: SnapshotStateList<CommonMissionItemEntity>,
    favItems: SnapshotStateList<CommonMissionItemEntity>,
    specialItem: SpecialMissionItemEntity?,
    eventItems: List<CommonMissionItemEntity> = emptyList()
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp)
    ) {
        if (eventItems.isNotEmpty()) {
            item {
                MissionTitle(
                    iconResId = R.drawable.task_event_ic_menu,
                    titleResId = R.string.justdating_string00001631,
                    isEvent = true
                )
            }
            // Keys carry a per-section prefix, so a taskId found in more than one list still gives
            // distinct keys; LazyColumn throws on duplicate keys. Two items with the same taskId
            // inside one section would still share a key. The content type is the section's list,
            // so item slots are reused only within the same section.
            items(
                eventItems,
                key = { "event_" + it.taskId },
                contentType = { eventItems }
            ) { item ->
                NormalMissionItem(eventItems, item, isEvent = true)
            }
        }
        if (dailyItems.isNotEmpty()) {
            item {
                MissionTitle(
                    iconResId = R.drawable.ic_dialy,
                    titleResId = R.string.justdating_string00001630
                )
            }
            // Each item also receives its whole list so NormalMissionItem can tell whether it is
            // first, last or in between, and round the outer corners of the group.
            items(
                dailyItems,
                key = { "daily_" + it.taskId },
                contentType = { dailyItems }
            ) { item ->
                NormalMissionItem(dailyItems, item)
            }
        }
        if (favItems.isNotEmpty()) {
            item {
                MissionTitle(
                    iconResId = R.drawable.ic_clearence,
                    titleResId = R.string.justdating_string00001629
                )
            }
            items(
                favItems,
                key = { "fav_" + it.taskId },
                contentType = { favItems }
            ) { item ->
                NormalMissionItem(favItems, item)
            }
        }
        specialItem?.let {
            item {
                MissionTitle(
                    iconResId = R.drawable.ic_boxing,
                    titleResId = R.string.justdating_string00001661
                )
            }
            // The special and purchase entries are independent. Either, both or neither may appear
            // under the header, with the special entry first.
            it.specialEntity?.let { entity ->
                item {
                    SpecialMissionItem(viewModel, entity)
                }
            }
            it.purchaseEntity?.let { purchase ->
                item {
                    PurchaseMissionItem(purchase)
                }
            }
        }
    }
}

/**
 * remember has no keys here, so the view-model holders are fetched once and a different view model
 * passed later keeps the first one's lists. Their contents still recompose this screen when they
 * change, because they are snapshot state.
 */
@Composable
fun MissionScreen(
    viewModel: ChatGuardianInfoViewModel,
    onAddPhotoClick: () -> Unit = {},
    onSendClick: (String, String) -> Unit
) {
    // chatBarVip is read from UserPreferences each time this function recomposes. It chooses
    // between the mission list and the two gift layouts.
    val canShowLayer = UserPreferences.getInstance().chatBarVip
    val dailyItems = remember { viewModel.dailyItems() }
    val favItems = remember { viewModel.favItems() }
    val specialItem = remember {
        viewModel.specialItem()
    }
    val giftItems = remember {
        viewModel.giftItems()
    }
    val specialEntity = remember {
        viewModel.specialEntity()
    }
    // collectAsState without an initial value needs eventItems() to return a StateFlow. It keeps
    // one collection for as long as the same flow instance is returned, and recomposes on each new
    // value.
    val events = viewModel.eventItems().collectAsState()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (canShowLayer) {
            // The layer version shows the daily-SP card only when there are no gifts to pick from.
            // That branch shows nothing until the view model's special entity is loaded.
            if (giftItems.isEmpty()) {
                // While the special entity is still null, the screen stays empty.
                specialEntity.value?.let { AgentWithDailySp(viewModel, it) }
            } else {
                // giftItems is a SnapshotStateList, so the switch from the daily-SP card to this
                // form happens on its own once gifts are added.
                AgentWithoutDailySp(viewModel, giftItems, onAddPhotoClick, onSendClick)
            }
        } else {
            // specialItem and events are unwrapped here, so MissionList receives plain values and
            // is recomposed with new ones whenever either changes.
            MissionList(
                viewModel,
                dailyItems,
                favItems,
                specialItem.value,
                events.value
            )
        }
    }
}

/**
 * Draws a section header: an icon and a title from resource ids, centred in a 48dp strip. isEvent
 * only swaps the gradient colours; the layout stays the same.
 */
@Composable
private fun MissionTitle(iconResId: Int, titleResId: Int, isEvent: Boolean = false) {
    val backgroundBrush = if (isEvent) {
        Brush.horizontalGradient(
            listOf(
                ThemeColors.swatch03.copy(alpha = 0f),
                ThemeColors.swatch03.copy(alpha = 0.3f),
                ThemeColors.swatch03.copy(alpha = 0f)
            )
        )
    } else {
        Brush.horizontalGradient(
            listOf(
                ThemeColors.swatch15.copy(alpha = 0f),
                ThemeColors.swatch18.copy(alpha = 0.15f),
                ThemeColors.swatch15.copy(alpha = 0f)
            )
        )
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(backgroundBrush),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = null
            )
            Spacer(Modifier.width(4.dp))
            Text(
                toCResString(titleResId),
                color = ThemeColors.swatch20,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * Draws one row of a section: the task text with progress, a badge when rsFlag is 1, and the favor
 * reward when favor is positive. Rows in a section stack with a 1dp gap and together look like one
 * card, so each row's position in items picks its corner shape.
 */
@Composable
private fun NormalMissionItem(
    items: List<CommonMissionItemEntity>,
    item: CommonMissionItemEntity,
    isEvent: Boolean = false
) {
    // Position is found by comparing taskIds with the first and last items. With three items A, B
    // and C, A is top, C is bottom and B is middle. A list of one or zero gives single, rounded on
    // all four corners. The first check wins, so any item whose taskId equals the first item's is
    // treated as top.
    val position = when {
        items.size > 1 -> {
            when {
                item.taskId == items.first().taskId -> "top"
                item.taskId == items.last().taskId -> "bottom"
                else -> "middle"
            }
        }

        else -> "single"
    }

    // RoundedCornerShape takes topStart, topEnd, bottomEnd and bottomStart in that order. So top
    // rounds only the upper corners and bottom only the lower ones, and together with square
    // middle rows they outline one rounded card.
    val shape = when (position) {
        "top" -> RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
        "bottom" -> RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp)
        "middle" -> RoundedCornerShape(0.dp)
        else -> RoundedCornerShape(16.dp)
    }

    val bgColor = if (isEvent) ThemeColors.swatch03.copy(alpha = 0.3f) else ThemeColors.swatch14
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp)
                .background(bgColor, shape)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Progress is shown as gained over required. For example, task "Chat" with gainQty 2
            // and taskQty 5 renders "Chat (2/5)". weight(1f) gives the text the remaining width,
            // so the badge and reward stay at the end of the row.
            Text(
                "${item.task} (${item.gainQty}/${item.taskQty})",
                modifier = Modifier.weight(1f),
                color = ThemeColors.swatch10,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
            if (item.rsFlag == 1) {
                Box(
                    Modifier
                        .background(
                            ThemeColors.swatch19,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(8.dp, 2.dp)
                ) {
                    Text(
                        toCResString(R.string.justdating_string00001062),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        color = ThemeColors.swatch03
                    )
                }
            }
            Spacer(Modifier.width(8.dp))
            Column {
                // Only a positive favor shows a reward. Zero or a negative value leaves this
                // Column empty.
                if (item.favor > 0) {
                    Row {
                        Image(
                            painterResource(R.drawable.ic_favorite16),
                            null
                        )
                        Spacer(Modifier.width(2.dp))
                        Text(
                            "+${item.favor}",
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            color = ThemeColors.swatch29
                        )
                    }
                }
            }
        }
        // The 1dp spacer under each row makes the thin gap between stacked rows of one section.
        Spacer(Modifier.height(1.dp))
    }
}

/**
 * Draws the tappable purchase entry of a special mission: its task text and up to three reward
 * lines for favor, days and coupon. A tap opens purchaseURL in a web view through
 * ActivityNavigator. A null or empty URL makes the tap do nothing.
 */
@Composable
fun PurchaseMissionItem(item: SpecialMissionPurchaseEntity) {
    val context = LocalContext.current
    Surface(
        onClick = {
            item.purchaseURL?.let {
                if (it.isNotEmpty()) {
                    // The title argument is an empty string and the three booleans are fixed; only
                    // the URL comes from the item.
                    ActivityNavigator.openWebView(
                        context,
                        "",
                        item.purchaseURL,
                        false,
                        true,
                        false
                    )
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp),
        shape = RoundedCornerShape(12.dp),
        color = ThemeColors.swatch30
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp)
                .background(ThemeColors.swatch14, RoundedCornerShape(16.dp))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // task is read with !!, so a purchase entity with a null task throws during
            // composition.
            Text(
                item.task!!,
                modifier = Modifier.weight(1f),
                color = ThemeColors.swatch10,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
            Column(horizontalAlignment = Alignment.End) {
                if (item.favor > 0) {
                    Row {
                        Image(
                            painterResource(R.drawable.ic_favorite16),
                            null
                        )
                        Spacer(Modifier.width(2.dp))
                        Text(
                            "+${item.favor}",
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            color = ThemeColors.swatch29
                        )
                    }
                }
                // Each reward line after the favor line adds a 2dp spacer above itself. For
                // example, ssvDays 7 renders "+7Day".
                if (item.ssvDays > 0) {
                    Spacer(Modifier.height(2.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(painterResource(R.drawable.ic_membership), null)
                        Spacer(Modifier.width(2.dp))
                        Text(
                            "+${item.ssvDays}Day",
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            color = ThemeColors.swatch29
                        )
                    }
                }
                // couponProductNo is converted with toLong, and the coupon line shows only for a
                // positive value. The line always reads +1 followed by the resource text, whatever
                // the number is.
                if (item.couponProductNo.toLong() > 0) {
                    Spacer(Modifier.height(2.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(painterResource(R.drawable.ic_coupon), null)
                        Spacer(Modifier.width(2.dp))
                        Text(
                            "+1${toCResString(R.string.justdating_string00002285)}",
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            color = ThemeColors.swatch29
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the special entity's card in the mission list: its words, the gift icon with a count out
 * of 1, and a thumbnail. rsFlag sets three cases. At 0, the thumbnail is blurred with a lock icon
 * and taps do nothing. At 1, it is sharp and a tap opens the full picture. Any other value shows
 * it sharp with taps doing nothing.
 */
@Composable
fun SpecialMissionItem(
    viewModel: ChatGuardianInfoViewModel,
    item: SpecialMissionSpecialEntity
) {
    // The cast requires the screen to be hosted by a BaseActivity. Any other host throws
    // ClassCastException on first composition.
    val context = LocalContext.current as BaseActivity
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        ThemeColors.swatch25,
                        ThemeColors.swatch09
                    )
                ),
                shape = RoundedCornerShape(16.dp)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .background(ThemeColors.swatch02)
                .padding(8.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        ThemeColors.swatch10.copy(alpha = 0.75f),
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                // words is read with !!, so a null value throws during composition.
                Text(
                    item.words!!,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = ThemeColors.swatch06,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    modifier = Modifier
                        .size(32.dp)
                        .aspectRatio(1f)
                        .background(
                            color = ThemeColors.swatch14.copy(alpha = 0.3f),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Inside,
                    model = item.gift.giftPath,
                    contentDescription = null
                )
                Spacer(Modifier.width(4.dp))
                // The count is always out of 1; for example, gainQty 0 renders "(0/1)". giftName
                // is used without !! here, so a null name shows as the text null.
                Text(
                    "${item.gift.giftName} (${item.gainQty}/1)",
                    modifier = Modifier,
                    color = ThemeColors.swatch10,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    maxLines = 1
                )

            }
        }

        // clip comes before clickable, so the press ripple stays within the 12dp rounded corners.
        Box(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 5.dp,
                    bottom = 0.dp
                )
                .clip(RoundedCornerShape(12.dp))
                .clickable {
                    // The thumbnail shows sPic but the preview opens pic, which must be non-null
                    // here or !! throws. When evaluate is 1 and review is 0, startEvaluate() runs
                    // first and the preview opens for a result with 10 as its last argument.
                    // Otherwise a plain preview opens.
                    if (item.rsFlag == 1) {
                        if (item.evaluate == 1 && item.review == 0) {
                            viewModel.startEvaluate()
                            ActivityNavigator.openPhotoPreviewForResult(
                                context,
                                Uri.parse(item.pic!!),
                                false,
                                10
                            )
                        } else {
                            ActivityNavigator.openPhotoPreview(
                                context,
                                Uri.parse(item.pic!!),
                                false
                            )
                        }
                    }
                }
        ) {
            // A new ImageRequest is built on each recomposition. CropTransformation is always
            // applied, and Coil applies transformations in list order, so for rsFlag 0 the image
            // is cropped before it is blurred.
            AsyncImage(
                modifier = Modifier
                    .size(80.dp)
                    .aspectRatio(1f),
                contentScale = ContentScale.Crop,
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.sPic)
                    .transformations(
                        mutableListOf<Transformation>(CropTransformation()).apply {
                            // Locked photos are shown blurred
                            if (item.rsFlag == 0) {
                                add(BlurTransformation(LocalContext.current, 25f, 2f))
                            }
                        }
                    )
                    .build(),
                contentDescription = null
            )
            // The lock icon is placed after the image in the Box, so it draws on top at the
            // bottom-end corner.
            if (item.rsFlag == 0) {
                Image(
                    painterResource(R.drawable.ic_lock),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .background(ThemeColors.swatch02)
                        .padding(10.dp)
                )
            }
        }
    }
}
