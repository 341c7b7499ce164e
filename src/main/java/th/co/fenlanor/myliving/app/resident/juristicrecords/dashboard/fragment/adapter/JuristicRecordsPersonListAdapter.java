/*
 * Shows the people registered to rooms in a RecyclerView, one row per person, with a room header
 * at the start of each room's run. setData supplies the list. onBindViewHolder fills the name,
 * type description and avatar, builds a QR code from the person's identifier when there is one,
 * and shows the delete button only for rows marked as owner. Taps on the QR code, delete and edit
 * go to the JuristicRecordsPersonListener passed to the constructor.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.glxn.qrgen.android.QRCode;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListPerson;
import th.co.fenlanor.myliving.utilities.L;

public class JuristicRecordsPersonListAdapter extends RecyclerView.Adapter<JuristicRecordsPersonListAdapter.JuristicRecordsPersonViewHolder> {

    /**
     * Null until setData; getItemCount then returns zero, so binding never reads it. Rows must be
     * grouped by room id for each room's header to appear only once.
     */
    private List<ListPerson> datas;
    private String image;

    private JuristicRecordsPersonListener listener;

    public interface JuristicRecordsPersonListener {
        /**
         * show qrcode
         *
         * @param person obj
         */
        void onQrCodeClickListener(ListPerson person);

        /**
         * delete person
         *
         * @param person obj
         */
        void onDeletePersonClickListener(ListPerson person);

        /**
         * edit person
         *
         * @param person obj
         */
        void onEditPersonClickListener(ListPerson person);
    }

    public JuristicRecordsPersonListAdapter(JuristicRecordsPersonListener listener) {
        this.listener = listener;
    }

    @Override
    public JuristicRecordsPersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JuristicRecordsPersonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_juristic_records_person, parent, false));
    }

    @Override
    public void onBindViewHolder(JuristicRecordsPersonViewHolder holder, int position) {
        final ListPerson obj = datas.get(position);

        holder.tvJuristicRegisterHomeHeaderTitle.setText(String.format(holder.itemView.getContext().getResources().getString(R.string.string_format_room_id), obj.getRoomId()));
        // The header shows only at the first row of each room run, as decided by validateHeader.
        holder.layHeader.setVisibility(validateHeader(position) ? View.VISIBLE : View.GONE);

        L.e("JuristicRecordsPersonListAdapter position : " + position + " -> " + obj.getOwnName());
        holder.tvJuristicRegisterHomePersonTitle.setText(obj.getOwnName());
        holder.tvJuristicRegisterHomePersonSubTitle.setText(obj.getOwnTypeDesc());

        Glide.with(holder.itemView.getContext()).load(obj.getOwnSrc()).apply(new RequestOptions().error(R.drawable.icon_avatar)).into(holder.ivJuristicRegisterHomePerson);

        // Both views are hidden first because holders are recycled; the checks below turn them
        // back on only when this item qualifies.
        holder.ivJuristicRegisterHomePersonQRcode.setVisibility(View.GONE);
        holder.btnJuristicRegisterHomeDeltePerson.setVisibility(View.GONE);

        L.e("JuristicRecordsPersonListAdapter position : " + position + " -> " + (obj.getUserIdentify() == null ? true : obj.getUserIdentify().isEmpty()));
        if (obj.getUserIdentify() != null && !obj.getUserIdentify().isEmpty()) {
            holder.ivJuristicRegisterHomePersonQRcode.setVisibility(View.VISIBLE);
            // The QR bitmap is generated from the identifier on the main thread at every bind; it
            // is not cached.
            Bitmap myBitmap = QRCode.from(obj.getUserIdentify()).bitmap();
            holder.ivJuristicRegisterHomePersonQRcode.setImageBitmap(myBitmap);
            holder.ivJuristicRegisterHomePersonQRcode.setOnClickListener(v -> listener.onQrCodeClickListener(obj));
        } else {
            holder.ivJuristicRegisterHomePersonQRcode.setVisibility(View.GONE);
        }

        // Only the exact value "Y" shows the delete button. A null isOwner throws here, so that
        // field must always be filled.
        if (obj.getIsOwner().equals("Y")) {
            holder.btnJuristicRegisterHomeDeltePerson.setVisibility(View.VISIBLE);
        }

        // Both listeners are set on every bind, so a hidden delete button still carries a listener
        // for the current item.
        holder.btnJuristicRegisterHomeDeltePerson.setOnClickListener(v -> listener.onDeletePersonClickListener(obj));
        holder.btnJuristicRegisterHomeEditPerson.setOnClickListener(v -> listener.onEditPersonClickListener(obj));
    }

    /**
     * Returns true for position 0 and whenever the room id differs from the previous row's. For
     * room ids [A, A, B], rows 0 and 2 get a header and row 1 does not. Room ids must be non-null,
     * since equals is called on them.
     */
    private boolean validateHeader(int position) {
        boolean isHeader = false;
        if (position == 0) {
            isHeader = true;
        } else {
            ListPerson dataBefore = datas.get(position);
            ListPerson dataNow = datas.get(position - 1);

            isHeader = !dataBefore.getRoomId().equals(dataNow.getRoomId());
        }
        return isHeader;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Keeps the given list by reference and does not notify the RecyclerView; callers must trigger
     * the refresh themselves.
     */
    public void setData(List<ListPerson> result) {
        this.datas = result;
    }

    class JuristicRecordsPersonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layHeader)
        LinearLayout layHeader;
        @BindView(th.co.fenlanor.myspace.app.R.id.tvJuristicRegisterHomeHeaderTitle)
        AppCompatTextView tvJuristicRegisterHomeHeaderTitle;
        @BindView(R.id.frameLayout3)
        LinearLayout frameLayout3;
        @BindView(th.co.fenlanor.myspace.app.R.id.ivJuristicRegisterHomePerson)
        CircleImageView ivJuristicRegisterHomePerson;
        @BindView(th.co.fenlanor.myspace.app.R.id.tvJuristicRegisterHomePersonTitle)
        AppCompatTextView tvJuristicRegisterHomePersonTitle;
        @BindView(th.co.fenlanor.myspace.app.R.id.tvJuristicRegisterHomePersonSubTitle)
        AppCompatTextView tvJuristicRegisterHomePersonSubTitle;
        @BindView(th.co.fenlanor.myspace.app.R.id.ivJuristicRegisterHomePersonQRcode)
        ImageView ivJuristicRegisterHomePersonQRcode;
        @BindView(th.co.fenlanor.myspace.app.R.id.btnJuristicRegisterHomeEditPerson)
        LinearLayout btnJuristicRegisterHomeEditPerson;
        @BindView(th.co.fenlanor.myspace.app.R.id.btnJuristicRegisterHomeDeltePerson)
        LinearLayout btnJuristicRegisterHomeDeltePerson;

        JuristicRecordsPersonViewHolder(View v) {
            super(v);
            // Fills the nine annotated fields through the generated binding class, which throws if
            // the row layout lacks any of them.
            ButterKnife.bind(this, v);
        }
    }
}
