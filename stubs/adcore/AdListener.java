package adcore;
public class AdListener {}
