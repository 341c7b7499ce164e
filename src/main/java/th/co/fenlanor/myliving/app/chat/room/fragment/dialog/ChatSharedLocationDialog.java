/*
 * Shows a full-screen, non-cancelable map dialog where the user picks a position to share in a
 * chat. initInstance starts the fine-location permission check through
 * ChatSharedLocationDialogPermissionsDispatcher and requests the map asynchronously. Once the map
 * is ready, one location fix is handed to showMarker. After that, each time the camera comes to
 * rest somewhere new, showMarker stores the point in currentLocation, reverse-geocodes it off the
 * main thread, and shows the address text, which it also keeps in textAddress. The confirm button
 * dismisses the dialog and passes currentLocation and textAddress to the listener given through
 * setListener.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.dialog;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import permissions.dispatcher.PermissionUtils;

import java.util.Locale;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.utilities.L;

public class ChatSharedLocationDialog extends BaseDialogFragment {

    public static final String TAG = ChatSharedLocationDialog.class.getSimpleName();

    public static final int VALUE_SET_LOCATION  = 0xA1;

    @BindView(R.id.actionBar) MyActionBar actionBar;
    @BindView(R.id.relative_main_address) RelativeLayout relativeMainAddress;
    @BindView(R.id.tvAddress) TextView address;

    private GoogleMap mGoogleMap;
    private View rootView;
    /**
     * Starts at 0,0, and textAddress starts null; until showMarker has run, these are what a
     * confirm click reports.
     */
    private LatLng currentLocation = new LatLng(0, 0);
    /**
     * Looked up by R.id.map in initInstance; the map itself arrives later through
     * mOnMapReadyCallback.
     */
    SupportMapFragment supportMapFragment;
    private ChatSharedLocationDialogListener listener;
    /**
     * Holds the last geocoded address, or "Unknown address" when the lookup found no text; a
     * failed lookup leaves the previous value in place.
     */
    private String textAddress;


    /**
     * Receives the chosen point and its address text when the user confirms.
     */
    public interface ChatSharedLocationDialogListener {
        void onBtnConfirmClicked(LatLng latLng , String  address);
    }

    /**
     * setCancelable(false) stops back presses and outside touches from closing the dialog.
     */
    public static ChatSharedLocationDialog newInstance() {
        ChatSharedLocationDialog frag = new ChatSharedLocationDialog();
        frag.setCancelable(false);
        return frag;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    /**
     * setContentView must come before ButterKnife.bind, since binding finds the views inside the
     * dialog's content. The permission check may call selectLocation before the map exists, which
     * is why onMapReady also turns on the my-location layer.
     */
    private void initInstance(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_chat_shared_location);
        ButterKnife.bind(this, dialog);
        ChatSharedLocationDialogPermissionsDispatcher.selectLocationWithPermissionCheck(this);
        supportMapFragment = (SupportMapFragment) getFragmentManager().findFragmentById(R.id.map);
        // mGoogleMap stays null until this callback fires, so showMarker and moveCamera may only
        // run after onMapReady.
        supportMapFragment.getMapAsync(mOnMapReadyCallback);
    }
    /**
     * Does nothing when no location provider is available. oneFix delivers a single update: with
     * showMarker true the point is geocoded and the camera follows it; with false the camera only
     * moves.
     */
    private void getCurrentLocation(boolean showMarker){
        if (SmartLocation.with(getActivity()).location().state().isAnyProviderAvailable()) {
            SmartLocation.with(getActivity()).location()
                    .oneFix()
                    .start(new OnLocationUpdatedListener() {
                        @Override
                        public void onLocationUpdated(Location location) {
                            L.e("onLocationUpdated : "+ location.getLatitude() + " : " + location.getLongitude());
                            if (showMarker) {
                                showMarker(new LatLng(location.getLatitude(), location.getLongitude()));
                             }else{
                                moveCamera(location);
                            }
                        }
                    });
        }
    }


    /**
     * Runs once the map is ready. It hides the zoom buttons, turns on the my-location layer when
     * location permission is held, places the first marker from one fix, and then re-geocodes
     * whenever the camera comes to rest.
     */
    private OnMapReadyCallback mOnMapReadyCallback = new OnMapReadyCallback() {

        @Override
        public void onMapReady(GoogleMap googleMap) {
            if (googleMap != null) {
                mGoogleMap = googleMap;
                mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
                // Needs location permission, or the map rejects the call; while the request is
                // still pending, selectLocation turns the layer on once it is granted.
                if (PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION))
                    mGoogleMap.setMyLocationEnabled(true);
                getCurrentLocation(true);
                // showMarker sets currentLocation to the same point it later moves the camera to,
                // and this check compares the resting target against that stored value.
                mGoogleMap.setOnCameraIdleListener(() -> {
                    LatLng mCurrentPositionLatLng = mGoogleMap.getCameraPosition().target;
                    L.e("setOnCameraIdleListener : "+mCurrentPositionLatLng.latitude);

                    // Only look up a new address when the camera has left the last shown position
                    if (mGoogleMap == null || mCurrentPositionLatLng.latitude == currentLocation.latitude || mCurrentPositionLatLng.longitude == currentLocation.longitude) {
                        return;
                    }

                    // The point is already known, so this chain only hands it to showMarker on the
                    // main thread.
                    Observable.just(mCurrentPositionLatLng)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(latLng -> {
                               showMarker(latLng);
                            });
                });
            }
        }

    };

    /**
     * currentLocation is updated and the map cleared before the activity check, so a detached
     * dialog still records the point but shows no address.
     */
    private void showMarker(LatLng latLng) {
        L.e("showMarker(LatLng latLng, @Nullable String snippet)");
        currentLocation = latLng;
        mGoogleMap.clear();


        if (getActivity() == null){
            return;
        }
        Geocoder geocoder;
        geocoder = new Geocoder(getActivity(), Locale.getDefault());

        // Asks for at most one match, and only that first match is read. The lookup goes over the
        // network, so it runs on the io scheduler and its answer is shown on the main thread.
        Observable.fromCallable(() -> geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addresses -> {
                    String address = "";
                    if (addresses != null && addresses.size() > 0) {
                        Address returnAdddress = addresses.get(0);
                        for (int i = 0; i <= returnAdddress.getMaxAddressLineIndex(); i++) {
                            address = returnAdddress.getAddressLine(0).trim();
                        }
                    }

                    // A null or empty result list and a blank first line all end here, so a
                    // successful lookup always leaves a non-empty label and textAddress.
                    if (TextUtils.isEmpty(address)){
                        address = "Unknown address";
                    }


                    textAddress = address;

                    this.address.setText(address);

                    // The camera moves only after the text is set; when it is already centred on
                    // latLng, moveCamera returns without moving.
                    moveCamera(latLng);
                }, ex -> {
                    ex.printStackTrace();
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                });

    }

    /**
     * Converts a raw fix to a LatLng for the overload below.
     */
    private void moveCamera(Location location){
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        moveCamera(latLng);
    }

    /**
     * Expects mGoogleMap to be set; all callers in this class are reached only after onMapReady.
     */
    private void moveCamera(LatLng latLng){
        L.e("moveCamera : "+latLng.latitude+" : "+latLng.longitude);
        // Fixed street-level zoom of 15, unless the camera is already centred there.
        if (latLng.equals(mGoogleMap.getCameraPosition().target)) {
            return;
        }
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }



    /**
     * Lets the dispatcher turn a granted fine-location request into a selectLocation call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ChatSharedLocationDialogPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached either straight from the permission check or after the user grants it. If the map is
     * not ready yet, this does nothing and onMapReady enables the layer instead.
     */
    public void selectLocation() {
        L.e("selectLocation");
        if (mGoogleMap != null)
            mGoogleMap.setMyLocationEnabled(true);
    }

    /**
     * Gives the window a transparent background (color 0) and makes it fill the screen both ways,
     * centred.
     */
    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(0));
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.gravity = Gravity.CENTER;
            window.setAttributes(windowParams);
        }
    }

    /**
     * Returns this, so a caller can chain it after newInstance.
     */
    public ChatSharedLocationDialog setListener(ChatSharedLocationDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Without a listener the click does nothing. With one, the dialog is dismissed first and then
     * the listener gets the last stored point and address.
     */
    @OnClick(R.id.btnConfirmLocation)
    public void OnClickBtnConfirmLocation() {
        if(listener != null){
            dismiss();
            listener.onBtnConfirmClicked(currentLocation ,textAddress);
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }



    /**
     * Hides the base class's loading indicator, then shows the alert only while a fragment manager
     * is available.
     */
    public void showError(String errorMessage) {
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(errorMessage)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

}
