/*
 * Runs the photo editing screen, starting from the bitmap left in
 * Activity_ImageFeather.featherBitmap and showing it in a PreviewView over a background picture,
 * with sticker, brush, magic brush, vignette, filter and colour tools on top. The colour
 * adjustments read sourceBitmap and return a new bitmap, and contrast, brightness and tint share
 * the colorMatrix array, so each keeps the others' last settings. Panels are opened and closed by
 * switching view visibility, and onBackPressed closes them one per press. Other screens are
 * started with request codes 1 to 5 and pass their results back through AppState, which
 * onActivityResult reads; code 6 is handled too. Saving runs SaveImageTask, which writes what
 * layCapture shows to a PNG file and then shows an ad dialog or opens the share screen.
 */
package renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.CreateSticker.Custom_StickerView;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Utils.HorizontalListView;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Utils.Vignette;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import lal.adhish.gifprogressbar.GifView;

import unnamed.AdCloseListener;
import unnamed.AppState;
import unnamed.AssetCatalog;
import unnamed.BackgroundAdapter;
import unnamed.BaseActivity;
import unnamed.BrightnessSeekListener;
import unnamed.BrightnessTabClickListener;
import unnamed.BrushOverlay;
import unnamed.BrushSizeClickListener;
import unnamed.BrushSizeTabClickListener;
import unnamed.ClearBackgroundListener;
import unnamed.ClearCanvasClickListener;
import unnamed.ColorAdapter;
import unnamed.ColorTabClickListener;
import unnamed.ContrastTabClickListener;
import unnamed.TemperatureSeekListener;
import unnamed.EditorBackClick;
import unnamed.EditorMagicClick;
import unnamed.EditorDismissTask;
import unnamed.EditorFlipClick;
import unnamed.EditorBackgroundClick;
import unnamed.EditorVignettePanelClick;
import unnamed.EditorBackgroundColorClick;
import unnamed.EditorBrushPanelClick;
import unnamed.EditorStickerCallback;
import unnamed.EditorFilterPanelClick;
import unnamed.TemperatureTabClickListener;
import unnamed.EditorAdjustPanelClick;
import unnamed.EditorCloseClick;
import unnamed.EraserSizeClickListener;
import unnamed.EraserTabClickListener;
import unnamed.FilterAdapter;
import unnamed.BrushStyleClickListener;
import unnamed.FilterProcessor;
import unnamed.BackgroundBlurListener;
import unnamed.EditorGalleryClick;
import unnamed.EditorCameraClick;
import unnamed.EditorStickerPanelClick;
import unnamed.ImageSaveButtonListener;
import unnamed.ImageSaveClickListener;
import unnamed.MagicAdapter;
import unnamed.MagicDrawView;
import unnamed.MediaScanListener;
import unnamed.PaintColorItemClickListener;
import unnamed.ContrastSeekListener;
import unnamed.PathConstants;
import unnamed.PreviewView;
import unnamed.RgbColor;
import unnamed.SaturationSeekListener;
import unnamed.SaturationTabClickListener;
import unnamed.SizeAdapter;
import unnamed.EraserSizeAdapter;
import unnamed.StickerMenuAdapter;
import unnamed.StickerDrawable;
import unnamed.TextStickerOpenListener;
import unnamed.BrushStyleTabClickListener;
import unnamed.VignetteFeatherListener;
import unnamed.VignetteIntensityListener;

/**
 * Gets item picks from the magic, filter, background and sticker adapters and from the colour
 * picker dialog through the interfaces it implements. Each adapter and listener object made in
 * setupViews is handed this activity, so the fields below are set once there and then shared by
 * all of them.
 */
public class Activity_ImageEditor extends BaseActivity implements MagicAdapter.MagicSelectionListener, FilterAdapter.FilterSelectionListener, ColorPickerDialogListener, BackgroundAdapter.BackgroundSelectionListener, StickerMenuAdapter.StickerSelectListener {

    /**
     * The same object as this; passed where a context is needed, such as for AssetCatalog and
     * FilterProcessor.
     */
    public Activity activity = Activity_ImageEditor.this;

    public RelativeLayout relImage;
    public ImageView bgImage;
    /**
     * The current background picture: index 6 of the BG assets at start, replaced by the results
     * of request codes 1 and 4, and set to null when a plain colour is picked.
     */
    public Bitmap bgBitmap = null;
    public RecyclerView recyclerViewBG;
    public BackgroundAdapter backgroundAdapter;
    public RecyclerView recyclerviewSticker;
    public StickerMenuAdapter stickerAdapter;
    public SeekBar seekBlur;
    public LinearLayout layClose, layHDR, layBrushDraw;

    public InterstitialAd interstitialAd;
    /**
     * Kept by showAdDialog so the dialog can be dismissed after it is shown, since it can't be
     * cancelled by the user.
     */
    public AlertDialog adDialog;

    public RecyclerView recyclerViewFilter;
    public RecyclerView recyclerViewMagic;
    public FilterAdapter filterAdapter;
    public MagicAdapter magicAdapter;
    /**
     * Holds the latest filter result, and the starting image until a filter is applied.
     */
    public Bitmap filteredBitmap;
    public Custom_StickerView stickerView;
    public RelativeLayout layCapture;

    /**
     * Static, so the last loaded brush set outlives this activity instance; loadBrushSet with mode
     * 0 reworks whatever these four fields still hold.
     */
    public static Bitmap sticker1;
    public static Bitmap sticker2;
    public static Bitmap sticker3;
    public static Bitmap sticker4;
    /**
     * Rotated copy of sticker2 made by loadBrushSet; sticker2 itself keeps its scaled, unrotated
     * form.
     */
    public Bitmap sticker2Rotated;

    /**
     * Fifteen angles in degrees; loadBrushSet draws indexes from 0 to 12, so it picks from the
     * first thirteen.
     */
    public Integer[] rotationDegrees = {0, 30, 60, 90, 150, 180, 210, 240, 270, 300, 330, 360,150, 180, 200};
    public int rotationIndex = 0;
    /**
     * Rotation matrix shared across calls: loadBrushSet and most onMagicSelected cases add turns
     * to it and nothing here resets it, so the angle given to the stickers builds up from one call
     * to the next.
     */
    public Matrix matrix = new Matrix();
    public Random random = new Random();

    /**
     * Returns a uniform int from min to max inclusive: nextInt(max - min + 1) gives 0 to max -
     * min, then min is added. For (0, 12) this is nextInt(13) + 0, a value from 0 to 12. If max is
     * less than min the bound is zero or negative and nextInt throws.
     */
    public static int randomInRange(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }


