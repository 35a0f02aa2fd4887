package com.torvivex.justdating.activity.other

import viewmodel.DeleteAccountViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.torvivex.justdating.R
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.util.extension.toCResString

/**
 * Confirmation dialog for deleting the account. Only the first button calls onDeleteClick; the
 * second button and dismissing both just close the dialog.
 */
@Composable
fun DeleteAccountDialogContent(viewModel: DeleteAccountViewModel, onDeleteClick: () -> Unit) {
    // The dialog is shown only while the view model's flow is true. Each button and the
    // outside-tap dismiss all set it false through dismissDialog().
    val showDialog by viewModel.showDialogFlow().collectAsState()
    if (showDialog) {
        // A back press or a tap outside the dialog only closes it and never triggers deletion.
        Dialog(onDismissRequest = { viewModel.dismissDialog() }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color(0xFFB10C52), RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 整段文字为白色，其中的关键词加粗并高亮
                val str1 = R.string.justdating_string00002315.toCResString()
                val str2 = R.string.justdating_string00002318.toCResString()
                // Every string here is resolved on each recomposition, so a locale change is
                // picked up without extra handling.
                val deleteAccountText = buildAnnotatedString {
                    append(str1)
                    addStyle(
                        SpanStyle(
                            color = Color(0xFFFFFFFF)
                        ),
                        0,
                        str1.length
                    )
                    // indexOf is case-sensitive and returns -1 when str2 does not occur in str1,
                    // for example in a translation that rewords the key phrase; the highlight is
                    // then skipped and the whole text stays plain white.
                    val start = str1.indexOf(str2, ignoreCase = false)
                    if (start != -1) {
                        // The bold span is added after the white span over the same range, so its
                        // colour wins for those characters. With str1 of 40 chars and str2 found
                        // at 12 with length 6, chars 12 to 17 are highlighted.
                        addStyle(
                            SpanStyle(
                                color = Color(0xFFFEFAC7),
                                fontWeight = FontWeight.Bold
                            ),
                            start,
                            start + str2.length
                        )
                    }
                }
                Text(
                    text = deleteAccountText,
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.height(16.dp)) // 内容和全局间隔：上边距16dp

                Text(
                    text = R.string.justdating_string00002316.toCResString(),
                    style = TextStyle(
                        color = ThemeColors.swatch10,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                Spacer(modifier = Modifier.height(24.dp)) // 内容和按钮间隔：24dp

                // The clip shape matches the background shape so the click ripple stays inside the
                // rounded corners.
                Box(
                    modifier = Modifier
                        .height(56.dp) // 固定高度56dp
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp)) // 四角角度相同
                        .background(ThemeColors.swatch48, RoundedCornerShape(16.dp))
                        .clickable {
                            // The dialog is dismissed before the callback runs, so it is already
                            // closed if onDeleteClick navigates away or opens another screen.
                            viewModel.dismissDialog()
                            onDeleteClick()
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Box uses TopStart, but the label overrides it with its own Center alignment.
                    Text(
                        text = R.string.justdating_string00002317.toCResString(),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(16.dp),
                        style = TextStyle(
                            color = ThemeColors.swatch10,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
                Spacer(modifier = Modifier.height(8.dp)) // 按钮间隔：8dp

                // 取消按钮
                Box(
                    modifier = Modifier
                        .height(56.dp) // 固定高度56dp
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp)) // 四角角度相同
                        .background(ThemeColors.swatch10, RoundedCornerShape(16.dp))
                        .clickable {
                            viewModel.dismissDialog()
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = R.string.justdating_string00000005.toCResString(),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(16.dp),
                        style = TextStyle(
                            color = ThemeColors.swatch39,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
            }
        }
    }
}
