/*
 * Lets the user cut a picture out of its background by hand: it decodes the file named by the
 * "image" intent extra and fits it to the screen. It edits a working copy with erase, restore,
 * lasso, flood-fill and color-replace tools, then saves the result and can open
 * Activity_ImageFeather with it. Four bitmaps share the work: sourceBitmap is the full-size
 * decode, scaledBitmap the fitted reference used to paint pixels back, baseBitmap the state before
 * the oldest kept action, and workBitmap the displayed result drawn through workCanvas.
 * handleTouch maps single-finger touches into bitmap coordinates and grows currentStroke or runs a
 * fill; finished strokes and color replacements are filed by pushHistory into four parallel lists
 * (paths, pixel lists, modes, widths). Undo, redo and mode switches rebuild workBitmap by
 * replaying those lists over baseBitmap in redrawAll. The fit, share, undo and redo handlers do
 * nothing while touchState is non-zero.
 */
package renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Utils.BrushView;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Utils.TouchImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import lal.adhish.gifprogressbar.GifView;

import unnamed.EraseModeClickListener;
import unnamed.DialogCancelListener;
import unnamed.LassoModeClickListener;
import unnamed.ZoomModeClickListener;
import unnamed.RestoreModeClickListener;
import unnamed.EraserConfirmListener;
import unnamed.EraserDismissTask;
import unnamed.EraserFeatherAction;
import unnamed.LassoOffsetSeekListener;
import unnamed.EraserThresholdSeekListener;
import unnamed.EraserRadiusSeekListener;
import unnamed.EraserUndoClick;
import unnamed.EraserResetClick;
import unnamed.EraserOffsetSeekListener;
import unnamed.EraserSmoothSeekListener;
import unnamed.EraserTouchListener;
import unnamed.EraserFitClick;
import unnamed.FloodFillTask;
import unnamed.MaskModeClickListener;
import unnamed.RedoClickListener;
import unnamed.ShareClickListener;

@SuppressLint("WrongConstant")
public class Activity_ImageEraser extends Activity {

    /**
     * Overlay that draws the brush circle or lasso outline; setBrushPosition and syncBrushOffset
     * write its offset, centre and radius fields directly, then invalidate it.
     */
    public BrushView brushView;
    /**
     * Shows workBitmap; its translation (getTransForm) and zoom are the two values every
     * screen-to-bitmap coordinate conversion in this class uses.
     */
    public TouchImageView imageView;
    public TextView offsetLabel;
    /**
     * Filled from the default display in layoutToolbar; it sizes the toolbar buttons and gives the
     * brush its starting position at the screen centre.
     */
    public Point screenSize;
    /**
     * Size of the area left for the image after the three bars; createFittedBitmap fits the
     * picture into viewWidth by viewHeight, so layoutToolbar must run before the first
     * reloadImage.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Full-resolution decoded image; prepareResultBitmap maps the edits on the smaller working
     * bitmap back onto it so the saved file keeps this size.
     */
    public Bitmap sourceBitmap;
    /**
     * Fitted reference copy that is not edited here: restore strokes paint it back through a
     * BitmapShader, the restore preview draws it underneath, and revertLastRepair reads pixels
     * from it.
     */
    public Bitmap scaledBitmap;
    /**
     * The bitmap shown on screen and edited through workCanvas; it always has the same size as
     * baseBitmap and scaledBitmap, so one set of coordinates serves all three.
     */
    public Bitmap workBitmap;
    /**
     * Picture as it was before the oldest action still held in history; redrawAll starts every
     * rebuild from it, and bakeOldestHistoryEntry draws into it, which is why it is kept mutable.
     */
    public Bitmap baseBitmap;
    public Canvas workCanvas;
    public Uri imageUri;
    public String imagePath;
    /**
     * True only when createFittedBitmap produced a smaller copy; prepareResultBitmap then has to
     * stretch the edits back up to the source size.
     */
    public boolean isScaled;
    /**
     * Vertical distance in screen pixels between the finger and the point being edited; startPath
     * and extendPath subtract it from y so the stroke lands above the finger. The offset seek bars
     * start at this value.
     */
    public int offsetBase = 250;
    /**
     * Picks the vertical reference for the magnifier crop in handleTouch: 1 uses the brush view's
     * offset, 2 uses touchOffsetY.
     */
    public int magnifierMode = 1;
    /**
     * Brush size in screen pixels; startPath divides it by the zoom, so 70 at zoom 2 gives strokes
     * 35 bitmap pixels wide.
     */
    public float brushDiameter = 70.0F;
    /**
     * Active tool: 1 erase, 2 restore, 3 color replace, 4 target-area flood fill, 7 lasso. Zoom
     * mode is tracked separately in zoomMode and leaves this value unchanged.
     */
    public int toolMode = 1;
    /**
     * Stroke being drawn, in bitmap coordinates; pushHistory moves the object into history and
     * replaces it, so stored paths are not touched by later strokes.
     */
    public Path currentStroke;
    /**
     * Pixels changed by the current fill or color replacement; stored per history entry so
     * redrawAll can replay them with setPixel instead of rerunning the fill.
     */
    public Vector<Point> currentPoints;
    /**
     * Stroke width in bitmap pixels, fixed when the stroke starts so zooming mid-stroke does not
     * change it.
     */
    public int strokeWidth;
    /**
     * Bitmap coordinates where the current lasso began, set in startPath.
     */
    public int lassoStartX;
    public int lassoStartY;
    /**
     * Number of move events after which moveLimitReached is set; from then on a second finger no
     * longer cancels the stroke or switches to pinch handling.
     */
    public int maxMoveSteps = 20;
    /**
     * 0 idle, 1 single-finger drawing started by ACTION_DOWN here, 5 gesture handed to the image
     * view; any ACTION_UP or ACTION_POINTER_UP returns it to 0.
     */
    public int touchState = 0;
    /**
     * Radius of the BlurMaskFilter on live strokes in drawStroke; the paints in redrawAll and
     * bakeOldestHistoryEntry carry no mask filter.
     */
    public float blurRadius = 1.0F;
    /**
     * Bitmap coordinates of the last tap used by floodFillAt or replaceColorAt.
     */
    public int seedX;
    public int seedY;
    /**
     * Set when a fill or replacement has been applied or scheduled; cleared by undo, redo, and at
     * the start of each new fill request.
     */
    public boolean fillActive;
    public boolean fillPending;
    /**
     * Largest per-channel RGB difference isSimilarColor accepts; each target-area tap resets it to
     * 25.
     */
    public int colorTolerance = 50;
    /**
     * Display density truncated to an int, used as the dp multiplier; for example a density of
     * 2.75 becomes 2.
     */
    public int density;
    public int buttonPadding = 0;
    /**
     * Cap on kept history entries; reaching it makes pushHistory bake the oldest entry into
     * baseBitmap and drop it, so at most ten actions can be undone.
     */
    public int maxHistorySize = 10;
    /**
     * historyWidths, historyModes, historyPaths and historyPoints are parallel: index i of each
     * describes the same action, and every add or remove touches all four together. The redo lists
     * mirror them.
     */
    public Vector<Integer> historyWidths = new Vector<>();
    public float lastTouchX = 0.0F;
    public float lastTouchY = 0.0F;
    /**
     * Fixed 66 dp offset used by the fill tools and magnifier mode 2 instead of the adjustable
     * offsetBase.
     */
    public float touchOffsetY;
    public Vector<Integer> historyModes = new Vector<>();
    /**
     * When true, every touch goes to the image view for panning and zooming and no editing
     * happens.
     */
    public boolean zoomMode = false;
    public SeekBar offsetSeekBar = null;
    public SeekBar lassoSeekBar = null;
    public ArrayList<Path> historyPaths = new ArrayList<>();
    public Vector<Integer> redoWidths = new Vector<>();
    public Vector<Integer> redoModes = new Vector<>();
    public ArrayList<Path> redoPaths = new ArrayList<>();
    public ArrayList<Vector<Point>> redoPoints = new ArrayList<>();
    public ArrayList<Vector<Point>> historyPoints = new ArrayList<>();
    public SeekBar thresholdSeekBar = null;
    public SeekBar widthSeekBar = null;
    public SeekBar smoothSeekBar = null;
    public LinearLayout topBar;
    public RelativeLayout imageContainer;
    public LinearLayout mainLayout;
    public LinearLayout widthContainer;
    public LinearLayout thresholdContainer;
    public LinearLayout lassoContainer;

    public ImageButton fitButton;
    public ImageButton resetButton;
    public ImageButton shareButton;
    public ImageButton undoButton;
    public ImageButton redoButton;

