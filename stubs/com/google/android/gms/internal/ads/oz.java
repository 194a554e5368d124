package com.google.android.gms.internal.ads;
public class oz { public static final Object G8 = null; public static void c(android.content.Context c){} public Object e(){return Boolean.FALSE;} }
