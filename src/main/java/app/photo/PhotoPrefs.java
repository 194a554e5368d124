/*
 * Process-wide singleton that holds the Photo_pref SharedPreferences file, opened in private mode,
 * and one editor for it, both set by initPrefs.
 */
package app.photo;

import android.content.Context;
import android.content.SharedPreferences;

public class PhotoPrefs {
    /**
     * Volatile so that a thread reading a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile PhotoPrefs ourInstance;

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    public static PhotoPrefs getInstance() {
        if (ourInstance == null) {
            synchronized (PhotoPrefs.class) {
                // Checked again inside the lock because two threads can both pass the outer check;
                // only the first one creates the instance.
                if (ourInstance == null) {
                    ourInstance = new PhotoPrefs();
                }
            }
        }
        return ourInstance;
    }

    public void initPrefs(Context context) {
        if (context == null) {
            this.prefs = context.getSharedPreferences("Photo_pref", Context.MODE_PRIVATE);
            this.editor = this.prefs.edit();
        }
        // Prefs and editor are created only while prefs is unset, and later calls keep them.
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences("Photo_pref", Context.MODE_PRIVATE);
            this.editor = this.prefs.edit();
        }
    }
}
