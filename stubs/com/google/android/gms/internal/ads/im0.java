package com.google.android.gms.internal.ads;
public class im0 { public static void e(String s, Throwable t){} }
