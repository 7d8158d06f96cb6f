/*
 * Builds an AlertDialog through chained setters that store button text, cancel visibility and
 * listeners in fields, and turns those fields into buttons only inside show(). All setters
 * therefore have to be called before show(), because show() reads the fields at that moment. The
 * button listeners receive this dialog itself rather than the platform's DialogInterface.
 */
package alert;

import android.app.AlertDialog;
import android.content.Context;

/**
 * An alert dialog set up by chained calls; its button listeners receive the dialog itself.
 */
public class StyledAlertDialog extends AlertDialog {
    /**
     * The constructor sets the system alert icon only for this alertType value; any other value
     * sets no icon.
     */
    public static final int WARNING_TYPE = 3;

    public interface OnClickListener {
        void onClick(StyledAlertDialog dialog);
    }

    private String cancelText;
    private String confirmText;
    private boolean showCancel;
    private OnClickListener cancelListener;
    private OnClickListener confirmListener;

    public StyledAlertDialog(Context context, int alertType) {
        super(context);
        if (alertType == WARNING_TYPE)
            setIcon(android.R.drawable.ic_dialog_alert);
    }

    public StyledAlertDialog setTitleText(String text) {
        setTitle(text);
        return this;
    }

    public StyledAlertDialog setContentText(String text) {
        setMessage(text);
        return this;
    }

    public StyledAlertDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public StyledAlertDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public StyledAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        return this;
    }

    public StyledAlertDialog setCancelClickListener(OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public StyledAlertDialog setConfirmClickListener(OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    @Override
    public void show() {
        // The negative button is added only when showCancelButton(true) came before show(); each
        // lambda ignores the platform's d and which and passes this dialog to the stored listener.
        if (showCancel)
            setButton(BUTTON_NEGATIVE, cancelText, (d, which) -> cancelListener.onClick(this));
        setButton(BUTTON_POSITIVE, confirmText, (d, which) -> confirmListener.onClick(this));
        // The buttons are set before super.show() because AlertDialog builds its button views when
        // it is first shown.
        super.show();
    }
}
