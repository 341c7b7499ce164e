/*
 * Collects a tax-invoice name, an ID number, a tax address and a shipping address, then returns
 * them to the calling activity as JSON in a result intent. Province, district and sub-district
 * lists come from ServiceRepository. A province pick requests districts, a district pick requests
 * sub-districts, and each callback fills whichever spinner mDistrict or mSubDistrict points to
 * when its response arrives. The tax and shipping blocks share the province, district and
 * subDistrict fields. validateText gates the confirm button on tax-block input, and the
 * same-address checkbox copies tax text, lists and selections into the shipping block.
 */
package th.co.elvebex.myservice.app.bookingservice.tax.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.CustomSpinner;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.manager.http.api.ServiceRepository;
import th.co.elvebex.myservice.manager.http.listener.RepositoryCallback;
import th.co.elvebex.myservice.pojo.dao.address.District;
import th.co.elvebex.myservice.pojo.dao.address.Province;
import th.co.elvebex.myservice.pojo.dao.address.SubDistrict;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.AddressInTaxDetail;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.ShippingInTaxDetail;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.TaxDetail;
import th.co.elvebex.myservice.pojo.response.GetDistrictServiceResponse;
import th.co.elvebex.myservice.pojo.response.GetProvinceServiceResponse;
import th.co.elvebex.myservice.pojo.response.GetSubDistrictServiceResponse;

public class TaxInvoiceServicesFragment extends BaseFragment {

    public static final String TAG = TaxInvoiceServicesFragment.class.getSimpleName();
    @BindView(R.id.edtTaxPlayer)
    EditText edtTaxPlayer;
    @BindView(R.id.identification)
    EditText identification;
    @BindView(R.id.edtHomeNo)
    EditText edtHomeNo;
    @BindView(R.id.soy)
    EditText edtSoy;
    @BindView(R.id.edtRoad)
    EditText edtRoad;
    @BindView(R.id.spnProvince)
    CustomSpinner spnProvince;
    @BindView(R.id.spnDistrict)
    CustomSpinner spnDistrict;
    @BindView(R.id.spnSubDistrict)
    CustomSpinner spnSubDistrict;
    @BindView(R.id.edtPost)
    EditText edtPost;
    @BindView(R.id.edtHomeNoShip)
    EditText edtHomeNoShip;
    @BindView(R.id.soyShip)
    EditText edtSoyShip;
    @BindView(R.id.edtRoadShip)
    EditText edtRoadShip;
    @BindView(R.id.spnProvinceShip)
    CustomSpinner spnProvinceShip;
    @BindView(R.id.spnDistrictShip)
    CustomSpinner spnDistrictShip;
    /**
     * Target spinners for the next district and sub-district responses. Listeners set them just
     * before each request, so a response fills the block whose pick was made last.
     */
    private CustomSpinner mDistrict;
    private CustomSpinner mSubDistrict;
    @BindView(R.id.spnSubDistrictShip)
    CustomSpinner spnSubDistrictShip;
    @BindView(R.id.btnConfirmTax)
    Button btnConfirmTax;
    @BindView(R.id.layout_action_bar)
    MyActionBar actionBar;
    @BindView(R.id.rdoSameTaxAddress)
    CheckBox rdoSameTaxAddress;
    @BindView(R.id.edtPostShip)
    EditText edtPostShip;
    /**
     * Created in initInstances, before onResume first uses it.
     */
    private ServiceRepository serviceRepository;
    /**
     * Both province listeners and both district listeners write these. On confirm they are
     * overwritten again from the tax spinners.
     */
    private Province province;
    private District district;
    private SubDistrict subDistrict;
    /**
     * Latest lists loaded from the server for the tax-address spinners. The same-address
     * checkbox copies them into the shipping spinners.
     */
    List<SpinnerContent> spinnerProvice = new ArrayList<>();
    /**
     * Follows spnDistrict only, because setupDistrict stores a list here only when the response
     * was for the tax block.
     */
    List<SpinnerContent> spinnerDis = new ArrayList<>();
    List<SpinnerContent> spinnerSubDis = new ArrayList<>();
    /**
     * Only onConfirmTaxAddress writes these, reading them from the shipping spinners.
     */
    private District districtShip;
    private SubDistrict subDistrictShip;
    private Province provinceShip;
    /**
     * True while the same-address box is checked. Shipping province and district picks are then
     * ignored, so the copied lists stay in place.
     */
    private boolean isSameAddress = false;

