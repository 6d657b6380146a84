package unnamed;

/**
 * A font of the text sticker screen: a file name in the assets folder fontfile.
 */
public class FontItem {
    public final String fileName;

    public FontItem(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
