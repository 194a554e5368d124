/*
 * Maps a numeric effect index to a filter object, and builds the fixed list of filter thumbnails
 * with display names. createEffect handles twenty indices, 0 to 19. Indices 0 to 7 return freshly
 * constructed objects, most of them given the Activity, while 8 to 19 all return one y5.b_2 set up
 * with a decoded drawable. getFilterList returns twenty FilterItem entries, the same count that
 * createEffect accepts, and builds them anew on each call.
 */
package app.photo;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.caldefen.smoke_photoeditor2022.R;

import java.util.ArrayList;

import app.filter.FilterItem;
import q1.e_2;
import q1.f_2;
import q1.g_2;
import q1.h_2;

public class EffectFactory {
    /**
     * Each call creates new objects and nothing is cached, so repeated calls for indices 8 to 19
     * decode the bitmap again each time.
     */
    public static y5.a_2 createEffect(Activity activity, int index) {
        // Built before the switch so that cases 8 to 19 can share one object; for indices 0 to 7
        // and for out-of-range values it is discarded unused.
        y5.c_2 overlayFilter = new y5.b_2();
        switch (index) {
            case 0:
                return new y5.a_2();
            // Cases 1 to 7 each construct a different q1 class with the Activity, and none of them
            // uses overlayFilter.
            case 1:
                return new q1.a_2(activity);
            case 2:
                return new q1.b_2(activity);
            case 3:
                return new q1.c_2(activity);
            case 4:
                return new e_2(activity);
            case 5:
                return new f_2(activity);
            case 6:
                return new g_2(activity);
            case 7:
                return new h_2(activity);
            // Bitmap cases only call o and then break to the shared return. Index 8 loads shine13,
            // and indices 9 to 19 load shine2 through shine12 in order, so index 10 gives shine3.
            case 8:
                overlayFilter.o(BitmapFactory.decodeResource(activity.getResources(), R.drawable.shine13));
                break;
            case 9:
                overlayFilter.o(BitmapFactory.decodeResource(activity.getResources(), R.drawable.shine2));
                break;
            case 10:
                overlayFilter.o(BitmapFactory.decodeResource(activity.getResources(), R.drawable.shine3));
                break;
            case 11:
                overlayFilter.o(BitmapFactory.decodeResource(activity.getResources(), R.drawable.shine4));
                break;
            case 12:
                overlayFilter.o(BitmapFactory.decodeResource(activity.getResources(), R.drawable.shine5));
                break;
            case 13:
                overlayFilter.o(BitmapFactory.decodeResource(activity.getResources(), R.drawable.shine6));
                break;
            case 14:
                overlayFilter.o(BitmapFactory.decodeResource(activity.getResources(), R.drawable.shine7));
                break;
            case 15:
                overlayFilter.o(BitmapFactory.decodeResource(activity.getResources(), R.drawable.shine8));
                break;
            case 16:
                overlayFilter.o(BitmapFactory.decodeResource(activity.getResources(), R.drawable.shine9));
                break;
            case 17:
                overlayFilter.o(BitmapFactory.decodeResource(activity.getResources(), R.drawable.shine10));
                break;
            case 18:
                overlayFilter.o(BitmapFactory.decodeResource(activity.getResources(), R.drawable.shine11));
                break;
            case 19:
                overlayFilter.o(BitmapFactory.decodeResource(activity.getResources(), R.drawable.shine12));
                break;
            // Any index below 0 or above 19 returns null, so callers must handle a null result.
            default:
                return null;
        }
        return overlayFilter;
    }

    /**
     * Thumbnails and names are added in a fixed order, so list position 0 is "Original" and
     * position 19 is "Sweet"; the caller gets a new mutable ArrayList on each call.
     */
    public static ArrayList<FilterItem> getFilterList() {
        ArrayList<FilterItem> arrayList = new ArrayList<>();
        arrayList.add(new FilterItem(R.drawable.img_filter1, "Original"));
        arrayList.add(new FilterItem(R.drawable.img_filter2, "Tropic"));
        arrayList.add(new FilterItem(R.drawable.img_filter3, "Valencia"));
        arrayList.add(new FilterItem(R.drawable.img_filter4, "Nashville"));
        arrayList.add(new FilterItem(R.drawable.img_filter5, "B&W"));
        arrayList.add(new FilterItem(R.drawable.img_filter6, "Lomo"));
        arrayList.add(new FilterItem(R.drawable.img_filter7, "Autumn"));
        arrayList.add(new FilterItem(R.drawable.img_filter8, "Fresh"));
        arrayList.add(new FilterItem(R.drawable.img_filter9, "Elegance"));
        arrayList.add(new FilterItem(R.drawable.img_filter10, "Mellow"));
        arrayList.add(new FilterItem(R.drawable.img_filter11, "Time"));
        arrayList.add(new FilterItem(R.drawable.img_filter12, "Earlybird"));
        arrayList.add(new FilterItem(R.drawable.img_filter13, "Dark"));
        arrayList.add(new FilterItem(R.drawable.img_filter14, "Retro"));
        arrayList.add(new FilterItem(R.drawable.img_filter15, "Twilight"));
        arrayList.add(new FilterItem(R.drawable.img_filter16, "Inkwell"));
        arrayList.add(new FilterItem(R.drawable.img_filter17, "Rise"));
        arrayList.add(new FilterItem(R.drawable.img_filter18, "Myth"));
        arrayList.add(new FilterItem(R.drawable.img_filter19, "Soft"));
        arrayList.add(new FilterItem(R.drawable.img_filter20, "Sweet"));
        return arrayList;
    }
}