    /**
     * Static snapshot of the main image: starts as the feathered input and is replaced by a
     * capture of mainImageContainer whenever the brush or magic panel is closed.
     */
    public static Bitmap displayBitmap;
    public Vignette vignetteView;
    /**
     * The brush set last chosen in the magic list, 1 to 8; it starts at 0, which makes
     * loadBrushSet reuse the stickers already held instead of decoding a set.
     */
    public int currentMode;
    public MagicDrawView magicDrawView;
    public FrameLayout mainImageContainer, flMagicBrushContainer;
    public SeekBar seekBright;
    public SeekBar seekContrast, seekSaturation, seekTemprature;
    /**
     * A 4x5 colour matrix in row order that starts as the identity: indexes 0, 6, 12 and 18 scale
     * red, green, blue and alpha, and 4, 9 and 14 add to red, green and blue. applyContrast and
     * applyBrightness build their filters from the whole array, so each keeps what the other and
     * applyColorTint last stored.
     */
    public float[] colorMatrix = {1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F,};
    public TextView tvBStyle, tvBColor, tvBSize, tvBEraser, tvBClear;

    public HorizontalListView llBStylePanel, llBColerPanel, llBSizePanel, llBEraserPanel;


    public BrushOverlay brushOverlay;

    public ScrollView layTools;
    public LinearLayout layBgOptions, layBgPanel;

    public File tempFile;
    /**
     * Shows the edited image; onFilterSelected passes each new filter result to it.
     */
    public PreviewView previewView;
    /**
     * snapshot holds the last capture of the magic brush layer; sourceBitmap is the base image
     * that every adjustment and filter reads.
     */
    public Bitmap snapshot, sourceBitmap;

    public TextView textSeek;
    public LinearLayout laysticker;
    public RelativeLayout bottomLay;

    public SeekBar seekBarVignetteIntensity, seekBarVignetteFeather;
    public ImageView brushImage, magicImage;
    public LinearLayout llVignettePanel;

    /**
     * Decodes the four stickers of the chosen set, scales them to 70, 45, 60 and 40 pixels square,
     * turns them by the shared matrix, then adds the current magicDrawView to the brush container.
     * Modes 1 to 8 each name a set; other values decode nothing and rework the stickers already
     * held. Callers make a fresh MagicDrawView before calling, since a view that already has a
     * parent can't be added again.
     */
    public void loadBrushSet(int mode) {
        switch (mode) {
            case 0:
                if (sticker1 == null) {
                    return;
                }
                break;
            case 1:
                //heart
                sticker1 = BitmapFactory.decodeResource(getResources(), R.drawable.hrt2);
                sticker2 = BitmapFactory.decodeResource(getResources(), R.drawable.hrt1);
                sticker3 = BitmapFactory.decodeResource(getResources(), R.drawable.hrt3);
                sticker4 = BitmapFactory.decodeResource(getResources(), R.drawable.hrt4);
                break;
            case 2:
                //bubble
                sticker1 = BitmapFactory.decodeResource(getResources(), R.drawable.bub2);
                sticker2 = BitmapFactory.decodeResource(getResources(), R.drawable.bub1);
                sticker3 = BitmapFactory.decodeResource(getResources(), R.drawable.bub3);
                sticker4 = BitmapFactory.decodeResource(getResources(), R.drawable.bub4);
                break;
            case 3:
                //star
                sticker1 = BitmapFactory.decodeResource(getResources(), R.drawable.star1);
                sticker2 = BitmapFactory.decodeResource(getResources(), R.drawable.star2);
                sticker3 = BitmapFactory.decodeResource(getResources(), R.drawable.star3);
                sticker4 = BitmapFactory.decodeResource(getResources(), R.drawable.star4);
                break;
            case 4:
                //sun
                sticker1 = BitmapFactory.decodeResource(getResources(), R.drawable.sun1);
                sticker2 = BitmapFactory.decodeResource(getResources(), R.drawable.sun2);
                sticker3 = BitmapFactory.decodeResource(getResources(), R.drawable.sun3);
                sticker4 = BitmapFactory.decodeResource(getResources(), R.drawable.sun4);
                break;
            case 5:
                //frozen
                sticker1 = BitmapFactory.decodeResource(getResources(), R.drawable.frz1);
                sticker2 = BitmapFactory.decodeResource(getResources(), R.drawable.frz2);
                sticker3 = BitmapFactory.decodeResource(getResources(), R.drawable.frz3);
                sticker4 = BitmapFactory.decodeResource(getResources(), R.drawable.frz4);
                break;
            case 6:
                sticker1 = BitmapFactory.decodeResource(getResources(), R.drawable.mppl1);
                sticker2 = BitmapFactory.decodeResource(getResources(), R.drawable.mppl2);
                sticker3 = BitmapFactory.decodeResource(getResources(), R.drawable.mppl3);
                sticker4 = BitmapFactory.decodeResource(getResources(), R.drawable.mppl4);
                break;
            case 7:
                //butterfly
                sticker1 = BitmapFactory.decodeResource(getResources(), R.drawable.butfy1);
                sticker2 = BitmapFactory.decodeResource(getResources(), R.drawable.butfy2);
                sticker3 = BitmapFactory.decodeResource(getResources(), R.drawable.butfy3);
                sticker4 = BitmapFactory.decodeResource(getResources(), R.drawable.butfy4);
                break;
            case 8:
                //cupcake
                sticker1 = BitmapFactory.decodeResource(getResources(), R.drawable.cupck1);
                sticker2 = BitmapFactory.decodeResource(getResources(), R.drawable.cupck2);
                sticker3 = BitmapFactory.decodeResource(getResources(), R.drawable.cupck3);
                sticker4 = BitmapFactory.decodeResource(getResources(), R.drawable.cupck4);
                break;
        }

        // Mode 0 decodes nothing and rescales whatever the static stickers already hold; before
        // any set has been loaded it returns above and attaches no drawing view.
        sticker1 = Bitmap.createScaledBitmap(sticker1, 70, 70, true);
        // The scaled sizes are fixed in pixels and don't depend on the size of the source
        // drawables.
        sticker2 = Bitmap.createScaledBitmap(sticker2, 45, 45, true);
        sticker3 = Bitmap.createScaledBitmap(sticker3, 60, 60, true);
        sticker4 = Bitmap.createScaledBitmap(sticker4, 40, 40, true);
        // sticker1 is turned by whatever the matrix holds from earlier calls, before this call
        // adds its own turns below.
        sticker1 = Bitmap.createBitmap(sticker1, 0, 0, sticker1.getWidth(), sticker1.getHeight(), matrix, true);

        // Example: a draw of 4 picks 150 degrees, so the matrix gets 180 and then 150 more, a net
        // 330 on top of what it already held.
        rotationIndex = randomInRange(0, 12);
        int degrees = rotationDegrees[rotationIndex];
        matrix.postRotate(180);
        matrix.postRotate(degrees);

        // The rotated copy of sticker2 goes to its own field, while sticker3 is replaced by its
        // rotated form.
        sticker2Rotated = Bitmap.createBitmap(sticker2, 0, 0, sticker2.getWidth(), sticker2.getHeight(), matrix, true);
        sticker3 = Bitmap.createBitmap(sticker3, 0, 0, sticker3.getWidth(), sticker3.getHeight(), matrix, true);

        // A second, separate draw adds one more angle, so sticker4 is turned by that much more
        // than sticker2Rotated and sticker3.
        int index = randomInRange(0, 12);
        degrees = rotationDegrees[index];
        matrix.postRotate(degrees);

        sticker4 = Bitmap.createBitmap(sticker4, 0, 0, sticker4.getWidth(), sticker4.getHeight(), matrix, true);

        // The matrix keeps this turn for the next call; rotationIndex, a number from 0 to 12, is
        // used here as a number of degrees.
        matrix.postRotate(rotationIndex);

        // The drawing view is attached last, after the static stickers have been reset for this
        // set.
        flMagicBrushContainer.addView(magicDrawView);
    }

