package app.filter;

/**
 * One entry of the filter list: its thumbnail drawable and its name.
 */
public class FilterItem {
    private final int thumbnailRes;
    private final String name;

    public FilterItem(int thumbnailRes, String name) {
        this.thumbnailRes = thumbnailRes;
        this.name = name;
    }

    public int getThumbnailRes() {
        return thumbnailRes;
    }

    public String getName() {
        return name;
    }
}
