/*
 * Lets the user pick several images from the device gallery and hands the resulting files to a
 * static callback. onCreate checks read and write storage permission and either launches the
 * picker at once or requests both permissions. When the picker replies, onActivityResult turns
 * each returned uri into a path through ImageFiles, keeps the paths that name existing files, and
 * passes the list to callback before finishing. callback is called without a check, so it must be
 * set before a result arrives.
 */
package com.zalrivel.imagepicker.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;

import imagepicker.ImageFiles;
import imagepicker.ImagePickerCallback;

public class GalleryMultiPickerActivity extends Activity {


    /**
     * Static, so it is shared by every instance. The value set last is the one that receives the
     * result.
     */
    public static ImagePickerCallback callback;

    private void requestStoragePermission() {

        int readPermission = ContextCompat.checkSelfPermission(GalleryMultiPickerActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(GalleryMultiPickerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If either permission is missing, both are requested. The answer comes back to
        // onRequestPermissionsResult under code 54564.
        if (readPermission == PackageManager.PERMISSION_DENIED || writePermission == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(GalleryMultiPickerActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 54564);
        } else {
            launchMultiPicker();
        }
    }

    private void launchMultiPicker() {

        Intent photopickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Only asks the picker to allow several choices, so onActivityResult also handles a reply
        // that carries a single data uri.
        photopickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // Sets the data uri again, together with the image/jpeg type, for the pick request.
        photopickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        // 54565 must match the request code checked in onActivityResult, or the reply is ignored.
        startActivityForResult(photopickerIntent, 54565);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result is handled when it carries clip data, for several images, or a data uri, for
        // one. Without either the activity just finishes and no callback is made.
        if (resultCode == RESULT_OK && requestCode == 54565 && data != null && (data.getClipData() != null || data.getData() != null)) {

            ArrayList<File> result = new ArrayList<>();
            //check multiple
            if (data.getClipData() != null) {

                ClipData clipData = data.getClipData();
                // Visits every returned item in order, so the kept files follow the order of the
                // selection.
                for (int i = 0; i < clipData.getItemCount(); i++) {

                    ClipData.Item item = clipData.getItemAt(i);
                    Uri uri = item.getUri();
                    // Can return null, and that case is handled on the next line instead of making
                    // a File.
                    String path = ImageFiles.getRealPathFromUri(this, uri);
                    File file = path == null ? null : new File(path);
                    // Images that could not be copied, or whose paths do not resolve to an
                    // existing file, are dropped, so the list can be shorter than the selection.
                    if (file != null && file.exists()) {
                        result.add(file);
                    }
                }
            } else {
                // One image picked comes as the data uri alone.
                String path = ImageFiles.getRealPathFromUri(this, data.getData());
                if (path != null && new File(path).exists()) {
                    result.add(new File(path));
                }
            }
            // Called even when every item was dropped, so the callback can receive an empty list.
            callback.onImagesPicked(result);

        }
        // Reached on every outcome, including a cancelled pick, so the activity always closes
        // after one reply.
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
        if (requestCode == 54564) {
            // Only grantResults[0], the read permission, decides, so a denied write permission
            // alone still launches the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                launchMultiPicker();
            }else {
                finish();
            }
        }
    }
}
