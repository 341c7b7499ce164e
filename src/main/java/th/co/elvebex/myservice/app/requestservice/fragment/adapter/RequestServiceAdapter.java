/*
 * Shows one row per Package of a TermAndPackage, each with a question text, an image loaded by
 * Glide and a radio button. setChooseType must run before binding, because it takes the package
 * list from the service detail. Taps on a row or its radio button only report the position to the
 * onClickTypeService listener. The host then calls updateType to check that single package, or
 * updateDisable to clear them all. The bound radio state follows each Package's check flag.
 */
package th.co.elvebex.myservice.app.requestservice.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.termandpackage.Package;
import th.co.elvebex.myservice.pojo.dao.termandpackage.PackageList;
import th.co.elvebex.myservice.pojo.dao.termandpackage.TermAndPackage;

public class RequestServiceAdapter extends RecyclerView.Adapter<RequestServiceAdapter.ChooseTypeService> {

    private static final int TYPE_CHOOSETYPE = 0;
    private static final int TYPE_CATEGORY = 256;
    private static final int TYPE_PACKAGE = 512;
    private static final int TYPE_DATETIME = 768;
    private static final int TYPE_LOCATION = 1024;
    private static final int TYPE_PRICE = 1280;

    private Context context;
    private List<Package> packages;
    private TermAndPackage termAndPackage;
    /**
     * Must be set before any row is tapped, since both click handlers call it directly.
     */
    public onClickTypeService onClickTypeService;

    public void setOnClickTypeService(RequestServiceAdapter.onClickTypeService onAdapterTypeService) {
        this.onClickTypeService = onAdapterTypeService;
    }

    public RequestServiceAdapter(Context context) {
        this.context = context;
    }

    public void setChooseType(TermAndPackage termAndPackage) {
        this.termAndPackage = termAndPackage;
        // Holds the very list the TermAndPackage returns, so the setCheck calls below change the
        // packages inside termAndPackage that onBindViewHolder reads back.
        packages = termAndPackage.getServiceDetail().getmPackage();
    }

    /**
     * Single-choice selection: position c is checked and the rest cleared. For example, c = 1 with
     * three packages gives false, true, false. Each row is notified so its radio redraws, and a c
     * outside 0..size-1 clears every row.
     */
    public void updateType(int c) {
        for (int i = 0; i < packages.size(); i++) {
            if (c != i) {
                packages.get(i).setCheck(false);
            } else {
                packages.get(i).setCheck(true);
            }
            notifyItemChanged(i);
        }
    }

    /**
     * Clears every check flag, so the grid starts with nothing chosen.
     */
    public void updateDisable() {
        for (int i = 0; i < packages.size(); i++) {
            packages.get(i).setCheck(false);
            notifyItemChanged(i);
        }
    }

    public List<Package> getPackagesList() {
        return packages;
    }

    @NonNull
    @Override
    public ChooseTypeService onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChooseTypeService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_summary_choose_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseTypeService holder, int position) {
        List<PackageList> packageLists = packages.get(position).getPackageLists();
        PackageList serviceLists = position < packageLists.size() ? packageLists.get(position) : null;
        // Text, image and check state are read through termAndPackage; after setChooseType this is
        // the same list as packages.
        holder.tvNameService.setText(termAndPackage.getServiceDetail().getmPackage().get(position).getQuestionDesc());
        Glide.with(context)
                .load(termAndPackage.getServiceDetail().getmPackage().get(position).getQuestionImg())
                .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_background))
                .into(holder.ivService);

        // The radio shows only the model's flag, so a tap changes it once the listener calls
        // updateType.
        holder.rdoCheck.setChecked(termAndPackage.getServiceDetail().getmPackage().get(position).isCheck());

        // Captures the bound position; rows are rebound through notifyItemChanged whenever the
        // checks change.
        holder.itemView.setOnClickListener(view -> {
            onClickTypeService.serviceType(position);
        });

        holder.rdoCheck.setOnClickListener(view -> {
            onClickTypeService.serviceType(position);
        });
    }

    @Override
    public int getItemCount() {
        // packages is null before setChooseType, and that is shown as an empty grid.
        return packages == null ? 0 : packages.size();
    }

    class ChooseTypeService extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItemChooseType)
        TextView tvNameService;

        @BindView(R.id.imgTypeService)
        ImageView ivService;

        @BindView(R.id.rdoChooseType)
        RadioButton rdoCheck;

        ChooseTypeService(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields through
            // RequestServiceAdapter$ChooseTypeService_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onClickTypeService {
        void serviceType(int position);
    }
}
