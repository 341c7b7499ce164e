/*
 * Shows a payment-success screen with an image loaded from the "image" value read through
 * getBundle, and a close button that restarts MainMyServiceActivity as the only activity in its
 * task. ButterKnife binds the button and image view. initInstances then loads the image, and
 * onDestroyView releases the Unbinder kept in onCreateView.
 */
package th.co.elvebex.myservice.app.bookingservice.success.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.mainmyservice.activity.MainMyServiceActivity;

public class PaymentServiceSuccessFragment extends BaseFragment {

    public static final String TAG = PaymentServiceSuccessFragment.class.getSimpleName();
    Unbinder unbinder;
    @BindView(R.id.btnClose)
    AppCompatButton btnClose;
private String image;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * The arguments start as an empty Bundle, and nothing here puts the image key into them.
     */
    public static PaymentServiceSuccessFragment newInstance() {
        PaymentServiceSuccessFragment fragment = new PaymentServiceSuccessFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_payment_service_success, container, false);
        initInstances(rootView);
        // initInstances has already bound the views, so Glide has imageView to load into. The
        // Unbinder from this call is the one that onDestroyView releases.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    private void initInstances(View rootView) {

        ButterKnife.bind(this, rootView);
        Bundle bundle = getBundle();
        // A missing key gives an empty string. Glide shows the placeholder while loading and
        // centre-crops the result into imageView.
        image = bundle.getString("image", "");
        Glide.with(context).load(image)
                .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_background).centerCrop())
                .into(imageView);

    }

    @Override
    public void onDestroyView () {

        super.onDestroyView();

        // Clears the bound view fields and the close button's listener. This relies on
        // onCreateView having run, since that is where unbinder is assigned.
        unbinder.unbind();
    }
    @OnClick(R.id.btnClose)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), MainMyServiceActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every activity in the current task before the
        // main screen starts, so back cannot return into the booking flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
