/*
 * Builds, shows and routes a two-button AlertDialog. ConfirmDialogBuilder collects a title, button
 * texts and two listeners. Its show() creates a ConfirmDialog, registers it as the click listener
 * of both buttons and keeps the shown AlertDialog so that dismiss() can close it. onClick maps the
 * positive button to onPositive with POSITIVE and any other button to onNegative with NEGATIVE.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A yes/no dialog on android.app.AlertDialog: each button hands this dialog and its result to its
 * listener.
 */
public class ConfirmDialog implements DialogInterface.OnClickListener {
    public final ConfirmDialogBuilder builder;
    public AlertDialog dialog;

    public ConfirmDialog(ConfirmDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            builder.onPositive.onClick(this, DialogResult.POSITIVE);
        } else {
            builder.onNegative.onClick(this, DialogResult.NEGATIVE);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface ConfirmDialogListener {
        void onClick(ConfirmDialog dialog, DialogResult dialogResult);
    }

    public static class ConfirmDialogBuilder {
        public final Context context;
        /**
         * title, positiveText and negativeText are string resource ids, passed as they are to
         * AlertDialog.Builder.
         */
        public int title;
        public int positiveText;
        public int negativeText;
        /**
         * Both listeners must be set before a button is pressed, because onClick calls them
         * without a check.
         */
        public ConfirmDialogListener onPositive;
        public ConfirmDialogListener onNegative;

        public ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        public ConfirmDialogBuilder setTitle(int title) {
            this.title = title;
            return this;
        }

        public ConfirmDialogBuilder setPositiveText(int positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public ConfirmDialogBuilder setNegativeText(int negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public ConfirmDialogBuilder setOnPositive(ConfirmDialogListener onPositive) {
            this.onPositive = onPositive;
            return this;
        }

        public ConfirmDialogBuilder setOnNegative(ConfirmDialogListener onNegative) {
            this.onNegative = onNegative;
            return this;
        }

        public ConfirmDialog show() {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            // The dialog field is filled as show() returns, before any click is delivered, so a
            // listener that calls dismiss() finds it set.
            confirmDialog.dialog = new AlertDialog.Builder(context).setTitle(title)
                    .setPositiveButton(positiveText, confirmDialog).setNegativeButton(negativeText, confirmDialog).show();
            return confirmDialog;
        }
    }
}
