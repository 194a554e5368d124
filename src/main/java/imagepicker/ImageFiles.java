package imagepicker;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers that turn picker results into image URIs and local files.
 */
public class ImageFiles {
    /**
     * Create a temporary image file in the external cache directory.
     *
     * @param name the name of the file without extension, or {@code null} to use System.nanoTime()
     * @return the temporary file
     */
    private static File createImageFile(Context context, String name) {
        // A null name becomes System.nanoTime(), so successive copies, such as the images of one
        // multiple pick, get different paths.
        if (name == null) {
            name = String.valueOf(System.nanoTime());
        }

        // getExternalCacheDir returns null when external storage is unavailable; the File is then
        // built from the bare name alone.
        return new File(context.getExternalCacheDir(), name + ".jpg");
    }

    /**
     * Copy an {@link InputStream} to a {@link File}
     *
     * @param in input to copy
     * @return the generated file or {@code null}
     * @throws IOException if reading or writing fails
     */
    private static File copyStreamToFile(Context context, InputStream in) throws IOException {
        // Returns null for a null stream. The input stream is not closed here; the caller owns it.
        // Data is copied in 8 KiB chunks.
        File outFile;
        FileOutputStream out;

        if (in == null) {
            return null;
        }
        byte[] data = new byte[8192];


        outFile = createImageFile(context, null);
        out = new FileOutputStream(outFile);
        try {
            for (int read; (read = in.read(data)) != -1; ) {
                out.write(data, 0, read);
            }
            out.flush();
        } finally {
            // The stream is closed when the copy fails too. A failure to close is only logged,
            // and after a full copy the file is still returned.
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return outFile;
    }


    public static Uri getPicturesUri(Context context, String picName) {
        File pictureFile = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictureFile != null) {
            // This file uses ".jpeg", while cache copies use ".jpg". Returns null when the
            // external pictures directory is unavailable.
            pictureFile = new File(pictureFile.getPath(), picName + ".jpeg");
            return Uri.fromFile(pictureFile);
        }
        return null;
    }


    public static Uri resolveImageUri(Context context, Intent data, String picName) {

        // Without usable result data, or for a camera capture, fall back to the pictures file.
        boolean isCamera =
                data == null
                        || data.getData() == null
                        || (data.getAction() != null
                        && data.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE));

        // An ACTION_IMAGE_CAPTURE result always maps to the pictures file, even when the intent
        // carries its own data URI.
        return (isCamera || data.getData() == null)
                ? getPicturesUri(context, picName)
                : data.getData();


    }


    /**
     * Returns the path of a cache copy of the content, not its source path. Returns null when the
     * URI has no authority or when any step throws; a null stream makes file.getPath() throw, and
     * that is caught below.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String path = null;
        if (contentUri.getAuthority() != null) {
            InputStream is = null;
            try {
                is = context.getContentResolver().openInputStream(contentUri);
                File file = copyStreamToFile(context, is);
                path = file.getPath();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return path;

    }

    public static Uri toFileUri(Context context, Uri src) {
        if (src == null) {
            return null;
        }

        // Any URI whose string contains "content:" is resolved through its data column, or to
        // null when that gives no path. Other URIs pass through unchanged.
        if (src.toString().contains("content:")) {
            File file = getColumnFile(context, src, MediaStore.MediaColumns.DATA);
            return file == null ? null : Uri.fromFile(file);
        }

        return src;
    }

    /**
     * Reads the column from the first row only and wraps the value in a File as-is. Returns null
     * when the query gives no cursor, no row or no value; the cursor is closed on every path.
     */
    private  static File getColumnFile(Context context,Uri src,String column){
        Cursor cursor = context.getContentResolver().
                query(src, new String[]{column}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int columnInd = cursor.getColumnIndexOrThrow(column);
            String path = cursor.moveToFirst() ? cursor.getString(columnInd) : null;
            return path == null ? null : new File(path);
        } finally {
            cursor.close();
        }
    }
}
