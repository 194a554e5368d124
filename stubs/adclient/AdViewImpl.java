package adclient;
public class AdViewImpl { public adcore.AdListener getAdListener(){return null;} public adcore.AdSize getAdSize(){return null;} public String getAdUnitId(){return null;} public void setAdListener(adcore.AdListener l){} public void setAdSize(adcore.AdSize s){} public void setAdUnitId(String s){} }
