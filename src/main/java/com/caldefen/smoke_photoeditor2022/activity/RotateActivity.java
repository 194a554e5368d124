/*
 * Rotates and mirrors AppConfig.currentBitmap in quarter-turn steps, previews the outcome and
 * stores it back in AppConfig.currentBitmap when confirmed. Every button appends its step to one
 * shared transformMatrix and rebuilds rotatedBitmap from the unchanged source bitmap with the
 * whole matrix. Steps therefore combine, and repeated clicks never resample an already transformed
 * image. Confirm hands rotatedBitmap over with RESULT_OK, while back leaves the source image
 * current.
 */
package com.caldefen.smoke_photoeditor2022.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.caldefen.smoke_photoeditor2022.R;

import common.AppConfig;
import common.BaseActivity;

public class RotateActivity extends BaseActivity {
    ImageView rotateLeftButton, rotateRightButton, mainImage, flipHorizontalButton, flipVerticalButton, okButton, backButton;
    RelativeLayout imageFrame, mainFrame;
    /**
     * Starts as the source bitmap itself, so confirming without any step returns the image
     * unchanged.
     */
    Bitmap rotatedBitmap;
    /**
     * Holds every step taken since the activity opened; for example right then right gives 180
     * degrees, and right then left gives the identity again.
     */
    Matrix transformMatrix;
    /**
     * Written only by the flip listeners, from the source bitmap's size.
     */
    int bitmapWidth, bitmapHeight;

    public void adjustImageLayout() {
        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            // mainFrame reports height 0 before layout, so onCreate delays this call by 300 ms;
            // the sizing uses the source bitmap's proportions.
            int height = mainFrame.getHeight();
            float imageHeight = AppConfig.currentBitmap.getHeight();
            float imageWidth = AppConfig.currentBitmap.getWidth();
            if ((int) (imageHeight * width / imageWidth) <= height) {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_IN_PARENT);
                mainImage.setLayoutParams(param);
            } else {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams((int) (imageWidth * height / imageHeight), RelativeLayout.LayoutParams.MATCH_PARENT);
                param.addRule(RelativeLayout.CENTER_IN_PARENT);
                mainImage.setLayoutParams(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    class ApplyRotationListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Passes the preview bitmap on as the app-wide current image.
            AppConfig.currentBitmap = rotatedBitmap;
            setResult(RESULT_OK);
            finish();
        }
    }

    class RotateRightListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // postRotate acts after earlier steps, so the turn applies to the picture as currently
            // shown; 90 degrees turns a 400x300 image into 300x400.
            transformMatrix.postRotate(90);
            // Always built from AppConfig.currentBitmap with the full matrix, not from the
            // previous preview; filtering is on.
            rotatedBitmap = Bitmap.createBitmap(AppConfig.currentBitmap, 0, 0, AppConfig.currentBitmap.getWidth(), AppConfig.currentBitmap.getHeight(), transformMatrix, true);
            mainImage.setImageBitmap(rotatedBitmap);
        }
    }

    class RotateLeftListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            transformMatrix.postRotate(-90);
            rotatedBitmap = Bitmap.createBitmap(AppConfig.currentBitmap, 0, 0, AppConfig.currentBitmap.getWidth(), AppConfig.currentBitmap.getHeight(), transformMatrix, true);
            mainImage.setImageBitmap(rotatedBitmap);
        }
    }

    class FlipHorizontalListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Without a source image, or if building the bitmap throws, the user sees the "Select
            // Image" toast instead.
            if (AppConfig.currentBitmap != null) {
                bitmapWidth = AppConfig.currentBitmap.getWidth();
                bitmapHeight = AppConfig.currentBitmap.getHeight();
                // postScale mirrors the picture as shown, after the turns made so far.
                transformMatrix.postScale(-1, 1);
                try {
                    rotatedBitmap = Bitmap.createBitmap(AppConfig.currentBitmap, 0, 0, bitmapWidth, bitmapHeight, transformMatrix, true);
                    mainImage.setImageBitmap(rotatedBitmap);
                    return;
                } catch (Exception e) {
                    // falls through to the toast below
                }
            }
            Toast.makeText(getApplicationContext(), "Select Image", Toast.LENGTH_SHORT).show();
        }
    }

    class FlipVerticalListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (AppConfig.currentBitmap != null) {
                bitmapWidth = AppConfig.currentBitmap.getWidth();
                bitmapHeight = AppConfig.currentBitmap.getHeight();
                transformMatrix.postScale(1, -1);
                try {
                    // Filtering is off here but on for the horizontal flip; with only quarter
                    // turns and mirrors in the matrix, pixels map one to one either way.
                    rotatedBitmap = Bitmap.createBitmap(AppConfig.currentBitmap, 0, 0, bitmapWidth, bitmapHeight, transformMatrix, false);
                    mainImage.setImageBitmap(rotatedBitmap);
                    return;
                } catch (Exception e) {
                    // falls through to the toast below
                }
            }
            Toast.makeText(getApplicationContext(), "Select Image", Toast.LENGTH_SHORT).show();

        }
    }

    class BackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Routes through onBackPressed so the on-screen back acts like the system back: the
            // activity finishes with no result and the source image stays current.
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate);

        rotatedBitmap = AppConfig.currentBitmap;
        loadBanner(findViewById(R.id.adView));
        imageFrame = findViewById(R.id.img_frame);
        mainFrame = findViewById(R.id.main_frame);
        rotateLeftButton = findViewById(R.id.iv_left);
        rotateRightButton = findViewById(R.id.iv_right);
        mainImage = findViewById(R.id.main_image);
        okButton = findViewById(R.id.btn_ok);
        flipVerticalButton = findViewById(R.id.iv_flip_vertical);
        flipHorizontalButton = findViewById(R.id.iv_flip_horizontal);
        // Created fresh for each activity instance, so every visit starts with no rotation or
        // mirroring.
        transformMatrix = new Matrix();
        backButton = findViewById(R.id.ic_img_back);
        mainImage.setImageBitmap(AppConfig.currentBitmap);
        backButton.setOnClickListener(new BackListener());
        rotateLeftButton.setOnClickListener(new RotateLeftListener());
        rotateRightButton.setOnClickListener(new RotateRightListener());
        okButton.setOnClickListener(new ApplyRotationListener());
        flipHorizontalButton.setOnClickListener(new FlipHorizontalListener());
        flipVerticalButton.setOnClickListener(new FlipVerticalListener());
        mainImage.postDelayed(() -> adjustImageLayout(), 300);
    }

}
