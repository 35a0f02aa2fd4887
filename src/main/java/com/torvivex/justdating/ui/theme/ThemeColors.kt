package com.torvivex.justdating.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's Compose colours, each built from a 32-bit ARGB value with alpha in the top byte:
 * 0x00000000 is fully transparent black and 0xFFFFFFFF opaque white.
 */
object ThemeColors {
    val swatch01 = Color(0xFF9C9C9C)
    val swatch02 = Color(0x00000000)
    /** 0x40000000: black at alpha 0x40, about 25 percent opacity. */
    val swatch03 = Color(0x40000000)
    /** 0x80000000: black at about 50 percent opacity. */
    val swatch04 = Color(0x80000000)
    val swatch05 = Color(0x4D000000)
    val swatch06 = Color(0xE5484848)
    val swatch07 = Color(0x33FFFFFF)
    val swatch08 = Color(0x1AFFFFFF)
    val swatch09 = Color(0x4DFFFFFF)
    val swatch10 = Color(0xFFFFFFFF)
    /** 0xFF000000: opaque black. */
    val swatch11 = Color(0xFF000000)
    val swatch12 = Color(0xFFA592A9)
    val swatch13 = Color(0xFF5E5565)
    val swatch14 = Color(0xFF413A44)
    val swatch15 = Color(0xFF2A2131)
    val swatch16 = Color(0xFF2F2F2F)
    val swatch17 = Color(0x29000000)
    val swatch18 = Color(0xFFFF6464)
    val swatch19 = Color(0xFFFFFBC9)
    val swatch20 = Color(0xFFFFD3AF)
    val swatch21 = Color(0xFFFFBA75)
    val swatch22 = Color(0xFFB4592D)
    val swatch23 = Color(0xFFF0A3FF)
    val swatch24 = Color(0xFFCE3FE9)
    val swatch25 = Color(0xFFAA1DC1)
    val swatch26 = Color(0xFFAA3EE3)
    val swatch27 = Color(0xFFE08AD3)
    val swatch28 = Color(0xFF7D27BA)
    val swatch29 = Color(0xFFEBE2F1)
    val swatch30 = Color(0xFFD392FF)
    val swatch31 = Color(0xFFC268FF)
    val swatch32 = Color(0xFFAE3FE9)
    val swatch33 = Color(0x26881DC1)
    val swatch34 = Color(0x9A881DC1)
    val swatch35 = Color(0xFF881DC1)
    val swatch36 = Color(0x80881DC1)
    val swatch37 = Color(0xFF502875)
    val swatch38 = Color(0xFF311544)
    val swatch39 = Color(0xFF1C082A)
    val swatch40 = Color(0xFF190A28)
    val swatch41 = Color(0xFF311543)
    val swatch42 = Color(0xFF5E5465)
    val swatch43 = Color(0xFFFAE2FF)
    val swatch44 = Color(0xFFD5E9FF)
    val swatch45 = Color(0xFF3A81F5)
    val swatch46 = Color(0xFF332140)
    val swatch47 = Color(0xFF2E243C)
    /** The same ARGB value as swatch08, held separately: changing one does not change the other. */
    val swatch48 = Color(0x1AFFFFFF)
    val swatch49 = Color(0x1A000000)
    val swatch50 = Color(0xD91C082A)
    val swatch51 = Color(0xFFEBF4C7)
    val swatch52 = Color(0xFFDDE398)
    val swatch53 = Color(0xFFE6CD9B)
    val swatch54 = Color(0xFFB3B968)
    val swatch55 = Color(0xFFB5925B)
    val swatch56 = Color(0xFF212121)
}

/** The swatches some screens import by name. */
val swatch10 get() = ThemeColors.swatch10
val swatch14 get() = ThemeColors.swatch14
val swatch15 get() = ThemeColors.swatch15
val swatch40 get() = ThemeColors.swatch40
