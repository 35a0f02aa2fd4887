/*
 * Smooths skin with an edge-preserving blur in a GPUImage fragment shader. onInit looks up the two
 * uniforms once the program exists, and onOutputSizeChanged sends the size of one texel.
 * setBeautyLevel stores the level and sends it, and onInitialized resends the stored value so that
 * a level set before the program was ready still reaches the shader.
 */
package filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Skin smoothing for the editor's beauty slider: each pixel is blended with the average of its
 * neighbours whose colour is close to it (edges stay sharp), by the beauty level from 0 to 1.
 */
public class BeautyFilter extends GPUImageFilter {
    /**
     * Samples a 5×5 grid at two-texel spacing, so offsets reach four texels each way. A sample's
     * weight falls from 1 to 0 as its RGB distance from the centre goes from 0 to 0.25, so a
     * distance of 0.1 gives a weight of 0.6. The centre itself always weighs 1, so the divisor is
     * never zero.
     */
    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform vec2 texelStep;\n"
            + "uniform float beautyLevel;\n"
            + "void main() {\n"
            + "  vec4 center = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  vec3 sum = vec3(0.0);\n"
            + "  float weight = 0.0;\n"
            + "  for (int x = -2; x <= 2; x++) {\n"
            + "    for (int y = -2; y <= 2; y++) {\n"
            + "      vec3 c = texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * texelStep * 2.0).rgb;\n"
            + "      float w = 1.0 - clamp(distance(c, center.rgb) * 4.0, 0.0, 1.0);\n"
            + "      sum += c * w;\n"
            + "      weight += w;\n"
            + "    }\n"
            + "  }\n"
            + "  gl_FragColor = vec4(mix(center.rgb, sum / weight, beautyLevel), center.a);\n"
            + "}\n";

    private int texelStepLocation;
    private int beautyLevelLocation;
    private float beautyLevel;

    public BeautyFilter() {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        texelStepLocation = GLES20.glGetUniformLocation(getProgram(), "texelStep");
        beautyLevelLocation = GLES20.glGetUniformLocation(getProgram(), "beautyLevel");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setBeautyLevel(beautyLevel);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Texture coordinates run from 0 to 1, so one pixel is 1/width across; at 1080 pixels that
        // is about 0.000926.
        setFloatVec2(texelStepLocation, new float[] {1f / width, 1f / height});
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
        setFloat(beautyLevelLocation, level);
    }
}
