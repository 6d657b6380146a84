/*
 * Handles the cancelling button of a ConfirmDialog by dismissing the dialog passed to it and
 * changing nothing else.
 */
package unnamed;

public class DeletePhotoCancelListener implements ConfirmDialog.ConfirmDialogListener {
    public final DeletePhotoClickListener owner;

    public DeletePhotoCancelListener(DeletePhotoClickListener owner) {
        this.owner = owner;
    }

    /**
     * Closes the dialog; the photo stays.
     */
    @Override
    public void onClick(ConfirmDialog dialog, DialogResult dialogResult) {
        dialog.dismiss();
    }
}
