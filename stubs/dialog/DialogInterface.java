// Stand-in for dialog.DialogInterface (AAR-only bottom-sheet dialog library): what a button's listener can do with its dialog.
package dialog;

public interface DialogInterface {

    void dismiss();
}
