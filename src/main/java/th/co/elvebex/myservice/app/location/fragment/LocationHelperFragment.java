/*
 * Lets the user pick a point on a map, reverse-geocodes it into a LinkLocation, and saves it as a
 * new address, or edits or deletes a stored one when the mode extra equals VALUE_SET_LOCATION.
 * initInstances reads the intent extras and requests the main map. That map's ready callback
 * either opens the confirm view for a stored location or marks the current fix, and every camera
 * idle re-geocodes the centre. The confirm view adds a second map and province and district
 * spinners, where choosing a province loads its districts. Saving calls ServiceRepository, and
 * each success callback ends the activity with a result intent.
 */
package th.co.elvebex.myservice.app.location.fragment;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.CustomSpinner;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.location.model.LinkLocation;
import th.co.elvebex.myservice.manager.http.api.ServiceRepository;
import th.co.elvebex.myservice.manager.http.listener.RepositoryCallback;
import th.co.elvebex.myservice.pojo.dao.address.AddressAdd;
import th.co.elvebex.myservice.pojo.dao.address.District;
import th.co.elvebex.myservice.pojo.dao.address.Province;
import th.co.elvebex.myservice.pojo.response.GetAddressEdDateResponse;
import th.co.elvebex.myservice.pojo.response.GetDistrictServiceResponse;
import th.co.elvebex.myservice.pojo.response.GetProvinceServiceResponse;

