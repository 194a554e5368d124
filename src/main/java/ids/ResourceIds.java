package ids;
public class ResourceIds { public static final int packageProbeId = com.caldefen.smoke_photoeditor2022.R.string.app_name; }
