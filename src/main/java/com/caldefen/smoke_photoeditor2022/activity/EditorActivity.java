/*
 * Runs the main photo editing screen. It shows the chosen photo in a PhotoEditorView, opens a
 * separate activity for each tool button, and saves the composed view as a JPEG. The photo arrives
 * through the shared AppConfig.currentBitmap. initViews starts ScaleBitmapTask, which shrinks the
 * photo off the UI thread, writes it back to AppConfig and the static sourceBitmap, loads it with
 * Glide and then sizes the view. Tools started with request code 78 return their result by writing
 * AppConfig.currentBitmap, and onActivityResult shows it. The text style, color and shadow
 * callbacks act on activeText and roundFrame, which only onTextViewBound assigns in this class, so
 * it must run before them.
 */
package com.caldefen.smoke_photoeditor2022.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldefen.smoke_photoeditor2022.R;
import com.caldefen.smoke_photoeditor2022.extra.PhotoEditorView;
import com.caldefen.smoke_photoeditor2022.extra.RoundFrameLayout;
import com.caldefen.smoke_photoeditor2022.stickerview.StrokeTextView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.photo.Constants;

import common.ActionCallback;
import common.AppConfig;
import common.BaseActivity;

import editor.EditLayer;
import editor.PhotoEditor;

import listeners.ColorListener;
import listeners.LayerListener;
import listeners.ShadowListener;
import listeners.TextFormatListener;
import listeners.TextStyleListener;

/**
 * Implements the editor's listener interfaces itself, so layer, text format, color and shadow
 * callbacks arrive directly on this activity.
 */
public class EditorActivity extends BaseActivity implements View.OnClickListener, TextStyleListener, LayerListener , TextFormatListener, ColorListener, ShadowListener {

    /**
     * Static. It is set from AppConfig.currentBitmap in initViews, replaced by the scaled result
     * in ScaleBitmapTask.onPostExecute, and read for its size by fitEditorToScreen.
     */
    public static Bitmap sourceBitmap;
    /**
     * Set to the activity in onCreate. Because it is static, it refers to the most recently
     * created EditorActivity.
     */
    public static EditorActivity instance;

    public PhotoEditor photoEditor;
    public PhotoEditorView photoEditorView;

    public RelativeLayout imageFrame;
    public RoundFrameLayout roundFrame;
    /**
     * The text sticker that the text callbacks edit. It is null until onTextViewBound runs.
     */
    public StrokeTextView activeText;
    public View selectedView;
    RelativeLayout mainLayout;

    private RelativeLayout mainFrame;
    TextView saveButton;
    TextView titleView;
    private ImageView backButton;
    private LinearLayout addTextLayout;
    private LinearLayout stickerLayout;
    private LinearLayout effectLayout;
    LinearLayout rotateLayout;
    LinearLayout overlayLayout;
    LinearLayout cropLayout;
    private LinearLayout adjustLayout;


    /**
     * Holds 0 until the first onLayerAdded sets it to 1.
     */
    public int editState = 0;
    boolean returningFromTool = false;
    Matrix savedMatrix = new Matrix();
    public boolean saving = false;

    float zoomLevel = 0.0f;
    float[] matrixValues = new float[0];
    Matrix drawMatrix = new Matrix();

    PointF lastPoint = new PointF();
    int touchMode = 0;
    float lastDistance = 0.0f;
    float scaleFactor = 1.0f;
    float rotationAngle = 0.0f;
    PointF startPoint = new PointF();

    /**
     * setShadowLayer needs radius, both offsets and color together. Each shadow callback changes
     * one of these fields and then reapplies all four.
     */
    private int shadowColor = Color.BLACK;
    /**
     * Two hex digits used as the alpha byte of the frame background color.
     */
    private String hexAlpha = "66";
    private int shadowOffset = 0;
    private int shadowRadius = 0;
    /**
     * The last color from onColorChanged. onBackgroundAlphaChanged reads it to rebuild the
     * background.
     */
    private int textFillColor;
    private int textAlpha = 255;
    /**
     * Style code 1 to 4 from onStyleChanged, reapplied when a new font is picked.
     */
    private int textStyle;
    boolean saveRequested = false;
    /**
     * These counters are reset by the layer, text and selection callbacks. stage and scaleCount
     * act as once-only gates for those resets.
     */
    private int editCount = 0;
    private int stage = 0;
    private int scaleCount = 0;
    private int moveCount = 0;