    /**
     * A random value made non-negative in onMagicSelected; cases 1, 2 and 4 to 8 record it in
     * seedHistory.
     */
    public int seed;
    public ArrayList<Integer> seedHistory = new ArrayList<>();


    public SizeAdapter sizeAdapter;

    /**
     * Drawable ids for the brush style list, filled by initShadowThumbs.
     */
    public ArrayList<Integer> shadowIds;
    public SizeAdapter shadowAdapter;

    /**
     * Fifteen swatch entries for the paint colour list; each one uses the same drawable.
     */
    public ArrayList<Integer> colorIds;
    public ColorAdapter colorAdapter;

    public EraserSizeAdapter eraserAdapter;
    /**
     * Used by both the size and eraser lists: initSizeThumbs and initEraserThumbs each put a new
     * list in this field with the same six ids, from bthumb6 down to bthumb1.
     */
    public ArrayList<Integer> brushThumbs;


    /**
     * Opens the magic list and hides the other bottom panels, or, if the list is already showing,
     * hides it and passes "false" to magicDrawView.setIs_touch. In both cases it then captures
     * mainImageContainer into displayBitmap, shows that in brushImage and removes brushOverlay, so
     * what the container showed, overlay included, stays in brushImage after the overlay is gone;
     * the vignette view is hidden either way.
     */
    public final void toggleMagicPanel() {


        if (recyclerViewMagic.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);
            recyclerViewMagic.setVisibility(View.GONE);
            if (magicDrawView != null) {
                magicDrawView.setIs_touch("false");
            }

        } else {
            bottomLay.setVisibility(View.VISIBLE);
            recyclerViewMagic.setVisibility(View.VISIBLE);

            recyclerViewFilter.setVisibility(View.GONE);
            recyclerviewSticker.setVisibility(View.GONE);
            layBgPanel.setVisibility(View.GONE);
            layHDR.setVisibility(View.GONE);
            layBrushDraw.setVisibility(View.GONE);
            llVignettePanel.setVisibility(View.GONE);


        }


        // The capture has to come before removeView, or what brushOverlay showed would be missing
        // from the snapshot.
        if (mainImageContainer != null) {
            displayBitmap = captureView(mainImageContainer);
            brushImage.setImageBitmap(displayBitmap);
            mainImageContainer.removeView(brushOverlay);
        }

