/*
 * onCreate initialises the prefs and wires the button to the image picker. Each onResume rebuilds
 * the creation list with a fresh AlbumAdapter, and tapping a creation opens ShareCreationActivity
 * with its path. onImagesPicked hands the path of the first picked file to CropActivity under the
 * extra "selectedImg".
 */
package com.caldefen.smoke_photoeditor2022.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapters.AlbumAdapter;
import app.photo.Constants;
import app.photo.PhotoPrefs;
import common.BaseActivity;
import imagepicker.ImagePicker;
import imagepicker.ImagePickerCallback;

/**
 * Launcher screen: the "Edit photo" button picks a photo from the camera or the gallery and crops
 * it on the way into the editor; below it, the creations saved in DCIM/<app_name>.
 */
public class MainActivity extends BaseActivity implements ImagePickerCallback {
    private final ArrayList<String> creations = new ArrayList<>();
    private RecyclerView creationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PhotoPrefs.getInstance().initPrefs(this);
        creationList = findViewById(R.id.rvCreations);
        findViewById(R.id.btnEditPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ImagePicker.ImagePickerBuilder(MainActivity.this, MainActivity.this)
                        .setCameraEnabled(true)
                        .setGalleryEnabled(true)
                        .build()
                        .start();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up photos saved while another screen was showing.
        loadCreations();
    }

    /**
     * Lists the JPEG files that EditorActivity saved, by name, so the newest comes last.
     */
    private void loadCreations() {
        creations.clear();
        File saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), getString(R.string.app_name));
        // listFiles returns null when the folder is missing or cannot be read, and the list then
        // stays empty.
        File[] files = saveDir.listFiles();
        if (files != null) {
            // File order compares the paths as strings, so "a.jpg" comes before "b.jpg".
            Arrays.sort(files);
            for (File file : files) {
                // Only names ending in lower-case ".jpg" are listed; "photo.JPG" or PNG files are
                // skipped.
                if (file.getName().endsWith(".jpg")) {
                    creations.add(file.getAbsolutePath());
                }
            }
        }
        // A new adapter is set on every load; its click reads the shared creations list at index
        // i, the tapped row.
        creationList.setAdapter(new AlbumAdapter(this, creations, new AlbumAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                startActivity(new Intent(MainActivity.this, ShareCreationActivity.class)
                        .putExtra(Constants.storePathKey, creations.get(i)));
            }
        }));
    }

    @Override
    public void onImagesPicked(List<File> imageFiles) {
        // Only the first picked file is used, and its path goes to the crop screen under the key
        // "selectedImg".
        startActivity(new Intent(this, CropActivity.class)
                .putExtra("selectedImg", imageFiles.get(0).getPath()));
    }
}
