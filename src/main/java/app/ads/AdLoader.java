/*
 * Starts ad loads either on the calling thread or through an AdLoadTask on xl0.b, and returns
 * request ids read from the injected u2_2 source.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.e10;
import com.google.android.gms.internal.ads.oz;
import com.google.android.gms.internal.ads.uf0;
import com.google.android.gms.internal.ads.xl0;

import e3.f_2;

import l3.s_2;
import l3.u2_2;

public class AdLoader {

    private final u2_2 requestSource;

    public AdLoader(u2_2 requestSource) {
        this.requestSource = requestSource;
    }

    public static void load(final Context context, final e3.b_2 adType, final f_2 request, final AdLoadCallback callback) {
        oz.c(context);
        // When both flags are on, the load runs on a background executor
        if ((Boolean) e10.k.e() && (Boolean) s_2.c().b(oz.G8)) {
            xl0.b.execute(new AdLoadTask(context, adType, request, callback));
        } else {
            // Does the same work as AdLoadTask.run, inline on the calling thread; a null request
            // is passed on as null instead of calling a.
            new uf0(context, adType, request == null ? null : request.a()).b(callback);
        }
    }

    public String getRequestId() {
        return this.requestSource.a();
    }
}
