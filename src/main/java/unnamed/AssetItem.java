package unnamed;

/**
 * One category of the background and sticker lists: its icon, its title and its assets folder.
 */
public class AssetItem {
    public int iconRes;
    public String title;
    public String path;

    public AssetItem(int iconRes, String title, String path) {
        this.iconRes = iconRes;
        this.title = title;
        this.path = path;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
