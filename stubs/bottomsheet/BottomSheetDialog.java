// Stand-in for bottomsheet.BottomSheetDialog (AAR-only bottom-sheet dialog library): a dialog at the bottom of the screen with a title, a message and two buttons.
package bottomsheet;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomSheetDialog extends BaseDialog {

    private BottomSheetDialog(Dialog dialog) {
        super(dialog);
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private boolean cancelable = true;
        private String positiveText;
        private BaseDialog.OnClickListener positiveListener;
        private String negativeText;
        private BaseDialog.OnClickListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(String text, BaseDialog.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, BaseDialog.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public BottomSheetDialog build() {
            Dialog platformDialog = new Dialog(activity);
            platformDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            platformDialog.setCancelable(cancelable);
            final BottomSheetDialog sheet = new BottomSheetDialog(platformDialog);

            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(padding, padding, padding, padding);

            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextSize(18);
            content.addView(titleView);

            TextView messageView = new TextView(activity);
            messageView.setText(message);
            messageView.setPadding(0, padding, 0, padding);
            content.addView(messageView);

            LinearLayout buttons = new LinearLayout(activity);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.END);
            addButton(buttons, sheet, negativeText, negativeListener, android.content.DialogInterface.BUTTON_NEGATIVE);
            addButton(buttons, sheet, positiveText, positiveListener, android.content.DialogInterface.BUTTON_POSITIVE);
            content.addView(buttons);

            platformDialog.setContentView(content);
            Window window = platformDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return sheet;
        }

        private void addButton(LinearLayout buttons, final BottomSheetDialog sheet, String text,
                               final BaseDialog.OnClickListener listener, final int which) {
            if (text == null) {
                return;
            }
            Button button = new Button(activity);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(sheet, which);
                    } else {
                        sheet.dismiss();
                    }
                }
            });
            buttons.addView(button);
        }
    }
}
