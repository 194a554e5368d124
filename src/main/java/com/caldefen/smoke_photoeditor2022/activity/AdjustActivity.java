/*
 * Shows the shared bitmap in AppConfig.currentBitmap in a GL preview, applies the filter chosen in
 * a list, and lets the user tune its intensity with a seek bar and plus and minus buttons. The
 * strength field is shared by the filter selection, the buttons and the seek bar listener, and it
 * always holds seek bar progress units. The bitmap and filter reach the GL view only once its
 * surface exists. The preview is resized after a short delay, when the frame has a height. On OK,
 * the rendered bitmap replaces the shared one and the activity finishes with RESULT_OK after an
 * ad.
 */
package com.caldefen.smoke_photoeditor2022.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;
import com.caldefen.smoke_photoeditor2022.extra.CustomSeekBar;

import java.io.IOException;
import java.io.InputStream;

import adapters.FilterAdapter;
import common.ActionCallback;
import common.AppConfig;
import common.BaseActivity;
import listener.FilterChangeListener;

import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.ImageGLSurfaceView;

public class AdjustActivity extends BaseActivity implements FilterChangeListener {
    /**
     * Holds the intensity in seek bar progress units, from 0 to the bar's max. It is divided by
     * the max before it reaches the filter.
     */
    public float strength = 0.5f;
    RecyclerView adjustList;
    RelativeLayout imageFrame;
    ImageView plusButton;
    ImageView minusButton;
    ImageView okButton;
    ImageView backButton;
    CustomSeekBar seekBar;
    private ImageGLSurfaceView mainImageView;
    private int selectedIndex = 0;

    @Override
    public void onFilterSelected(FilterAdapter.FilterItem filterItem, int index, FilterAdapter sender) {
        this.selectedIndex = index;
        // The item's value is a fraction of the bar. With a value of 0.5 and a max of 100,
        // strength and progress both become 50. The progress change then reapplies the intensity
        // through the seek bar listener.
        this.strength = filterItem.value * this.seekBar.getMax();
        this.seekBar.setProgress((int) (filterItem.value * this.seekBar.getMax()));
    }

    /* Fits the preview inside the frame while keeping the image's aspect ratio. */
    public void adjustPreviewSize() {
        // Any failure, such as a null shared bitmap, is only printed, and the view keeps its
        // earlier layout params.
        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int displayWidth = point.x;
            // The frame's height is 0 until layout has run, which is why onCreate delays this
            // call.
            int containHeight = this.imageFrame.getHeight();
            // The shown bitmap's width and height are used only for their ratio, as the image's
            // aspect.
            float imageHeight = AppConfig.currentBitmap.getHeight();
            float imageWidth = AppConfig.currentBitmap.getWidth();
            // This is the height the image would take at full display width. For example, 1080
            // wide with an 800x600 image gives 810.
            int scaledHeight = (int) (displayWidth * imageHeight / imageWidth);
            if (scaledHeight <= containHeight) {
                // The image fits by height, so it fills the width, wraps the height and is centred.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.mainImageView.setLayoutParams(params);
                return;
            }
            // The image is too tall, so it takes the full frame height and a width scaled by its
            // aspect. For example, a 1080 wide display, a 600x800 image and a 1200 high frame give
            // a scaledHeight of 1440, which exceeds 1200, so the width is 1200*600/800 = 900.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (containHeight * imageWidth / imageHeight), RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.mainImageView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust);
        // The asset loader is registered before any filter config is applied, so images named in
        // configs can be loaded.
        CGENativeLibrary.setLoadImageCallback(this.loadImageCallback, null);
        loadBanner(findViewById(R.id.adView));
        this.imageFrame = findViewById(R.id.img_frame);
        this.mainImageView = findViewById(R.id.main_image);
        this.adjustList = findViewById(R.id.recyclerViewAdjust);
        this.plusButton = findViewById(R.id.img_plus);
        this.minusButton = findViewById(R.id.imageminus);
        this.seekBar = findViewById(R.id.seekbarAdjust);
        this.okButton = findViewById(R.id.btn_ok);
        this.backButton = findViewById(R.id.ic_img_back);
        final FilterAdapter adapter = new FilterAdapter(getApplicationContext(), this);
        this.adjustList.setAdapter(adapter);
        // The first filter is selected so that the adapter has a config ready when the surface
        // callback asks for it.
        adapter.select(0);
        // A GL view can take a bitmap and filter only after its surface is created.
        this.mainImageView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {
                // The image is set first so that the filter config is applied to it.
                AdjustActivity.this.mainImageView.setImageBitmap(AppConfig.currentBitmap);
                AdjustActivity.this.mainImageView.setFilterWithConfig(adapter.getConfig());
            }
        });
        this.mainImageView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
        // The 300 ms delay lets the frame be laid out before its height is read.
        this.mainImageView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                AdjustActivity.this.adjustPreviewSize();
            }
        }, 300);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls BaseActivity's back handling directly.
                AdjustActivity.super.onBackPressed();
            }
        });
        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rendered result arrives through a callback, so the ad and finish are posted
                // to the UI thread.
                AdjustActivity.this.mainImageView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
                    @Override
                    public void get(Bitmap bmp) {
                        // The shared bitmap is replaced before finishing, so the caller reads the
                        // adjusted image.
                        AppConfig.currentBitmap = bmp;
                        AdjustActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AdjustActivity.this.showAdThen(AdjustActivity.this, new ActionCallback() {
                                    @Override
                                    public void execute() {
                                        // Tells the caller to use the updated shared bitmap.
                                        AdjustActivity.this.setResult(RESULT_OK);
                                        AdjustActivity.this.finish();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
        this.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps down by 5 progress units, for example from 50 to 45. setProgress clamps to
                // the bar's range, and the listener then updates strength and intensity.
                AdjustActivity.this.seekBar.setProgress((int) (AdjustActivity.this.strength - 5.0f));
            }
        });
        this.plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps up by 5 progress units. At the max, setProgress clamps and the value stays
                // the same.
                AdjustActivity.this.seekBar.setProgress((int) (AdjustActivity.this.strength + 5.0f));
            }
        });
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Strength follows the bar. The filter gets strength divided by max, so 30 of 100
                // gives 0.3.
                AdjustActivity.this.strength = progress;
                Log.e("AdjustActivity", "onProgressChanged: " + progress);
                Log.e("AdjustActivity", "onProgressChanged: " + seekBar.getMax());
                adapter.getFilter().setIntensity(AdjustActivity.this.mainImageView, AdjustActivity.this.strength / seekBar.getMax(), true);
            }
        });
    }

    /**
     * The native library calls this to load images that filter configs name, reading them from the
     * app's assets.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            // A missing asset yields null rather than an exception. The stream is closed after
            // decoding.
            try (InputStream stream = AdjustActivity.this.getAssets().open(name)) {
                return BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            // The native side has already taken what it needs, so the bitmap's pixel memory is
            // freed here. The bitmap must not be used afterwards.
            bmp.recycle();
        }
    };
}
