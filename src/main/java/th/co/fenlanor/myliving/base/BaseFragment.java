package th.co.fenlanor.myliving.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.dialog.loading.LoadingDialogIntermediate;

public class BaseFragment extends Fragment {

    /**
     * The host's context, set on attach.
     */
    protected Context context;

    private LoadingDialogIntermediate loadingDialogIntermediate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Like BaseDialogFragment: each call shows a new loading dialog and keeps only the latest.
     */
    public void showLoadingIntermediate() {
        if (getFragmentManager() != null) {
            loadingDialogIntermediate = LoadingDialogIntermediate.newInstance();
            loadingDialogIntermediate.show(getChildFragmentManager(), LoadingDialogIntermediate.TAG);
        }
    }

    public void dismissLoadingIntermediate() {
        if (loadingDialogIntermediate != null) {
            loadingDialogIntermediate.dismiss();
        }
    }

    /**
     * The slide for a screen just started: it comes in from the right.
     */
    public void playDefaultTransition() {
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.from_right_in, R.anim.to_left_out);
        }
    }

    /**
     * Finishes the host screen, sliding back to the previous one from the left.
     */
    public void finishWithDefaultTransition() {
        if (getActivity() != null) {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.from_left_in, R.anim.to_right_out);
        }
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The intent that started the host activity.
     */
    public Intent getIntent() {
        return requireActivity().getIntent();
    }

    /**
     * The extras of the host's intent; an empty bundle when it has none.
     */
    public Bundle getBundle() {
        Bundle extras = getIntent().getExtras();
        return extras != null ? extras : new Bundle();
    }

    public void setResult(int resultCode, Intent data) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode, data);
        }
    }

    public void hideSoftInputKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : getView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the keyboard for the focused view.
     */
    public void showSoftInputKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void underlineTextView(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void showToast(String text, boolean isShort) {
        Toast.makeText(Contextor.getInstance().getContext(), text, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    public int getColor(int colorResId) {
        return ContextCompat.getColor(requireContext(), colorResId);
    }

    /**
     * JSON of an object, for passing it in an intent extra.
     */
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
