package app.ads;
public abstract class AdLoadCallback { public abstract void onSuccess(AdLoader l); public abstract void onFailure(String s); }
