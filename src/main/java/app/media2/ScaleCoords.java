/*
 * Builds the four-vertex quad, as X, Y, Z, U, V floats, for drawing a video into a view under a
 * given ScaleType. Fill types keep the quad covering clip space and crop the texture coordinates,
 * while fit types keep the texture coordinates and shrink the quad's positions. For positive
 * sizes, sampled U stays within 0.5 to 1, the right half of the texture width.
 */
package app.media2;

import com.ss.ugc.android.alpha_player.model.ScaleType;

public abstract class ScaleCoords {

    public static float[] getScaleCoords(ScaleType scaleType, float videoW, float videoH, float viewW, float viewH) {
        float videoRatio = videoW / videoH;
        float viewRatio = viewW / viewH;
        float fillLeft = 0f, fillRight = 0f, fillTop = 0f, fillBottom = 0f;

        // Example: a 200 by 100 video in a 100 by 100 view gives ratios 2 and 1, so offset is (1 -
        // 100 / 200) / 2 = 0.25 on top and bottom.
        if (videoRatio > viewRatio) {
            float offset = (1f - videoH / (videoW / viewRatio)) / 2f;
            fillTop = offset;
            fillBottom = offset;
        } else {
            float offset = (1f - videoW / (videoH * viewRatio)) / 2f;
            fillLeft = offset;
            fillRight = offset;
        }

        switch (scaleType) {
            case ScaleAspectFitCenter:
                float verticalMargin = 0f;
                float horizontalMargin = 0f;
                // For that 200 by 100 video in a square view, fitHeight is 100 and
                // horizontalMargin is (1 - 100 / 200) / 2 = 0.25, so the quad's X spans -0.5 to
                // 0.5.
                if (videoRatio > viewRatio) {
                    float fitHeight = videoH * viewRatio;
                    horizontalMargin = (1f - fitHeight / videoW) / 2f;
                } else {
                    float fitWidth = videoW / viewRatio;
                    verticalMargin = (1f - fitWidth / videoH) / 2f;
                }
                return buildFitCoords(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
            case ScaleAspectFill:
                return buildFillCoords(fillLeft, fillTop, fillRight, fillBottom);
            case TopFill:
                // Edge variants shift the whole crop to one side by doubling it, so the named edge
                // keeps its full texture coordinate: TopFill keeps V at 1 on the top row.
                return buildFillCoords(fillLeft, 0f, fillRight, fillTop * 2);
            case BottomFill:
                return buildFillCoords(fillLeft, fillTop * 2, fillRight, 0f);
            case LeftFill:
                return buildFillCoords(0f, fillTop, fillLeft * 2, fillBottom);
            case RightFill:
                return buildFillCoords(fillLeft * 2, fillTop, 0f, fillBottom);
            case TopFit:
                // This simplifies to 1 - videoRatio / viewRatio and is applied to one side only,
                // so the named edge stays on the clip border.
                verticalMargin = (1f - videoW / viewRatio / videoH) / 2f * 2;
                return buildFitCoords(0f, 0f, 0f, verticalMargin);
            case BottomFit:
                verticalMargin = (1f - videoW / viewRatio / videoH) / 2f * 2;
                return buildFitCoords(0f, verticalMargin, 0f, 0f);
            case LeftFit:
                horizontalMargin = (1f - videoH * viewRatio / videoW) / 2f * 2;
                return buildFitCoords(0f, 0f, horizontalMargin, 0f);
            case RightFit:
                horizontalMargin = (1f - videoH * viewRatio / videoW) / 2f * 2;
                return buildFitCoords(horizontalMargin, 0f, 0f, 0f);
        }
        // Reached only when no case matches, giving the uncropped right half of the texture over
        // the full quad.
        return buildFillCoords(0f, 0f, 0f, 0f);
    }

    private static float[] buildFillCoords(float fillLeft, float fillTop, float fillRight, float fillBottom) {
        final float[] vertexData = {
                // X, Y, Z, U, V
                -1f, -1f, 0f, 0f + fillLeft / 2 + 0.5f, 0f + fillBottom,
                1f, -1f, 0f, 1f - fillRight / 2, 0f + fillBottom,
                -1f, 1f, 0f, 0f + fillLeft / 2 + 0.5f, 1f - fillTop,
                1f, 1f, 0f, 1f - fillRight / 2, 1f - fillTop
        };
        return vertexData;
    }

    private static float[] buildFitCoords(float fillLeft, float fillTop, float fillRight, float fillBottom) {
        final float[] vertexData = {
                // X, Y, Z, U, V
                -1f + fillLeft * 2, -1f + fillBottom * 2, 0f, 0.5f, 0f,
                1f - fillRight * 2, -1f + fillBottom * 2, 0f, 1f, 0f,
                -1f + fillLeft * 2, 1f - fillTop * 2, 0f, 0.5f, 1.0f,
                1f - fillRight * 2, 1f - fillTop * 2, 0f, 1f, 1.0f
        };
        return vertexData;
    }
}
