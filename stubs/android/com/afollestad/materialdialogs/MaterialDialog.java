/*
 * Wraps a platform AlertDialog built from the Builder's resource ids and callbacks; unlike the
 * library's MaterialDialog, which is itself a Dialog, this class offers only dismiss.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for material-dialogs' MaterialDialog (the served 0.9.x library needs the Android Support
 * Library, which is not served): the Builder members the app calls, shown as a platform AlertDialog.
 */
public class MaterialDialog {

    private final AlertDialog dialog;

    private MaterialDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private int title;
        private int content;
        private int negativeText;
        private int positiveText;
        private SingleButtonCallback onNegative;
        private SingleButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            title = titleRes;
            return this;
        }

        public Builder content(int contentRes) {
            content = contentRes;
            return this;
        }

        public Builder negativeText(int textRes) {
            negativeText = textRes;
            return this;
        }

        public Builder positiveText(int textRes) {
            positiveText = textRes;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog[] holder = new MaterialDialog[1];
            AlertDialog alert = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setNegativeButton(negativeText, (d, w) -> {
                        if (onNegative != null) onNegative.onClick(holder[0], DialogAction.NEGATIVE);
                    })
                    .setPositiveButton(positiveText, (d, w) -> {
                        if (onPositive != null) onPositive.onClick(holder[0], DialogAction.POSITIVE);
                    })
                    .create();
            holder[0] = new MaterialDialog(alert);
            alert.show();
            return holder[0];
        }
    }
}
