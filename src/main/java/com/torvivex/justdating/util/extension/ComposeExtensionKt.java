package com.torvivex.justdating.util.extension;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

public abstract class ComposeExtensionKt {

    /**
     * This wraps painterResource in its own replace group. Only the lowest 3 bits of changed, the
     * state of the first parameter, are passed on.
     */
    public static final Painter toCDrawable(int resId, Composer composer, int changed) {
        composer.startReplaceGroup(1493496245);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1493496245, changed, -1, "com.torvivex.justdating.util.extension.toCDrawable (ComposeExtension.kt:24)");
        }
        Painter painterResource = PainterResources_androidKt.painterResource(resId, composer, changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painterResource;
    }

    /**
     * This wraps stringResource the same way, masking changed with 14 for the resource parameter.
     */
    public static final String toCResString(int resId, Composer composer, int changed) {
        composer.startReplaceGroup(699843262);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(699843262, changed, -1, "com.torvivex.justdating.util.extension.toCResString (ComposeExtension.kt:19)");
        }
        String stringResource = StringResources_androidKt.stringResource(resId, composer, changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return stringResource;
    }
}
