/*
 * Shows a DialogFragment whose only view is an indeterminate ProgressBar on a transparent window.
 * newInstance makes it non-cancelable. show and dismiss are overridden to commit and dismiss while
 * allowing state loss.
 */
package th.co.fenlanor.myliving.components.dialog.loading;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A spinner over the screen while a request runs; the user cannot cancel it.
 */
public class LoadingDialogIntermediate extends DialogFragment {

    public static final String TAG = LoadingDialogIntermediate.class.getSimpleName();

    public static LoadingDialogIntermediate newInstance() {
        LoadingDialogIntermediate fragment = new LoadingDialogIntermediate();
        // With cancelable false, back presses and taps outside do not close the spinner; only
        // dismiss does.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        progressBar.setIndeterminate(true);
        return progressBar;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the spinner visible, without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * Commits allowing state loss, so a request ending while the screen is stopped does not throw.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // A fragment that is not attached has no manager, so dismiss is then skipped and does
        // nothing.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