    /**
     * The arguments start empty, and this fragment reads nothing from them.
     */
    public static TaxInvoiceServicesFragment newInstance() {
        TaxInvoiceServicesFragment fragment = new TaxInvoiceServicesFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tax_service, container, false);
        initInstances(rootView);
        return rootView;
    }

    private void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);
        // Must follow binding, because it attaches watchers and a listener to the bound views.
        manageText();
        actionBar.setActivity(getActivity());
        serviceRepository = new ServiceRepository();

        // A click listener rather than a checked-change listener, so only user taps run this. The
        // new state is read from the view after the toggle.
        rdoSameTaxAddress.setOnClickListener((v) -> {
            boolean ischeck = ((CheckBox) v).isChecked();
            // Validation runs before the copy, so it judges the tax block as it stands. The copied
            // shipping text then triggers the watchers, which validate again.
            validateText();
            if (ischeck){
                isSameAddress = true;
                String number = edtHomeNo.getText().toString();
                String soy = edtSoy.getText().toString();
                String road = edtRoad.getText().toString();
                String post = edtPost.getText().toString();
                edtHomeNoShip.setText(number);
                edtSoyShip.setText(soy);
                // The shipping spinners get the same list objects the tax spinners hold. If a tax
                // list has not loaded yet, the shipping spinner receives an empty list.
                spnProvinceShip.setSpinnerContents(spinnerProvice).invalidateView();

                // Positions are copied, not objects. They select the matching entries only because
                // the shipping spinner was just given the same list.
                spnProvinceShip.setSelection(spnProvince.getSelectedPosition());
                spnDistrictShip.setSpinnerContents(spinnerDis).invalidateView();

                spnDistrictShip.setSelection(spnDistrict.getSelectedPosition());
                spnSubDistrictShip.setSpinnerContents(spinnerSubDis).invalidateView();

                spnSubDistrictShip.setSelection(spnSubDistrict.getSelectedPosition());
                edtRoadShip.setText(road);
                edtPostShip.setText(post);

            }
            else {
                // Unchecking clears the shipping text fields only. The shipping spinners keep the
                // copied selections, and isSameAddress is cleared so shipping picks load lists again.
                isSameAddress = false;
                edtHomeNoShip.setText("");
                edtSoyShip.setText("");
                edtRoadShip.setText("");
                edtPostShip.setText("");

            }
        });
    }

    @OnClick(R.id.btnConfirmTax)
    public void onConfirmTaxAddress () {
        try {
        // Proceeds only once a district has been picked at least once, since district starts null.
        // Before that, a tap does nothing. The bound-spinner checks pass whenever binding
        // succeeded.
        if (spnProvince!=null && spnProvinceShip!=null && district!=null){
            if (spnSubDistrict != null && spnSubDistrictShip!=null){
                // Selections are read again from the spinners, so values that earlier shipping
                // picks left in the shared fields are replaced by tax-block values.
                province = (Province ) spnProvince.getSelectedObject();
                district = (District ) spnDistrict.getSelectedObject();
                subDistrict = (SubDistrict) spnSubDistrict.getSelectedObject();
                provinceShip = (Province) spnProvinceShip.getSelectedObject();
                districtShip = (District) spnDistrictShip.getSelectedObject();
                subDistrictShip = (SubDistrict) spnSubDistrictShip.getSelectedObject();

                TaxDetail data = new TaxDetail();
                data.setName(edtTaxPlayer.getText().toString());
                data.setIdNo(identification.getText().toString());

                AddressInTaxDetail taxAddress = new AddressInTaxDetail();
                taxAddress.setHomeno(edtHomeNo.getText().toString());
                taxAddress.setPostCode(edtPost.getText().toString());
                taxAddress.setSoy(edtSoy.getText().toString());
                taxAddress.setRoad(edtRoad.getText().toString());
                // The sub-district's district id goes into districtId and the district's amphur id
                // into amphurId. Each id is sent in string form; for example, 10 becomes "10".
                taxAddress.setDistrictId(String.valueOf(subDistrict.getDistrictId()));
                taxAddress.setProvinceId(String.valueOf(province.getProvinceId()));
                taxAddress.setAmphurId(String.valueOf(district.getAmphur_id()));

                ShippingInTaxDetail shipAddress = new ShippingInTaxDetail();
                shipAddress.setHomeno(edtHomeNoShip.getText().toString());
                shipAddress.setPostCode(edtPostShip.getText().toString());
                shipAddress.setSoy(edtSoyShip.getText().toString());
                shipAddress.setRoad(edtRoadShip.getText().toString());
                // Shipping ids come from the shipping spinners even after a checkbox copy. They
                // match the tax ids only while the copied positions stay selected.
                shipAddress.setDistrictId(String.valueOf(subDistrictShip.getDistrictId()));
                shipAddress.setProvinceId(String.valueOf(provinceShip.getProvinceId()));
                shipAddress.setAmphurId(String.valueOf(districtShip.getAmphur_id()));

                data.setAddress(taxAddress);
                data.setShipping(shipAddress);

                Intent intent = new Intent();
                // The serialized TaxDetail goes under this exact key, so the receiving side must
                // use the same string to read it.
                intent.putExtra("service.extra.DATA.add.tax.service",
                        toJson(data));
                setResult(Activity.RESULT_OK, intent);

                // The result is set before finishing, so the data is attached when the screen
                // closes.
                finish();
            }

        }
        }
        catch (Exception e){
            // A block left incomplete, such as a shipping spinner with no selection, is told to
            // the user and the form stays open.
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }



    }

    /**
     * Enables the confirm button (blue) only when the text fields checked below are non-blank
     * after trimming and all three tax-address spinners have a selection. Otherwise it disables
     * the button (gray). Tax spinner picks, watched text edits and checkbox clicks refresh the
     * state.
     */
    public void validateText (){
        // Checks run in order: name, ID, house number and soy, then the three spinners, then road
        // and post code. Any failing level sets the same gray, disabled state. For example, a soy
        // of "  " trims to empty and keeps the button gray.
        if (!edtTaxPlayer.getText().toString().trim().isEmpty()
                && !identification.getText().toString().trim().isEmpty()
                && !edtHomeNo.getText().toString().trim().isEmpty()
                && !edtSoy.getText().toString().trim().isEmpty()){
            // Province and district are tested by their selected content, and sub-district by its
            // selected object.
            if (spnProvince.getSelectedContent()!=null && spnDistrict.getSelectedContent()!=null && spnSubDistrict.getSelectedObject()!=null){
                if (!edtRoad.getText().toString().trim().isEmpty()
                        && !edtPost.getText().toString().trim().isEmpty()){
                    btnConfirmTax.setEnabled(true);
                    // getColor resolves the colour resource to an int, and each call replaces the
                    // button background with that flat colour.
                    btnConfirmTax.setBackgroundColor(context.getResources().getColor(R.color.blue));
                }
               else {
                  btnConfirmTax.setEnabled(false);
                  btnConfirmTax.setBackgroundColor(context.getResources().getColor(R.color.gray));
              }
            }

            else {
                btnConfirmTax.setEnabled(false);
                btnConfirmTax.setBackgroundColor(context.getResources().getColor(R.color.gray));
            }
        }
        else {
            btnConfirmTax.setEnabled(false);
            btnConfirmTax.setBackgroundColor(context.getResources().getColor(R.color.gray));
        }

    }
    /**
     * Re-runs validateText on each change to the watched fields and on tax sub-district picks.
     * Shipping road and post code have no watcher here, so edits to them alone do not update the
     * button.
     */
    private void manageText(){
        // Each watcher validates in onTextChanged, so the button updates on every keystroke,
        // including the setText calls made by the checkbox handler.
        edtHomeNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validateText();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtSoy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validateText();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Shipping fields are watched as well. validateText reads only tax-block fields, so for
        // unchanged tax input their edits give the same result.
        edtRoadShip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validateText();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtHomeNoShip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validateText();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtSoyShip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validateText();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtRoad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validateText();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // One watcher serves the name, ID and post code fields. It holds no state, so sharing it
        // behaves like three separate instances.
        TextWatcher revalidate = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validateText();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        edtTaxPlayer.addTextChangedListener(revalidate);
        identification.addTextChangedListener(revalidate);
        edtPost.addTextChangedListener(revalidate);

        // Only sub-district picks need a listener here. The province and district spinners get
        // theirs in setupProvince and setupDistrict, which also validate.
        spnSubDistrict.setListener(new CustomSpinner.CustomSpinnerListener() {
            @Override
            public void onItemSelected(String s, Object o) {
                validateText();
            }

            @Override
            public void onPerformClicked() {

            }
        });

    }

    /**
     * Provinces are fetched on every resume, so returning to the screen reloads the tax province
     * list and replaces both province listeners.
     */
    @Override
    public void onResume() {
        super.onResume();
        serviceRepository.provinceService(serviceResponseRepositoryCallback);
    }

    /**
     * Builds spinner entries that show the province name and carry the Province object, which the
     * listeners and confirm cast back. A null or empty list returns before anything changes,
     * leaving the spinners and spinnerProvice as they were.
     */
    private void setupProvince(GetProvinceServiceResponse response) {
        List<SpinnerContent> provinces = new ArrayList<>();
        List<Province> data = response.getData();
        if (data == null || data.size() == 0) return;
        for (Province province : data) {
            SpinnerContent spinnerContent = new SpinnerContent.Builder()
                    .setText(province.getProvinceName())
                    .setObject(province)
                    .create();
            provinces.add(spinnerContent);
        }
        spnProvince.setListener(new CustomSpinner.CustomSpinnerListener() {
            @Override
            public void onItemSelected(String s, Object o) {
                province = (Province) o;
                // Set before the request, so the asynchronous reply fills the tax district
                // spinner.
                mDistrict = spnDistrict;
                serviceRepository.districtService(province.getProvinceId(),
                        districtServiceResponseRepositoryCallback);
                validateText();

            }

            @Override
            public void onPerformClicked() {

            }
        });
        // Only the tax province spinner gets the list here. The shipping one receives a list only
        // through the checkbox copy.
        spnProvince.setSpinnerContents(provinces).invalidateView();
        spnProvinceShip.setListener(new CustomSpinner.CustomSpinnerListener() {
            @Override
            public void onItemSelected(String s, Object o) {
                if (!isSameAddress){
                    // Shares the province field with the tax spinner; sub-district requests read
                    // the province from their own block's spinner.
                    province = (Province) o;
                    // District replies now go to the shipping spinner until another province pick
                    // changes this.
                    mDistrict = spnDistrictShip;
                    serviceRepository.districtService(province.getProvinceId(),
                            districtServiceResponseRepositoryCallback);
                    isSameAddress = false;
                }

            }

            @Override
            public void onPerformClicked() {

            }
        });
        // Saved last, so the checkbox copies the list now shown in the tax spinner.
        spinnerProvice = provinces;
    }

    /**
     * Fills whichever spinner mDistrict names and attaches both district listeners again. District
     * requests are made only from province listeners, which set mDistrict first, so it is non-null
     * here.
     */
    private void setupDistrict(GetDistrictServiceResponse response) {
        List<SpinnerContent> districtList = new ArrayList<>();
        List<District> data = response.getData();
        if (data == null || data.size() == 0) return;
        for (District district : data) {
            SpinnerContent spinnerContent = new SpinnerContent.Builder()
                    .setText(district.getAmphur_name())
                    .setObject(district)
                    .create();
            districtList.add(spinnerContent);

        }
        spnDistrict.setListener(new CustomSpinner.CustomSpinnerListener() {
            @Override
            public void onItemSelected(String s, Object o) {
                district = (District) o;
                // Sub-district replies go to the tax spinner. The request pairs the province id
                // with this district's amphur id.
                mSubDistrict = spnSubDistrict;
                // Uses the province selected in the tax province spinner.
                serviceRepository.subDistrictService(((Province) spnProvince.getSelectedObject()).getProvinceId(),
                        district.getAmphur_id(),
                        subDistrictServiceResponseRepositoryCallback);
                validateText();
            }

            @Override
            public void onPerformClicked() {

            }
        });
        // Example: the user picks a tax province, then a shipping province before the first reply
        // arrives. mDistrict is then the shipping spinner, and both replies fill it.
        mDistrict.setSpinnerContents(districtList).invalidateView();

        spnDistrictShip.setListener(new CustomSpinner.CustomSpinnerListener() {
            @Override
            public void onItemSelected(String s, Object o) {
                // While the checkbox is set, picks on the copied shipping district do nothing, so
                // district and the shipping sub-district list stay as copied.
                if (!isSameAddress){
                    district = (District) o;
                    mSubDistrict = spnSubDistrictShip;
                    // The shipping province spinner holds entries only after a checkbox copy, so
                    // this reads a province that was copied from the tax block.
                    serviceRepository.subDistrictService(((Province) spnProvinceShip.getSelectedObject()).getProvinceId(),
                            district.getAmphur_id(),
                            subDistrictServiceResponseRepositoryCallback);
                    isSameAddress = false;
                }
            }

            @Override
            public void onPerformClicked() {

            }
        });
        // Only a tax-block response updates spinnerDis, so the checkbox never copies a shipping
        // list.
        if (mDistrict == spnDistrict) spinnerDis = districtList;

    }

    /**
     * Follows the district pattern for sub-districts: each entry shows the district name and
     * carries the SubDistrict. A district listener sets mSubDistrict before each request.
     */
    private void setupSupDistrict(GetSubDistrictServiceResponse response) {
        List<SpinnerContent> subDistricts = new ArrayList<>();
        List<SubDistrict> data = response.getData();
        // An empty reply leaves the previous list in place, so the target spinner can still show
        // sub-districts of an earlier district.
        if (data == null || data.size() == 0) return;
        for (SubDistrict subDistrict : data) {
            SpinnerContent spinnerContent = new SpinnerContent.Builder()
                    .setText(subDistrict.getDistrictName())
                    .setObject(subDistrict)
                    .create();
            subDistricts.add(spinnerContent);
        }
        mSubDistrict.setSpinnerContents(subDistricts).invalidateView();
        // As with districts, only tax-block lists are remembered for the checkbox copy.
        if (mSubDistrict == spnSubDistrict) spinnerSubDis = subDistricts;
    }

    /**
     * Province callback. A null success body is ignored, and any failure shows the generic error
     * dialog.
     */
    private RepositoryCallback<GetProvinceServiceResponse> serviceResponseRepositoryCallback = new RepositoryCallback<GetProvinceServiceResponse>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onSuccess(GetProvinceServiceResponse successResponse) {
            if (successResponse != null) setupProvince(successResponse);
        }

        @Override
        public void onPostExecute() {

        }

        @Override
        public void onFailure(Throwable throwable) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    };

    /**
     * The district and sub-district callbacks follow the same pattern, handing non-null bodies to
     * their setup methods.
     */
    private RepositoryCallback<GetDistrictServiceResponse> districtServiceResponseRepositoryCallback = new RepositoryCallback<GetDistrictServiceResponse>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onSuccess(GetDistrictServiceResponse successResponse) {
            if (successResponse != null) setupDistrict(successResponse);
        }

        @Override
        public void onPostExecute() {

        }

        @Override
        public void onFailure(Throwable throwable) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);

        }
    };

    private RepositoryCallback<GetSubDistrictServiceResponse> subDistrictServiceResponseRepositoryCallback = new RepositoryCallback<GetSubDistrictServiceResponse>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onSuccess(GetSubDistrictServiceResponse successResponse) {
            if (successResponse != null) setupSupDistrict(successResponse);
        }

        @Override
        public void onPostExecute() {

        }

        @Override
        public void onFailure(Throwable throwable) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    };
}
