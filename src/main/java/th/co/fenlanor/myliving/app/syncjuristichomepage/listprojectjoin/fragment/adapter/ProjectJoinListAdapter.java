/*
 * Binds a list of JoinStatus items into rows showing the project name, the room with its member
 * type, and the approval state. The list is handed in by setData and read directly by getItemCount
 * and onBindViewHolder.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;
import th.co.fenlanor.myliving.pojo.dao.listprojectjoin.JoinStatus;

/**
 * One row per join request: project, room, member type and whether the office has approved it
 * ("Y") or not yet.
 */
public class ProjectJoinListAdapter extends RecyclerView.Adapter<ProjectJoinListAdapter.ProjectJoinViewHolder> {

    private List<JoinStatus> datas;
    private ProjectJoinListener listener;

    public ProjectJoinListAdapter(ProjectJoinListener listener) {
        this.listener = listener;
    }

    @Override
    public ProjectJoinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectJoinViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_project_join, parent, false));
    }

    @Override
    public void onBindViewHolder(ProjectJoinViewHolder holder, int position) {
        JoinStatus data = datas.get(position);
        holder.tvProjectName.setText(data.getProjectName());
        // Null parts become empty and the result is trimmed, so roomId "A101" with no member type
        // shows "A101" without a trailing space.
        holder.tvRoom.setText(String.format("%s %s", data.getRoomId() == null ? "" : data.getRoomId(),
                data.getUserTypeDesc() == null ? "" : data.getUserTypeDesc()).trim());
        // Only the exact string "Y" shows the approved label; null or any other value shows the
        // waiting label, and calling equals on the literal keeps a null status from throwing.
        holder.tvStatus.setText("Y".equals(data.getApproveStatus()) ? "อนุมัติแล้ว" : "รอการอนุมัติ");
    }

    /**
     * Keeps the list reference without notifying; call notifyDataSetChanged afterwards.
     */
    public void setData(List<JoinStatus> data) {
        this.datas = data;
    }

    @Override
    public int getItemCount() {
        // Before setData is first called the list is null, which counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    public interface ProjectJoinListener {
        void onItemClick(BillData data);
    }

    static class ProjectJoinViewHolder extends RecyclerView.ViewHolder {
        final TextView tvProjectName;
        final TextView tvRoom;
        final TextView tvStatus;

        ProjectJoinViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused for every row bound to it.
            tvProjectName = itemView.findViewById(R.id.tvProjectJoinName);
            tvRoom = itemView.findViewById(R.id.tvProjectJoinRoom);
            tvStatus = itemView.findViewById(R.id.tvProjectJoinStatus);
        }
    }
}
