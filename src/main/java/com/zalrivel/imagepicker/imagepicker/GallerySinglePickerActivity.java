/*
 * Lets the user pick one image from the device gallery and passes it, as a one-element list, to a
 * static callback. The steps match the multi picker: a permission check or request, then
 * launchSinglePicker, then onActivityResult, which resolves the returned uri to a path through
 * ImageFiles. The callback runs only when that path names an existing file. Otherwise the activity
 * finishes without calling it.
 */
package com.zalrivel.imagepicker.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;

import imagepicker.ImageFiles;
import imagepicker.ImagePickerCallback;

public class GallerySinglePickerActivity extends Activity {

    /**
     * Static and called without a check, so it must be set before a pick result comes back.
     */
    public static ImagePickerCallback callback;

    private void requestStoragePermission() {

        int readPermission = ContextCompat.checkSelfPermission(GallerySinglePickerActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(GallerySinglePickerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both permissions are requested when either is missing. The reply is matched by code
        // 54562.
        if (readPermission == PackageManager.PERMISSION_DENIED || writePermission == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(GallerySinglePickerActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 54562);
        } else {
            launchSinglePicker();
        }
    }

    private void launchSinglePicker() {

        Intent photopickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // Sets the image/jpeg type along with the data uri. EXTRA_ALLOW_MULTIPLE is not set here.
        photopickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        startActivityForResult(photopickerIntent, 54563);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a data uri is read. Clip data, which would carry several items, is not consulted.
        if (resultCode == RESULT_OK && requestCode == 54563 && data != null && data.getData() != null) {

            ArrayList<File> result = new ArrayList<>();

            Uri uri = data.getData();
            // Can return null, which leaves file null and skips the callback.
            String path = ImageFiles.getRealPathFromUri(this, uri);
            // Logs the raw returned uri under the tag SinglePicker on every accepted reply.
            Log.d("SinglePicker", "data: " + data.getData().toString());

            File file = path == null ? null : new File(path);
            // Unlike the multi picker, a failed copy or a missing file means no callback at all
            // rather than an empty list.
            if (file != null && file.exists()) {
                result.add(file);
                callback.onImagesPicked(result);
            }
        }
        // Runs on every reply, including cancel and unmatched request codes.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 54562) {
            // Only the first grant result, for the read permission, is checked before launching.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                launchSinglePicker();
            }else {
                finish();
            }
        }
    }
}
