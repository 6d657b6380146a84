package unnamed;

import java.util.ArrayList;

/**
 * The colours the text sticker screen offers, in order.
 */
public class ColorPalette extends ArrayList<ColorItem> {
}
