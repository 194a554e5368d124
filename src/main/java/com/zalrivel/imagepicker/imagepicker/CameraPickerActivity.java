package com.zalrivel.imagepicker.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import imagepicker.ImageFiles;
import imagepicker.ImagePickerCallback;

/**
 * Activity with no layout. It asks for the camera permission, captures one photo into a file,
 * passes that file to the static callback, then finishes.
 */
public class CameraPickerActivity extends Activity {


    /**
     * Must be assigned before this activity starts. onActivityResult calls it without a null check
     * whenever a capture comes back OK.
     */
    public static ImagePickerCallback callback;
    /**
     * Written by launchCamera and read back in onActivityResult, so it must still hold the name
     * used for the capture that was launched. It is kept in the saved state for that reason.
     */
    private String photoFileName;
    private void requestCameraPermission() {

        int cameraPermission = ContextCompat.checkSelfPermission(CameraPickerActivity.this, Manifest.permission.CAMERA);
        if (cameraPermission == PackageManager.PERMISSION_DENIED) {
            // 54560 must match the request code that onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(CameraPickerActivity.this, new String[]{Manifest.permission.CAMERA}, 54560);
        } else {
            // The permission is already held, so no dialog is shown and the capture starts at
            // once.
            launchCamera();
        }
    }

    private void launchCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // System.nanoTime() as a decimal string, for example "183920445120331", becomes the file
        // name. Successive launches in one process get different values.
        photoFileName = String.valueOf(System.nanoTime());
        Uri outputFileUri = ImageFiles.getPicturesUri(this, photoFileName);

        if (outputFileUri != null) {

            File photoFile = new File(outputFileUri.getPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        this.getPackageName() + ".provider",
                        photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Without these grants the camera app cannot write the photo into, or read, the
                // content uri.
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // Below API 24 a plain file uri in EXTRA_OUTPUT is accepted.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            }


            // 54561 must match the request code checked in onActivityResult.
            startActivityForResult(cameraIntent, 54561);
        } else {
            // With no pictures directory there is nothing to capture into.
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or any other request code, skips the callback and only reaches
        // finish().
        if (resultCode == RESULT_OK && requestCode == 54561) {

            ArrayList<File> result = new ArrayList<>();
            // With EXTRA_OUTPUT set, camera apps often return a null or empty intent. The stored
            // file name is passed alongside it for that reason.
            Uri photoUri = ImageFiles.toFileUri(this, ImageFiles.resolveImageUri(this, data, photoFileName));


            // The list always holds exactly one file, and its existence is not checked here. A
            // result uri that resolves to no file makes no callback.
            if (photoUri != null) {
                result.add(new File(photoUri.getPath()));
                callback.onImagesPicked(result);
            }

        }
        // Runs for every result, so the activity never outlives one capture attempt.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated while the camera is open, the activity waits for that capture's result.
        if (savedInstanceState == null) {
            requestCameraPermission();
        } else {
            photoFileName = savedInstanceState.getString("fullPathFile_name");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fullPathFile_name", photoFileName);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 54560) {
            // An empty grantResults comes from an interrupted request and is treated like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            }else {
                finish();
            }
        }
    }
}