        vignetteView.setVisibility(View.GONE);
    }


    /**
     * Makes a new list on each call instead of adding to the old one, so calling it again doesn't
     * double the swatches.
     */
    public final void initColorSwatches() {
        colorIds = new ArrayList<>();
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
    }

    /**
     * Turns the drawing cache on, reads the brush container's drawn pixels through it and turns it
     * off again; the bitmap returned holds the stroke layer as it looked at that moment.
     */
    public final Bitmap captureMagicView() {
        flMagicBrushContainer.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(flMagicBrushContainer.getDrawingCache());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bitmap.setConfig(Bitmap.Config.ARGB_8888);
        }
        flMagicBrushContainer.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Each list set-up fills its id list first, because the adapter is built from it, and then
     * attaches a click listener that is handed this activity.
     */
    public final void initEraserList() {
        initEraserThumbs();
        eraserAdapter = new EraserSizeAdapter(this, brushThumbs);
        llBEraserPanel.setAdapter(eraserAdapter);
        llBEraserPanel.setOnItemClickListener(new EraserSizeClickListener(this));
    }

    public final void initColorList() {
        initColorSwatches();
        colorAdapter = new ColorAdapter(this, colorIds);
        llBColerPanel.setAdapter(colorAdapter);
        llBColerPanel.setOnItemClickListener(new PaintColorItemClickListener(this));
    }

    /**
     * Reads brushThumbs right after initSizeThumbs has put a new list in it.
     */
    public final void initSizeList() {
        initSizeThumbs();
        sizeAdapter = new SizeAdapter(this, brushThumbs);
        llBSizePanel.setAdapter(sizeAdapter);
        llBSizePanel.setOnItemClickListener(new BrushSizeClickListener(this));
    }


    /**
     * The style list uses SizeAdapter as well, fed with the shadow drawables instead of the size
     * thumbnails.
     */
    public final void initShadowList() {
        initShadowThumbs();
        shadowAdapter = new SizeAdapter(this, shadowIds);
        llBStylePanel.setAdapter(shadowAdapter);
        llBStylePanel.setOnItemClickListener(new BrushStyleClickListener(this));
    }



    /**
     * The window feature and fullscreen flags are set before setContentView, because
     * requestWindowFeature fails once content has been added. The ad starts loading before
     * setupViews, which needs the inflated layout for its findViewById calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.edit_image_activity);

        initInterstitialAd();
        setupViews();

    }


    /**
     * Adds 37 tint colours to the shared AppState.colors list, running from a blue cast (161, 183,
     * 255) at index 0 through white (255, 255, 255) at index 18 to an orange cast (255, 161, 72)
     * at index 36; applyColorTint picks one by index. Nothing here clears the list first, so each
     * call adds another 37.
     */
    public void initColors() {
        AppState.colors.add(new RgbColor(161, 183, 255));
        AppState.colors.add(new RgbColor(166, 187, 255));
        AppState.colors.add(new RgbColor(171, 191, 255));
        AppState.colors.add(new RgbColor(176, 195, 255));
        AppState.colors.add(new RgbColor(181, 199, 255));
        AppState.colors.add(new RgbColor(186, 203, 255));
        AppState.colors.add(new RgbColor(191, 207, 255));
        AppState.colors.add(new RgbColor(196, 210, 255));
        AppState.colors.add(new RgbColor(201, 214, 255));
        AppState.colors.add(new RgbColor(206, 217, 255));
        AppState.colors.add(new RgbColor(211, 221, 255));
        AppState.colors.add(new RgbColor(216, 224, 255));
        AppState.colors.add(new RgbColor(221, 228, 255));
        AppState.colors.add(new RgbColor(227, 232, 255));
        AppState.colors.add(new RgbColor(236, 238, 255));
        AppState.colors.add(new RgbColor(241, 241, 255));
        AppState.colors.add(new RgbColor(247, 245, 255));
        AppState.colors.add(new RgbColor(254, 250, 255));
        AppState.colors.add(new RgbColor(255, 255, 255));
        AppState.colors.add(new RgbColor(255, 248, 248));
        AppState.colors.add(new RgbColor(255, 244, 242));
        AppState.colors.add(new RgbColor(255, 243, 234));
        AppState.colors.add(new RgbColor(255, 240, 228));
        AppState.colors.add(new RgbColor(255, 235, 220));
        AppState.colors.add(new RgbColor(255, 232, 213));
        AppState.colors.add(new RgbColor(255, 231, 204));
        AppState.colors.add(new RgbColor(255, 223, 194));
        AppState.colors.add(new RgbColor(255, 219, 186));
        AppState.colors.add(new RgbColor(255, 215, 177));
        AppState.colors.add(new RgbColor(255, 209, 163));
        AppState.colors.add(new RgbColor(255, 204, 153));
        AppState.colors.add(new RgbColor(255, 199, 143));
        AppState.colors.add(new RgbColor(255, 193, 132));
        AppState.colors.add(new RgbColor(255, 187, 120));
        AppState.colors.add(new RgbColor(255, 177, 101));
        AppState.colors.add(new RgbColor(255, 169, 87));
        AppState.colors.add(new RgbColor(255, 161, 72));
    }

    /**
     * Starts loading the ad when the screen opens; SaveImageTask checks isLoaded to choose between
     * the ad dialog and the share screen, so a slow or failed load leads straight to sharing.
     */
    public final void initInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Shows a dialog with an animated image over a transparent window. The window background can
     * only be set after create, and the dialog can't be cancelled, so it stays until other code
     * dismisses adDialog.
     */
    public void showAdDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_ad, null);
        builder.setView(dialogLayout);
        builder.setCancelable(false);

        GifView gifView = dialogLayout.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);

        adDialog = builder.create();
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setCancelable(false);
        adDialog.show();

    }

    /**
     * Builds the whole screen in order: tint colours, temp file, view lookups, brush lists, the
     * starting background and preview, the four adapters, the sticker view and then every click
     * and seek listener. The view lookups come first because each later step uses those fields.
     */
    public final void setupViews() {

        initColors();

        // One file shared by the camera and gallery paths: on external storage when it is mounted,
        // otherwise in app-private files; openImageCrop hands its path to the crop screen.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        vignetteView = findViewById(R.id.iv_ImageView_Vignette);
        vignetteView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
        // 255 is the level SaveImageTask restores after it saves.
        vignetteView.setPaintAlpha(255.0f);

        seekBarVignetteIntensity = findViewById(R.id.seekBar_Vignette1);
        seekBarVignetteFeather = findViewById(R.id.seekBar_Vignette2);
        flMagicBrushContainer = findViewById(R.id.fl_Magic_Brush_Container);
        brushImage = findViewById(R.id.brush_image);
        magicImage = findViewById(R.id.magic_image);
        textSeek = findViewById(R.id.textSeek);
        layTools = findViewById(R.id.lay1);
        layBgOptions = findViewById(R.id.lay2);
        laysticker = findViewById(R.id.laysticker);
        layBgPanel = findViewById(R.id.lay3);
        layClose = findViewById(R.id.layClose);
        layHDR = findViewById(R.id.layHDR);
        llVignettePanel = findViewById(R.id.ll_Vignette_Panel);
        layBrushDraw = findViewById(R.id.layBrushDraw);
        bottomLay = findViewById(R.id.bottomLay);
        relImage = findViewById(R.id.relImage);
        layCapture = findViewById(R.id.layCapture);

        bgImage = findViewById(R.id.imgBg);
        recyclerViewBG = findViewById(R.id.recyclerViewBG);
        recyclerviewSticker = findViewById(R.id.recyclerviewSticker);
        recyclerViewFilter = findViewById(R.id.recyclerViewFilter);
        recyclerViewMagic = findViewById(R.id.recyclerViewMagic);

        seekBlur = findViewById(R.id.seekBlur);
        mainImageContainer = findViewById(R.id.fl_Main_Image_Containrs2);
        seekBright = findViewById(R.id.seek_Bright);
        seekContrast = findViewById(R.id.seek_Contrast);
        seekSaturation = findViewById(R.id.seek_Saturation);
        seekTemprature = findViewById(R.id.seek_Temprature);

        tvBStyle = findViewById(R.id.tv_B_Style);
        tvBColor = findViewById(R.id.tv_B_Color);
        tvBSize = findViewById(R.id.tv_B_Size);
        tvBEraser = findViewById(R.id.tv_B_Eraser);
        tvBClear = findViewById(R.id.tv_B_Clear);

        llBStylePanel = findViewById(R.id.ll_B_Style_Panel);
        llBColerPanel = findViewById(R.id.ll_B_Coler_Panel);
        llBSizePanel = findViewById(R.id.ll_B_Size_Panel);
        llBEraserPanel = findViewById(R.id.ll_B_Eraser_Panel);
        // The style tab starts selected: its panel is the one shown and its label alone takes the
        // accent colour.
        llBStylePanel.setVisibility(View.VISIBLE);
        llBColerPanel.setVisibility(View.GONE);
        llBSizePanel.setVisibility(View.GONE);
        llBEraserPanel.setVisibility(View.GONE);
        tvBStyle.setTextColor(getResources().getColor(R.color.colorAccent));
        tvBColor.setTextColor(Color.WHITE);
        tvBSize.setTextColor(Color.WHITE);
        tvBEraser.setTextColor(Color.WHITE);

        initShadowList();
        initColorList();
        initSizeList();
        initEraserList();

        // magicDrawView is only added to its container by loadBrushSet, so no magic strokes can
        // show until a brush set has been picked.
        brushOverlay = new BrushOverlay(this);
        magicDrawView = new MagicDrawView(this);
        // The default background is index 6 of the BG assets, so that folder must hold at least
        // seven images or get throws.
        bgBitmap = AssetCatalog.loadAssets(activity, "BG", "background").get(6);
        BitmapDrawable bgDrawable = new BitmapDrawable(getResources(), bgBitmap);
        bgImage.setBackground(bgDrawable);

        // Removes whatever the layout put in relImage, so the PreviewView is its only child.
        relImage.removeAllViews();
        previewView = new PreviewView(this, null);
        relImage.addView(previewView);

        // The starting image comes from the static field set by Activity_ImageFeather.
        // sourceBitmap keeps it as the base that every adjustment and filter starts from, while
        // filteredBitmap and displayBitmap change as editing goes on.
        filteredBitmap = Activity_ImageFeather.featherBitmap;

        sourceBitmap = displayBitmap = filteredBitmap;

        BitmapDrawable previewDrawable = new BitmapDrawable(getResources(), filteredBitmap);
        previewView.setup(getApplicationContext(), previewDrawable);

        textSeek.setText("Saturation");
        // Background and sticker lists scroll vertically, filter and magic lists horizontally;
        // each adapter is handed this activity, which implements its selection interface.
        recyclerViewBG.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        backgroundAdapter = new BackgroundAdapter(this, AssetCatalog.getBackgrounds());
        recyclerViewBG.setAdapter(backgroundAdapter);


        recyclerviewSticker.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        stickerAdapter = new StickerMenuAdapter(this, AssetCatalog.getStickers());
        recyclerviewSticker.setAdapter(stickerAdapter);


        recyclerViewFilter.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        filterAdapter = new FilterAdapter(activity, AssetCatalog.getFilters(activity));
        recyclerViewFilter.setAdapter(filterAdapter);

        recyclerViewMagic.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        magicAdapter = new MagicAdapter(this, AssetCatalog.getMagicItems());
        recyclerViewMagic.setAdapter(magicAdapter);

        // White background, visible borders and editing on are the starting state of the sticker
        // view; EditorStickerCallback is handed this activity.
        stickerView = findViewById(R.id.stickerView);
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setBorderVisible(true);
        stickerView.setEditable(true);
        stickerView.setStickerListener(new EditorStickerCallback(this));


        // Listeners are attached last, once every field they can reach through this activity has
        // been set.
        tvBStyle.setOnClickListener(new BrushStyleTabClickListener(this));
        tvBColor.setOnClickListener(new ColorTabClickListener(this));
        tvBClear.setOnClickListener(new ClearCanvasClickListener(this));
        tvBSize.setOnClickListener(new BrushSizeTabClickListener(this));
        tvBEraser.setOnClickListener(new EraserTabClickListener(this));

        findViewById(R.id.laySaturation).setOnClickListener(new SaturationTabClickListener(this));
        findViewById(R.id.layContrast).setOnClickListener(new ContrastTabClickListener(this));
        findViewById(R.id.layBrightness).setOnClickListener(new BrightnessTabClickListener(this));
        findViewById(R.id.layTemprature).setOnClickListener(new TemperatureTabClickListener(this));

        findViewById(R.id.layClose).setOnClickListener(new EditorCloseClick(this));
        findViewById(R.id.layVignette).setOnClickListener(new EditorVignettePanelClick(this));
        findViewById(R.id.layBrush).setOnClickListener(new EditorBrushPanelClick(this));
        findViewById(R.id.layArt).setOnClickListener(new EditorMagicClick(this));
        findViewById(R.id.layFilter).setOnClickListener(new EditorFilterPanelClick(this));
        findViewById(R.id.layHdrview).setOnClickListener(new EditorAdjustPanelClick(this));
        findViewById(R.id.layBack).setOnClickListener(new EditorBackClick(this));
        findViewById(R.id.layBg).setOnClickListener(new EditorBackgroundClick(this));
        findViewById(R.id.layFlip).setOnClickListener(new EditorFlipClick(this));
        findViewById(R.id.laySticker).setOnClickListener(new EditorStickerPanelClick(this));
        findViewById(R.id.layText).setOnClickListener(new TextStickerOpenListener(this));
        findViewById(R.id.laySave).setOnClickListener(new ImageSaveClickListener(this));
        findViewById(R.id.laySaveImg).setOnClickListener(new ImageSaveButtonListener(this));
        findViewById(R.id.layNone).setOnClickListener(new ClearBackgroundListener(this));
        findViewById(R.id.layColor).setOnClickListener(new EditorBackgroundColorClick(this));

        findViewById(R.id.layGallery).setOnClickListener(new EditorGalleryClick(this));
        findViewById(R.id.layCamera).setOnClickListener(new EditorCameraClick(this));

        seekBlur.setOnSeekBarChangeListener(new BackgroundBlurListener(this));
        seekBarVignetteIntensity.setOnSeekBarChangeListener(new VignetteIntensityListener(this));
        seekBarVignetteFeather.setOnSeekBarChangeListener(new VignetteFeatherListener(this));
        seekBright.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        seekContrast.setOnSeekBarChangeListener(new ContrastSeekListener(this));
        seekSaturation.setOnSeekBarChangeListener(new SaturationSeekListener(this));
        seekTemprature.setOnSeekBarChangeListener(new TemperatureSeekListener(this));


    }

    /**
     * Six style thumbnails, shown in the style panel that is open at start.
     */
    public final void initShadowThumbs() {
        shadowIds = new ArrayList<>();
        shadowIds.add(R.drawable.bshadow1);
        shadowIds.add(R.drawable.bshadow2);
        shadowIds.add(R.drawable.bshadow3);
        shadowIds.add(R.drawable.bshadow4);
        shadowIds.add(R.drawable.bshadow5);
        shadowIds.add(R.drawable.bshadow6);
    }

    /**
     * Size thumbnails, from bthumb6 down to bthumb1.
     */
    public final void initSizeThumbs() {
        brushThumbs = new ArrayList<>();
        brushThumbs.add(R.drawable.bthumb6);
        brushThumbs.add(R.drawable.bthumb5);
        brushThumbs.add(R.drawable.bthumb4);
        brushThumbs.add(R.drawable.bthumb3);
        brushThumbs.add(R.drawable.bthumb2);
        brushThumbs.add(R.drawable.bthumb1);
    }

    /**
     * The same six ids as initSizeThumbs, in a list of its own.
     */
    public final void initEraserThumbs() {
        brushThumbs = new ArrayList<>();
        brushThumbs.add(R.drawable.bthumb6);
        brushThumbs.add(R.drawable.bthumb5);
        brushThumbs.add(R.drawable.bthumb4);
        brushThumbs.add(R.drawable.bthumb3);
        brushThumbs.add(R.drawable.bthumb2);
        brushThumbs.add(R.drawable.bthumb1);
    }


    /**
     * Mirrors left to right: preScale(-1, 1) negates x and createBitmap moves the result back into
     * view, so the pixel in column x ends up in column width - 1 - x. Example: in a 100-pixel-wide
     * image column 0 becomes column 99 and column 99 becomes column 0. A new bitmap is returned.
     */
    public Bitmap flipHorizontal(Bitmap src) {
        Matrix mirror = new Matrix();
        mirror.preScale(-1, 1);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), mirror, true);
    }

     /**
      * Sticker adapter callback; the position indexes AssetCatalog.getStickers().
      */
     @Override
    public void onStickerSelected(int position) {
        openStickers(position);
    }

   /**
    * Background adapter callback; the position indexes AssetCatalog.getBackgrounds().
    */
   @Override
    public void onBackgroundSelected(int position) {
        openBackground(position);
    }

    /**
     * Dismissing the colour picker changes nothing; the background only changes in
     * onColorSelected.
     */
    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * Switches the magic brush. For positions 1 to 8 the current strokes are first captured into
     * magicImage, the old drawing view is removed and a new one is loaded with that position's
     * sticker set, which then becomes currentMode. Position 0 drops the strokes instead. Positions
     * outside 0 to 8 only reset the touch point and the seed.
     */
    @Override
    public void onMagicSelected(int position) {
        magicDrawView.lastTouchX = 0;
        magicDrawView.lastTouchY = 0;
        // seed - 2 * seed equals -seed, so a negative value flips sign: -7 - (-14) = 7.
        // Integer.MIN_VALUE stays negative, because 2 * MIN_VALUE overflows to 0.
        seed = new Random().nextInt();
        if (seed < 0) {
            seed = seed - (2 * seed);
        }

        switch (position) {
            // Case 0 discards the strokes without a snapshot, clears magicImage and reloads the
            // current brush set. If no set has been loaded yet, loadBrushSet attaches nothing.
            case 0:

                if (magicDrawView != null) {
                    magicDrawView.setIs_touch("false");
                }

                magicDrawView.lastTouchY = 0;
                magicImage.setImageBitmap(null);
                flMagicBrushContainer.invalidate();
                flMagicBrushContainer.removeView(magicDrawView);
                System.gc();
                // The old view was removed above, because loadBrushSet adds the new one to the
                // same container.
                magicDrawView = new MagicDrawView(this);
                loadBrushSet(currentMode);
                break;
            // Cases 1 to 8 run the same steps with their own position; case 3 alone leaves out the
            // seedHistory entry and the extra matrix turn.
            case 1:
                magicDrawView.lastTouchY = 0;

                seedHistory.add(seed);
                // The capture must happen while the old view is still attached, or its strokes
                // would be gone once it is removed below.
                snapshot = captureMagicView();
                magicImage.setImageBitmap(snapshot);
                flMagicBrushContainer.invalidate();
                flMagicBrushContainer.removeView(magicDrawView);
                // Turns the shared matrix by rotationIndex before loadBrushSet adds its own
                // angles.
                matrix.postRotate(rotationIndex);
                magicDrawView = new MagicDrawView(this);
                loadBrushSet(position);
                currentMode = position;

                break;
            case 2:
                magicDrawView.lastTouchY = 0;
                seedHistory.add(seed);
                snapshot = captureMagicView();
                magicImage.setImageBitmap(snapshot);
                flMagicBrushContainer.invalidate();
                flMagicBrushContainer.removeView(magicDrawView);
                matrix.postRotate(rotationIndex);
                magicDrawView = new MagicDrawView(this);
                loadBrushSet(position);
                currentMode = position;


                break;
            case 3:
                magicDrawView.lastTouchY = 0;
                snapshot = captureMagicView();
                magicImage.setImageBitmap(snapshot);
                flMagicBrushContainer.invalidate();
                flMagicBrushContainer.removeView(magicDrawView);
                magicDrawView = new MagicDrawView(this);
                loadBrushSet(position);
                currentMode = position;

                break;
            case 4:
                magicDrawView.lastTouchY = 0;
                seedHistory.add(seed);
                snapshot = captureMagicView();
                magicImage.setImageBitmap(snapshot);
                flMagicBrushContainer.invalidate();
                flMagicBrushContainer.removeView(magicDrawView);
                matrix.postRotate(rotationIndex);
                magicDrawView = new MagicDrawView(this);
                loadBrushSet(position);
                currentMode = position;


                break;
            case 5:
                magicDrawView.lastTouchY = 0;
                seedHistory.add(seed);
                snapshot = captureMagicView();
                magicImage.setImageBitmap(snapshot);
                flMagicBrushContainer.invalidate();
                flMagicBrushContainer.removeView(magicDrawView);
                matrix.postRotate(rotationIndex);
                magicDrawView = new MagicDrawView(this);
                loadBrushSet(position);
                currentMode = position;


                break;
            case 6:
                magicDrawView.lastTouchY = 0;
                seedHistory.add(seed);
                snapshot = captureMagicView();
                magicImage.setImageBitmap(snapshot);
                flMagicBrushContainer.invalidate();
                flMagicBrushContainer.removeView(magicDrawView);
                matrix.postRotate(rotationIndex);
                magicDrawView = new MagicDrawView(this);
                loadBrushSet(position);
                currentMode = position;


                break;
            case 7:
                magicDrawView.lastTouchY = 0;
                seedHistory.add(seed);
                snapshot = captureMagicView();
                magicImage.setImageBitmap(snapshot);
                flMagicBrushContainer.invalidate();
                flMagicBrushContainer.removeView(magicDrawView);
                matrix.postRotate(rotationIndex);
                magicDrawView = new MagicDrawView(this);
                loadBrushSet(position);
                currentMode = position;

                break;
            case 8:
                magicDrawView.lastTouchY = 0;
                seedHistory.add(seed);
                snapshot = captureMagicView();
                magicImage.setImageBitmap(snapshot);
                flMagicBrushContainer.invalidate();
                flMagicBrushContainer.removeView(magicDrawView);
                matrix.postRotate(rotationIndex);
                magicDrawView = new MagicDrawView(this);
                loadBrushSet(position);
                currentMode = position;

                break;
        }
    }

    /**
     * Applies the filter at this list position to sourceBitmap rather than to the last result, so
     * picking a new filter replaces the old one instead of stacking on it. The result goes to
     * filteredBitmap and to the preview.
     */
    @Override
    public void onFilterSelected(int position) {
        FilterProcessor filterProcessor = new FilterProcessor(activity);
        filterProcessor.setSourceBitmap(sourceBitmap);
        filterProcessor.setFilterType(AssetCatalog.getFilters(activity).get(position).getType());
        filteredBitmap = filterProcessor.process();

        previewView.setEditedBitmap(filteredBitmap);
    }


    /**
     * The chosen asset path goes through AppState.backgroundPath, since the intent carries no
     * extras; request code 1 brings the edited picture back in onActivityResult.
     */
    public final void openBackground(int position) {
        AppState.backgroundPath = AssetCatalog.getBackgrounds().get(position).getPath();
        Log.e("#BG_PATHff", AppState.backgroundPath);
        startActivityForResult(new Intent(getApplicationContext(), Activity_ImageBg.class), 1);
    }


    /**
     * The same hand-off as openBackground, also through AppState.backgroundPath; request code 5
     * adds the returned bitmap as a sticker.
     */
    public final void openStickers(int position) {
        AppState.backgroundPath = AssetCatalog.getStickers().get(position).getPath();
        Log.e("#BG_PATH", AppState.backgroundPath);
        startActivityForResult(new Intent(getApplicationContext(), Activity_Stickers.class), 5);
    }


    /**
     * Saves what layCapture shows as a PNG. onPreExecute sets up the views and the drawing cache
     * on the UI thread, doInBackground writes the file, and onPostExecute restores the views,
     * passes the file to the media scanner and goes on to the ad or the share screen. A null
     * result means the save failed.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {

        public final Activity_ImageEditor editor = Activity_ImageEditor.this;

        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {

            progressDialog = new ProgressDialog(Activity_ImageEditor.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Runs on the UI thread before capture. The vignette view's copy of the picture is made
            // transparent and sticker borders are hidden, so the saved image keeps the vignette over
            // the edited layers and leaves out the borders. onPostExecute reverses both.
            vignetteView.setPaintAlpha(0.0f);
            stickerView.setBorderVisible(false);
            // The cache is built here on the UI thread, after the views were changed above, so the
            // capture reflects those changes.
            layCapture.buildDrawingCache();
        }

        @Override
        public File doInBackground(File... files) {
            Bitmap bitmap = layCapture.getDrawingCache();
            // Files go to a folder named after the app on external storage and are named by a
            // yyyyMMdd_HHmmss time stamp, so two saves in the same second use the same name and
            // the second replaces the first.
            String path = Environment.getExternalStorageDirectory().toString() + File.separator + getResources().getString(R.string.app_name) + File.separator;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            File pictureFile = new File(path, sdf.format(new Date()) + ".png");
            File folder = new File(path);
            // The result of mkdir isn't checked; if the folder can't be made, opening the stream
            // fails and the catch below returns null.
            if (!folder.exists()) {
                folder.mkdir();
            }
            try (FileOutputStream out = new FileOutputStream(pictureFile)) {
                // PNG is lossless, so the quality of 100 has no effect; a false return means the
                // image wasn't written in full, so null is returned.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return null;
                }
                out.flush();
            } catch (Exception ex) {
                // Nothing was saved: null tells onPostExecute, and the stored path stays as it was.
                return null;
            }

            // Set only after a successful write, so later screens that read this path find the new
            // file.
            AppState.imagePath = pictureFile.getAbsolutePath();

            return pictureFile;
        }

        @Override
        public void onPostExecute(File file) {
            progressDialog.dismiss();
            // Turning the drawing cache off releases the captured bitmap now that the file is
            // written.
            layCapture.setDrawingCacheEnabled(false);
            stickerView.setBorderVisible(true);

            vignetteView.setPaintAlpha(255.0f);
            if (file == null) {
                Toast.makeText(Activity_ImageEditor.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }

            // Passes the new PNG to the media scanner so gallery apps can list it;
            // MediaScanListener gets the scan callback.
            MediaScannerConnection.scanFile(Activity_ImageEditor.this, new String[]{file.toString()}, null, new MediaScanListener(this));

            // With an ad ready, the ad dialog shows and EditorDismissTask runs 3000 ms later;
            // without one, the share screen opens at once. The ad listener below is set in both
            // cases, after this choice.
            if (interstitialAd.isLoaded()) {
                showAdDialog();
                new Handler().postDelayed(new EditorDismissTask(this), 3000);
            } else {
                startActivity(new Intent(getApplicationContext(), Activity_ShareImage.class));
            }

            interstitialAd.setAdListener(new AdCloseListener(this));

        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled pick, crop or screen changes nothing.
     * Request codes: 1 background screen, 2 gallery pick, 3 camera, 4 crop, 5 sticker screen, 6
     * adds AppState.sticker as it is. Apart from the gallery Uri, results come through AppState,
     * not through the intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 1:

                    // The new picture becomes the background, and the blur bar goes back to 0 and
                    // is enabled again, since onColorSelected disables it for plain colours.
                    if (AppState.resultBitmap != null) {
                        bgBitmap = AppState.resultBitmap;
                        BitmapDrawable bgDrawable = new BitmapDrawable(getResources(), bgBitmap);
                        bgImage.setBackground(bgDrawable);

                        seekBlur.setProgress(0);
                        seekBlur.setEnabled(true);

                    }


                    break;

                case 2:

                    // Copies the picked image into tempFile so the crop screen can work from a
                    // file path. Any failure skips the crop and says so.
                    try (InputStream inputStream = getContentResolver().openInputStream(intent.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                        copyStream(inputStream, fileOutputStream);
                        openImageCrop();
                    } catch (Exception ex) {
                        Toast.makeText(this, "Image could not be opened", Toast.LENGTH_SHORT).show();
                    }

                    break;

                case 3:

                    // openCamera gave the camera app a file to write to, so nothing is read from
                    // the intent here.
                    openImageCrop();

                    break;

                case 4:
                    // The crop result becomes the background, handled the same way as case 1.
                    if (AppState.resultBitmap != null) {
                        bgBitmap = AppState.resultBitmap;
                        BitmapDrawable bgDrawable = new BitmapDrawable(getResources(), bgBitmap);
                        bgImage.setBackground(bgDrawable);

                        seekBlur.setProgress(0);
                        seekBlur.setEnabled(true);

                    }


                    break;


                case 5:
                    if (AppState.resultBitmap != null) {
                        // The returned bitmap is wrapped in a StickerDrawable so the sticker view
                        // can take it as a new sticker.
                        BitmapDrawable stickerDrawable = new BitmapDrawable(getResources(), AppState.resultBitmap);
                        stickerView.addSticker(new StickerDrawable(stickerDrawable));

                    }

                    break;

                case 6:
                    if (AppState.sticker != null) {
                        stickerView.addSticker(AppState.sticker);
                    }
                    break;

            }
        }
    }

    /**
     * The crop screen gets tempFile's path through AppState.imagePath; its result comes back with
     * request code 4.
     */
    public final void openImageCrop() {
        AppState.imagePath = tempFile.getPath();
        startActivityForResult(new Intent(getApplicationContext(), Activity_ImageCrop.class), 4);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes read each time, so
     * a short last chunk adds no padding. Example: a 2500-byte stream read in full chunks gives
     * writes of 1024, 1024 and 452 bytes. Neither stream is closed here; the caller owns them.
     */
    public void copyStream(InputStream input, OutputStream output) throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }


    /**
     * Closes one open panel per press, checking them in a fixed order; the activity only closes
     * when none of the checked panels is visible. The brush branch captures the container before
     * removing brushOverlay, the same steps as in toggleMagicPanel.
     */
    @Override
    public void onBackPressed() {
        if (layClose.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);
            layBgPanel.setVisibility(View.GONE);
            layClose.setVisibility(View.GONE);
            layTools.setVisibility(View.VISIBLE);
            layBgOptions.setVisibility(View.GONE);
            laysticker.setVisibility(View.GONE);
        } else if (recyclerviewSticker.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);
            recyclerviewSticker.setVisibility(View.GONE);
        } else if (recyclerViewFilter.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);
            recyclerViewFilter.setVisibility(View.GONE);
        } else if (layHDR.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);
            layHDR.setVisibility(View.GONE);
        } else if (recyclerViewMagic.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);
            recyclerViewMagic.setVisibility(View.GONE);

            if (magicDrawView != null) {
                magicDrawView.setIs_touch("false");
            }

        } else if (layBrushDraw.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);
            layBrushDraw.setVisibility(View.GONE);
            if (mainImageContainer != null) {
                displayBitmap = captureView(mainImageContainer);
                brushImage.setImageBitmap(displayBitmap);
                mainImageContainer.removeView(brushOverlay);
            }

        } else if (llVignettePanel.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);
            llVignettePanel.setVisibility(View.GONE);
            vignetteView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Queries the DATA column for the Uri and returns the path in the first row. Returns null when
     * the query gives no cursor; a missing column makes getColumnIndexOrThrow throw, and an empty
     * result leaves moveToFirst false so getString has no row to read.
     */
    public String getRealPathFromUri(Uri contentUri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, projection, null, null, null);
        if (cursor == null) return null;
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(columnIndex);
        cursor.close();
        return path;
    }

    public final Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bitmap.setConfig(Bitmap.Config.ARGB_8888);
        }
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }


    /**
     * Asks for any image type; the picked Uri comes back with request code 2 and is copied into
     * tempFile.
     */
    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Gives the camera app a content Uri from the app's FileProvider: for tempFile when external
     * storage is mounted, otherwise for the path found behind PathConstants.imageUri. The
     * authority string must match the provider declared for the app, or getUriForFile throws. With
     * no camera app, ActivityNotFoundException is caught and nothing happens.
     */
    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".my.package.name.provider", tempFile));
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".my.package.name.provider", new File(getRealPathFromUri(PathConstants.imageUri))));
            }
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * A picked colour replaces the background picture: bgBitmap is cleared and the blur bar set to
     * 0 and disabled, as there is no picture left to blur. The dialog id isn't used.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        bgBitmap = null;
        bgImage.setBackgroundColor(color);

        seekBlur.setProgress(0);
        seekBlur.setEnabled(false);

    }



    /**
     * Draws sourceBitmap through a saturation matrix into a new bitmap of the same size and
     * config: 0 gives greyscale, 1 the original colours, values above 1 stronger colour. Unlike
     * contrast and brightness it neither reads nor changes colorMatrix.
     */
    public final Bitmap applySaturation(float progress) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(progress);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        Bitmap bmpResult = Bitmap.createBitmap(
                sourceBitmap.getWidth(),
                sourceBitmap.getHeight(),
                sourceBitmap.getConfig()
        );
        Canvas canvas = new Canvas(bmpResult);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        return bmpResult;
    }

    /**
     * Offsets left by applyBrightness stay in the shared matrix, so both adjustments show in the
     * result, and each call starts again from sourceBitmap. Results are clamped to 0 to 255: a
     * channel value of 200 at contrast 510 would be 400 and ends up as 255.
     */
    public final Bitmap applyContrast(int contrast) {
        // Maps the slider to the gain stored in the red, green and blue scales (0, 6 and 12) of the
        // shared matrix. Contrast 255 gives 1.0, the identity value; 510 gives 2.0; 0 gives 0.0.
        float value = contrast / 255.0f;
        colorMatrix[0] = colorMatrix[6] = colorMatrix[12] = value;
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        Bitmap bmpResult = Bitmap.createBitmap(
                sourceBitmap.getWidth(),
                sourceBitmap.getHeight(),
                sourceBitmap.getConfig()
        );
        Canvas canvas = new Canvas(bmpResult);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        return bmpResult;
    }

    /**
     * Centres the slider at 255: progress 255 adds 0, 355 adds 100 to red, green and blue, and 0
     * subtracts 255, which at the identity scale turns the image black. Only the three offsets are
     * written; the scale entries keep whatever values they already had.
     */
    public final Bitmap applyBrightness(int progress) {
        float value = (float) (progress - 255);

        colorMatrix[4] = value; //r
        colorMatrix[9] = value; //g
        colorMatrix[14] = value;// b

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        Bitmap bmpResult = Bitmap.createBitmap(
                sourceBitmap.getWidth(),
                sourceBitmap.getHeight(),
                sourceBitmap.getConfig()
        );
        Canvas canvas = new Canvas(bmpResult);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        return bmpResult;
    }

    /**
     * Multiplies each channel by the chosen colour's value over 255, so white at index 18 of
     * initColors leaves the picture as it is, and (255, 161, 72) keeps red, cuts green to about
     * 63% and blue to about 28%. The position must be a valid index into AppState.colors.
     */
    public final Bitmap applyColorTint(int position) {
        int r = AppState.colors.get(position).getRed();
        int g = AppState.colors.get(position).getGreen();
        int b = AppState.colors.get(position).getBlue();

        ColorMatrix cm = new ColorMatrix();
        // Each assignment inside the literal does two things: it fills the new matrix and also
        // stores the scale into the shared colorMatrix at 0, 6 and 12. Later brightness calls
        // therefore keep this tint; a later contrast call sets all three scales anew. The offsets
        // here are zero, so brightness offsets held in colorMatrix are not part of this result.
        cm.set(new float[]{
                colorMatrix[0] = (float) r / 255,
                0, 0, 0, 0,
                0,
                colorMatrix[6] = (float) g / 255,
                0, 0, 0,
                0, 0,
                colorMatrix[12] = (float) b / 255,
                0, 0,
                0, 0, 0, 1, 0});

        Bitmap bmpResult = Bitmap.createBitmap(
                sourceBitmap.getWidth(),
                sourceBitmap.getHeight(),
                sourceBitmap.getConfig()
        );
        Canvas canvas = new Canvas(bmpResult);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);

        return bmpResult;

    }


}