    public ImageButton lassoButton;
    public ImageButton eraseButton;
    public ImageButton restoreButton;
    public ImageButton targetAreaButton;
    public ImageButton zoomButton;

    public ImageView strokeImage;

    /**
     * Becomes true once a moved point of the current stroke lies inside the bitmap; strokes that
     * never enter it are not recorded.
     */
    public boolean strokeInside;

    /**
     * Output built by prepareResultBitmap and written to disk by SaveImageTask.
     */
    public Bitmap resultBitmap;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public LinearLayout adLayout;
    /**
     * modeIcons and modeLabels are paired by index in the order erase, target area, lasso,
     * restore, zoom; selectTool relies on that pairing.
     */
    public ImageView[] modeIcons = new ImageView[5];
    public TextView[] modeLabels = new TextView[5];
    public AlertDialog adDialog;
    public ProgressBar progressBar;
    /**
     * When true, reloadImage starts from the bitmap stored under "BITMAP_EDITED" in app-private
     * storage instead of the freshly fitted image.
     */
    public boolean useStoredBitmap;
    /**
     * Selects the JPEG branch of SaveImageTask, which flattens the result onto white first.
     */
    public boolean saveAsJpeg;
    public int moveCount;
    public LinearLayout bottomBar;
    public LinearLayout bottomBar1;
    /**
     * Set by extendPath after maxMoveSteps moves and cleared on each ACTION_DOWN and release.
     */
    public boolean moveLimitReached;
    public CircleImageView magnifierImage;
    public RelativeLayout magnifierLayout;
    public CheckBox magnifierCheck;
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls must come before setContentView, because requestWindowFeature fails
        // once content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.eraser_activity);
        this.adLayout = this.findViewById(R.id.linerdata);
        this.bannerAd = this.findViewById(R.id.adView);
        // The banner is requested only when a network is connected or connecting; otherwise the ad
        // strip is hidden entirely.
        if (this.isNetworkAvailable())
        {
            this.adLayout.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            this.bannerAd.loadAd(adRequest);
        } else {
            adLayout.setVisibility(View.GONE);
            bannerAd.setVisibility(View.GONE);
        }


        this.loadInterstitialAd();

        this.magnifierImage = this.findViewById(R.id.imageMag);
        this.magnifierLayout = this.findViewById(R.id.relMag);
        this.strokeImage = this.findViewById(R.id.imageStroke);
        this.magnifierCheck = this.findViewById(R.id.checkbox);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.progressBar = this.findViewById(R.id.progressBar);
        this.progressBar.setVisibility(View.GONE);
        // Order matters: bindViews fills the fields that layoutToolbar and bindClickListeners use,
        // and layoutToolbar sets viewWidth and viewHeight before reloadImage fits the picture.
        this.initPaths();
        this.bindViews();
        this.layoutToolbar();
        this.bindClickListeners();
        if (this.sourceBitmap != null) {
            this.sourceBitmap.recycle();
            this.sourceBitmap = null;
        }

        // The intent must carry an "image" path, because new File(null) throws. If the file is
        // missing or cannot be decoded, the screen says so and closes.
        String imageFilePath = this.getIntent().getStringExtra("image");
        File imageFile = new File(imageFilePath);
        if (imageFile.exists()) {
            this.sourceBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        }
        if (this.sourceBitmap == null) {
            Toast.makeText(this, "Image could not be opened", Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }

        // touchState is still 0 here, so this fits the view to the screen before the first bitmap
        // is set.
        this.fitBtnClicked();
        // reloadImage builds fresh working bitmaps from sourceBitmap, clears all history and
        // selects the erase tool.
        this.useStoredBitmap = false;
        this.reloadImage();
        this.setBrushPosition((float) (this.screenSize.x / 2), (float) (this.screenSize.y / 2));
        this.imageView.setOnTouchListener(new EraserTouchListener(this));

        this.smoothSeekBar.setMax(99);
        this.smoothSeekBar.setOnSeekBarChangeListener(new EraserSmoothSeekListener(this));
        this.widthSeekBar.setMax(100);
        // The width bar holds the diameter minus 20, so the default 70 shows as 50 on a 0 to 100
        // scale.
        this.widthSeekBar.setProgress((int) (brushDiameter - 20));
        this.drawBrushCursor((int) this.brushDiameter, 1);
        this.widthSeekBar.setOnSeekBarChangeListener(new EraserRadiusSeekListener(this));
        // Both offset bars run from 0 to 350 and start at offsetBase, 250.
        this.offsetSeekBar.setMax(350);
        this.offsetSeekBar.setProgress(this.offsetBase);
        this.offsetSeekBar.setOnSeekBarChangeListener(new EraserOffsetSeekListener(this));
        this.lassoSeekBar.setMax(350);
        this.lassoSeekBar.setProgress(this.offsetBase);
        this.lassoSeekBar.setOnSeekBarChangeListener(new LassoOffsetSeekListener(this));
        // Threshold bar runs from 0 to 50 and starts at 25, the same value a target-area tap
        // resets colorTolerance to.
        this.thresholdSeekBar.setMax(50);
        this.thresholdSeekBar.setProgress(25);
        this.thresholdSeekBar.setOnSeekBarChangeListener(new EraserThresholdSeekListener(this));
    }

