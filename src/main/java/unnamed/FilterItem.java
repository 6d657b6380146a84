package unnamed;

/**
 * One entry of the filter panel: its thumbnail and the filter it picks.
 */
public class FilterItem {
    public final int imageResource;
    public final FilterProcessor.FilterType type;

    public FilterItem(int imageResource, FilterProcessor.FilterType type) {
        this.imageResource = imageResource;
        this.type = type;
    }

    public int getImageResource() {
        return imageResource;
    }

    public FilterProcessor.FilterType getType() {
        return type;
    }
}
