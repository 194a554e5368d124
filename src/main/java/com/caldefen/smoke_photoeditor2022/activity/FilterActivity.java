/*
 * Shows the photo from AppConfig.currentBitmap with a horizontal list of filters. Picking a filter
 * runs EffectProcessor on the full-size bitmap and displays the result. onCreate binds the
 * listeners, then the views, then the filter list, and sizes the image 300 ms later. Confirming
 * stores the last filtered bitmap in AppConfig.currentBitmap and returns RESULT_OK, which
 * EditorActivity reloads for request 78. Closing finishes without setting a result.
 */
package com.caldefen.smoke_photoeditor2022.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.BitmapUtils;
import app.photo.EffectFactory;

import com.caldefen.smoke_photoeditor2022.R;

import adapters.FilterListAdapter;

import common.ActionCallback;
import common.AppConfig;
import common.BaseActivity;

import effects.EffectProcessor;

/**
 * Receives filter picks through FilterListAdapter.FilterSelectListener.
 */
public class FilterActivity extends BaseActivity implements FilterListAdapter.FilterSelectListener{
    Bitmap baseBitmap;
    FilterListAdapter filterAdapter;
    Animation slideUpAnim;
    Animation slideDownAnim;
    ProgressDialog progressDialog;
    RecyclerView filterList;
    /**
     * Starts as the unfiltered bitmap, so confirming without picking a filter returns the photo
     * unchanged.
     */
    private Bitmap filteredBitmap;
    EffectProcessor effectProcessor;
    Activity activity = this;
    Bitmap originalBitmap;
    Bitmap sourceBitmap;
    RelativeLayout mainFrame;

    Bitmap thumbnailBitmap;
    ImageView imageView;

    private int selectedFilter;




    private void initViews() {

        mainFrame = findViewById(R.id.main_frame);
        imageView = findViewById(R.id.originalImage);
        filterList = findViewById(R.id.recyclerView_filter_PE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterList.setLayoutManager(layoutManager);
        loadBanner(findViewById(R.id.google_banner));
    }

    /**
     * This runs before initViews, which works because setContentView has already been called.
     */
    private void setupListeners() {
        findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               showAdThen(FilterActivity.this, new ActionCallback() {
                   @Override
                   public void execute() {
                       // The result is passed back through shared state, not through a result
                       // intent.
                       AppConfig.currentBitmap = filteredBitmap;
                       setResult(RESULT_OK);
                       finish();
                   }
               });
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Relies on initViews having run first, because it uses filterList and imageView.
     */
    private void loadFilters() {
        effectProcessor = new EffectProcessor(activity);
        filterAdapter = new FilterListAdapter(activity, EffectFactory.getFilterList());
        filterList.setAdapter(filterAdapter);
        slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        try {
            baseBitmap = AppConfig.currentBitmap;
            originalBitmap = baseBitmap;
            filteredBitmap = baseBitmap;
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        // baseBitmap and thumbnailBitmap become the copy from BitmapUtils.scaleBitmap. Filtering
        // and display below use sourceBitmap, which is unscaled.
        baseBitmap = BitmapUtils.scaleBitmap(baseBitmap);
        thumbnailBitmap = baseBitmap;

        try {
            sourceBitmap = AppConfig.currentBitmap;
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        // Shows the unfiltered photo until a filter is picked.
        imageView.setImageBitmap(sourceBitmap);
    }

    // Fits the image to the screen width, or to the frame height when it would be too tall
    public void fitImageToScreen() {
        // Uses the same rule as EditorActivity. For example, a 1080 px screen and a 3000 x 2000
        // photo give a height of 720; that fits a 1500 px frame, so the view fills the width.
        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int screenWidth = point.x;
            int border = mainFrame.getHeight();

            float height = this.sourceBitmap.getHeight();
            float width = this.sourceBitmap.getWidth();
            int targetHeight = (int) (screenWidth * height / width);
            if (targetHeight <= border) {
                RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.imageView.setLayoutParams(lParam);
            } else {
                int targetWidth = (int) (border * width / height);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(targetWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.imageView.setLayoutParams(params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each pick starts again from sourceBitmap, so filters replace one another instead of
     * stacking.
     */
    @Override
    public void onFilterSelected(int index) {
        selectedFilter = index;
        effectProcessor.setEffect(EffectFactory.createEffect(activity, index));
        filteredBitmap = effectProcessor.apply(sourceBitmap);
        imageView.setImageBitmap(filteredBitmap);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
      // Finishing without setResult leaves the caller with RESULT_CANCELED, so the editor keeps
      // its image.
      finish();
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_filter_pe);
        setupListeners();
        initViews();
        loadFilters();
        // The delay gives mainFrame time to get its height before fitImageToScreen reads it.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                fitImageToScreen();
            }
        },300);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar up button.
        if (menuItem.getItemId() != android.R.id.home) {
            return false;
        }
        onBackPressed();
        return true;
    }
}
