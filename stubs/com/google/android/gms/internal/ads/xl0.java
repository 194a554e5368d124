package com.google.android.gms.internal.ads;
public class xl0 { public static java.util.concurrent.Executor b = Runnable::run; }
