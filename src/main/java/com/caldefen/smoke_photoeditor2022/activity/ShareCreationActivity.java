/*
 * Shows a saved image file whose path arrives in the launching intent and offers to share it, set
 * it as wallpaper or delete it. onCreate builds a Uri for the file once, and both the share and
 * wallpaper actions read that same fileUri. Deletion asks for confirmation in a dialog and then
 * closes the screen.
 */
package com.caldefen.smoke_photoeditor2022.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.caldefen.smoke_photoeditor2022.R;

import java.io.File;

import app.photo.Constants;

import common.BaseActivity;

import databinding.ActivityShareCreationBinding;

@SuppressLint({"WrongConstant"})
public class ShareCreationActivity extends BaseActivity {
    ActivityShareCreationBinding binding;
    private File file;

    DisplayMetrics displayMetrics;
    int screenWidth;
    private Uri fileUri;

    // Sends fileUri as the stream and subject as accompanying text through a chooser titled "Share
    // to".
    public void shareImage(String type, String subject) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(type);
        // fileUri is set in onCreate before any button can be pressed; the receiving app reads the
        // image through it.
        shareIntent.putExtra(Intent.EXTRA_STREAM, this.fileUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, subject);
        startActivity(Intent.createChooser(shareIntent, "Share to"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareCreationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(this, binding.toolbar);
        this.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        this.screenWidth = this.displayMetrics.widthPixels;
        // The Constants.storePathKey extra is required; new File(null) throws NullPointerException.
        String imagePath = getIntent().getStringExtra(Constants.storePathKey);
        this.file = new File(imagePath);
        // Above API 22 a content Uri comes from FileProvider, whose authority packageName +
        // ".provider" must match the provider declared for the app, or getUriForFile throws
        // IllegalArgumentException. Older releases get a plain file Uri.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.fileUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", this.file);
        } else {
            this.fileUri = Uri.fromFile(this.file);
        }
        // The raw path is parsed as a Uri, so the preview loads from the file path itself rather
        // than through fileUri.
        binding.previewImage.setImageURI(Uri.parse(imagePath));
        getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Dialog dialog = new Dialog(ShareCreationActivity.this);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                dialog.setContentView(R.layout.dialog_delete);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.findViewById(R.id.txt_Yes).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The file is deleted and the screen closed only if the file still exists;
                        // otherwise Yes leaves the dialog open.
                        if (ShareCreationActivity.this.file.exists()) {
                            ShareCreationActivity.this.file.delete();
                            dialog.dismiss();
                            ShareCreationActivity.this.finish();
                        }
                    }
                });
                dialog.findViewById(R.id.txt_No).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareCreationActivity.this.shareImage("image/*", "Hay It's a Best Smoke Photo Editor Application.\n\nhttps://play.google.com/store/apps/details?id=com.example.photoeditor");
            }
        });
        binding.wallpaperButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Decodes the full image through the content resolver from fileUri, so the
                    // FileProvider Uri works here as well. Any failure, such as an unreadable file
                    // or a wallpaper error, is caught and reported with a toast.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(ShareCreationActivity.this.getContentResolver(), ShareCreationActivity.this.fileUri);
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(ShareCreationActivity.this.getApplicationContext());
                    wallpaperManager.setBitmap(bitmap);
                    Toast.makeText(ShareCreationActivity.this, "Set wallpaper successfully", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ShareCreationActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
