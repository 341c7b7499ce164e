/*
 * Full-screen dialog that lists a given set of sub menu entries and reports the chosen one to a
 * listener. The caller creates it with newInstance, then passes data through the chained
 * setSubMenu and setListener calls before the dialog is shown. When the dialog is created,
 * onCreateDialog builds the window, binds views, and hands subMenu to a
 * SubJuristicMenuListItemAdapter whose clicks come back through onMenuClicked. It closes when an
 * item is chosen or when the background layout is tapped.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.adapter.SubJuristicMenuListItemAdapter;
import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.pojo.dao.menujuristic.MenuJuristic;

public class SubMenuJurisiticDialog extends BaseDialogFragment implements SubJuristicMenuListItemAdapter.SubJuristicMenuListItemListener {

    public static final String TAG = SubMenuJurisiticDialog.class.getSimpleName();

    @BindView(R.id.rvSubMenuJuristic)     RecyclerView rvSubMenuJuristic;

    private SubMenuJurisiticDialogListener listener;
    private SubJuristicMenuListItemAdapter mAdapter;

    private List<MenuJuristic> subMenu;

    public static SubMenuJurisiticDialog newInstance() {
        SubMenuJurisiticDialog fragment = new SubMenuJurisiticDialog();
        // Not cancelable, so the back key and taps outside the window do not close it; only the
        // background click handler or a menu choice calls dismiss.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        // initInstance must run before setLayoutParams; it sets the content view that the window
        // attributes then size.
        initInstance(dialog);
        setLayoutParams(dialog);

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private void initInstance(Dialog dialog) {

        // The title feature must be requested before setContentView, which Android requires, and
        // ButterKnife.bind must come after it so rvSubMenuJuristic exists in the dialog to be
        // found.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sub_menu_juristic);
        ButterKnife.bind(this, dialog);

        mAdapter = new SubJuristicMenuListItemAdapter(this);
        // subMenu is read only here, at dialog creation, so setSubMenu has to be called before the
        // dialog is shown; a later call does not update the adapter.
        mAdapter.setListData(subMenu);

        rvSubMenuJuristic.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSubMenuJuristic.setNestedScrollingEnabled(false);
        rvSubMenuJuristic.setAdapter(mAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Transparent background and MATCH_PARENT size let the layout fill the screen, so its
            // own background view, layoutBackgroundDialog, receives taps around the list.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    @OnClick(R.id.layoutBackgroundDialog)
    public void onClickLayoutBackgroundDialog() {
        dismiss();
    }

    public SubMenuJurisiticDialog setListener(SubMenuJurisiticDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public SubMenuJurisiticDialog setSubMenu(List<MenuJuristic> subMenu) {
        this.subMenu = subMenu;
        return this;
    }

    @Override
    public void onMenuClicked(MenuJuristic menuJuristic) {
        listener.onMenuClicked(menuJuristic);
        dismiss();
    }

    public interface SubMenuJurisiticDialogListener{
        void onMenuClicked(MenuJuristic menuJuristic);
    }
}
