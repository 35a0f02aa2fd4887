package com.torvivex.justdating.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Each field holds a packed Compose color built from a 32-bit ARGB value, with alpha in the top
 * byte. 0 gives fully transparent black and 4294967295 (0xFFFFFFFF) gives opaque white.
 */
public abstract class ThemeColors {

    /**
     * Values above Integer.MAX_VALUE need the long literal suffix, because the top alpha bit would
     * not fit in a positive int.
     */
    private static final long Swatch01 = ColorKt.Color(4288453788L);
    private static final long Swatch02 = ColorKt.Color(0);
    /**
     * 1073741824 is 0x40000000, which is black at alpha 0x40, about 25 percent opacity.
     */
    private static final long Swatch03 = ColorKt.Color(1073741824);
    /**
     * 2147483648 is 0x80000000, which is black at about 50 percent opacity.
     */
    private static final long Swatch04 = ColorKt.Color(2147483648L);
    private static final long Swatch05 = ColorKt.Color(1291845632);
    private static final long Swatch06 = ColorKt.Color(3846719560L);
    private static final long Swatch07 = ColorKt.Color(872415231);
    private static final long Swatch08 = ColorKt.Color(452984831);
    private static final long Swatch09 = ColorKt.Color(1308622847);
    private static final long Swatch10 = ColorKt.Color(4294967295L);
    /**
     * 4278190080 is 0xFF000000, which is opaque black.
     */
    private static final long Swatch11 = ColorKt.Color(4278190080L);
    private static final long Swatch12 = ColorKt.Color(4289041065L);
    private static final long Swatch13 = ColorKt.Color(4284372325L);
    private static final long Swatch14 = ColorKt.Color(4282464836L);
    private static final long Swatch15 = ColorKt.Color(4280951089L);
    private static final long Swatch16 = ColorKt.Color(4281282351L);
    private static final long Swatch17 = ColorKt.Color(687865856);
    private static final long Swatch18 = ColorKt.Color(4294927460L);
    private static final long Swatch19 = ColorKt.Color(4294966217L);
    private static final long Swatch20 = ColorKt.Color(4294955951L);
    private static final long Swatch21 = ColorKt.Color(4294949493L);
    private static final long Swatch22 = ColorKt.Color(4290009389L);
    private static final long Swatch23 = ColorKt.Color(4293960703L);
    private static final long Swatch24 = ColorKt.Color(4291706857L);
    private static final long Swatch25 = ColorKt.Color(4289338817L);
    private static final long Swatch26 = ColorKt.Color(4289347299L);
    private static final long Swatch27 = ColorKt.Color(4292905683L);
    private static final long Swatch28 = ColorKt.Color(4286392250L);
    private static final long Swatch29 = ColorKt.Color(4293649137L);
    private static final long Swatch30 = ColorKt.Color(4292055807L);
    private static final long Swatch31 = ColorKt.Color(4290930943L);
    private static final long Swatch32 = ColorKt.Color(4289609705L);
    private static final long Swatch33 = ColorKt.Color(646454721);
    private static final long Swatch34 = ColorKt.Color(2592611777L);
    private static final long Swatch35 = ColorKt.Color(4287110593L);
    private static final long Swatch36 = ColorKt.Color(2156404161L);
    private static final long Swatch37 = ColorKt.Color(4283443317L);
    private static final long Swatch38 = ColorKt.Color(4281406788L);
    private static final long Swatch39 = ColorKt.Color(4280027178L);
    private static final long Swatch40 = ColorKt.Color(4279831080L);
    private static final long Swatch41 = ColorKt.Color(4281406787L);
    private static final long Swatch42 = ColorKt.Color(4284372069L);
    private static final long Swatch43 = ColorKt.Color(4294632191L);
    private static final long Swatch44 = ColorKt.Color(4292209151L);
    private static final long Swatch45 = ColorKt.Color(4282024437L);
    private static final long Swatch46 = ColorKt.Color(4281540928L);
    private static final long Swatch47 = ColorKt.Color(4281214012L);
    /**
     * This field holds the same ARGB value as Swatch08, so changing one does not change the other.
     */
    private static final long Swatch48 = ColorKt.Color(452984831);
    private static final long Swatch49 = ColorKt.Color(436207616);
    private static final long Swatch50 = ColorKt.Color(3642492970L);
    private static final long Swatch51 = ColorKt.Color(4293653703L);
    private static final long Swatch52 = ColorKt.Color(4292731800L);
    private static final long Swatch53 = ColorKt.Color(4293315995L);
    private static final long Swatch54 = ColorKt.Color(4289968488L);
    private static final long Swatch55 = ColorKt.Color(4290089563L);
    private static final long Swatch56 = ColorKt.Color(4280361249L);

    /**
     * Only the swatches that have a getter can be read outside this class. The others are
     * reachable only from inside it.
     */
    public static final long getSwatch48() {
        return Swatch48;
    }

    public static final long getSwatch11() {
        return Swatch11;
    }

    public static final long getSwatch23() {
        return Swatch23;
    }

    public static final long getSwatch25() {
        return Swatch25;
    }

    public static final long getSwatch12() {
        return Swatch12;
    }

    public static final long getSwatch13() {
        return Swatch13;
    }

    public static final long getSwatch14() {
        return Swatch14;
    }

    public static final long getSwatch15() {
        return Swatch15;
    }

    public static final long getSwatch18() {
        return Swatch18;
    }

    public static final long getSwatch29() {
        return Swatch29;
    }

    public static final long getSwatch30() {
        return Swatch30;
    }

    public static final long getSwatch31() {
        return Swatch31;
    }

    public static final long getSwatch32() {
        return Swatch32;
    }

    public static final long getSwatch33() {
        return Swatch33;
    }

    public static final long getSwatch35() {
        return Swatch35;
    }

    public static final long getSwatch37() {
        return Swatch37;
    }

    public static final long getSwatch38() {
        return Swatch38;
    }

    public static final long getSwatch39() {
        return Swatch39;
    }

    public static final long getSwatch40() {
        return Swatch40;
    }

    public static final long getSwatch28() {
        return Swatch28;
    }

    public static final long getSwatch19() {
        return Swatch19;
    }

    public static final long getSwatch20() {
        return Swatch20;
    }

    public static final long getSwatch21() {
        return Swatch21;
    }

    public static final long getSwatch02() {
        return Swatch02;
    }

    public static final long getSwatch03() {
        return Swatch03;
    }

    public static final long getSwatch10() {
        return Swatch10;
    }
}
