// Stand-in for androidx.appcompat.app.AlertDialog (AAR-only library): the platform AlertDialog and its Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private int iconId;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        // setTitle
        public Builder t(CharSequence title) {
            this.title = title;
            return this;
        }

        // setMessage
        public Builder i(CharSequence message) {
            this.message = message;
            return this;
        }

        // setIcon
        public Builder f(int iconId) {
            this.iconId = iconId;
            return this;
        }

        // setPositiveButton
        public Builder p(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        // setPositiveButton
        public Builder o(int textId, DialogInterface.OnClickListener listener) {
            return p(context.getText(textId), listener);
        }

        // setNegativeButton
        public Builder l(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        // setNegativeButton
        public Builder k(int textId, DialogInterface.OnClickListener listener) {
            return l(context.getText(textId), listener);
        }

        // create
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(context);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (iconId != 0) {
                dialog.setIcon(iconId);
            }
            if (positiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }

        // show
        public AlertDialog v() {
            AlertDialog dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
