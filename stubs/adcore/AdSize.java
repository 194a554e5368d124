package adcore;
public class AdSize { public int getWidthInPixels(android.content.Context c){return 0;} public int getHeightInPixels(android.content.Context c){return 0;} }
