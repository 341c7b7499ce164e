/*
 * Builds a dialog with no title that shows the given modules in a four-column grid, plus a close
 * control that dismisses it. A tap goes from ServiceItemPopupAdapter to onClickService, and from
 * there to the registered OnClickListener with the module and its position. onCreateDialog reads
 * serviceList and hands it to the adapter once.
 */
package th.co.elvebex.myservice.component.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.mainmyservice.adapter.ServiceItemPopupAdapter;
import th.co.elvebex.myservice.pojo.dao.mymainservice.ModuleListService;

/**
 * "All services" popup: every module in a grid. A tap is passed to the listener, which decides
 * whether to dismiss.
 */
public class PopupServiceDialog extends BaseDialogFragment implements ServiceItemPopupAdapter.OnClickServiceListener {
    public static final String TAG = PopupServiceDialog.class.getSimpleName();

    /**
     * Starts as an empty list, so a dialog shown without setServiceAdapter has an empty grid
     * rather than a null list.
     */
    private List<ModuleListService> serviceList = new ArrayList<>();
    private OnClickListener onClickListener;

    public static PopupServiceDialog newInstance() {
        return new PopupServiceDialog();
    }

    /**
     * Must be called before show; the list is not kept across recreation.
     */
    public void setServiceAdapter(List<ModuleListService> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * Returns this so the setter can be chained after newInstance; with no listener set, taps do
     * nothing.
     */
    public PopupServiceDialog setOnClickSerListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_popup_service);

        ServiceItemPopupAdapter adapter = new ServiceItemPopupAdapter(getActivity());
        adapter.setItemDialogAdapter(serviceList);
        adapter.setOnClickServiceListener(this);
        RecyclerView rvService = dialog.findViewById(R.id.rv_popup_service);
        // Four columns per row, so ten modules fill rows of 4, 4 and 2.
        rvService.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvService.setAdapter(adapter);
        dialog.findViewById(R.id.tv_popup_service_close).setOnClickListener(v -> dismiss());

        // The transparent background lets the layout draw its own shape; the window spans the full
        // width, and its height follows the content.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public void onClickService(ModuleListService moduleListService, int position) {
        // Without a listener the tap is ignored and the dialog stays open.
        if (onClickListener != null) {
            onClickListener.onClickModuleService(moduleListService, position);
        }
    }

    public interface OnClickListener {
        void onClickModuleService(ModuleListService module, int position);
    }
}
