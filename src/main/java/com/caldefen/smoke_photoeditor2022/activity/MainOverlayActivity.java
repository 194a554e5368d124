/*
 * Lets the user pick one of several overlay images, previews it blended over
 * AppConfig.currentBitmap on an OpenGL image view, and writes the filtered result back to
 * AppConfig.currentBitmap. onCreate registers the asset loader with the native library, sizes the
 * views after layout, and fills a horizontal list from the overlay asset folder. A pick stores its
 * index in selectedFilterIndex and applies the config string at that index. The compare button
 * reads the same index to switch between the plain and filtered views. Apply reads the rendered
 * bitmap back, stores it and finishes with RESULT_OK.
 */
package com.caldefen.smoke_photoeditor2022.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import adapters.OverlayAdapter;

import common.AppConfig;
import common.BaseActivity;

import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.ImageGLSurfaceView;

public class MainOverlayActivity extends BaseActivity {
    RecyclerView recyclerView;
    ImageGLSurfaceView mainImage;
    ImageView mainImageOverlay;
    RelativeLayout mainView;
    OverlayAdapter overlayAdapter;
    /**
     * Filled by listAssetPaths and handed to OverlayAdapter. The index the adapter reports is used
     * directly into filterConfigs, so this listing must be in the same order as filterConfigs and
     * no longer than it.
     */
    private ArrayList<String> pathList = new ArrayList<>();

