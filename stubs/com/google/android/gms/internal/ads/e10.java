package com.google.android.gms.internal.ads;
public class e10 { public static final oz k = new oz(); }
