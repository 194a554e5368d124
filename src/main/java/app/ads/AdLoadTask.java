/*
 * Defers an ad load so an executor can run it: run builds a uf0 from the stored context, ad type
 * and request, passing null when the request is null instead of calling a, then calls b with the
 * callback.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.uf0;

import e3.f_2;

public final  class AdLoadTask implements Runnable {
    public final Context context;
    public final e3.b_2 adType;
    public final f_2 request;
    public final AdLoadCallback callback;

    public AdLoadTask(Context context, e3.b_2 adType, f_2 request, AdLoadCallback callback) {
        this.context = context;
        this.adType = adType;
        this.request = request;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        new uf0(this.context, this.adType, this.request == null ? null : request.a()).b(callback);
    }
}
