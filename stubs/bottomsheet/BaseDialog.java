// Stand-in for bottomsheet.BaseDialog (AAR-only bottom-sheet dialog library): a dialog shown on a platform Dialog, and its button listener.
package bottomsheet;

import android.app.Dialog;

import dialog.DialogInterface;

public abstract class BaseDialog implements DialogInterface {
    protected final Dialog dialog;

    protected BaseDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnClickListener {
        void onClick(DialogInterface dialog, int which);
    }
}
