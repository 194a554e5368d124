package com.google.android.gms.internal.ads;
public class uf0 { public uf0(android.content.Context c, e3.b_2 t, Object r){} public void b(app.ads.AdLoadCallback cb){} }
