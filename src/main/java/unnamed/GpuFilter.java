/*
 * A GPUImage filter whose fragment shader samples a fixed number of extra textures. The caller
 * must fill textureBitmaps before the filter is initialised. onInit uploads the bitmaps and looks
 * up their samplers, every draw binds them, and onDestroy deletes them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Runs a fragment shader over the picture with extra lookup textures: textureBitmaps[i] is bound
 * to the sampler inputImageTexture(i + 2) on texture unit i + 3.
 */
public class GpuFilter extends GPUImageFilter {
    public final Bitmap[] textureBitmaps;
    public final int[] textureIds;
    public final int[] textureUniforms;

    public GpuFilter(String fragmentShader, int textureCount) {
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
        textureBitmaps = new Bitmap[textureCount];
        textureIds = new int[textureCount];
        textureUniforms = new int[textureCount];
    }

    @Override
    public void onInit() {
        super.onInit();
        for (int i = 0; i < textureBitmaps.length; i++) {
            // The index is offset by 2, so with two textures the shader must declare
            // inputImageTexture2 and inputImageTexture3.
            textureUniforms[i] = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture" + (i + 2));
            textureIds[i] = OpenGlUtils.loadTexture(textureBitmaps[i], OpenGlUtils.NO_TEXTURE, false);
        }
    }

    @Override
    protected void onDrawArraysPre() {
        for (int i = 0; i < textureIds.length; i++) {
            // glUniform1i takes the unit number, not the texture id. Texture 0 goes to unit 3 and
            // texture 1 to unit 4, matching the uniform value set below.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
            GLES20.glUniform1i(textureUniforms[i], 3 + i);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
    }
}
