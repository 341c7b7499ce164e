/*
 * Shows the confirmation after a member is added to a room: the juristic banner image and name,
 * and the new member's photo, type with room id, and name. Everything is set up in initInstances
 * right after binding. It reads string extras reached through getIntent(), namely an image URL and
 * a JSON-encoded ListPerson. The current juristic in AppSession supplies the name and the fallback
 * banner image. The accept button finishes the hosting activity.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.createsuccess.fragment.view;

import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListPerson;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myspace.app.R;

public class MemberCreateSuccessFragment extends BaseFragment {

    @BindView(R.id.ivJuristic)
    AppCompatImageView ivJuristic;
    @BindView(R.id.tvJuristicName)
    AppCompatTextView tvJuristicName;
    @BindView(R.id.ivMemberInRoomSuccess)
    CircleImageView ivMemberInRoomSuccess;
    @BindView(R.id.tvMemberInRoomType)
    TextView tvMemberInRoomType;
    @BindView(R.id.tvMemberInRoomName)
    TextView tvMemberInRoomName;
    @BindView(R.id.btnAccept)
    TextView btnAccept;



    /**
     * Used by MemberCreateSuccessActivity as the tag when it adds this fragment.
     */
    public static final String TAG = MemberCreateSuccessFragment.class.getSimpleName();
    /**
     * These keys are read from the intent extras, not from the fragment arguments. The caller must
     * put the member as JSON under KEY_DATA.
     */
    public static final String KEY_JURISTIC_IMAGE = "juristicImageUrl";
    public static final String KEY_DATA = "data";


    private String juristicImageUrl;
    /**
     * Starts as an empty ListPerson, so the getters below still have an object to call when no
     * data extra is given.
     */
    private ListPerson mData = new ListPerson();


    public MemberCreateSuccessFragment() {
    }

    /**
     * The arguments bundle stays empty; all input arrives through the intent extras.
     */
    public static Fragment newInstance() {
        MemberCreateSuccessFragment memberCreateSuccessFragment = new MemberCreateSuccessFragment();
        Bundle args = new Bundle();
        memberCreateSuccessFragment.setArguments(args);
        return memberCreateSuccessFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(th.co.fenlanor.myliving.app.R.layout.fragment_create_member_success, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View view) {
        ButterKnife.bind(this, view);
        juristicImageUrl = getIntent().getStringExtra(KEY_JURISTIC_IMAGE);
        btnAccept.setOnClickListener(view1 -> getActivity().finish());
        Glide.with(context).load(juristicImageUrl).into(ivJuristic);
        // View outlines and setClipToOutline exist only from API 21, so older devices show the
        // image unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivJuristic.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // For a 300 by 200 pixel view, the rect is 0,0,300,249 with radius 49, so the
                    // lower rounded corners lie between y 200 and 249, outside the view.
                    float roundPixelSize =  49f;
                    // The outline reaches below the view, so only the top corners are rounded
                    outline.setRoundRect(0, 0, view.getWidth(), Math.round(view.getHeight()+roundPixelSize), roundPixelSize);
                }
            });
            // Without clipping, the outline would only shape the shadow, not the drawn image.
            ivJuristic.setClipToOutline(true);
        }

        // The JSON is parsed only when the extra is present; otherwise mData keeps its empty
        // default.
        if(getIntent().getStringExtra(KEY_DATA) != null){
            mData = new Gson().fromJson(getIntent().getStringExtra(KEY_DATA), ListPerson.class);
        }

        // icon_avatar is shown if the member photo cannot be loaded.
        Glide.with(context).load(mData.getOwnSrc()).apply(new RequestOptions().error(th.co.fenlanor.myliving.app.R.drawable.icon_avatar)).into(ivMemberInRoomSuccess);
        // This second load into ivJuristic replaces the earlier request on the same view. It falls
        // back to the session juristic's image when the extra is absent, and shows gray on
        // failure.
        Glide.with(context)
                .load(juristicImageUrl != null ? juristicImageUrl : AppSession.getInstance().getCurrentJuristicModel().getImageUrl())
                .apply(new RequestOptions().error(th.co.fenlanor.myliving.app.R.color.gray))
                .into(ivJuristic);
        // The format string receives the member type description first and the room id second.
        tvMemberInRoomType.setText(String.format(getString(th.co.fenlanor.myliving.app.R.string.fragment_create_member_success_format_room_id), mData.getOwnTypeDesc(), mData.getRoomId()));
        tvMemberInRoomName.setText(mData.getOwnName());
        tvJuristicName.setText(AppSession.getInstance().getCurrentJuristicModel().getTitle());

    }

}
