/*
 * Builds a GPU filter whose fragment shader recolors each pixel in stages through five lookup
 * textures, and it supplies those textures as bitmaps decoded from drawable resources. Each curve
 * stage reads a texture row at y = 0.5 with the current channel value as x, so the texture acts as
 * a per-channel mapping. The shader source and the count 5 go to the GpuFilter constructor, and
 * the bitmaps are then stored in its textureBitmaps array.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

public class BrannanFilter extends GpuFilter {
    public BrannanFilter(Context context) {
        // Stages in order: a curve through texture 2, the saturateMatrix multiply, then a blend
        // between the texture 3 result and the color as it was, weighted by smoothstep of the
        // squared distance from the center. After that come a curve through texture 4, a
        // half-and-half mix with texture 5 looked up by the luma dot product, and a final curve
        // through texture 6. At the center tc is (0,0), d = 0, and the texture 3 color is used
        // fully; at a corner tc is (-1,-1), d = 2, smoothstep clamps to 1, and the earlier color
        // is kept.
        super(
"precision lowp float;\n" +
" varying highp vec2 textureCoordinate;\n" +
" \n" +
" uniform sampler2D inputImageTexture;\n" +
" uniform sampler2D inputImageTexture2;  //process\n" +
" uniform sampler2D inputImageTexture3;  //blowout\n" +
" uniform sampler2D inputImageTexture4;  //contrast\n" +
" uniform sampler2D inputImageTexture5;  //luma\n" +
" uniform sampler2D inputImageTexture6;  //screen\n" +
" \n" +
" mat3 saturateMatrix = mat3(\n" +
"                            1.105150,\n" +
"                            -0.044850,\n" +
"                            -0.046000,\n" +
"                            -0.088050,\n" +
"                            1.061950,\n" +
"                            -0.089200,\n" +
"                            -0.017100,\n" +
"                            -0.017100,\n" +
"                            1.132900);\n" +
" \n" +
" vec3 luma = vec3(.3, .59, .11);\n" +
" \n" +
" void main()\n" +
" {\n" +
"     \n" +
"     vec3 texel = texture2D(inputImageTexture, textureCoordinate).rgb;\n" +
"     \n" +
"     vec2 lookup;\n" +
"     lookup.y = 0.5;\n" +
"     lookup.x = texel.r;\n" +
"     texel.r = texture2D(inputImageTexture2, lookup).r;\n" +
"     lookup.x = texel.g;\n" +
"     texel.g = texture2D(inputImageTexture2, lookup).g;\n" +
"     lookup.x = texel.b;\n" +
"     texel.b = texture2D(inputImageTexture2, lookup).b;\n" +
"     \n" +
"     texel = saturateMatrix * texel;\n" +
"     \n" +
"     \n" +
"     vec2 tc = (2.0 * textureCoordinate) - 1.0;\n" +
"     float d = dot(tc, tc);\n" +
"     vec3 sampled;\n" +
"     lookup.y = 0.5;\n" +
"     lookup.x = texel.r;\n" +
"     sampled.r = texture2D(inputImageTexture3, lookup).r;\n" +
"     lookup.x = texel.g;\n" +
"     sampled.g = texture2D(inputImageTexture3, lookup).g;\n" +
"     lookup.x = texel.b;\n" +
"     sampled.b = texture2D(inputImageTexture3, lookup).b;\n" +
"     float value = smoothstep(0.0, 1.0, d);\n" +
"     texel = mix(sampled, texel, value);\n" +
"     \n" +
"     lookup.x = texel.r;\n" +
"     texel.r = texture2D(inputImageTexture4, lookup).r;\n" +
"     lookup.x = texel.g;\n" +
"     texel.g = texture2D(inputImageTexture4, lookup).g;\n" +
"     lookup.x = texel.b;\n" +
"     texel.b = texture2D(inputImageTexture4, lookup).b;\n" +
"     \n" +
"     \n" +
"     lookup.x = dot(texel, luma);\n" +
"     texel = mix(texture2D(inputImageTexture5, lookup).rgb, texel, .5);\n" +
"\n" +
"     lookup.x = texel.r;\n" +
"     texel.r = texture2D(inputImageTexture6, lookup).r;\n" +
"     lookup.x = texel.g;\n" +
"     texel.g = texture2D(inputImageTexture6, lookup).g;\n" +
"     lookup.x = texel.b;\n" +
"     texel.b = texture2D(inputImageTexture6, lookup).b;\n" +
"     \n" +
"     gl_FragColor = vec4(texel, 1.0);\n" +
" }", 5);
        // Slots 0 to 4 follow the order of the shader's process, blowout, contrast, luma and
        // screen samplers; the decoding runs in this constructor, once for each filter instance.
        textureBitmaps[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.brannan_process);
        textureBitmaps[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.brannan_blowout);
        textureBitmaps[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.brannan_contrast);
        textureBitmaps[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.brannan_luma);
        textureBitmaps[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.brannan_screen);
    }
}