    /**
     * Each config names an image under the overlay asset folder, which the native library fetches
     * through loadImageCallback when the config is applied.
     */
    String[] filterConfigs = {
            "#unpack @krblend sr overlay/ovrl1.jpg 100",
            "#unpack @krblend sr overlay/ovrl2.jpg 100",
            "#unpack @krblend sr overlay/ovrl3.jpg 100",
            "#unpack @krblend sr overlay/ovrl4.jpg 100",
            "#unpack @krblend sr overlay/ovrl5.jpg 100",
            "#unpack @krblend sr overlay/ovrl6.jpg 100",
            "#unpack @krblend sr overlay/ovrl7.jpg 100",
            "#unpack @krblend sr overlay/ovrl8.jpg 100",
            "#unpack @krblend sr overlay/ovrl9.jpg 100",
            "#unpack @krblend sr overlay/zovrl10.jpg 100",
            "#unpack @krblend sr overlay/zovrl11.jpg 100",
            "#unpack @krblend sr overlay/zovrl12.jpg 100",
            "#unpack @krblend sr overlay/zovrl13.jpg 100",
            "#unpack @krblend sr overlay/zovrl14.jpg 100",
            "#unpack @krblend sr overlay/zovrl15.jpg 100",
            "#unpack @krblend sr overlay/zovrl16.jpg 100",
            "#unpack @krblend sr overlay/zovrl17.png 100",
            "#unpack @krblend sr overlay/zovrl18.png 100",
            "#unpack @krblend sr overlay/zovrl19.png 100",
            "#unpack @krblend sr overlay/zovrl20.png 100",
    };
    /**
     * Registered with the native library in onCreate; name is an asset path relative to the assets
     * root, taken from a config string.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            // Try-with-resources closes the stream after decoding; a missing or unreadable asset
            // yields null instead of an exception.
            try (InputStream inputStream = getAssets().open(name)) {
                return BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bitmap, Object arg) {
            // The bitmap is recycled once the library reports it loaded, so no other code may hold
            // on to it after this.
            bitmap.recycle();
        }
    };

    /**
     * Replaces pathList with a new list holding "path/name" for each entry in the asset folder;
     * for example "overlay" plus "ovrl1.jpg" gives "overlay/ovrl1.jpg". On failure the trace is
     * printed and whatever was collected so far is returned. onCreate ignores the return value and
     * reads the field instead.
     */
    public ArrayList<String> listAssetPaths(String path) {
        pathList = new ArrayList<>();
        try {
            String[] list = getAssets().list(path);
            for (String file : list) {
                pathList.add(path + File.separator + file);
                Log.e("pathList item", path + File.separator + file);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return pathList;
    }

    View.OnTouchListener touchListener = (view, motionEvent) -> handleCompareTouch(view, motionEvent);

    // Shows the unfiltered image while pressed, restores the selected overlay on release
    public boolean handleCompareTouch(View v, MotionEvent event) {
        // ACTION_DOWN returns true so the view keeps receiving the gesture and later gets
        // ACTION_UP; moves and other actions also return true and change nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mainImage.setFilterWithConfig(null);
                break;

            case MotionEvent.ACTION_UP:
                // -1 is the initial value, so releasing before any pick shows the plain image.
                if (selectedFilterIndex == -1)
                    mainImage.setFilterWithConfig(null);
                else
                    mainImage.setFilterWithConfig(filterConfigs[selectedFilterIndex]);
                return false;
        }
        return true;
    }

    /**
     * Fits the image into the area below the toolbar. If scaling to screen width fits, it takes
     * full width; otherwise it takes full height. With a 1000x800 image and screen width 1080, the
     * height is 864, which fits in a 1500 frame. With 600x1200 the height would be 2160, so the
     * width becomes 600*1500/1200 = 750.
     */
    public void adjustImageLayout() {
        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            // mainView has height 0 until it has been laid out, which is why onCreate calls this
            // through a delayed post.
            int height = mainView.getHeight();
            float imageHeight = AppConfig.currentBitmap.getHeight();
            float imageWidth = AppConfig.currentBitmap.getWidth();
            if ((int) (imageHeight * width / imageWidth) <= height) {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_IN_PARENT);
                mainImage.setLayoutParams(param);
                // Both views get the same params so the ImageView overlay stays exactly over the
                // GL view.
                mainImageOverlay.setLayoutParams(param);
            } else {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams((int) (imageWidth * height / imageHeight), RelativeLayout.LayoutParams.MATCH_PARENT);
                param.addRule(RelativeLayout.CENTER_IN_PARENT);
                mainImage.setLayoutParams(param);
                mainImageOverlay.setLayoutParams(param);
            }
        } catch (Exception e) {
            // A null currentBitmap or missing view ends here with only a printed trace, leaving
            // the layout from XML.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_main_overlay);
        // Registered before any config can be applied, because every config refers to an asset
        // image this callback loads.
        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
        loadBanner(findViewById(R.id.adView));
        mainView = findViewById(R.id.main_view);
        recyclerView = findViewById(R.id.recycler_view);
        mainImage = findViewById(R.id.main_image);
        mainImageOverlay = findViewById(R.id.main_image_overlay);

        findViewById(R.id.imageViewCompareAdjust).setOnTouchListener(touchListener);
        // The image is set from the surface-created callback, so it is uploaded once the GL
        // surface exists.
        mainImage.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {
                mainImage.setImageBitmap(AppConfig.currentBitmap);
            }

        });
        mainImage.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
        // Delayed by 300 ms so mainView has been measured before its height is read.
        mainImage.postDelayed(() -> adjustImageLayout(), 300);


        listAssetPaths("overlay");
        overlayAdapter = new OverlayAdapter(pathList, this, new OverlayAdapter.OverlaySelectListener() {
            @Override
            public void onOverlaySelected(int index) {
                // Stored so that releasing the compare button restores this overlay.
                selectedFilterIndex = index;
                mainImage.setFilterWithConfig(filterConfigs[index]);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(overlayAdapter);
        findViewById(R.id.imageViewCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel finishes without setting a result, so the caller gets RESULT_CANCELED and
                // currentBitmap is left as it was.
                finish();
            }
        });
        findViewById(R.id.imageViewApply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filtered bitmap arrives through this callback; only then is it stored and
                // the activity finished, so RESULT_OK always comes with the new bitmap already in
                // place.
                mainImage.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
                    @Override
                    public void get(Bitmap currentBitmap) {
                        AppConfig.currentBitmap = currentBitmap;
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * -1 means no overlay has been chosen yet; any other value is an index into filterConfigs.
     */
    private int selectedFilterIndex = -1;
}
