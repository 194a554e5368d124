/*
 * Crops either an image file whose path comes in the "selectedImg" extra, or the shared
 * AppConfig.currentBitmap. Picking a ratio in the list switches between free and fixed-ratio
 * cropping. Saving runs the crop in a background task behind a loading overlay and stores the
 * result as the shared bitmap. A new image then opens EditorActivity, while an edit of the shared
 * bitmap returns RESULT_OK.
 */
package com.caldefen.smoke_photoeditor2022.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;
import com.isseiaoki.simplecropview.CropImageView;

import adapters.RatioAdapter;
import common.AppConfig;
import common.BaseActivity;
import model.RatioEvent;

public class CropActivity extends BaseActivity implements RatioAdapter.RatioListener {
    public CropImageView cropView;
    private Bitmap sourceBitmap;
    private RelativeLayout loadingLayout;

    public void setLoadingVisible(boolean visible) {
        this.loadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // With a path extra the file is decoded, and decodeFile gives null if it can't be read.
        // Without one, the shared bitmap is cropped.
        this.sourceBitmap = getIntent().getStringExtra("selectedImg") != null ? BitmapFactory.decodeFile(getIntent().getStringExtra("selectedImg")) : AppConfig.currentBitmap;
        loadBanner(findViewById(R.id.adView));
        RatioAdapter adapter = new RatioAdapter();
        adapter.setListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view_ratio);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        this.cropView = findViewById(R.id.crop_image_view);
        this.cropView.setCropMode(CropImageView.CropMode.FREE);
        findViewById(R.id.imageViewSaveCrop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SaveCropTask().execute();
            }
        });
        this.loadingLayout = findViewById(R.id.relative_layout_loading);
        // The overlay is hidden at start and shown only while a crop is being saved.
        this.loadingLayout.setVisibility(View.GONE);
        findViewById(R.id.imageViewCloseCrop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CropActivity.this.finish();
            }
        });
        this.cropView.setImageBitmap(this.sourceBitmap);
    }

    @Override
    public void onRatioSelected(RatioEvent event) {
        // 10:10 stands for the free crop mode
        if (event.getWidthRatio() == 10 && event.getHeightRatio() == 10) {
            this.cropView.setCropMode(CropImageView.CropMode.FREE);
        } else {
            // Any other ratio locks the frame to it, for example 16:9.
            this.cropView.setCustomRatio(event.getWidthRatio(), event.getHeightRatio());
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker, so the
     * overlay covers the screen while the crop is computed.
     */
    class SaveCropTask extends AsyncTask<Void, Bitmap, Bitmap> {

        @Override
        public void onPreExecute() {
            CropActivity.this.setLoadingVisible(true);
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            // Cropping runs off the main thread, because it works on the full bitmap.
            return CropActivity.this.cropView.getCroppedBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            CropActivity.this.setLoadingVisible(false);
            // The shared bitmap is replaced before the next screen or the caller reads it.
            AppConfig.currentBitmap = bitmap;
            // The same extra as in onCreate tells a freshly picked file, which goes on to the
            // editor, apart from an edit of the shared bitmap, which returns to the caller.
            if (CropActivity.this.getIntent().getStringExtra("selectedImg") != null) {
                CropActivity.this.startActivity(new Intent(CropActivity.this, EditorActivity.class));
            } else {
                CropActivity.this.setResult(RESULT_OK);
            }
            CropActivity.this.finish();
        }
    }
}
