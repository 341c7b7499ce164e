/*
 * Shows one store's details and its location on a map. When the view is inflated, initInstances
 * binds the views, creates the presenter and asks it for the store whose id arrives as the
 * "stDetailId" extra of the hosting activity's intent. The presenter answers through
 * setStoreDetail or showError. setStoreDetail fills the text, image and icon views, keeps the
 * StoreDetail in a field, and only then requests the map, so the map callback reads the loaded
 * coordinates. Once the map is ready, showMarker clears it, reverse-geocodes the point on the io
 * scheduler and moves the camera on the main thread; the same path runs again whenever the camera
 * comes to rest.
 */
package th.co.elvebex.myservice.app.locollife.storeinformation.fragment.view;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myliving.utilities.Str;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.storeinformation.fragment.presenter.StoreInformationPresenter;
import th.co.elvebex.myservice.app.locollife.storeinformation.fragment.presenter.StoreInformationPresenterImpl;
import th.co.elvebex.myservice.pojo.dao.storedetail.StoreDetail;

public class StoreInformationFragment extends BaseFragment implements StoreInformationView {

    public static final String TAG = StoreInformationFragment.class.getSimpleName();
    public static final int VALUE_SET_LOCATION = 161;

    /**
     * The bound views are filled in by ButterKnife.bind in initInstances. They are package-private
     * so the binding class in this package can assign and clear them.
     */
    @BindView(R.id.layout_action_bar)
    MyActionBar layoutActionBar;
    @BindView(R.id.stDetailImage)
    CircleImageView stDetailImage;
    @BindView(R.id.stDetailName)
    TextView stDetailName;
    @BindView(R.id.stDetailNameOwn)
    TextView stDetailNameOwn;
    @BindView(R.id.stDetailPromotion)
    TextView stDetailPromotion;
    @BindView(R.id.stDetailStoreDetail)
    TextView stDetailStoreDetail;
    @BindView(R.id.stDetailAddress)
    TextView stDetailAddress;
    @BindView(R.id.stDetailTel)
    TextView stDetailTel;

    @BindView(R.id.imgFacebook)
    ImageView imgFacebook;
    @BindView(R.id.imgLine)
    ImageView imgLine;
    @BindView(R.id.imageIg)
    ImageView imgIg;
    @BindView(R.id.stMarkerStoreName)
    TextView stMarkerStoreName;

    private StoreInformationPresenter presenter;

    SupportMapFragment map;
    /**
     * Null until onMapReady runs. showMarker and moveCamera dereference it without a check, so
     * they are reached only from the map callback.
     */
    private GoogleMap mGoogleMap;


