package unnamed;

/**
 * A colour of the text sticker screen, as a packed ARGB int.
 */
public class ColorItem {
    public final int color;

    public ColorItem(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