public class LocationHelperFragment extends BaseFragment implements
        CustomSpinner.CustomSpinnerListener {
    public static final String TAG = LocationHelperFragment.class.getSimpleName();
    /**
     * Mode value compared with mMode; when it matches, the screen edits a stored address: the
     * delete button shows, stored points only centre the camera, and saving calls the edit
     * service.
     */
    public static final int VALUE_SET_LOCATION = 0XA1;
    @BindView(R.id.layout_action_bar)
    MyActionBar actionBar;
    @BindView(R.id.tvAddress)
    TextView address;
    SupportMapFragment supportMapFragment;
    SupportMapFragment supportMapConfrimFragment;
    @BindView(R.id.btnCurrentLocation)
    ImageButton btnCurrent;
    @BindView(R.id.spnProvince)
    CustomSpinner spnProvince;
    @BindView(R.id.spnDistrict)
    CustomSpinner spnDistrict;
    @BindView(R.id.edtAddressDetail)
    EditText edtAddressDetail;
    @BindView(R.id.tvAddressAgain)
    TextView tvAddressAgain;
    @BindView(R.id.btnConfirmAgainLocation)
    Button btnConfirmAgainLocation;
    @BindView(R.id.scroll_confirm_address)
    ScrollView scrollConfirmAddress;
    @BindView(R.id.btnDeleteLocation)
    Button btnDeleteLocation;
    @BindView(R.id.btnConfirmLocation)
    Button btnConfirmLocation;
    @BindView(R.id.tvMoreAddress)
    EditText tvMoreAddress;
    @BindView(R.id.relative_main_address)
    RelativeLayout relativeMainAddress;
    @BindView(R.id.place_autocomplete_view)
    CardView placeAutocompleteView;
    PlaceAutocompleteFragment placeAutocompleteFragment;
    /**
     * Stays -1 when the extra is missing, which takes the add-new-address path everywhere mMode is
     * tested.
     */
    private int mMode = -1;
    private String dataLocation;
    private ServiceRepository serviceRepository;
    /**
     * Location being built or edited; filled from the intent JSON or by showMarker's geocoding,
     * and sent to the add, edit and delete calls.
     */
    private LinkLocation linkLocation;
    /**
     * Set to linkLocation when the add call starts, so the add callback can put the new address id
     * on it.
     */
    private LinkLocation mLinkLocation;
    /**
     * Id of the stored address for edit and delete; -1 when the extra is missing.
     */
    private int addressId;
    private Province province = new Province();
    private District district = new District();
    private int provinceId = -1;
    private int distristId = -1;
    String addressChoose;
    AutocompleteFilter autocompleteFilter;

    private GoogleMap mGoogleMap;
    private String mMarkerName;
    private GoogleMap mGoogleMapConfirm;

    /**
     * Arguments stay empty; all input is read from the host activity's intent in initInstances.
     */
    public static LocationHelperFragment newInstance() {
        LocationHelperFragment fragment = new LocationHelperFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_helper, container, false);
        initInstances(view);
        return view;
    }

    /**
     * Must run on the inflated view, since ButterKnife binds that layout's views here.
     */
    public void initInstances(View view) {
        ButterKnife.bind(this, view);
        actionBar.setActivity(getActivity());
        serviceRepository = new ServiceRepository();

        try {
            // A missing location extra makes isEmpty throw below. The catch swallows it and
            // linkLocation stays null, but getMapAsync has already run, so the map still opens in
            // add mode.
            dataLocation = getIntent().getStringExtra("service.extra.DATA.set.location");
            mMode = getIntent().getIntExtra("service.extra.DATA.set.mode.location", -1);
            addressId = getIntent().getIntExtra("service.extra.DATA.address.id", -1);

            supportMapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map));

            supportMapFragment.getMapAsync(mOnMapReadyCallback);

            if (!dataLocation.isEmpty())
                linkLocation = fromJson(dataLocation, LinkLocation.class);

        } catch (Exception e) {

        }

    }

    /**
     * Asks for a single fix, and only when some provider is available; otherwise nothing happens.
     * With isMaker true the fix is geocoded at once through showMarker. With false the camera only
     * moves, and the camera idle listener then does the geocoding.
     */
    private void getCurrentLocation(boolean isMaker) {
        if (SmartLocation.with(getActivity()).location().state().isAnyProviderAvailable()) {
            SmartLocation.with(getActivity()).location().oneFix().start(new OnLocationUpdatedListener() {
                @Override
                public void onLocationUpdated(Location location) {
                    L.e("onLocationUpdated : " + location.getLatitude() + " : " + location.getLongitude());
                    if (isMaker)
                        showMarker(new LatLng(location.getLatitude(), location.getLongitude()), null);
                    else
                        moveCamera(location);
                }
            });
        }
    }

    /**
     * Coordinates are stored as strings and parsed here, so a non-numeric value throws
     * NumberFormatException. mMarkerName is filled only while it is still empty. Edit mode only
     * moves the camera; add mode geocodes the point.
     */
    private void showLocation(LinkLocation linkLocation) {
        if (linkLocation != null) {
            final LatLng latLng = new LatLng(Double.parseDouble(linkLocation.getLatitude()), Double.parseDouble(linkLocation.getLongitude()));
            if (TextUtils.isEmpty(mMarkerName))
                mMarkerName = linkLocation.getFull_address();

            if (mMode == VALUE_SET_LOCATION)
                moveCamera(latLng);
            else
                showMarker(latLng, null);
        }
    }

    /**
     * Reverse-geocodes the point and fills linkLocation from the first result, in a new object only
     * when there is none yet, so a stored location keeps its ids, address and detail. Street and
     * road become "-" when the result has no thoroughfare. When the fragment is detached, only the
     * map is cleared.
     */
    private void showMarker(LatLng latLng, String name) {
        // Uses mGoogleMap, so this may run only after the main map's ready callback has set it.
        mGoogleMap.clear();
        if (getActivity() != null) {
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            // The lookup goes over the network, so it runs on the io scheduler and its answer is
            // shown on the main thread.
            Observable.fromCallable(() -> geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(addresses -> {
                        String addressText = "";
                        // getFromLocation was asked for at most one result, so only index 0 is
                        // read. An empty list leaves linkLocation untouched, and the text falls
                        // back to "Unknown address" below.
                        if (addresses.size() > 0) {
                            Address address = addresses.get(0);
                            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                                addressText = address.getAddressLine(0).trim();
                                if (linkLocation == null)
                                    linkLocation = new LinkLocation();
                                if (address.getThoroughfare() != null && !address.getThoroughfare().isEmpty()) {
                                    linkLocation.setStreet(address.getThoroughfare());
                                    linkLocation.setRoad(address.getThoroughfare());
                                } else {
                                    linkLocation.setStreet("-");
                                    linkLocation.setRoad("-");
                                }
                                // The stored coordinates come from the geocoder's result, not from
                                // the point that was passed in.
                                linkLocation.setLatitude(address.getLatitude());
                                linkLocation.setLongitude(address.getLongitude());
                                linkLocation.setPostcode(address.getPostalCode());

                            }
                        }

                        addressText = TextUtils.isEmpty(addressText)
                                ? "Unknown address"
                                : addressText;

                        // Here address is the TextView field again, because the Address local
                        // exists only inside the if block above.
                        address.setText(addressText);
                        moveCamera(latLng);
                    }, e -> {
                        // Geocoder failures, such as no network, end here and show as a toast only
                        // while the fragment is attached.
                        e.printStackTrace();
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
        }
    }

    private void moveCamera(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        moveCamera(latLng);
    }

    private void moveCamera(LatLng latLng) {
        // Both maps use zoom level 15; this one keeps its zoom when already centred there.
        if (latLng.equals(mGoogleMap.getCameraPosition().target)) {
            // Camera idle events pass the map's own target to showMarker, which comes back here
            // with that same point. Returning skips a move that could raise another idle event and
            // another lookup.
            return;
        }
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
    }

    /**
     * Called only from the confirm map's ready callback, which sets mGoogleMapConfirm first.
     */
    private void moveCameraCon(LatLng latLng) {
        mGoogleMapConfirm.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
    }

    /**
     * Same two steps that onMapReady takes for a stored location: switch to the confirm view, then
     * load provinces for the spinner.
     */
    @OnClick(R.id.btnConfirmLocation)
    void onToConfirmAddress() {
        manageViewGoogleMap();
        serviceRepository.provinceService(serviceResponseRepositoryCallback);
    }

    @OnClick(R.id.btnDeleteLocation)
    void onDeleteLocation() {
        // Needs a location and an addressId other than 0; the intent default of -1 passes this
        // test. The delete request is sent only from the dialog's positive button.
        if (linkLocation != null && addressId != 0) {
            MyAlertDialog.newInstance().setTitle("ยืนยัน")
                    .setContent("คุณต้องการลบที่อยู่ใช่หรือไม่?")
                    .setPositiveListener(() -> {
                        serviceRepository.deleteAddressService(linkLocation, addressId, deleteAddressResponseRepositoryCallback);
                    }).setNegativeEnable(true)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @OnClick(R.id.btnConfirmAgainLocation)
    void onConfirmCreateAddress() {
        // All three must be set, or the tap does nothing. The spinner objects are the Province and
        // District instances that setupProvince and setupDistrict attached.
        if (linkLocation != null && spnProvince.getSelectedContent() != null && spnDistrict.getSelectedContent() != null) {
            district = (District) spnDistrict.getSelectedObject();
            province = (Province) spnProvince.getSelectedObject();
            // The full address is taken from the confirm text, which the confirm map callback
            // filled.
            linkLocation.setFull_address(tvAddressAgain.getText().toString());
            String detailAddress = edtAddressDetail.getText().toString();
            // An empty detail is sent as "-", the same placeholder showMarker uses for a missing
            // street.
            if (!detailAddress.isEmpty()) {
                linkLocation.setAddress_detail(detailAddress);
            } else {
                linkLocation.setAddress_detail("-");
            }

            // Ids are kept as strings; setupProvince and setupDistrict parse them back with
            // Integer.valueOf to preselect rows.
            linkLocation.setAmphur_id(String.valueOf(district.getAmphur_id()));
            linkLocation.setProvince_id(String.valueOf(province.getProvinceId()));
            if (linkLocation != null) {
                // Add mode keeps the object in mLinkLocation for the add callback; edit mode sends
                // addressId along with it.
                if (mMode != VALUE_SET_LOCATION) {
                    mLinkLocation = linkLocation;
                    serviceRepository.addressAddService(linkLocation, addressDateResponseRepositoryCallback);
                } else
                    serviceRepository.editAddressService(linkLocation, addressId, addressEditResponseRepositoryCallback);
            }
        }

    }

    /**
     * Swaps the pick view for the confirm scroll view and shows the delete button only in edit
     * mode. The confirm map is requested each time this runs, and its ready callback fills the
     * address fields.
     */
    private void manageViewGoogleMap() {
        relativeMainAddress.setVisibility(View.GONE);
        scrollConfirmAddress.setVisibility(View.VISIBLE);
        btnConfirmAgainLocation.setVisibility(View.VISIBLE);
        if (mMode == VALUE_SET_LOCATION)
            btnDeleteLocation.setVisibility(View.VISIBLE);

        supportMapConfrimFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFrim));
        supportMapConfrimFragment.getMapAsync(mOnMapReadyConfrimCallback);


    }

    /**
     * Everything that touches mGoogleMap, including the current-location button, place search and
     * camera idle listener, is set up here, so it starts only after the map exists.
     */
    private OnMapReadyCallback mOnMapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap) {
            if (googleMap != null) {

                mGoogleMap = googleMap;
                mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
                if (mMode == VALUE_SET_LOCATION)
                    mGoogleMap.setMyLocationEnabled(false);
                else
                    mGoogleMap.setMyLocationEnabled(true);

                // A stored location goes straight to the confirm view while provinces load.
                // Without one, the current fix is geocoded as the first marker.
                if (linkLocation != null) {
                    manageViewGoogleMap();
                    serviceRepository.provinceService(serviceResponseRepositoryCallback);
                    showLocation(linkLocation);

                } else {
                    getCurrentLocation(true);
                }

                // This button only moves the camera; the idle listener below then geocodes the new
                // centre.
                btnCurrent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCurrentLocation(false);
                    }
                });

                // The autocomplete widget is looked up in the activity's platform fragment
                // manager, not in this fragment's child manager.
                placeAutocompleteFragment = (PlaceAutocompleteFragment) getActivity().getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
                autocompleteFilter = new AutocompleteFilter.Builder()
                        .setTypeFilter(34)
                        .build();

                placeAutocompleteFragment.setFilter(autocompleteFilter);

                placeAutocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
                    @Override
                    public void onPlaceSelected(Place place) {
                        // Edit mode geocodes the chosen place at once. Add mode only moves the
                        // camera, and the idle listener geocodes it afterwards.
                        if (mMode == VALUE_SET_LOCATION)
                            showMarker(place.getLatLng(), place.getAddress().toString());
                        else
                            moveCamera(place.getLatLng());
                    }

                    @Override
                    public void onError(Status status) {

                    }
                });

                // Each time panning stops, the centre is handed to showMarker on the main thread,
                // so the address text tracks the map centre.
                mGoogleMap.setOnCameraIdleListener(() -> {

                    LatLng latLng = mGoogleMap.getCameraPosition().target;

                    if (mGoogleMap != null) {
                        Observable.just(latLng).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(l -> {
                                    showMarker(l, null);
                                });
                    }

                });
            }
        }
    };

    /**
     * Runs after manageViewGoogleMap requests the confirm map. Edit mode centres it on the stored
     * coordinates and fills the address and detail from linkLocation, so linkLocation must be set.
     * Add mode copies the main map's centre and tvAddress text, so mGoogleMap must be ready.
     */
    private OnMapReadyCallback mOnMapReadyConfrimCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap) {

            if (googleMap != null) {

                mGoogleMapConfirm = googleMap;
                mGoogleMapConfirm.setMyLocationEnabled(false);
                mGoogleMapConfirm.getUiSettings().setZoomControlsEnabled(false);
                if (mMode == VALUE_SET_LOCATION) {
                    LatLng latLng = new LatLng(Double.valueOf(linkLocation.getLatitude()), Double.valueOf(linkLocation.getLongitude()));
                    moveCameraCon(latLng);
                } else {
                    LatLng latLng = mGoogleMap.getCameraPosition().target;
                    moveCameraCon(latLng);
                }

                if (mMode == VALUE_SET_LOCATION) {
                    addressChoose = linkLocation.getFull_address();
                    edtAddressDetail.setText(linkLocation.getAddress_detail());

                } else
                    addressChoose = address.getText().toString();

                tvAddressAgain.setText(addressChoose);

            }
        }
    };

    /**
     * On success in add mode, puts the server's new address id on mLinkLocation and returns it as
     * JSON with RESULT_OK, then closes the activity.
     */
    private RepositoryCallback<GetAddressEdDateResponse> addressDateResponseRepositoryCallback = new RepositoryCallback<GetAddressEdDateResponse>() {
        @Override
        public void onSuccess(GetAddressEdDateResponse response) {
            if (response != null) {
                L.e("GetAddressEdDateResponse : " + new Gson().toJson(response));
                AddressAdd addressAdd = response.getData();

                if (mMode != VALUE_SET_LOCATION) {
                    Intent intent = new Intent();
                    mLinkLocation.setAddressId(addressAdd.getAddressId());
                    // This result key differs from the one the edit callback uses.
                    intent.putExtra("service.extra.DATA.location", toJson(mLinkLocation));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(t.getMessage())
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute() {

        }
    };

    /**
     * Returns the edited linkLocation as JSON under the same key initInstances read it from, then
     * finishes.
     */
    private RepositoryCallback<GetAddressEdDateResponse> addressEditResponseRepositoryCallback = new RepositoryCallback<GetAddressEdDateResponse>() {
        @Override
        public void onSuccess(GetAddressEdDateResponse response) {
            if (response != null) {
                Intent intent = new Intent();
                intent.putExtra("service.extra.DATA.set.location", toJson(linkLocation));
                getActivity().setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(t.getMessage())
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute() {

        }
    };

    /**
     * The province list fills the province spinner through setupProvince; a null response is
     * ignored.
     */
    private RepositoryCallback<GetProvinceServiceResponse> serviceResponseRepositoryCallback = new RepositoryCallback<GetProvinceServiceResponse>() {
        @Override
        public void onSuccess(GetProvinceServiceResponse response) {
            if (response != null) {
                setupProvince(response);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog.newInstance()
                    .setTitle("Error GetProvinceServiceResponse ")
                    .setContent(t.getMessage())
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute() {

        }
    };


    /**
     * The district list for the chosen province fills the district spinner through setupDistrict.
     */
    private RepositoryCallback<GetDistrictServiceResponse> districtServiceResponseRepositoryCallback = new RepositoryCallback<GetDistrictServiceResponse>() {
        @Override
        public void onSuccess(GetDistrictServiceResponse response) {
            if (response != null) {
                setupDistrict(response);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog.newInstance()
                    .setTitle("Error GetDistrictServiceResponse")
                    .setContent(t.getMessage())
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute() {

        }
    };

    /**
     * Success returns RESULT_OK with an empty intent, so the caller gets no location back.
     */
    private RepositoryCallback<GetAddressEdDateResponse> deleteAddressResponseRepositoryCallback = new RepositoryCallback<GetAddressEdDateResponse>() {
        @Override
        public void onSuccess(GetAddressEdDateResponse response) {
            if (response != null) {

                Intent intent = new Intent();

                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();

            }
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(t.getMessage())
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute() {

        }
    };


    /**
     * A missing or empty list leaves the spinner as it was. Each row shows the province name and
     * carries the Province object, which onItemSelected and onConfirmCreateAddress read back. In
     * edit mode the stored id is parsed and the first match is selected; a stored "10" selects the
     * row whose getProvinceId() is 10. A null or non-numeric id throws NumberFormatException.
     */
    private void setupProvince(GetProvinceServiceResponse response) {
        List<SpinnerContent> contentList = new ArrayList<>();
        List<Province> provinces = response.getData();

        if (provinces == null || provinces.size() == 0)
            return;

        for (Province client : provinces) {
            contentList.add(new SpinnerContent.Builder()
                    .setText(client.getProvinceName())
                    .setObject(client)
                    .create());
        }

        spnProvince.setListener(this);
        spnProvince.setSpinnerContents(contentList)
                .invalidateView();

        if (mMode == VALUE_SET_LOCATION) {
            for (int i = 0; i < provinces.size(); i++) {
                if (Integer.valueOf(linkLocation.getProvince_id()) != -1) {
                    if (provinces.get(i).getProvinceId() == Integer.valueOf(linkLocation.getProvince_id())) {
                        spnProvince.setSelection(i);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Works like setupProvince for districts, and in edit mode selects the row whose amphur id
     * matches the stored one.
     */
    private void setupDistrict(GetDistrictServiceResponse response) {
        List<SpinnerContent> contentList = new ArrayList<>();
        List<District> districts = response.getData();

        if (districts == null || districts.size() == 0)
            return;

        for (District client : districts) {
            contentList.add(new SpinnerContent.Builder()
                    .setText(client.getAmphur_name())
                    .setObject(client)
                    .create());
        }

        spnDistrict.setListener(this);
        spnDistrict.setSpinnerContents(contentList)
                .invalidateView();


        if (mMode == VALUE_SET_LOCATION) {
            for (int i = 0; i < districts.size(); i++) {
                if (Integer.valueOf(linkLocation.getAmphur_id()) != -1) {
                    if (districts.get(i).getAmphur_id() == Integer.valueOf(linkLocation.getAmphur_id())) {
                        spnDistrict.setSelection(i);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Both spinners report here, and the exact class of the row object tells them apart. A
     * province choice requests its districts, which setupDistrict then shows; a district choice is
     * only stored. Null data would throw on getClass.
     */
    @Override
    public void onItemSelected(String tag, Object data) {

        if (Province.class.equals(data.getClass())) {
            province = (Province) data;
            if (province != null)
                serviceRepository.districtService(province.getProvinceId(), districtServiceResponseRepositoryCallback);
        } else if (District.class.equals(data.getClass())) {
            district = (District) data;
        }
    }

    /**
     * Taps on a spinner need no action here.
     */
    @Override
    public void onPerformClicked() {

    }
}
