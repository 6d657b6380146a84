package unnamed;

/**
 * The button of a ConfirmDialog that was pressed.
 */
public enum DialogResult {
    POSITIVE, NEGATIVE
}
