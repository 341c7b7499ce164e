/*
 * Shows a room's documents in a RecyclerView. setData supplies the list and onCreateViewHolder
 * inflates one row layout per item. onBindViewHolder fills the room title, loads the document
 * image with Glide, and routes image and delete taps to the JuristicRecordsDocumentListener given
 * in the constructor. Apart from the list and the listener, the adapter keeps no state between
 * binds.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.SquareImageView;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListDocRoom;

public class JuristicRecordsDocumentListAdapter extends RecyclerView.Adapter<JuristicRecordsDocumentListAdapter.JuristicRecordsDocumentViewHolder> {

    /**
     * Null until setData is called; getItemCount then reports zero, so onBindViewHolder is never
     * reached with a null list.
     */
    private List<ListDocRoom> datas;
    private String image;

    private JuristicRecordsDocumentListener listener;

    public interface JuristicRecordsDocumentListener {
        /**
         * show document
         *
         * @param person obj
         */
        void onDocumentClickListener(ListDocRoom person);

        /**
         * delete document
         *
         * @param person obj
         */
        void onDeleteDocumentClickListener(ListDocRoom person);
    }

    public JuristicRecordsDocumentListAdapter(JuristicRecordsDocumentListener listener) {
        this.listener = listener;
    }

    @Override
    public JuristicRecordsDocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JuristicRecordsDocumentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_juristic_records_document, parent, false));
    }

    @Override
    public void onBindViewHolder(JuristicRecordsDocumentViewHolder holder, int position) {
        final ListDocRoom obj = datas.get(position);

        // The room id is inserted into the format string from resources. The title text is set
        // even though the header that holds it is hidden below.
        holder.tvJuristicRegisterHomeHeaderTitle.setText(String.format(holder.itemView.getContext().getResources().getString(R.string.string_format_room_id), obj.getRoomId()));

        // The header is hidden for every row here, whereas the person list shows it at room
        // boundaries.
        holder.layHeader.setVisibility(View.GONE);

        // If the file source fails to load, Glide shows the project placeholder drawable instead.
        // Loading into a recycled image view cancels that view's earlier request.
        Glide.with(holder.itemView.getContext()).load(obj.getFileSrc()).apply(new RequestOptions().error(R.drawable.ic_juristic_project_placeholder)).into(holder.ivJuristicRegisterHomeDocument);

        // The lambdas capture this position's item, so each rebind replaces a recycled holder's
        // listeners with ones for the new item.
        holder.btnJuristicRegisterHomeDocumentDeleteImage.setOnClickListener(v -> listener.onDeleteDocumentClickListener(obj));
        holder.ivJuristicRegisterHomeDocument.setOnClickListener(v -> listener.onDocumentClickListener(obj));
    }

    private boolean validateHeader(int position) {
        boolean isHeader = false;
        if(position == 0) {
            isHeader = true;
        } else {
            ListDocRoom dataBefore = datas.get(position);
            ListDocRoom dataNow = datas.get(position - 1);

            isHeader = !dataBefore.getRoomId().equals(dataNow.getRoomId());
        }
        return isHeader;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Stores the caller's list by reference and does not notify the RecyclerView. The caller must
     * trigger a refresh, such as notifyDataSetChanged, afterwards, and later edits to the same
     * list show up on the next bind.
     */
    public void setData(List<ListDocRoom> result) {
        this.datas = result;
    }

    class JuristicRecordsDocumentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layHeader)
        LinearLayout layHeader;
        @BindView(th.co.fenlanor.myspace.app.R.id.tvJuristicRegisterHomeHeaderTitle)
        AppCompatTextView tvJuristicRegisterHomeHeaderTitle;
        @BindView(R.id.frameLayout3)
        LinearLayout frameLayout3;
        @BindView(th.co.fenlanor.myspace.app.R.id.ivJuristicRegisterHomeDocument)
        SquareImageView ivJuristicRegisterHomeDocument;
        @BindView(th.co.fenlanor.myspace.app.R.id.btnJuristicRegisterHomeDocumentDeleteImage)
        AppCompatImageView btnJuristicRegisterHomeDocumentDeleteImage;

        JuristicRecordsDocumentViewHolder(View v) {
            super(v);
            // Populates the annotated fields through the generated _ViewBinding class for this
            // holder.
            ButterKnife.bind(this, v);
        }
    }
}
