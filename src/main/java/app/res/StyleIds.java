/*
 * Four named int constants, fixed at compile time, with no methods or state.
 */
package app.res;

public final class StyleIds {
   public static final int themeDefault = 2131820550;
   public static final int themeDialog = 2131821071;
   public static final int themeDark = 2131821070;
   public static final int themeLight = 2131821058;
}