    private int                 mMode       = -1;
    /**
     * Registered through getMapAsync in setStoreDetail, so by the time it runs, storeDetail
     * already holds the loaded store.
     */
    private OnMapReadyCallback mOnMapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap) {

            // Keeps the ready map for later calls and hides the built-in zoom buttons.
            if (googleMap != null) {
                mGoogleMap = googleMap;
                mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
                try {
                    // Coordinates come as strings. A null value or a non-numeric one such as
                    // "13.7x" throws, is logged, and skips only the first camera move; the idle
                    // listener below is still installed.
                    showMarker(new LatLng(Double.parseDouble(storeDetail.getStDetailLat()),
                            Double.parseDouble(storeDetail.getStDetailLong())), null);
                } catch (NullPointerException | NumberFormatException e) {
                    L.e("Invalid store coordinates : " + e.getMessage());
                }

                // After each pan or zoom settles, the map is redrawn around the new centre.
                // showMarker clears the map; the camera is already there and keeps its zoom.
                mGoogleMap.setOnCameraIdleListener(() -> {
                    // The camera target is the point at the centre of the visible map.
                    LatLng mCenterLatLng = mGoogleMap.getCameraPosition().target;
                    L.e("setOnCameraIdleListener : " + mCenterLatLng.latitude);
                    if (mGoogleMap != null) {

                        // The centre is emitted on the io scheduler and delivered back on the main
                        // thread, where showMarker may use the map.
                        Observable.just(mCenterLatLng)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(latLng -> {
                                    showMarker(latLng, null);
                                });
                    }
                });
            }
        }
    };


    /**
     * The argument bundle stays empty, because the store id is read from the activity intent
     * instead.
     */
    public static StoreInformationFragment newInstance() {

        Bundle args = new Bundle();

        StoreInformationFragment fragment = new StoreInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_store_information, container, false);
        initInstances(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*
    ##############################################################################################
    UI
    ##############################################################################################
    */
    private void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);

        presenter = new StoreInformationPresenterImpl(this);
        layoutActionBar.setActivity(getActivity());

        // A missing extra makes getStringExtra return null, and that null is passed on to the
        // presenter unchanged.
        Intent intent = getIntent();
        String stDetailId = intent.getStringExtra("stDetailId");
        presenter.inquiryStoreDetail(stDetailId);
    }

    @Override
    public void showError(String message) {
        // Hides the loading indicator first. The dialog is shown only while the fragment still has
        // a fragment manager, that is, while it is attached.
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }


    /**
     * Starts as an empty object rather than null, so the map callback can always call its getters.
     */
    private StoreDetail         storeDetail = new StoreDetail();
    @Override
    public void setStoreDetail(StoreDetail storeDetail) {
        // Must be stored before getMapAsync below; the map callback reads this field for its first
        // position.
        this.storeDetail = storeDetail;
        layoutActionBar.setTitle(storeDetail.getStDetailName());
        // The placeholder drawable shows until the image loads, and stays if the load fails.
        Glide.with(context).load(storeDetail.getStDetailImage()).apply(new RequestOptions().placeholder
                (R.drawable.ic_avator_locallife)).into(stDetailImage);
        stDetailName.setText(storeDetail.getStDetailName());
        // The store name also labels the marker view above the map.
        stMarkerStoreName.setText(storeDetail.getStDetailName());
        stDetailNameOwn.setText(storeDetail.getStDetailNameOwn());
        stDetailStoreDetail.setText(storeDetail.getStDetailStoreDetail());
        stDetailTel.setText(storeDetail.getStDetailTel());
        // Each social icon is hidden when Str.isNullOrEmpty reports its value as null or empty.
        // For example, an empty Line value hides imgLine but leaves the other two icons as they
        // are.
        imgFacebook.setVisibility(Str.isNullOrEmpty(storeDetail.getStDetailFd()) ? View.GONE : View.VISIBLE);
        imgLine.setVisibility(Str.isNullOrEmpty(storeDetail.getStDetailLine()) ? View.GONE : View.VISIBLE);
        imgIg.setVisibility(Str.isNullOrEmpty(storeDetail.getStDetailIg()) ? View.GONE : View.VISIBLE);

        // The map fragment is nested in this fragment's layout, so it is found through the child
        // fragment manager.
        this.map = (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.map);
        map.getMapAsync(mOnMapReadyCallback);
    }

    /**
     * Removes everything drawn on the map, then looks up an address for the point before moving
     * the camera there.
     */
    private void showMarker(LatLng latLng, String snippet) {
        L.e("showMarker(LatLng latLng, @Nullable String snippet)");
        mGoogleMap.clear();
        // Geocoder needs a Context, so nothing happens after the map is cleared if the fragment is
        // detached.
        if (getActivity() != null) {
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            // Asks for at most one address. The lookup goes over the network, so it runs on the io
            // scheduler; it can fail with IOException when the geocoding service is unavailable.
            Observable.fromCallable(() -> geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(addressList -> {
                        String cur_address = "";
                        if (addressList != null && addressList.size() > 0) {
                            Address address = addressList.get(0);
                            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                                cur_address = address.getAddressLine(0).trim();
                            }
                        }

                        if (TextUtils.isEmpty(cur_address)) {
                        }

                        // The camera moves only after a successful lookup. If the lookup fails,
                        // the error handler runs and the camera stays where it is.
                        moveCamera(latLng);
                    }, e -> {
                        // The failure is reported as a short toast, and only while an activity is
                        // still attached.
                        e.printStackTrace();
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * Converts a Location to a LatLng and reuses the same early-return and zoom rule.
     */
    private void moveCamera(Location location) {
        moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    private void moveCamera(LatLng latLng) {
        // Uses a fixed zoom level of 15, unless the camera is already centred there.
        if (latLng.equals(mGoogleMap.getCameraPosition().target)) {
            // Stops the idle listener from looping. The camera rests at a point, showMarker is
            // called, and the camera would be moved to that same point; returning here means no
            // new move and no further idle event.
            return;
        }
        // Jumps straight to the point without animating.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }
}
