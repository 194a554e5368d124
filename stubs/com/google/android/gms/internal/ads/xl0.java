// Stands in for the mobile-ads SDK's background executor: a plain Java thread pool.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class xl0 {

    public static Executor b = Executors.newCachedThreadPool();
}