    /**
     * Looks up every view this class uses and hides the threshold and lasso controls, so the width
     * controls of the default erase tool are what shows first.
     */
    public void bindViews() {
        this.mainLayout = this.findViewById(R.id.mainLayOut);
        this.widthContainer = this.findViewById(R.id.widthcontainer);
        this.thresholdContainer = this.findViewById(R.id.thresholdcontainer);
        this.lassoContainer = this.findViewById(R.id.lassocontainer);
        this.thresholdContainer.setVisibility(View.GONE);
        this.lassoContainer.setVisibility(View.GONE);
        this.imageView = this.findViewById(R.id.drawingImageView);
        this.brushView = this.findViewById(R.id.brushContainingView);
        this.topBar = this.findViewById(R.id.topBar);
        this.bottomBar = this.findViewById(R.id.bottomBar);
        this.bottomBar1 = this.findViewById(R.id.bottomBar1);
        this.imageContainer = this.findViewById(R.id.imageViewContainer);

        this.fitButton = this.findViewById(R.id.fitBtn);
        this.resetButton = this.findViewById(R.id.resetBtn);
        this.shareButton = this.findViewById(R.id.shareBtn);
        this.undoButton = this.findViewById(R.id.undoBtn);
        this.redoButton = this.findViewById(R.id.redoBtn);

        this.lassoButton = this.findViewById(R.id.lassoBtn);
        this.eraseButton = this.findViewById(R.id.eraseBtn);
        this.restoreButton = this.findViewById(R.id.restoreBtn);
        this.targetAreaButton = this.findViewById(R.id.targetAreaBtn);
        this.zoomButton = this.findViewById(R.id.zoomBtn);

        this.lassoSeekBar = this.findViewById(R.id.lassoSeekBar);
        this.lassoSeekBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.progress_bar));
        this.offsetSeekBar = this.findViewById(R.id.offsetSeekBar);
        this.offsetSeekBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.progress_bar));
        this.smoothSeekBar = this.findViewById(R.id.smoothSeekBar);
        this.smoothSeekBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.progress_bar));
        this.widthSeekBar = this.findViewById(R.id.widthSeekBar);
        this.widthSeekBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.progress_bar));
        this.thresholdSeekBar = this.findViewById(R.id.thresholdSeekBar);
        this.thresholdSeekBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.progress_bar));
        this.offsetLabel = this.findViewById(R.id.ofsetText);
        // Icons and labels go in at the same indices so selectTool can colour each pair together.
        this.modeIcons[0] = this.eraseButton;
        this.modeIcons[1] = this.targetAreaButton;
        this.modeIcons[2] = this.lassoButton;
        this.modeIcons[3] = this.restoreButton;
        this.modeIcons[4] = this.zoomButton;
        this.modeLabels[0] = this.findViewById(R.id.txtErase);
        this.modeLabels[1] = this.findViewById(R.id.txtAuto);
        this.modeLabels[2] = this.findViewById(R.id.txtLasso);
        this.modeLabels[3] = this.findViewById(R.id.txtRepair);
        this.modeLabels[4] = this.findViewById(R.id.txtZoom);
    }

    public void bindClickListeners() {
        this.fitButton.setOnClickListener(new EraserFitClick(this));
        this.resetButton.setOnClickListener(new EraserResetClick(this));
        this.undoButton.setOnClickListener(new EraserUndoClick(this));
        this.redoButton.setOnClickListener(new RedoClickListener(this));
        this.shareButton.setOnClickListener(new ShareClickListener(this));
        this.lassoButton.setOnClickListener(new LassoModeClickListener(this));
        this.eraseButton.setOnClickListener(new EraseModeClickListener(this));
        this.restoreButton.setOnClickListener(new RestoreModeClickListener(this));
        this.targetAreaButton.setOnClickListener(new MaskModeClickListener(this));
        this.zoomButton.setOnClickListener(new ZoomModeClickListener(this));
    }

    public void initPaths() {
        this.currentStroke = new Path();
        this.currentPoints = new Vector<>();
    }

    /**
     * Returns the image view's translation; together with getCurrentZoom it maps a screen point to
     * bitmap pixels as (screen minus translation) divided by zoom.
     */
    public PointF getImageTransform() {
        return this.imageView.getTransForm();
    }

    public float getCurrentZoom() {
        return this.imageView.getCurrentZoom();
    }

    /**
     * Tints the chosen tool's icon and label with the accent colour and every other pair white,
     * matching by reference against modeIcons.
     */
    public void selectTool(ImageView selected) {
        for (int i = 0; i < this.modeIcons.length; i++) {
            if (modeIcons[i] == selected) {
                this.modeIcons[i].setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
                this.modeLabels[i].setTextColor(getResources().getColor(R.color.colorAccent));
                continue;
            }

            this.modeIcons[i].setColorFilter(ContextCompat.getColor(this, R.color.white));
            this.modeLabels[i].setTextColor(this.getResources().getColor(R.color.white));
        }

    }

    /**
     * Type 1 draws a filled semi-transparent red circle of the given size, doubled in size on
     * screens smaller than the large class; type 2 draws a fixed 70 px ring with crosshair lines.
     * Any other type leaves cursor null, which clears the image.
     */
    public void drawBrushCursor(int size, int type) {
        Bitmap cursor = null;
        if (type == 1) {
            // Circle brush cursor
            cursor = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cursor);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.argb(200, 255, 0, 0));
            // Integer division: an odd size of 71 gives a half of 35, so the circle is one pixel
            // short of the bitmap edge.
            float half = (float) (size / 2);
            canvas.drawCircle(half, half, half, paint);
            if (!this.isLargeScreen(this.getApplicationContext())) {
                Matrix matrix = new Matrix();
                matrix.postScale(2.0F, 2.0F);
                cursor = Bitmap.createBitmap(cursor, 0, 0, cursor.getWidth(), cursor.getHeight(), matrix, true);
            }
        } else if (type == 2) {
            // Crosshair cursor
            cursor = Bitmap.createBitmap(70, 70, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cursor);
            Paint paint = new Paint();
            paint.setColor(Color.argb(200, 255, 0, 0));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4.0F);
            paint.setAntiAlias(true);
            float center = 35.0F;
            float radius = 33.0F;
            canvas.drawCircle(center, center, radius, paint);
            paint.setStrokeWidth(1.0F);
            float length = 70.0F;
            canvas.drawLine(0.0F, center, length, center, paint);
            canvas.drawLine(center, 0.0F, center, length, paint);
        }

        this.strokeImage.setImageBitmap(cursor);
        this.strokeImage.invalidate();
    }

    public boolean isLargeScreen(Context context) {
        // Masks the screen-size bits of screenLayout, so both large and extra-large screens count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The radius is half the brush diameter in screen pixels; the offset is copied each time so
     * the brush view always matches the current offsetBase.
     */
    public void setBrushPosition(float x, float y) {
        this.brushView.offset = this.offsetBase;
        this.brushView.centerX = x;
        this.brushView.centerY = y;
        this.brushView.radius = this.brushDiameter / 2.0F;
        this.brushView.invalidate();
    }

    public void setBrushRadius() {
        this.brushView.radius = this.brushDiameter / 2.0F;
        this.brushView.invalidate();
    }

    /**
     * Switches to the brush eraser and shows only the width controls.
     */
    public void selectErase() {
        this.drawBrushCursor((int) this.brushDiameter, 1);
        this.widthContainer.setVisibility(View.VISIBLE);
        this.thresholdContainer.setVisibility(View.GONE);
        this.lassoContainer.setVisibility(View.GONE);
        // Leaving restore mode: toolMode is set to 1 before redrawAll so the rebuild does not
        // reapply the restore preview tint.
        if (this.toolMode == 2) {
            this.toolMode = 1;
            if (this.historyPaths.size() > 0) {
                this.redrawAll(false);
            }
        }
        this.zoomMode = false;
        this.toolMode = 1;
        this.selectTool(this.eraseButton);
        this.brushView.setMode(1);
        this.brushView.invalidate();
    }

    /**
     * Switches to the target-area fill, with the crosshair cursor and the threshold bar.
     */
    public void selectTargetArea() {
        this.drawBrushCursor(70, 2);
        this.fillActive = false;
        if (this.toolMode != 4) {
            this.fillActive = false;
        }
        this.widthContainer.setVisibility(View.GONE);
        this.thresholdContainer.setVisibility(View.VISIBLE);
        this.lassoContainer.setVisibility(View.GONE);
        // toolMode is changed before redrawAll for the same reason as in selectErase: redrawAll
        // adds the preview tint only while toolMode is 2.
        if (this.toolMode == 2) {
            this.toolMode = 4;
            this.redrawAll(false);
        }

        this.brushView.setMode(2);
        this.toolMode = 4;
        this.selectTool(this.targetAreaButton);
        this.zoomMode = false;
        this.brushView.invalidate();
    }

    /**
     * Switches to the restore brush and paints a preview showing what can be brought back.
     */
    public void selectRestore() {
        this.drawBrushCursor((int) this.brushDiameter, 1);
        // Preview is drawn only when entering from another mode so the wash is not stacked: the
        // current result is copied, the fitted original is drawn beneath, washed with translucent
        // white, and the copy is laid back on top.
        if (this.toolMode != 2) {
            Bitmap snapshot = this.workBitmap.copy(this.workBitmap.getConfig(), false);
            this.workCanvas.drawBitmap(this.scaledBitmap, 0.0F, 0.0F, null);
            this.workCanvas.drawColor(Color.argb(100, 255, 255, 255));
            this.workCanvas.drawBitmap(snapshot, 0.0F, 0.0F, null);
        }

        this.widthContainer.setVisibility(View.VISIBLE);
        this.thresholdContainer.setVisibility(View.GONE);
        this.lassoContainer.setVisibility(View.GONE);
        this.zoomMode = false;
        this.toolMode = 2;
        this.selectTool(this.restoreButton);
        this.brushView.setMode(1);
        this.brushView.invalidate();
    }

    /**
     * Switches to the lasso, whose outline the brush view draws while the finger moves.
     */
    public void selectLasso() {
        this.drawBrushCursor(70, 2);
        this.widthContainer.setVisibility(View.GONE);
        this.thresholdContainer.setVisibility(View.GONE);
        this.lassoContainer.setVisibility(View.VISIBLE);
        // Rebuilds without the restore preview tint when coming from restore mode, setting
        // toolMode first as the other selectors do.
        if (this.toolMode == 2) {
            this.toolMode = 7;
            this.redrawAll(false);
        }

        this.zoomMode = false;
        this.toolMode = 7;
        this.selectTool(this.lassoButton);
        this.brushView.setMode(3);
        this.brushView.invalidate();
    }

    /**
     * Only routes touches to pan and zoom; toolMode keeps its value, so leaving zoom through any
     * tool selector restores normal editing.
     */
    public void selectZoom() {
        this.zoomMode = true;
        this.selectTool(this.zoomButton);
        this.brushView.setMode(0);
        this.brushView.invalidate();
    }

    /**
     * Sizes the image area and controls from the screen size and truncated density, and records
     * viewWidth and viewHeight.
     */
    public void layoutToolbar() {
        Display display = this.getWindowManager().getDefaultDisplay();
        this.screenSize = new Point();
        display.getSize(this.screenSize);
        this.density = (int) this.getResources().getDisplayMetrics().density;
        this.touchOffsetY = (float) (this.density * 66);
        Rect visibleFrame = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        // The image area gets whatever height the three bars' fixed layout heights leave over.
        this.imageContainer.getLayoutParams().height = this.screenSize.y - (this.topBar.getLayoutParams().height + this.bottomBar.getLayoutParams().height + this.bottomBar1.getLayoutParams().height);
        // Centres the progress bar inside the image area, shifting it back by 33 density units on
        // each axis.
        this.progressBar.setTranslationX((float) (this.screenSize.x / 2 - this.density * 33));
        this.progressBar.setTranslationY((float) (this.imageContainer.getLayoutParams().height / 2 - this.density * 33));
        this.viewWidth = this.screenSize.x;
        this.viewHeight = this.imageContainer.getLayoutParams().height;
        // For example a 1080 px wide screen at density 3 leaves 1080 - 315 = 765 px, so the width
        // and offset bars get 382 px each.
        int seekArea = this.screenSize.x - (this.density * 55 + this.density * 50);
        ((LinearLayout.LayoutParams) this.widthSeekBar.getLayoutParams()).width = seekArea / 2;
        ((LinearLayout.LayoutParams) this.offsetSeekBar.getLayoutParams()).width = seekArea / 2;
        // Threshold bar width is the screen width minus 80 dp, capped at 350 dp; at 1080 px and
        // density 3 it is 840 px, because 840 / 3 = 280 is under the cap.
        int seekWidth = this.screenSize.x - this.density * 80;
        if (seekWidth / this.density > 350) {
            seekWidth = this.density * 350;
        }

        LinearLayout.LayoutParams thresholdParams = (LinearLayout.LayoutParams) this.thresholdSeekBar.getLayoutParams();
        thresholdParams.width = seekWidth;
        this.thresholdSeekBar.setLayoutParams(thresholdParams);
        // Top-row buttons share the width in sixths, minus buttonPadding; the five tool buttons
        // below take a fifth each.
        LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) this.fitButton.getLayoutParams();
        buttonParams.width = this.screenSize.x / 6 - this.buttonPadding;
        this.fitButton.setLayoutParams(buttonParams);
        buttonParams = (LinearLayout.LayoutParams) this.resetButton.getLayoutParams();
        buttonParams.width = this.screenSize.x / 6 - this.buttonPadding;
        this.resetButton.setLayoutParams(buttonParams);
        buttonParams = (LinearLayout.LayoutParams) this.undoButton.getLayoutParams();
        buttonParams.width = this.screenSize.x / 6 - this.buttonPadding;
        this.undoButton.setLayoutParams(buttonParams);
        buttonParams = (LinearLayout.LayoutParams) this.redoButton.getLayoutParams();
        buttonParams.width = this.screenSize.x / 6 - this.buttonPadding;
        this.redoButton.setLayoutParams(buttonParams);
        buttonParams = (LinearLayout.LayoutParams) this.shareButton.getLayoutParams();
        buttonParams.width = this.screenSize.x / 6 - this.buttonPadding;
        this.shareButton.setLayoutParams(buttonParams);
        buttonParams = (LinearLayout.LayoutParams) this.lassoButton.getLayoutParams();
        buttonParams.width = this.screenSize.x / 5;
        this.lassoButton.setLayoutParams(buttonParams);
        buttonParams = (LinearLayout.LayoutParams) this.eraseButton.getLayoutParams();
        buttonParams.width = this.screenSize.x / 5;
        this.eraseButton.setLayoutParams(buttonParams);
        buttonParams = (LinearLayout.LayoutParams) this.restoreButton.getLayoutParams();
        buttonParams.width = this.screenSize.x / 5;
        this.restoreButton.setLayoutParams(buttonParams);
        buttonParams = (LinearLayout.LayoutParams) this.targetAreaButton.getLayoutParams();
        buttonParams.width = this.screenSize.x / 5;
        this.targetAreaButton.setLayoutParams(buttonParams);
        buttonParams = (LinearLayout.LayoutParams) this.zoomButton.getLayoutParams();
        buttonParams.width = this.screenSize.x / 5;
        this.zoomButton.setLayoutParams(buttonParams);
    }

    /**
     * Requested up front so it may already be loaded when the save completes and onPostExecute
     * checks isLoaded.
     */
    public final void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(this.getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
    }

    /**
     * Rebuilds scaledBitmap, baseBitmap and workBitmap from sourceBitmap, then clears history and
     * selects the erase tool.
     */
    public void reloadImage() {
        // Reset first, because createFittedBitmap only sets it when it actually scales.
        this.isScaled = false;
        if (this.scaledBitmap != null) {
            this.scaledBitmap.recycle();
            this.scaledBitmap = null;
        }

        if (this.workBitmap != null) {
            this.workBitmap.recycle();
            this.workBitmap = null;
        }

        this.workCanvas = null;
        this.scaledBitmap = this.createFittedBitmap(true);
        if (this.useStoredBitmap) {
            Bitmap storedBitmap = this.loadEditedBitmap();
            if (storedBitmap != null) {
                // A mutable ARGB_8888 copy is needed because bakeOldestHistoryEntry draws into
                // baseBitmap.
                this.baseBitmap = storedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                storedBitmap.recycle();
            } else {
                this.baseBitmap = this.scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        } else {
            this.baseBitmap = this.scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        // workBitmap is a separate bitmap that starts as an exact copy of baseBitmap, so later
        // edits leave the base untouched.
        this.workBitmap = Bitmap.createBitmap(this.baseBitmap.getWidth(), this.baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        this.workCanvas = new Canvas(this.workBitmap);
        this.workCanvas.drawBitmap(this.baseBitmap, 0.0F, 0.0F, null);
        this.imageView.setImageBitmap(this.workBitmap);
        this.clearHistory();
        this.selectErase();
    }

    /**
     * Fits the source to the view: wider-than-tall images fit viewWidth, others fit viewHeight,
     * keeping the aspect ratio. A scaled copy is made only when both target sides are no larger
     * than the source; otherwise the source bitmap itself is returned unscaled.
     */
    public Bitmap createFittedBitmap(boolean fit) {
        float sourceWidth = (float) this.sourceBitmap.getWidth();
        float sourceHeight = (float) this.sourceBitmap.getHeight();
        float targetWidth;
        float targetHeight;
        if (sourceWidth > sourceHeight) {
            targetWidth = (float) this.viewWidth;
            targetHeight = targetWidth * sourceHeight / sourceWidth;
        } else {
            targetHeight = (float) this.viewHeight;
            targetWidth = targetHeight * sourceWidth / sourceHeight;
        }

        // Example: a 4000x3000 source with viewWidth 1080 targets 1080x810, both smaller, so it is
        // drawn at scale 0.27 and the vertical offset is (810 - 3000 * 0.27) / 2 = 0.
        if (targetWidth <= sourceWidth && targetHeight <= sourceHeight) {
            Bitmap fitted = Bitmap.createBitmap((int) targetWidth, (int) targetHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(fitted);
            float scale = targetWidth / sourceWidth;
            Matrix matrix = new Matrix();
            float offsetY = (targetHeight - sourceHeight * scale) / 2.0F;
            // postTranslate then preScale gives a matrix that scales first and translates second,
            // with bitmap filtering for a smoother downscale.
            matrix.postTranslate(0.0F, offsetY);
            matrix.preScale(scale, scale);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            canvas.drawBitmap(this.sourceBitmap, matrix, paint);
            this.isScaled = true;
            return fitted;
        } else {
            return this.sourceBitmap;
        }
    }

    /**
     * Reads the bitmap stored as "BITMAP_EDITED" in app-private files; a missing file or read
     * error gives null, and decodeStream may also give null for data it cannot decode.
     */
    public Bitmap loadEditedBitmap() {
        System.out.println("dhaka gatBmEditedfromInternalStorage");

        try {
            FileInputStream stream = this.openFileInput("BITMAP_EDITED");
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            System.out.println("dhaka FileNotFoundException");
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dhaka IOException");
            return null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println("dhaka:onStop");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        System.out.println("dhaka:onSaveInstanceState");
    }

    /**
     * Draws the whole current stroke onto workCanvas. Redrawing the growing path on every move is
     * harmless because erase and restore give the same pixels when repeated.
     */
    public final void drawStroke() {
        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(this.blurRadius, BlurMaskFilter.Blur.NORMAL));
        if (this.toolMode == 1) {
            paint.setStrokeWidth((float) this.strokeWidth);
            // A transparent colour with SRC mode replaces the pixels under the stroke with
            // transparent ones; with the default mode, drawing transparent would change nothing.
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else if (this.toolMode == 2) {
            paint.setStrokeWidth((float) this.strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // Because scaledBitmap and workBitmap have the same size and both sit at the origin,
            // the shader paints each pixel of the fitted original back at its own position; the
            // repeat tiling only matters past the edges.
            BitmapShader shader = new BitmapShader(this.scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            paint.setColor(Color.WHITE);
            paint.setShader(shader);
        }

        this.workCanvas.drawPath(this.currentStroke, paint);
        this.imageView.invalidate();
    }

    /**
     * Keeps only what lies inside the lasso: the current result is copied, the bitmap cleared, the
     * path filled as an opaque mask, and the copy drawn back with SRC_IN so it survives only where
     * the mask is. A filled path is treated as closed, so the lasso needs no explicit close.
     */
    public final void applyLassoMask() {
        Bitmap copy = this.workBitmap.copy(this.workBitmap.getConfig(), true);
        Canvas copyCanvas = new Canvas(copy);
        copyCanvas.drawBitmap(this.workBitmap, 0.0F, 0.0F, null);
        this.workCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        this.workCanvas.drawPath(this.currentStroke, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.workCanvas.drawBitmap(copy, 0.0F, 0.0F, paint);
        this.imageView.invalidate();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onPause() {
        // The banner follows the activity lifecycle through pause, resume and destroy.
        if (this.bannerAd != null) {
            this.bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.bannerAd != null) {
            this.bannerAd.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        super.onDestroy();
    }

    public void fitBtnClicked() {
        // Ignored while a touch gesture is in progress, so the view is not refitted under the
        // finger.
        if (this.touchState != 0) {
            System.out.println("fitBtnClicked return");
        } else {
            this.imageView.fitToScreen();
        }

    }

    public void showDiscardWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Warning!");
        builder.setMessage("Progress will be lost. Are you sure?");
        // "No" is the neutral button and "Yes" the negative one.
        builder.setNeutralButton("No", new DialogCancelListener(this));
        builder.setNegativeButton("Yes", new EraserConfirmListener(this));
        builder.show();
    }

    /**
     * Empties all eight history and redo lists and disables both buttons; used after a new image
     * is loaded.
     */
    public void clearHistory() {
        this.undoButton.setEnabled(false);
        this.redoButton.setEnabled(false);
        this.historyPoints.clear();
        this.redoPoints.clear();
        this.historyPaths.clear();
        this.historyWidths.clear();
        this.historyModes.clear();
        this.redoPaths.clear();
        this.redoWidths.clear();
        this.redoModes.clear();
    }

    public void shareBtnClicked() {
        if (this.touchState != 0) {
            System.out.println("shareBtnClicked return");
        } else {
            // In restore mode workBitmap holds the tinted preview, so it is rebuilt without the
            // tint and without an invalidate, the result is taken, and then the tint is put back
            // so the screen still shows restore mode.
            if (this.toolMode == 2) {
                this.redrawAll(true);
                this.prepareResultBitmap();
                Bitmap snapshot = this.workBitmap.copy(this.workBitmap.getConfig(), false);
                this.workCanvas.drawBitmap(this.scaledBitmap, 0.0F, 0.0F, null);
                this.workCanvas.drawColor(Color.argb(150, 0, 255, 20));
                this.workCanvas.drawBitmap(snapshot, 0.0F, 0.0F, null);
            } else {
                this.prepareResultBitmap();
            }

            this.progressBar.setVisibility(View.VISIBLE);
            // PNG is chosen so transparent areas survive in the saved file.
            this.saveAsJpeg = false;
            (new Activity_ImageEraser.SaveImageTask()).execute(new String[0]);
        }

    }

    /**
     * When the working copy is a downscale, the edits are carried back to full resolution. A white
     * mask the size of the source is punched out with DST_OUT wherever the stretched working
     * bitmap is opaque, leaving the mask opaque only where pixels were erased. The source is then
     * drawn and the mask removed from it with DST_OUT. For example a fully erased pixel has work
     * alpha 0, so mask alpha 255 and result alpha 0; a kept pixel leaves the source unchanged.
     */
    public final void prepareResultBitmap() {
        if (this.isScaled) {
            Bitmap mask = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), this.sourceBitmap.getConfig());
            Canvas canvas = new Canvas(mask);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            Rect workRect = new Rect(0, 0, this.workBitmap.getWidth(), this.workBitmap.getHeight());
            Rect sourceRect = new Rect(0, 0, this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight());
            canvas.drawRect(sourceRect, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(this.workBitmap, workRect, sourceRect, paint);
            this.resultBitmap = null;
            this.resultBitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), this.sourceBitmap.getConfig());
            canvas = new Canvas(this.resultBitmap);
            canvas.drawBitmap(this.sourceBitmap, 0.0F, 0.0F, null);
            paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
        } else {
            this.resultBitmap = null;
            // Unscaled case: the working bitmap already has the source's size, so a mutable copy
            // is the result.
            this.resultBitmap = this.workBitmap.copy(this.workBitmap.getConfig(), true);
        }

    }

    /**
     * Flattens transparency onto white, since JPEG has no alpha channel.
     */
    public Bitmap copyOnWhite(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        result.eraseColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        return result;
    }

    /**
     * Reads the "_data" column, or gives null if the provider has no such column. The cursor is
     * closed either way.
     */
    public String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;

        String path;
        try {
            String[] projection = new String[]{"_data"};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            int columnIndex = cursor.getColumnIndex("_data");
            cursor.moveToFirst();
            path = columnIndex < 0 ? null : cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return path;
    }

    /**
     * Moves the newest entry of each of the four history lists onto the redo lists in the same
     * order, then rebuilds from baseBitmap. Example: with three entries, one undo leaves two in
     * history and one in redo; the undo button is disabled when the last entry goes.
     */
    public void undoBtnClicked() {
        if (this.touchState != 0) {
            System.out.println("undoBtnClicked return");
        } else {
            this.fillActive = false;
            int size = this.historyPaths.size();
            if (size != 0) {
                if (size == 1) {
                    this.undoButton.setEnabled(false);
                }

                --size;
                this.redoPoints.add(this.historyPoints.remove(size));
                this.redoPaths.add(this.historyPaths.remove(size));
                this.redoModes.add(this.historyModes.remove(size));
                this.redoWidths.add(this.historyWidths.remove(size));
                if (!this.redoButton.isEnabled()) {
                    this.redoButton.setEnabled(true);
                }

                this.redrawAll(false);
            }
        }

    }

    /**
     * Mirror of undo: the newest redo entry goes back onto the end of history, so undo followed by
     * redo restores the original order.
     */
    public void redoBtnClicked() {
        if (this.touchState != 0) {
            System.out.println("redoBtnClicked return");
        } else {
            this.fillActive = false;
            int size = this.redoPaths.size();
            if (size != 0) {
                if (size == 1) {
                    this.redoButton.setEnabled(false);
                }

                --size;
                this.historyPoints.add(this.redoPoints.remove(size));
                this.historyPaths.add(this.redoPaths.remove(size));
                this.historyModes.add(this.redoModes.remove(size));
                this.historyWidths.add(this.redoWidths.remove(size));
                if (!this.undoButton.isEnabled()) {
                    this.undoButton.setEnabled(true);
                }

                this.redrawAll(false);
            }
        }

    }

    /**
     * Rebuilds workBitmap from baseBitmap by replaying history oldest first, so an entry drawn
     * later wins where they overlap, such as a restore over an earlier erase. With skipPreview
     * true it leaves out the restore tint and the invalidate.
     */
    public void redrawAll(boolean skipPreview) {
        this.workCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        this.workCanvas.drawBitmap(this.baseBitmap, 0.0F, 0.0F, null);

        for (int index = 0; index < this.historyPaths.size(); ++index) {
            int width = this.historyWidths.get(index);
            int mode = this.historyModes.get(index);
            Paint paint = new Paint();
            if (mode == 1) {
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                paint.setStrokeWidth((float) width);
                this.workCanvas.drawPath(this.historyPaths.get(index), paint);
            } else if (mode == 2) {
                paint.setStrokeWidth((float) width);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                BitmapShader shader = new BitmapShader(this.scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                paint.setColor(Color.WHITE);
                paint.setShader(shader);
                this.workCanvas.drawPath(this.historyPaths.get(index), paint);
            } else if (mode == 7) {
                Bitmap copy = this.workBitmap.copy(this.workBitmap.getConfig(), true);
                Canvas copyCanvas = new Canvas(copy);
                copyCanvas.drawBitmap(this.workBitmap, 0.0F, 0.0F, null);
                Canvas maskCanvas = new Canvas(this.workBitmap);
                maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                paint = new Paint();
                maskCanvas.drawPath(this.historyPaths.get(index), paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                maskCanvas.drawBitmap(copy, 0.0F, 0.0F, paint);
            } else if (mode == 6) {
                Vector<Point> points = this.historyPoints.get(index);

                for (int i = 0; i < points.size(); ++i) {
                    Point point = points.get(i);
                    this.workBitmap.setPixel(point.x, point.y, Color.TRANSPARENT);
                }
            }
        }

        if (!skipPreview) {
            // The green wash marks restore mode: the rebuilt picture is laid back over the tinted
            // original, so only erased areas show tinted.
            if (this.toolMode == 2) {
                Bitmap snapshot = this.workBitmap.copy(this.workBitmap.getConfig(), false);
                this.workCanvas.drawBitmap(this.scaledBitmap, 0.0F, 0.0F, null);
                this.workCanvas.drawColor(Color.argb(150, 0, 255, 20));
                this.workCanvas.drawBitmap(snapshot, 0.0F, 0.0F, null);
            }

            this.imageView.invalidate();
        }

    }

    // Bakes the oldest history entry into the base bitmap before it is dropped
    public void bakeOldestHistoryEntry() {
        // Must run before pushHistory drops index 0: redrawAll starts from baseBitmap, so a
        // dropped entry that was not baked would vanish from the picture. Only entry 0 is applied,
        // with the same per-mode painting as redrawAll.
        Canvas canvas = new Canvas(this.baseBitmap);

        for (int index = 0; index < 1; ++index) {
            int width = this.historyWidths.get(index);
            int mode = this.historyModes.get(index);
            Paint paint = new Paint();
            if (mode == 1) {
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                paint.setStrokeWidth((float) width);
                canvas.drawPath(this.historyPaths.get(index), paint);
            } else if (mode == 2) {
                paint.setStrokeWidth((float) width);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                BitmapShader shader = new BitmapShader(this.scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                paint.setColor(Color.WHITE);
                paint.setShader(shader);
                canvas.drawPath(this.historyPaths.get(index), paint);
            } else if (mode == 7) {
                Bitmap copy = this.baseBitmap.copy(this.baseBitmap.getConfig(), true);
                Canvas copyCanvas = new Canvas(copy);
                copyCanvas.drawBitmap(this.baseBitmap, 0.0F, 0.0F, null);
                Canvas maskCanvas = new Canvas(this.baseBitmap);
                maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                paint = new Paint();
                paint.setAntiAlias(true);
                maskCanvas.drawPath(this.historyPaths.get(index), paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                maskCanvas.drawBitmap(copy, 0.0F, 0.0F, paint);
            } else if (mode == 6) {
                Vector<Point> points = this.historyPoints.get(index);

                for (int i = 0; i < points.size(); ++i) {
                    Point point = points.get(i);
                    this.baseBitmap.setPixel(point.x, point.y, Color.TRANSPARENT);
                }
            }
        }

    }

    /**
     * Called when a new action starts, so redo can no longer replay actions onto a state they were
     * not recorded against.
     */
    public void clearRedoHistory() {
        this.redoButton.setEnabled(false);
        this.redoPoints.clear();
        this.redoPaths.clear();
        this.redoWidths.clear();
        this.redoModes.clear();
    }

    /**
     * If the newest entry is a fill or replace (mode 6), copies every recorded pixel back from
     * scaledBitmap and drops the entry from all four lists. History must not be empty, since
     * get(-1) would throw.
     */
    public void revertLastRepair() {
        int last = this.historyPaths.size() - 1;
        if (this.historyModes.get(last) == 6) {
            Vector<Point> points = this.historyPoints.get(last);

            for (int i = 0; i < points.size(); ++i) {
                Point point = points.get(i);
                this.workBitmap.setPixel(point.x, point.y, this.scaledBitmap.getPixel(point.x, point.y));
            }

            this.historyPoints.remove(last);
            this.historyPaths.remove(last);
            this.historyModes.remove(last);
            this.historyWidths.remove(last);
        }

    }

    /**
     * Moves the brush by the change in offset, so it tracks the slider; going from 250 to 300
     * shifts centerY by 50.
     */
    public void syncBrushOffset() {
        float delta = this.offsetBase - this.brushView.offset;
        this.brushView.centerY += delta;
        this.brushView.offset = this.offsetBase;
        this.brushView.invalidate();
    }

    /**
     * Non-cancelable dialog showing an animated image on a transparent window; showAdDialog keeps
     * it in adDialog.
     */
    public void showAdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_ad, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        GifView gifView = dialogView.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);
        this.adDialog = builder.create();
        this.adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.adDialog.setCancelable(false);
        this.adDialog.show();
    }

    /**
     * Returns the stored orientation in degrees, or 0 (no rotation) when the query gives no row.
     */
    public static int getImageOrientation(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"orientation"}, null, null, null);

        int orientation;
        try {
            if (cursor.moveToFirst()) {
                orientation = cursor.getInt(0);
                return orientation;
            }

            cursor.close();
        } finally {
            cursor.close();
        }

        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 takes a bitmap from the "data" extra; request 1
        // decodes the returned URI and rotates it by its stored orientation.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == 2 && resultCode == RESULT_OK) {
                if (this.sourceBitmap != null) {
                    this.sourceBitmap.recycle();
                    this.sourceBitmap = null;
                }

                this.sourceBitmap = (Bitmap) data.getExtras().get("data");
                this.useStoredBitmap = false;
                this.fitBtnClicked();
                this.reloadImage();
            } else if (requestCode == 1 && resultCode == RESULT_OK) {
                this.imageUri = data.getData();
                this.imagePath = this.getRealPathFromUri(this, this.imageUri);

                // The stream is opened before the working bitmaps are recycled, so a URI that
                // cannot be opened leaves the current picture in place.
                try (InputStream input = this.getContentResolver().openInputStream(this.imageUri)) {
                    if (this.sourceBitmap != null) {
                        this.sourceBitmap.recycle();
                        this.sourceBitmap = null;
                    }

                    if (this.scaledBitmap != null) {
                        this.scaledBitmap.recycle();
                        this.scaledBitmap = null;
                    }

                    if (this.workBitmap != null) {
                        this.workBitmap.recycle();
                        this.workBitmap = null;
                    }

                    this.sourceBitmap = BitmapFactory.decodeStream(input);
                    Matrix matrix = new Matrix();
                    System.out.println("dhaka before setBitMap");
                    // Rotates by the orientation stored with the image so it appears upright;
                    // filtering is on for the resampled result.
                    matrix.postRotate((float) getImageOrientation(this.getBaseContext(), data.getData()));
                    this.sourceBitmap = Bitmap.createBitmap(this.sourceBitmap, 0, 0, this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), matrix, true);
                    this.useStoredBitmap = false;
                    this.fitBtnClicked();
                    this.reloadImage();
                } catch (IOException e) {
                    System.out.println("dhaka before FileNotFoundException");
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Writes resultBitmap on a background thread while the window ignores touches, then moves on
     * to the next screen.
     */
    public class SaveImageTask extends AsyncTask<String, Void, Boolean> {
        public File savedFile;
        public final Activity_ImageEraser eraser = Activity_ImageEraser.this;

        /**
         * Any exception during encoding or writing, or no file written, is reported as false.
         */
        @Override
        public Boolean doInBackground(String... strings) {
            try {
                if (saveAsJpeg) {
                    // JPEG output has no alpha, so the result is flattened onto white first and
                    // saved with type 2.
                    savedFile = saveBitmapToFile(copyOnWhite(resultBitmap), 2);
                } else {
                    savedFile = saveBitmapToFile(resultBitmap, 1);
                }

                return savedFile != null;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * FLAG_NOT_TOUCHABLE blocks touches while the file is written; it is cleared in onPostExecute.
         */
        @Override
        public void onPreExecute() {
            Activity_ImageEraser.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        /**
         * Lifts the touch block. A failed save is only reported; otherwise this either shows the
         * ad dialog, with follow-up work posted 3000 ms later, or opens Activity_ImageFeather with
         * the saved file.
         */
        @Override
        public void onPostExecute(Boolean result) {
            Activity_ImageEraser.this.progressBar.setVisibility(View.GONE);
            Activity_ImageEraser.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (!result) {
                Toast.makeText(Activity_ImageEraser.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // With an interstitial ready, the ad dialog is shown and EraserDismissTask is posted
            // to run 3000 ms later; otherwise Activity_ImageFeather opens directly with the saved
            // file's URI.
            if (interstitialAd.isLoaded()) {
                showAdDialog();
                (new Handler()).postDelayed(new EraserDismissTask(this), 3000L);
            } else {
                Intent intent = new Intent(getApplicationContext(), Activity_ImageFeather.class);
                intent.setData(Uri.fromFile(savedFile));
                startActivity(intent);
            }

            interstitialAd.setAdListener(new EraserFeatherAction(this));
        }

        public SaveImageTask() {
        }
    }

    /**
     * Saves into a "Background" folder at the root of external storage; mkdir's result is not
     * checked, so an existing folder is fine. The name joins month, day, year, hour, minute and
     * second with no separators or zero padding, and Calendar.MONTH counts from 0.
     */
    public File saveBitmapToFile(Bitmap bitmap, int type) {
        File folder = new File(Environment.getExternalStorageDirectory(), "Background");
        folder.mkdir();
        Calendar calendar = Calendar.getInstance();
        String month = this.intToString(calendar.get(Calendar.MONTH));
        String day = this.intToString(calendar.get(Calendar.DAY_OF_MONTH));
        String year = this.intToString(calendar.get(Calendar.YEAR));
        String hour = this.intToString(calendar.get(Calendar.HOUR_OF_DAY));
        String minute = this.intToString(calendar.get(Calendar.MINUTE));
        String second = this.intToString(calendar.get(Calendar.SECOND));

        FileOutputStream stream = null;
        File file;
        if (type == 2) {
            try {
                file = new File(folder, month + day + year + hour + minute + second + ".jpg");
                stream = new FileOutputStream(file);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        // The returned file is always this PNG, compressed losslessly; flush and close failures
        // are only logged and the file is still returned.
        file = new File(folder, month + day + year + hour + minute + second + ".png");

        try {
            stream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        try {
            stream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    public String intToString(int value) {
        return String.valueOf(value);
    }

    /**
     * Files the finished action: at capacity the oldest entry is baked into baseBitmap and removed
     * from all four lists first, so at most maxHistorySize remain. Erase maps to mode 1, restore
     * to 2, color replace and target area to 6 (a pixel list), and lasso to 7. The current path
     * and pixel list are handed over and replaced with fresh ones.
     */
    public final void pushHistory() {
        if (this.historyPaths.size() >= this.maxHistorySize) {
            this.bakeOldestHistoryEntry();
            this.historyPoints.remove(0);
            this.historyPaths.remove(0);
            this.historyModes.remove(0);
            this.historyWidths.remove(0);
        }

        // The first entry enables undo; redo is disabled because a new action starts a new branch.
        if (this.historyPaths.size() == 0) {
            this.undoButton.setEnabled(true);
            this.redoButton.setEnabled(false);
        }

        if (this.toolMode == 1) {
            this.historyModes.add(1);
        } else if (this.toolMode == 2) {
            this.historyModes.add(2);
        } else if (this.toolMode == 4 || this.toolMode == 3) {
            this.historyModes.add(6);
        } else if (this.toolMode == 7) {
            this.historyModes.add(7);
        }

        this.historyWidths.add(this.strokeWidth);
        this.historyPaths.add(this.currentStroke);
        this.currentStroke = new Path();
        this.historyPoints.add(this.currentPoints);
        this.currentPoints = new Vector<>();
    }

    /**
     * Routes each touch event: single-finger touches outside zoom mode edit the picture, anything
     * else cancels an unfinished stroke and goes to the image view for pan and zoom.
     */
    public final void handleTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // A second finger is ignored once moveLimitReached is set, so a long stroke is not cut off
        // by an accidental extra touch.
        if (!this.zoomMode && (event.getPointerCount() == 1 || this.moveLimitReached)) {
            if (action == MotionEvent.ACTION_DOWN) {
                this.strokeInside = false;
                // The down event is also forwarded to the image view so it has seen the gesture
                // start if the gesture becomes a pinch.
                this.imageView.onTouchEvent(event);
                this.touchState = 1;
                this.moveCount = 0;
                this.moveLimitReached = false;
                // Erase, restore and lasso begin a path on touch down; the fill tools act only on
                // release.
                if (this.toolMode == 1 || this.toolMode == 2 || this.toolMode == 7) {
                    this.startPath((TouchImageView) view, this.workBitmap, event.getX(), event.getY());
                }

                if (this.toolMode == 7) {
                    this.brushView.lassoMoveTo(event.getX(), event.getY());
                }

                this.setBrushPosition(event.getX(), event.getY());
            } else if (action == MotionEvent.ACTION_MOVE) {
                // The magnifier crops a 150x150 region of the view around the last touch x and a y
                // shifted by the brush offset (mode 1) or touchOffsetY (mode 2). It uses
                // lastTouchX and lastTouchY from the previous move event, and a crop past the view
                // edges throws inside createBitmap, where it is caught and only printed.
                if (this.magnifierCheck.isChecked()) {
                    try {
                        this.magnifierLayout.setVisibility(View.VISIBLE);
                        view.setDrawingCacheEnabled(true);
                        view.buildDrawingCache();
                        Bitmap drawingCache = view.getDrawingCache();
                        float cropY = 0.0F;
                        float cropX = this.lastTouchX - 75.0F;
                        if (this.magnifierMode == 1) {
                            cropY = this.lastTouchY - 75.0F - this.brushView.offset;
                        } else if (this.magnifierMode == 2) {
                            cropY = this.lastTouchY - 75.0F - this.touchOffsetY;
                        }

                        Matrix matrix = new Matrix();
                        matrix.postScale(1.0F, 1.0F);
                        Bitmap magnified = Bitmap.createBitmap(drawingCache, Math.round(cropX), Math.round(cropY), 150, 150, matrix, true);
                        this.magnifierImage.setImageBitmap(magnified);
                        this.magnifierImage.invalidate();
                        view.destroyDrawingCache();
                        view.setDrawingCacheEnabled(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Only strokes that began with ACTION_DOWN in this branch are extended.
                if (this.touchState == 1) {
                    this.lastTouchX = event.getX();
                    this.lastTouchY = event.getY();
                    if (this.toolMode == 7) {
                        this.brushView.lassoLineTo(event.getX(), event.getY());
                    }

                    this.setBrushPosition(this.lastTouchX, this.lastTouchY);
                    if (this.toolMode == 1 || this.toolMode == 2 || this.toolMode == 7) {
                        this.extendPath((TouchImageView) view, this.workBitmap, this.lastTouchX, this.lastTouchY);
                        // The lasso is not drawn into the bitmap while moving; the brush view
                        // shows its outline until release.
                        if (this.toolMode != 7) {
                            this.drawStroke();
                        }
                    }
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                if (this.touchState == 1) {
                    // A target-area tap resets the tolerance to 25 and moves the threshold bar to
                    // match before scheduling the fill.
                    if (this.toolMode == 4) {
                        this.colorTolerance = 25;
                        this.thresholdSeekBar.setProgress(this.colorTolerance);
                        this.floodFillAt(event.getX(), event.getY());
                    } else if (this.toolMode == 3) {
                        this.replaceColorAt(event.getX(), event.getY());
                    } else if (this.toolMode == 1 || this.toolMode == 2 || this.toolMode == 7) {
                        // Strokes need at least one move and must have entered the bitmap to be
                        // applied and recorded; a plain tap with these tools records nothing.
                        if (this.moveCount > 0) {
                            if (this.toolMode == 7) {
                                // The lasso outline is cleared before the mask is applied to the
                                // bitmap.
                                this.brushView.lassoPath.reset();
                                this.brushView.invalidate();
                                if (this.strokeInside) {
                                    this.applyLassoMask();
                                }
                            }

                            if (this.strokeInside) {
                                this.pushHistory();
                            }
                        }
                    }
                }

                this.moveLimitReached = false;
                this.moveCount = 0;
                this.touchState = 0;
            }
        } else {
            // Multi-finger or zoom-mode touches cancel an unfinished stroke: erase and restore
            // rebuild from history and drop the path, while a lasso just loses its outline.
            if (this.moveCount > 0) {
                if (this.toolMode == 1 || this.toolMode == 2) {
                    this.redrawAll(false);
                    this.currentStroke.reset();
                } else if (this.toolMode == 7) {
                    this.brushView.lassoPath.reset();
                    this.brushView.invalidate();
                }

                this.moveCount = 0;
            }

            this.imageView.onTouchEvent(event);
            // State 5 keeps the button handlers idle until the gesture ends.
            this.touchState = 5;
        }

        // Every release, whichever branch ran, hides the magnifier and returns touchState to 0.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            this.magnifierLayout.setVisibility(View.GONE);
            this.touchState = 0;
        }

    }

    /**
     * Converts the touch to bitmap coordinates and starts the path there. Example: x 540, y 900,
     * offsetBase 250, translation (0, 100), zoom 2 gives y 650, then bitmap point (270, 275), and
     * a 70 px brush gives a 35 px stroke.
     */
    public final void startPath(TouchImageView view, Bitmap bitmap, float x, float y) {
        float zoom = this.getCurrentZoom();
        float offsetY = y - (float) this.offsetBase;
        // A new stroke discards any redo entries.
        if (this.redoPaths.size() > 0) {
            this.clearRedoHistory();
        }

        PointF transform = this.getImageTransform();
        int imageX = (int) (float) ((double) (x - transform.x) / (double) zoom);
        int imageY = (int) (float) ((double) (offsetY - transform.y) / (double) zoom);
        this.currentStroke.moveTo((float) imageX, (float) imageY);
        if (this.toolMode == 7) {
            this.lassoStartX = imageX;
            this.lassoStartY = imageY;
        }

        this.strokeWidth = (int) (this.brushDiameter / zoom);
    }

    /**
     * Counts moves up to maxMoveSteps, setting moveLimitReached on the last, then adds the point
     * mapped the same way as in startPath.
     */
    public final void extendPath(TouchImageView view, Bitmap bitmap, float x, float y) {
        if (this.moveCount < this.maxMoveSteps) {
            ++this.moveCount;
            if (this.moveCount == this.maxMoveSteps) {
                this.moveLimitReached = true;
            }
        }

        float zoom = this.getCurrentZoom();
        float offsetY = y - (float) this.offsetBase;
        PointF transform = this.getImageTransform();
        int imageX = (int) (float) ((double) (x - transform.x) / (double) zoom);
        int imageY = (int) (float) ((double) (offsetY - transform.y) / (double) zoom);
        // Strictly greater than 0, so points on the first row or column alone do not mark the
        // stroke as inside.
        if (!this.strokeInside && imageX > 0 && imageX < bitmap.getWidth() && imageY > 0 && imageY < bitmap.getHeight()) {
            this.strokeInside = true;
        }

        this.currentStroke.lineTo((float) imageX, (float) imageY);
    }

    /**
     * Makes every pixel in the whole bitmap that is similar to the tapped colour transparent,
     * whether connected or not, and records the change as one history entry. Taps outside the
     * bitmap or on a colour value of 0 do nothing.
     */
    public final void replaceColorAt(float x, float y) {
        this.fillActive = false;
        float zoom = this.getCurrentZoom();
        // Fill tools use the fixed touchOffsetY rather than the adjustable offsetBase.
        float offsetY = y - this.touchOffsetY;
        PointF transform = this.getImageTransform();
        int imageX = (int) (float) ((double) (x - transform.x) / (double) zoom);
        int imageY = (int) (float) ((double) (offsetY - transform.y) / (double) zoom);
        if (imageX >= 0 && imageX < this.workBitmap.getWidth() && imageY >= 0 && imageY < this.workBitmap.getHeight()) {
            int pixel = this.workBitmap.getPixel(imageX, imageY);
            if (pixel != 0) {
                this.seedX = imageX;
                this.seedY = imageY;
                this.replaceColor(this.workBitmap, pixel, Color.TRANSPARENT);
                // An entry is pushed only when some pixels actually changed.
                if (this.currentPoints.size() != 0) {
                    this.fillActive = true;
                    if (this.redoPaths.size() > 0) {
                        this.clearRedoHistory();
                    }

                    Log.e("come from", "apply replace color");
                    this.pushHistory();
                }
            }
        }
    }

    /**
     * Records the seed point and schedules the fill through scheduleFloodFill instead of filling here.
     */
    public final void floodFillAt(float x, float y) {
        Log.e("appply", "flood fill");
        this.fillActive = false;
        float zoom = this.getCurrentZoom();
        float offsetY = y - this.touchOffsetY;
        PointF transform = this.getImageTransform();
        int imageX = (int) (float) ((double) (x - transform.x) / (double) zoom);
        int imageY = (int) (float) ((double) (offsetY - transform.y) / (double) zoom);
        // Taps outside the bitmap leave fillActive false and schedule nothing.
        if (imageX >= 0 && imageX < this.workBitmap.getWidth() && imageY >= 0 && imageY < this.workBitmap.getHeight()) {
            this.fillActive = true;
            this.seedX = imageX;
            this.seedY = imageY;
            this.fillPending = false;
            this.scheduleFloodFill();
        }
    }

    /**
     * Hides and disables the threshold control and sets FLAG_NOT_TOUCHABLE before the
     * fill is posted 100 ms later on this thread.
     */
    public final void scheduleFloodFill() {
        this.thresholdContainer.setVisibility(View.GONE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.thresholdSeekBar.setEnabled(false);
        (new Handler()).postDelayed(new FloodFillTask(this), 100L);
    }

    // Scanline flood fill from the start point; every filled pixel is recorded in currentPoints
    public final void floodFill(Bitmap bitmap, Point start, int targetColor, int replacementColor) {
        // A target colour of 0 can never match in isSimilarColor, so the fill stops at once.
        if (targetColor == 0) {
            this.fillActive = false;
            return;
        }
        // Each polled point spreads left from itself and right from the next column, and every
        // filled pixel queues its similar neighbours above and below. Filled pixels take
        // replacementColor, so they stop matching and the loop ends; this requires that
        // replacementColor never counts as similar, which holds for 0. Duplicate queue entries are
        // skipped by the check on polling. Example: similar pixels at x 3 to 7 with the seed at 5
        // fill 5, 4, 3 leftward and 6, 7 rightward.
        Queue<Point> queue = new LinkedList<>();
        queue.add(start);
        while (queue.size() > 0) {
            Point west = queue.poll();
            if (this.isSimilarColor(bitmap.getPixel(west.x, west.y), targetColor)) {
                Point east = new Point(west.x + 1, west.y);
                while (west.x >= 0 && this.isSimilarColor(bitmap.getPixel(west.x, west.y), targetColor)) {
                    bitmap.setPixel(west.x, west.y, replacementColor);
                    this.currentPoints.add(new Point(west.x, west.y));
                    if (west.y > 0 && this.isSimilarColor(bitmap.getPixel(west.x, west.y - 1), targetColor)) {
                        queue.add(new Point(west.x, west.y - 1));
                    }
                    if (west.y < bitmap.getHeight() - 1 && this.isSimilarColor(bitmap.getPixel(west.x, west.y + 1), targetColor)) {
                        queue.add(new Point(west.x, west.y + 1));
                    }
                    west.x--;
                }
                while (east.x < bitmap.getWidth() && this.isSimilarColor(bitmap.getPixel(east.x, east.y), targetColor)) {
                    bitmap.setPixel(east.x, east.y, replacementColor);
                    this.currentPoints.add(new Point(east.x, east.y));
                    if (east.y > 0 && this.isSimilarColor(bitmap.getPixel(east.x, east.y - 1), targetColor)) {
                        queue.add(new Point(east.x, east.y - 1));
                    }
                    if (east.y < bitmap.getHeight() - 1 && this.isSimilarColor(bitmap.getPixel(east.x, east.y + 1), targetColor)) {
                        queue.add(new Point(east.x, east.y + 1));
                    }
                    east.x++;
                }
            }
        }
    }

    /**
     * Tests every pixel, column by column, and records each replaced pixel in currentPoints so the
     * change can be replayed or reverted.
     */
    public void replaceColor(Bitmap bitmap, int targetColor, int replacementColor) {
        for (int x = 0; x < bitmap.getWidth(); ++x) {
            for (int y = 0; y < bitmap.getHeight(); ++y) {
                if (this.isSimilarColor(bitmap.getPixel(x, y), targetColor)) {
                    bitmap.setPixel(x, y, replacementColor);
                    this.currentPoints.add(new Point(x, y));
                }
            }
        }

        Log.e("invalidate", "occur");
        this.imageView.invalidate();
    }

    // Neither color may be 0; otherwise each RGB channel must differ by at most colorTolerance
    public boolean isSimilarColor(int color, int other) {
        // Alpha is not compared. Example with tolerance 25: (200,100,50) against (220,90,60)
        // differs by 20, 10 and 10, so it matches.
        if (color != 0 && other != 0) {
            if (color == other) {
                return true;
            }
            int redDiff = Math.abs(Color.red(color) - Color.red(other));
            int greenDiff = Math.abs(Color.green(color) - Color.green(other));
            int blueDiff = Math.abs(Color.blue(color) - Color.blue(other));
            int tolerance = this.colorTolerance;
            if (redDiff <= tolerance && greenDiff <= tolerance && blueDiff <= tolerance) {
                return true;
            }
        }
        return false;
    }

}
