package renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import unnamed.AppState;

/**
 * Crops the photo in the file AppState.imagePath: done puts the framed part in
 * AppState.resultBitmap and returns RESULT_OK; back returns without a result.
 */
public class Activity_ImageCrop extends Activity {

    /**
     * Photos are decoded at a power-of-two sample size that brings both sides to at most this.
     */
    public static final int MAX_SIDE = 2048;

    public CropView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);

        Bitmap bitmap = decodeSampled(AppState.imagePath);
        if (bitmap == null) {
            finish();
            return;
        }
        cropView = new CropView(this, bitmap);
        ((FrameLayout) findViewById(R.id.cropContainer)).addView(cropView);
        findViewById(R.id.btnDone).setOnClickListener(view -> {
            Rect rect = cropView.getCropRect();
            AppState.resultBitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
            setResult(RESULT_OK);
            finish();
        });
    }

    public static Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > MAX_SIDE || options.outHeight / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Shows the photo fitted in the view with the crop frame over it. Dragging near a corner of the
     * frame moves that corner, dragging inside it moves the frame; the frame stays inside the photo.
     */
    public static class CropView extends View {
        public Bitmap bitmap;
        /**
         * The frame in photo pixels; it starts on the whole photo.
         */
        public RectF crop;
        public float scale = 1, left, top, lastX, lastY, handle;
        /**
         * The corner being dragged: 0 top left, 1 top right, 2 bottom left, 3 bottom right, -1 none.
         */
        public int corner = -1;
        public Paint paint = new Paint();

        public CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            crop = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            handle = 24 * context.getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(handle / 8);
            paint.setColor(Color.WHITE);
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            left = (w - bitmap.getWidth() * scale) / 2;
            top = (h - bitmap.getHeight() * scale) / 2;
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.save();
            canvas.translate(left, top);
            canvas.scale(scale, scale);
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.restore();
            canvas.drawRect(left + crop.left * scale, top + crop.top * scale, left + crop.right * scale, top + crop.bottom * scale, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = (event.getX() - left) / scale, y = (event.getY() - top) / scale;
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                corner = -1;
                float reach = handle / scale;
                for (int i = 0; i < 4; i++) {
                    float cornerX = i % 2 == 0 ? crop.left : crop.right, cornerY = i < 2 ? crop.top : crop.bottom;
                    if (Math.abs(x - cornerX) <= reach && Math.abs(y - cornerY) <= reach) {
                        corner = i;
                    }
                }
                if (corner < 0 && !crop.contains(x, y)) {
                    return false;
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                drag(x - lastX, y - lastY);
                invalidate();
            }
            lastX = x;
            lastY = y;
            return true;
        }

        /**
         * Moves the dragged corner, or the whole frame, by dx, dy photo pixels, keeping the frame
         * inside the photo and at least one pixel wide and high.
         */
        public void drag(float dx, float dy) {
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            if (corner < 0) {
                crop.offset(clamp(dx, -crop.left, width - crop.right), clamp(dy, -crop.top, height - crop.bottom));
                return;
            }
            if (corner % 2 == 0) {
                crop.left = clamp(crop.left + dx, 0, crop.right - 1);
            } else {
                crop.right = clamp(crop.right + dx, crop.left + 1, width);
            }
            if (corner < 2) {
                crop.top = clamp(crop.top + dy, 0, crop.bottom - 1);
            } else {
                crop.bottom = clamp(crop.bottom + dy, crop.top + 1, height);
            }
        }

        public static float clamp(float value, float min, float max) {
            return Math.max(min, Math.min(max, value));
        }

        public Rect getCropRect() {
            return new Rect(Math.round(crop.left), Math.round(crop.top), Math.round(crop.right), Math.round(crop.bottom));
        }
    }
}