    /**
     * Scales dp by densityDpi / 160, the baseline density, and truncates. For example, 10 dp at
     * 480 dpi gives 30 px.
     */
    public int dpToPx(float dp) {
        return (int) (dp * (this.getResources().getDisplayMetrics().densityDpi / 160.0f));
    }

    private void saveImage(String filter) {
        // The cached drawing is copied with createBitmap before the cache is disabled, because
        // disabling releases the cache.
        photoEditorView.setDrawingCacheEnabled(true);
        photoEditorView.buildDrawingCache(true);
        Bitmap savedBitmap = Bitmap.createBitmap(photoEditorView.getDrawingCache());
        photoEditorView.setDrawingCacheEnabled(false);

        try {
            if (!saving) {
                saving = true;
            }
            // One timestamp serves both the log and the file name, so each name is unique to the
            // millisecond.
            long now = System.currentTimeMillis();
            Log.i("EditorActivity", "saveImage: " + now);
            String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + getResources().getString(R.string.app_name);
            File saveDir = new File(savePath);
            // mkdirs creates the app folder under DCIM along with any missing parents.
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }

            String fileName = "Image-" + now + ".jpg";
            File file = new File(saveDir, fileName);
            // Any file with the same name is removed before writing.
            if (file.exists()) {
                file.delete();
            }
            // A failed write ends the save here, with a toast: no scan and no share screen for a
            // file that is missing or empty. The stream is closed either way.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // compress returns false when it cannot encode. Throwing here sends that case down
                // the same toast-and-return path as a write error.
                if (!savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("JPEG not written");
                }
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Image not saved", Toast.LENGTH_LONG).show();
                return;
            }

