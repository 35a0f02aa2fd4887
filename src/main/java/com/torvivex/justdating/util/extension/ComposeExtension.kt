package com.torvivex.justdating.util.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/** The string resource of this id, for Compose. */
@Composable
fun Int.toCResString(): String = stringResource(this)

/** The same, for callers that pass the id: toCResString(R.string.x). */
@Composable
@JvmName("toCResStringOf")
fun toCResString(resId: Int): String = stringResource(resId)

/** The drawable resource of this id as a Compose painter. */
@Composable
fun Int.toCDrawable(): Painter = painterResource(this)

/** The same, for callers that pass the id: toCDrawable(R.drawable.x). */
@Composable
@JvmName("toCDrawableOf")
fun toCDrawable(resId: Int): Painter = painterResource(resId)