            // Captured in a local so the share callback below can pass it on.
            String path = file.getAbsolutePath();
            // Registers the new JPEG with the media store. The completion callback does nothing.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String s, Uri uri) {
                }
            });

            // The share screen is started inside the callback given to showAdThen, and it receives
            // the absolute path under Constants.storePathKey.
            showAdThen(this, new ActionCallback() {
                @Override
                public void execute() {
                    startActivity(new Intent(EditorActivity.this, ShareCreationActivity.class)
                            .putExtra(Constants.storePathKey, path));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setLineSpacing adds its first argument to the font's own line height, so that height is
     * subtracted to make each line about value dp tall. For example, 30 dp at 320 dpi is 60 px;
     * with a 40 px font line the extra is 20.
     */
    private void applyLineSpacing(TextView textView, int value) {
        textView.setLineSpacing(dpToPx(value) - textView.getPaint().getFontMetricsInt(null), 1.0f);
    }

    /**
     * Confirms leaving. OK dismisses the dialog and finishes the activity, while Cancel or back
     * only closes the dialog.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.edit_exit, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView ok = view.findViewById(R.id.ok);
        final AlertDialog dialog = builder.create();
        ok.setOnClickListener(c -> {
            dialog.dismiss();
            finish();
        });
        cancel.setOnClickListener(c -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Wires every toolbar view to this activity's onClick, takes the photo from AppConfig, and
     * starts the scaling task.
     */
    private void initViews() {
        titleView = findViewById(R.id.edit_title);
        effectLayout = findViewById(R.id.effect);
        cropLayout = findViewById(R.id.crop);
        // The view with id blur opens RotateActivity in onClick.
        rotateLayout = findViewById(R.id.blur);
        overlayLayout = findViewById(R.id.overlay);
        stickerLayout = findViewById(R.id.ic_styles);
        adjustLayout = findViewById(R.id.adjust);
        saveButton = findViewById(R.id.ic_save);
        addTextLayout = findViewById(R.id.addtext);
        backButton = findViewById(R.id.ic_img_back);
        mainFrame = findViewById(R.id.main_frame);
        mainLayout = findViewById(R.id.main_layout);

        stickerLayout.setOnClickListener(this);
        effectLayout.setOnClickListener(this);
        adjustLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        addTextLayout.setOnClickListener(this);
        rotateLayout.setOnClickListener(this);
        overlayLayout.setOnClickListener(this);
        cropLayout.setOnClickListener(this);

        // With no current bitmap only a toast is shown. The task still runs, and its
        // doInBackground returns null.
        if (AppConfig.currentBitmap != null) {
            sourceBitmap = AppConfig.currentBitmap;
        } else {
            Toast.makeText(this, "Please Select image", Toast.LENGTH_LONG).show();
        }
        new ScaleBitmapTask().execute();
    }

    /**
     * Marks the photo as edited and resets the counters, so the next onTextViewBound or
     * setStickerText passes its stage == 0 check again.
     */
    @Override
    public void onLayerAdded(EditLayer layer, int index) {
        if (this.editState == 0) {
            this.editState = 1;
        }

        this.stage = 0;
        this.editCount++;
        this.moveCount = 0;
        this.scaleCount = 0;
    }

    /**
     * Codes 1 to 4 set the typeface style and are remembered for onFontSelected. Codes 5 and 6
     * switch all caps on or off and leave textStyle as it was. Any other value does nothing.
     */
    @Override
    public void onStyleChanged(int style) {
            switch (style) {
                case 1: {
                    this.activeText.setTypeface(this.activeText.getTypeface(), Typeface.BOLD_ITALIC);
                    this.textStyle = style;
                    break;
                }
                case 2: {
                    this.activeText.setTypeface(this.activeText.getTypeface(), Typeface.BOLD);
                    this.textStyle = style;
                    break;
                }
                case 3: {
                    this.activeText.setTypeface(this.activeText.getTypeface(), Typeface.ITALIC);
                    this.textStyle = style;
                    break;
                }
                case 4: {
                    // Typeface.create asks for the NORMAL variant of the current family instead of
                    // keeping a bold or italic typeface as it is.
                    this.activeText.setTypeface(Typeface.create(this.activeText.getTypeface(), Typeface.NORMAL));
                    this.textStyle = style;
                    break;
                }
                case 5: {
                    this.activeText.setAllCaps(true);
                    break;
                }
                case 6: {
                    this.activeText.setAllCaps(false);
                    break;
                }
            }
    }

    /**
     * Sets the sticker text. On the first call since the last reset (stage 0), it also clears the
     * counters and moves stage to 1.
     */
    public void setStickerText(String text) {
        this.activeText.setText(text);
        if (this.stage == 0) {
            this.editCount = 0;
            this.stage++;
            this.scaleCount = 0;
            this.moveCount = 0;
        }
    }

    @Override
    public void onLayerSelected(EditLayer layer, int index) {

    }

    // Fits the editor to the screen width, or to the frame height when it would be too tall
    public void fitEditorToScreen() {
        // Any exception, such as a null sourceBitmap, is printed and leaves the layout unchanged.
        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int screenWidth = point.x;
            // Reads the measured height of mainFrame, so this only works after layout.
            // ScaleBitmapTask calls it 300 ms after loading the image.
            int border = mainFrame.getHeight();

            float height = sourceBitmap.getHeight();
            float width = sourceBitmap.getWidth();
            // Example: screen width 1080 and a 1000 x 1500 photo give 1620. If the frame is 1400
            // high, the view is instead 1400 * 1000 / 1500 = 933 wide and fills the height.
            int targetHeight = (int) (screenWidth * height / width);
            if (targetHeight <= border) {
                // The height fits: the view takes the full parent width, wraps its content height
                // and is centered.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                photoEditorView.setLayoutParams(params);
            } else {
                // The height does not fit: the width is scaled from the frame height to keep the
                // photo's aspect ratio.
                int targetWidth = (int) (border * width / height);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(targetWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                photoEditorView.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onLineSpacingChanged(int spacing) {
        applyLineSpacing(this.activeText, spacing);
    }

    @Override
    public void onLayerMoved(EditLayer layer) {

    }

    /**
     * Decodes a drawable resource at full size and hands it to the PhotoEditor as the image.
     */
    public void setImageFromResource(int resourceId) {
        photoEditor.setImageBitmap(BitmapFactory.decodeResource(getResources(), resourceId));
    }

    @Override
    public void onFontSelected(String font) {
        // Fonts are read from assets/font/. The stored textStyle codes 1, 2 and 3 are bold italic,
        // bold and italic.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/" + font);
        if (this.textStyle == 1) {
            this.activeText.setTypeface(typeface, Typeface.BOLD_ITALIC);
        } else if (this.textStyle == 2) {
            this.activeText.setTypeface(typeface, Typeface.BOLD);
        } else if (this.textStyle == 3) {
            this.activeText.setTypeface(typeface, Typeface.ITALIC);
        } else {
            this.activeText.setTypeface(typeface, Typeface.NORMAL);
        }

    }


    /**
     * withAlpha keeps the color and replaces only its alpha. The value is stored so
     * onTextColorChanged can apply it again.
     */
    @Override
    public void onTextAlphaChanged(int alpha) {
        this.textAlpha = alpha;
        this.activeText.setTextColor(this.activeText.getTextColors().withAlpha(alpha));
    }

    @Override
    public void onTextSizeChanged(int textSize) {
        // setTextSize with a single argument reads the value as sp.
        activeText.setTextSize(textSize);
    }

    @Override
    public void onOpacityChanged(int opacity) {

    }

    /**
     * The same offset is used for x and y, so positive values push the shadow down and to the
     * right. The stroke width is set to 0 on each shadow change.
     */
    @Override
    public void onShadowOffsetChanged(int offset) {
        this.shadowOffset = offset;
        activeText.setStrokeWidth(0);
        activeText.setShadowLayer(this.shadowRadius, offset, offset, shadowColor);
    }



    @Override
    public void onLetterSpacingChanged(float spacing) {
        // Letter spacing is measured in em. For example, 0.1 adds a tenth of the text size between
        // letters.
        activeText.setLetterSpacing(spacing);
    }

    @Override
    public void onBackgroundAlphaChanged(String hex) {
        // The mask drops the alpha byte. The stored two-digit hexAlpha then forms #AARRGGBB, so
        // "66" with red gives #66FF0000. A hex that is not exactly two hex digits makes
        // parseColor throw. textFillColor is 0 until onColorChanged runs.
        String color = String.format("%06X", 0xFFFFFF & this.textFillColor);
        this.hexAlpha = hex;
        roundFrame.getDelegate().setBackgroundColor(Color.parseColor("#" + this.hexAlpha + color));
    }

    @Override
    public void onPaddingChanged(int padding) {
        // Applies the same padding in px to all four sides of the sticker frame.
        roundFrame.setPadding(padding, padding, padding, padding);
    }

    /**
     * Stores the sticker text view and its frame, which the other text callbacks edit. On the
     * first binding since a reset, it clears the counters and sets stage to 1.
     */
    @Override
    public void onTextViewBound(StrokeTextView strokeTextView, RoundFrameLayout roundFrameLayout) {
        this.activeText = strokeTextView;
        this.roundFrame = roundFrameLayout;

        if (this.stage == 0) {
            this.editCount = 0;
            this.stage++;
            this.scaleCount = 0;
            this.moveCount = 0;
        }
    }

    /**
     * Colors the frame background, not the text. For example, 0xFF00FF00 with hexAlpha 66 gives
     * #6600FF00. The color is stored so a later alpha change can rebuild the background.
     */
    @Override
    public void onColorChanged(int color) {
        this.textFillColor = color;
        String fillColor = String.format("%06X", 0xFFFFFF & color);
        // Uses the same #AARRGGBB scheme as onBackgroundAlphaChanged, keeping the last chosen alpha.
        roundFrame.getDelegate().setBackgroundColor(Color.parseColor("#" + this.hexAlpha + fillColor));
    }

    /**
     * Codes 1, 2 and 3 map to left, center and right. Any other value leaves the gravity
     * unchanged.
     */
    @Override
    public void onAlignmentChanged(int anchor) {
        if (anchor == 1) {
            activeText.setGravity(Gravity.LEFT);
        } else if (anchor == 2) {
            activeText.setGravity(Gravity.CENTER);
        } else if (anchor == 3) {
            activeText.setGravity(Gravity.RIGHT);
        }
    }

    @Override
    public void onLayerRemoved(EditLayer layer) {

    }

    /**
     * The paint shader is cleared so that a plain color shows. The color is set, then its alpha is
     * replaced by textAlpha so the chosen opacity survives color changes. This also overwrites
     * shadowColor, but the shadow is only redrawn by the next shadow callback.
     */
    @Override
    public void onTextColorChanged(int color) {
        this.shadowColor = color;
        this.activeText.getPaint().setShader(null);
        this.activeText.setTextColor(color);
        this.activeText.setTextColor(this.activeText.getTextColors().withAlpha(this.textAlpha));
    }

    /**
     * Redraws the shadow in the new color, keeping the stored radius and offset.
     */
    @Override
    public void onShadowColorChanged(int color) {
        this.shadowColor = color;
        activeText.setStrokeWidth(0);
        activeText.setShadowLayer(this.shadowRadius, this.shadowOffset, this.shadowOffset, shadowColor);
    }


    @Override
    public void onCornerRadiusChanged(int radius) {
        roundFrame.getDelegate().setCornerRadius(radius);
    }

    /**
     * A radius of 0 makes setShadowLayer remove the shadow.
     */
    @Override
    public void onShadowRadiusChanged(int radius) {
        this.shadowRadius = radius;
        activeText.setStrokeWidth(0);
        activeText.setShadowLayer(this.shadowRadius, this.shadowOffset, this.shadowOffset, shadowColor);
    }

    /**
     * Keeps the selected view. On the first selection since a reset, it zeroes the other counters
     * and stage.
     */
    @Override
    public void onViewSelected(ImageView imageView, View view) {
        this.selectedView = view;
        if (this.scaleCount == 0) {
            this.scaleCount++;
            this.editCount = 0;
            this.stage = 0;
            this.moveCount = 0;
        }
    }



    /**
     * Back shows the exit dialog instead of finishing at once.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Each tool launch runs inside the callback given to showAdThen. Text opens with request 50
     * and stickers with 155. Adjust, rotate, crop, filter and overlay use 78, the code that
     * onActivityResult reloads from AppConfig.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addtext:
                showAdThen(this, new ActionCallback() {
                    @Override
                    public void execute() {
                        returningFromTool = true;
                        startActivityForResult(new Intent(EditorActivity.this, TextStickerActivity.class), 50);

                    }
                });

                break;

            case R.id.adjust:
                showAdThen(this, new ActionCallback() {
                    @Override
                    public void execute() {
                        returningFromTool = true;
                        startActivityForResult(new Intent(EditorActivity.this, AdjustActivity.class)
                                , 78);
                    }
                });

                break;
            case R.id.blur:
                showAdThen(this, new ActionCallback() {
                    @Override
                    public void execute() {
                        returningFromTool = true;
                        startActivityForResult(new Intent(EditorActivity.this, RotateActivity.class), 78);
                    }
                });

                break;
            case R.id.crop:
                showAdThen(this, new ActionCallback() {
                    @Override
                    public void execute() {
                        returningFromTool = true;
                        startActivityForResult(new Intent(EditorActivity.this, CropActivity.class), 78);
                    }
                });

                break;
            case R.id.effect:
                showAdThen(this, new ActionCallback() {
                    @Override
                    public void execute() {
                        returningFromTool = true;
                        startActivityForResult(new Intent(EditorActivity.this, FilterActivity.class), 78);
                    }
                });


                break;
            case R.id.ic_img_back:
                showExitDialog();
                break;
            case R.id.ic_save:
               showAdThen(this, new ActionCallback() {
                   @Override
                   public void execute() {
                       returningFromTool = true;
                       saveRequested = true;
                       // Saving runs on the UI thread inside the callback, and it opens the share
                       // screen itself when the write succeeds.
                       saveImage("save");
                   }
               });
                break;
            case R.id.ic_styles:
                 showAdThen(this, new ActionCallback() {
                    @Override
                    public void execute() {
                        returningFromTool = true;
                        startActivityForResult(new Intent(EditorActivity.this, StickerActivity.class), 155);
                    }
                 });
                break;
            case R.id.overlay:
                showAdThen(this, new ActionCallback() {
                    @Override
                    public void execute() {
                        returningFromTool = true;
                        startActivityForResult(new Intent(EditorActivity.this, MainOverlayActivity.class)
                                , 78);
                    }
                });
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // It has to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature is requested before setContentView, which is the order that call
        // needs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        loadBanner(findViewById(R.id.adView));
        imageFrame = findViewById(R.id.img_frame);
        instance = this;
        photoEditorView = findViewById(R.id.imgPhotoEditor);
        // Text stickers get pinch scaling and a default typeface from assets/font/san_regular.ttf.
        // The editor is built before initViews, whose task loads the picture into photoEditorView.
        photoEditor = new PhotoEditor.PhotoEditorBuilder(this, photoEditorView)
                .setPinchTextScalable(true)
                .setDefaultTextTypeface(Typeface.createFromAsset(getAssets(), "font/san_regular.ttf"))
                .build();
        // Registers this activity as the PhotoEditor's listener, so layer and view callbacks come
        // back here.
        photoEditor.setOnPhotoEditorListener(this);

        this.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppConfig.resumed = true ;
    }
    /**
     * Only a RESULT_OK from request 78 with a non-null AppConfig.currentBitmap changes the view.
     * It replaces the shown image but not the static sourceBitmap. An OK result for request 50 and
     * any cancelled result leave the view as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode != 50) {
            // Tools started with request code 78 hand the edited bitmap back through AppConfig
            if (resultCode == RESULT_OK) {
                if (requestCode == 78) {
                    if (AppConfig.currentBitmap != null) {
                        photoEditorView.getSource().setImageBitmap(AppConfig.currentBitmap);
                    }
                }
            }
            return;
        }
    }

    /**
     * Scales the current bitmap in the background and installs the result on the UI thread.
     */
    class ScaleBitmapTask extends AsyncTask<String, Bitmap, Bitmap> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public Bitmap doInBackground(String... param) {
            // The static sourceBitmap is written only in onPostExecute, on the UI thread.
            try {
                Bitmap bitmap = AppConfig.currentBitmap;
                float width = bitmap.getWidth();
                float height = bitmap.getHeight();
                // Scale down so that neither side exceeds 1280 px
                float scale = Math.max(width / 1280.0f, height / 1280.0f);
                if (scale > 1.0f) {
                    // With filter set to false, the copy is made without bilinear filtering.
                    return Bitmap.createScaledBitmap(bitmap, (int) (width / scale), (int) (height / scale), false);
                } else {
                    return bitmap;
                }
            } catch (Exception e) {
                // Any failure, including a null current bitmap, results in null.
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Bitmap result) {
            sourceBitmap = result;
            // The scaled copy replaces AppConfig.currentBitmap, so tools opened later work on it.
            AppConfig.currentBitmap = result;
            Glide.with(EditorActivity.this).load(result).into(photoEditorView.getSource());
            // The delay gives layout time to measure mainFrame before fitEditorToScreen reads its
            // height.
            photoEditorView.getSource().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fitEditorToScreen();
                }
            }, 300);
        }
    }

}
