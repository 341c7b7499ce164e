/*
 * Runs a step-by-step booking screen for one service. It reads the requested services and the
 * term/package JSON from the host intent, shows them in a RecyclerView through
 * BookingServiceAdapter, and adds date-time, location and price sections to the shared serviceItem
 * list as the adapter reports each step through its onSetStep callbacks. All server calls go
 * through one ServiceRepository, and each request type has its own RepositoryCallback field whose
 * onSuccess starts the next step, such as upcoming days then holidays, or create order then
 * payment then the success screen. Results from the activities it starts (location picker,
 * add-service screen, card screen, tax invoice form) come back through onActivityResult and are
 * routed by request code. Checkout runs in a fixed order: fetch cards, pick a card, pass the
 * password dialog, create the order from the adapter's selections and the chosen address, then pay
 * the returned order id.
 */
package th.co.elvebex.myservice.app.bookingservice.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applandeo.materialcalendarview.EventDay;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import th.co.fenlanor.myliving.app.profile.card.card.activity.CardActivity;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.dialog.card.view.CardListDialog;
import th.co.fenlanor.myliving.components.dialog.password.view.SecurePasswordDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.card.CardList;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.bookingservice.fragment.adapter.BookingServiceAdapter;
import th.co.elvebex.myservice.app.bookingservice.mapping.LinkMappingAddress;
import th.co.elvebex.myservice.app.bookingservice.mapping.LinkMappingCreateOrder;
import th.co.elvebex.myservice.app.bookingservice.success.activity.PaymentServiceSuccessActivity;
import th.co.elvebex.myservice.app.bookingservice.tax.activity.TaxInvoiceServiceActivity;
import th.co.elvebex.myservice.app.location.activity.LocationHelperActivity;
import th.co.elvebex.myservice.app.location.fragment.LocationHelperFragment;
import th.co.elvebex.myservice.app.location.model.LinkLocation;
import th.co.elvebex.myservice.app.requestservice.activity.RequestServiceActivity;
import th.co.elvebex.myservice.manager.http.api.ServiceRepository;
import th.co.elvebex.myservice.manager.http.listener.RepositoryCallback;
import th.co.elvebex.myservice.permission.AppLocationPermission;
import th.co.elvebex.myservice.permission.AppRuntimePermission;
import th.co.elvebex.myservice.pojo.dao.address.Address;
import th.co.elvebex.myservice.pojo.dao.bookingservice.DateTimeAfterUse;
import th.co.elvebex.myservice.pojo.dao.bookingservice.MainRequestServiceModel;
import th.co.elvebex.myservice.pojo.dao.bookingservice.ModelObject;
import th.co.elvebex.myservice.pojo.dao.bookingservice.Promotion;
import th.co.elvebex.myservice.pojo.dao.bookingservice.PromotionServiceModel;
import th.co.elvebex.myservice.pojo.dao.bookingservice.TimeOrder;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.AddressInTaxDetail;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.AddressTax;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.CreateOrder;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.Customer;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.PaymentService;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.Price;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.PromotionDetail;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.ShippingInTaxDetail;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.TaxDetail;
import th.co.elvebex.myservice.pojo.dao.termandpackage.PackageList;
import th.co.elvebex.myservice.pojo.dao.termandpackage.TermAndPackage;
import th.co.elvebex.myservice.pojo.dao.upcomingandholiday.ListHoliday;
import th.co.elvebex.myservice.pojo.dao.upcomingandholiday.ListUpcoming;
import th.co.elvebex.myservice.pojo.response.GetAddressDateResponse;
import th.co.elvebex.myservice.pojo.response.GetAddressEdDateResponse;
import th.co.elvebex.myservice.pojo.response.GetCardDataResponse;
import th.co.elvebex.myservice.pojo.response.GetHolidayDateResponse;
import th.co.elvebex.myservice.pojo.response.GetOrderedDataResponse;
import th.co.elvebex.myservice.pojo.response.GetPaymentResponse;
import th.co.elvebex.myservice.pojo.response.GetPromotionServiceResponse;
import th.co.elvebex.myservice.pojo.response.GetUpCommingResponse;
import th.co.elvebex.myservice.pojo.response.GetValidateAddressResponse;
import th.co.elvebex.myservice.utilities.AppIntent;

/**
 * Implements the adapter's step callbacks and the card dialog listener, so both
 * BookingServiceAdapter and CardListDialog call straight back into this fragment.
 */
public class BookingServiceFragment extends BaseFragment implements BookingServiceAdapter.onSetStep, CardListDialog.CardListDialogListener {
    public static final String TAG = BookingServiceFragment.class.getSimpleName();
    private BookingServiceAdapter bookingServiceAdapter;
    /**
     * Bound by ButterKnife in initInstances, so it is null before onCreateView runs.
     */
    @BindView(R.id.layout_action_bar)
    MyActionBar actionBar;
    @BindView(R.id.rv_request_service)
    RecyclerView rvRequestService;

    /**
     * Only ever set to true, by onRequireInvoice; onActivityResult reads it on a cancelled result
     * to untick the tax checkbox.
     */
    private boolean mEnableLocation;
    /**
     * Currently chosen address, set from the location picker result or from
     * onUpdatePositionAddress; the validation call and the order both read it.
     */
    private Address address;
    private AddressTax addressTax;
    /**
     * Result of the last successful promotion check, or null after a check that did not return
     * status 200.
     */
    private Promotion promotion;
    /**
     * Mapped form of address, held between the validateAddress request and its callback, which
     * passes it to selectAddress.
     */
    private LinkLocation linkLocation;
    private PackageList packageList;
    private th.co.elvebex.myservice.pojo.dao.termandpackage.Package aPackage;
    /**
     * Section list shared with the adapter; the date-time, location and price sections are
     * appended to it as the user moves through the steps.
     */
    private List<MainRequestServiceModel> serviceItem;
    /**
     * The date-time section is reused on every date change, so its section type and chosen value
     * stay in one object.
     */
    private MainRequestServiceModel calendar = new MainRequestServiceModel();
    /**
     * Replaced with a fresh instance each time a date is confirmed, then filled in by
     * selectAddress once an address passes validation.
     */
    private MainRequestServiceModel location = new MainRequestServiceModel();
    /**
     * Replaced with a fresh instance on every call to setSectionPrice.
     */
    private MainRequestServiceModel price = new MainRequestServiceModel();
    /**
     * The service model last passed to onPromotion; isCheckPromotion writes the discount result
     * into it.
     */
    private MainRequestServiceModel model = new MainRequestServiceModel();

    private ServiceRepository serviceRepository;
    private TermAndPackage termAndPackage;
    /**
     * JSON list of requested services from the intent; an empty string skips the adapter and
     * calendar setup.
     */
    private String mainRequest;
    private String data;
    /**
     * Today's date as year-month-day without zero padding, sent to both the upcoming and the
     * holiday requests.
     */
    private String date;
    private String image;
    private String mPromotion;
    /**
     * Current day, month (1-based) and year, filled by onCallCalendar.
     */
    private int cDay;
    private int cMonth;
    private int cYear;
    private int amount;

    /**
     * Upcoming bookings from the server; each successful response is appended to it, not swapped
     * in.
     */
    private List<ListUpcoming> upcommingServiceList = new ArrayList<>();
    private List<EventDay> events = new ArrayList<>();
    private List<Calendar> calendarsUpcoming = new ArrayList<>();
    private List<ListHoliday> listHolidays = new ArrayList<>();
    /**
     * Token of the card picked in onCardSelected, sent later by payment.
     */
    private String cardToken;

    /**
     * Guard that stops a second edit screen from opening while one is in progress; cleared on a
     * location result, on a cancelled result or when permission is refused.
     */
    private boolean mEnableLocationEdit = false;
    /**
     * Tax invoice data returned by the tax form; when non-null the order is sent with tax
     * included.
     */
    private TaxDetail mTaxDetail;
    private LocationHelperFragment locationHelperFragment = new LocationHelperFragment();

    public BookingServiceFragment() {
    }

    /**
     * Arguments are left empty because initInstances reads all of its input from the host
     * activity's intent.
     */
    public static BookingServiceFragment newInstance() {
        BookingServiceFragment fragment = new BookingServiceFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_service, container, false);
        initInstances(view);
        return view;
    }

    @SuppressWarnings("ConstantConditions")
    private void initInstances(View rootView) {
        // Must run first, because the action bar and the RecyclerView used below are only assigned
        // by this bind.
        ButterKnife.bind(this, rootView);
        actionBar.setActivity(getActivity());

        serviceItem = new ArrayList<>();
        serviceRepository = new ServiceRepository();

        // The data extra must be present, since isEmpty is called on it below; the term extra must
        // parse to a TermAndPackage with service details, because the title is read from it
        // straight away.
        mainRequest = getIntent().getStringExtra("service.extra.DATA");
        data = getIntent().getStringExtra("service.extra.DATA.term");
        image = getIntent().getStringExtra("image");
        amount = getIntent().getIntExtra("amount", 0);
        termAndPackage = fromJson(data, TermAndPackage.class);

        actionBar.setTitle(termAndPackage.getServiceDetail().getServiceName());

        // With an empty request list no adapter is created and the calendar data is never loaded.
        if (!mainRequest.isEmpty()) {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<ArrayList<MainRequestServiceModel>>() {
            }.getType();
            // The date-time section is marked and appended after the deserialized services, so the
            // date picker row comes right after them.
            calendar.setSection(BookingServiceAdapter.TYPE_DATETIME);
            serviceItem = gson.fromJson(mainRequest, type);
            serviceItem.add(calendar);
            // The adapter is built only for a non-empty list; it gets the sections, the term
            // package and this fragment as its step listener.
            if (serviceItem != null && serviceItem.size() != 0) {
                bookingServiceAdapter = new BookingServiceAdapter(getActivity());
                bookingServiceAdapter.setCustomerService(serviceItem);
                bookingServiceAdapter.setTermPackage(termAndPackage);
                bookingServiceAdapter.setOnSetStep(this);
                rvRequestService.setAdapter(bookingServiceAdapter);
                rvRequestService.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
            // Starts the calendar chain: upcoming bookings first, then holidays once they succeed.
            onCallCalendar();
        }

    }

    /**
     * Builds today's date string and requests upcoming bookings. Calendar.MONTH is zero-based, so
     * the 5th of the third month gives cMonth 3 and a date ending in -3-5, with no zero padding.
     */
    public void onCallCalendar() {
        Calendar calendar = Calendar.getInstance();

        cDay = calendar.get(Calendar.DAY_OF_MONTH);
        cMonth = calendar.get(Calendar.MONTH) + 1;
        cYear = calendar.get(Calendar.YEAR);

        date = cYear + "-" + cMonth + "-" + cDay;

        serviceRepository.upcomingService(date, mOnUpCommingCallback);
    }

    /**
     * Second call in the calendar chain; setupUpcoming starts it, and a non-null reply hands the
     * holidays to the adapter.
     */
    private RepositoryCallback<GetHolidayDateResponse> mOnHolidayCallback = new RepositoryCallback<GetHolidayDateResponse>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onSuccess(GetHolidayDateResponse response) {
            if (response != null) {
                setupCalendarHoliday(response);
            }
        }

        // Every callback's failure shows the same generic error alert; no step is retried.
        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPostExecute() {
        }
    };

    /**
     * First call in the calendar chain; a non-null reply stores the upcoming days and then
     * requests holidays.
     */
    private RepositoryCallback<GetUpCommingResponse> mOnUpCommingCallback = new RepositoryCallback<GetUpCommingResponse>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onSuccess(GetUpCommingResponse response) {
            if (response != null) {
                setupUpcoming(response);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPostExecute() {

        }
    };

    /**
     * Refreshes the adapter's address list. It is triggered after a date is set, after the
     * location picker or edit screen returns, and after a delete succeeds.
     */
    private RepositoryCallback<GetAddressDateResponse> addressDateResponseRepositoryCallback = new RepositoryCallback<GetAddressDateResponse>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onSuccess(GetAddressDateResponse response) {
            if (response != null) {
                setupAddressList(response);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPostExecute() {

        }
    };

    /**
     * After a delete succeeds, the whole address list is fetched again rather than the item being
     * removed on the device.
     */
    private RepositoryCallback<GetAddressEdDateResponse> deleteAddressResponseRepositoryCallback = new RepositoryCallback<GetAddressEdDateResponse>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onSuccess(GetAddressEdDateResponse response) {
            if (response != null) {
                serviceRepository.addressListService(addressDateResponseRepositoryCallback);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPostExecute() {

        }
    };

    /**
     * Hands the promotion check result to isCheckPromotion, which updates the stored model and the
     * adapter's discount.
     */
    private RepositoryCallback<GetPromotionServiceResponse> checkPromotionResponseRepositoryCallback = new RepositoryCallback<GetPromotionServiceResponse>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onSuccess(GetPromotionServiceResponse response) {
            if (response != null) {
                isCheckPromotion(response);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPostExecute() {

        }
    };

    /**
     * An empty card list leads to the add-card prompt; otherwise the user picks from the list. The
     * response data is expected to be non-null.
     */
    private RepositoryCallback<GetCardDataResponse> cardDataResponseRepositoryCallback = new RepositoryCallback<GetCardDataResponse>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onSuccess(GetCardDataResponse response) {
            if (response != null) {
                if (response.getData().getCardList().size() == 0) {
                    showNoCardDialog();
                } else {
                    showCardListDialog(response.getData().getCardList());
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPostExecute() {

        }
    };

    /**
     * Passes the new order id straight to payment, which sends nothing when the id is 0.
     */
    private RepositoryCallback<GetOrderedDataResponse> createOrderResponseRepositoryCallback = new RepositoryCallback<GetOrderedDataResponse>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onSuccess(GetOrderedDataResponse response) {
            if (response != null) {
                payment(response.getData().getService_order_id());
            }
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPostExecute() {

        }
    };

    /**
     * Any non-null payment reply counts as success and moves to the success screen.
     */
    private RepositoryCallback<GetPaymentResponse> paymentResponseRepositoryCallback = new RepositoryCallback<GetPaymentResponse>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onSuccess(GetPaymentResponse response) {
            if (response != null) {
                paymentSuccess();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPostExecute() {

        }
    };

    /**
     * Only an address the server accepts for this service becomes the selected location; otherwise
     * a not-supported message is shown and the booking stays on the location step.
     */
    private RepositoryCallback<GetValidateAddressResponse> validateAddressCallback = new RepositoryCallback<GetValidateAddressResponse>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onSuccess(GetValidateAddressResponse response) {
            if (response != null) {
                if (response.getData().isIs_validate()) {
                    // linkLocation was stored by onSetClickLocation just before the validation
                    // request.
                    selectAddress(linkLocation);
                } else {
                    MyAlertDialog.newInstance()
                            .setTitle("")
                            .setContent(getString(R.string.text_item_location_service_not_support))
                            .show(getFragmentManager(), MyAlertDialog.TAG);
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog.newInstance()
                    .setTitle("")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPostExecute() {

        }
    };

    /**
     * Any result that is not RESULT_OK only resets the edit guard and, if an invoice was
     * requested, the tax checkbox and the tax detail.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes each OK result by request code; every path that reads extras depends on the
        // started activity having put them under these keys.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppIntent.REQUEST_LOCATION) {
                try {
                    // The same location JSON is parsed twice, once as a LinkLocation and once as
                    // an Address. address is replaced only when the first parse gives a non-null
                    // result, and the address list is reloaded either way.
                    String json = data.getStringExtra("service.extra.DATA.location");
                    LinkLocation location = fromJson(json, LinkLocation.class);
                    Address getAddress = fromJson(json, Address.class);
                    if (location != null) {
                        address = getAddress;
                    }
                    serviceRepository.addressListService(addressDateResponseRepositoryCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == AppIntent.SET_LOCATION) {
                // Clears the edit guard so onEditAddress can open the edit screen again.
                mEnableLocationEdit = false;
                serviceRepository.addressListService(addressDateResponseRepositoryCallback);
            } else if (requestCode == AppIntent.ADD_SERVICE) {
                try {
                    // The add-service screen returns two JSON extras, a PackageList and a Package,
                    // and both are passed on to the adapter.
                    String json = data.getStringExtra("service.extra.DATA.add.service");
                    String json2 = data.getStringExtra("service.extra.DATA.add.service.package");
                    packageList = fromJson(json, PackageList.class);
                    aPackage = fromJson(json2, th.co.elvebex.myservice.pojo.dao.termandpackage.Package.class);
                    addService(aPackage, packageList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 102) {
                // Request code used by navigateToCreateCardPage; cards are fetched again so the
                // selection dialog reopens with the new card.
                serviceRepository.cardDataService(cardDataResponseRepositoryCallback);
            } else if (requestCode == AppIntent.REQUEST_TAX) {
                String json = data.getStringExtra("service.extra.DATA.add.tax.service");
                // Stored for onCardSelected, which switches the order to tax-included whenever
                // this is non-null.
                mTaxDetail = fromJson(json, TaxDetail.class);
            }
        } else {
            // A cancelled screen always frees the edit guard; once invoice mode has been used, any
            // cancellation also clears the tax data and unticks the checkbox.
            mEnableLocationEdit = false;
            if (mEnableLocation) {
                mTaxDetail = null;
                bookingServiceAdapter.setCheckBoxTax(false);
            }
        }

    }

    /**
     * Saves the chosen date and time in the reused date-time section, loads addresses for the next
     * step, and appends a fresh location section. Each call appends another one; earlier ones are
     * removed through onChangeDateTimeSuccess.
     */
    @Override
    public void onSetDateTimeSuccess(String timeUse, Calendar calendarUse) {
        DateTimeAfterUse dateTime = new DateTimeAfterUse();
        dateTime.setCalendar(calendarUse);
        dateTime.setTime(timeUse);
        calendar.setSection(BookingServiceAdapter.TYPE_DATETIME);
        calendar.setDatetime(true);
        calendar.setDateTimeAfterUse(dateTime);
        serviceRepository.addressListService(addressDateResponseRepositoryCallback);

        location = new MainRequestServiceModel();
        location.setSection(BookingServiceAdapter.TYPE_LOCATION);
        serviceItem.add(location);
        bookingServiceAdapter.setCustomerService(serviceItem);
        bookingServiceAdapter.onUnSelect();
        bookingServiceAdapter.notifyDataSetChanged();
    }

    /**
     * Collects every section whose type is greater than TYPE_DATETIME and passes them, with the
     * date-time section and 5, to the adapter's onRemoveDateTime so the later steps are reset.
     */
    @Override
    public void onChangeDateTimeSuccess() {
        List<MainRequestServiceModel> list = new ArrayList<>();
        calendar.setSection(BookingServiceAdapter.TYPE_DATETIME);
        for (MainRequestServiceModel model : bookingServiceAdapter.getService()) {
            if (model.getSection() > BookingServiceAdapter.TYPE_DATETIME) {
                list.add(model);
            }
        }
        bookingServiceAdapter.onRemoveDateTime(list, calendar, 5);
        bookingServiceAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the location picker only after location permission is granted; a refusal only shows a
     * toast.
     */
    @Override
    public void onClickLocation() {
        AppLocationPermission.checkPermission(getActivity(), new AppRuntimePermission.Callback() {
            @Override
            public void permissionGranted() {
                Intent intent = new Intent(getActivity(), LocationHelperActivity.class);
                startActivityForResult(intent, AppIntent.REQUEST_LOCATION);
            }

            @Override
            public void permissionRefused() {
                Toast.makeText(getActivity(), R.string.require_location_permission, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Does nothing until an address is chosen. Otherwise the server checks the service id against
     * the address's amphur id, and validateAddressCallback selects the address only if it passes.
     */
    @Override
    public void onSetClickLocation() {
        if (address != null) {
            linkLocation = LinkMappingAddress.mappingAddress(address);
            serviceRepository.validateAddress(termAndPackage.getServiceDetail().getServiceId(), String.valueOf(address.getAmphurId()), validateAddressCallback);
        }
    }

    /**
     * Records the tapped address as the current one and tells the adapter which row is selected.
     */
    @Override
    public void onUpdatePositionAddress(Address address, int position) {
        this.address = address;
        bookingServiceAdapter.updatePosition(position);
        bookingServiceAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes only after the user confirms; the dialog also enables a negative button that does
     * nothing.
     */
    @Override
    public void onDeleteAddress(Address address) {
        if (address != null) {
            MyAlertDialog.newInstance()
                    .setTitle("ยืนยัน")
                    .setContent("คุณต้องการลบที่อยู่ใช่หรือไม่?")
                    .setPositiveListener(() -> {
                        LinkLocation location1 = LinkMappingAddress.mappingAddress(address);
                        serviceRepository.deleteAddressService(location1, address.getAddressId(), deleteAddressResponseRepositoryCallback);
                    })
                    .setNegativeEnable(true)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    /**
     * The guard is set before the permission check, so taps made while it runs are ignored. The
     * address goes to the edit screen as JSON together with its id and the set-location mode.
     * Exceptions are swallowed.
     */
    @Override
    public void onEditAddress(Address address) {
        try {
            if (!mEnableLocationEdit) {
                mEnableLocationEdit = true;
                AppLocationPermission.checkPermission(getActivity(), new AppRuntimePermission.Callback() {
                    @Override
                    public void permissionGranted() {
                        Intent intent = new Intent(getActivity(), LocationHelperActivity.class);
                        intent.putExtra("service.extra.DATA.set.location", BaseFragment.toJson(address));
                        intent.putExtra("service.extra.DATA.set.mode.location", LocationHelperFragment.VALUE_SET_LOCATION);
                        intent.putExtra("service.extra.DATA.address.id", address.getAddressId());
                        startActivityForResult(intent, AppIntent.SET_LOCATION);
                    }

                    @Override
                    public void permissionRefused() {
                        mEnableLocationEdit = false;
                        Toast.makeText(getActivity(), R.string.require_location_permission, Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Keeps the code and model so that isCheckPromotion and onRemoveService can reuse them later.
     */
    @Override
    public void onPromotion(String promotion, MainRequestServiceModel service) {
        mPromotion = promotion;
        model = service;
        onUpdatePromotion(service, promotion);
    }

    /**
     * Builds the promotion request from the model's packages. Each package's total is its price
     * times its quantity when the quantity is above 0, and just its price otherwise: price 500
     * with quantity 3 gives 1500, and quantity 0 gives 500. Any exception is swallowed and no
     * request is sent.
     */
    public void onUpdatePromotion(MainRequestServiceModel service, String promotion) {
        List<ModelObject> list = new ArrayList<>();
        try {
            PromotionServiceModel model = new PromotionServiceModel();
            model.setPromocode(promotion);
            if (service.getItemServiceList() != null && service.getItemServiceList().size() > 0) {
                for (PackageList list1 : service.getItemServiceList()) {
                    // Set inside the loop, so the request carries the service id of the last
                    // package in the list.
                    model.setService_id(String.valueOf(list1.getServiceId()));
                    ModelObject object = new ModelObject();
                    object.setS_package_id(String.valueOf(list1.getsPackageId()));
                    if (list1.getValue() > 0) {
                        object.setTotal_amount(list1.getsPackagePrice() * list1.getValue());
                    } else {
                        object.setTotal_amount(list1.getsPackagePrice());
                    }
                    list.add(object);
                }
            } else {
                // With no service list, the single package is round-tripped through JSON to read
                // it as a PackageList.
                String item = toJson(service.getItemPackage());
                Gson gson = new Gson();
                PackageList list1 = gson.fromJson(item, PackageList.class);
                model.setService_id(String.valueOf(list1.getServiceId()));
                ModelObject object = new ModelObject();
                object.setS_package_id(String.valueOf(list1.getsPackageId()));
                if (list1.getValue() > 0) {
                    object.setTotal_amount(list1.getsPackagePrice() * list1.getValue());
                } else {
                    object.setTotal_amount(list1.getsPackagePrice());
                }
                list.add(object);
            }
            model.setPackages(list);
            serviceRepository.checkPromotionService(model, checkPromotionResponseRepositoryCallback);
        } catch (Exception e) {

        }
    }

    /**
     * Same reset as the date change, one step later: sections after TYPE_LOCATION are passed with
     * the location section and 6 to the adapter's onRemoveLocation.
     */
    @Override
    public void onChangeAddress() {
        List<MainRequestServiceModel> list = new ArrayList<>();
        location.setSection(BookingServiceAdapter.TYPE_LOCATION);
        for (MainRequestServiceModel model : bookingServiceAdapter.getService()) {
            if (model.getSection() > BookingServiceAdapter.TYPE_LOCATION) {
                list.add(model);
            }
        }
        bookingServiceAdapter.onRemoveLocation(list, location, 6);
        bookingServiceAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the request screen with the term data and type 1; the chosen package comes back under
     * ADD_SERVICE.
     */
    @Override
    public void onAddService() {
        if (termAndPackage != null) {
            try {
                Intent intent = new Intent(getActivity(), RequestServiceActivity.class);
                intent.putExtra("service.extra.DATA", BaseFragment.toJson(termAndPackage));
                intent.putExtra("type", 1);
                startActivityForResult(intent, AppIntent.ADD_SERVICE);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onReadyToRemove() {
        // Switches the adapter into remove mode; onCancelRemove switches it back.
        bookingServiceAdapter.openAndRemoveService(true);
    }

    /**
     * After the user confirms, the package is removed and the promotion is checked again with the
     * stored code against the adapter's updated price model, so the discount follows the remaining
     * packages.
     */
    @Override
    public void onRemoveService() {
        MyAlertDialog.newInstance()
                .setContent("คุณต้องการลบแพ็กเกจนี้?")
                .setPositiveListener(() -> {
                    bookingServiceAdapter.removeCategoryService();
                    onUpdatePromotion(bookingServiceAdapter.getPricePromotion(), mPromotion);
                })
                .setPositiveText("ใช่")
                .setNegativeText("ไม่")
                .setNegativeEnable(true)
                .show(getFragmentManager(), MyAlertDialog.TAG);
    }

    @Override
    public void onCancelRemove() {
        bookingServiceAdapter.openAndRemoveService(false);
    }

    @Override
    public void onSelectedToRemove(int position) {
        // Position 0 is ignored and never marked for removal.
        if (position != 0)
            bookingServiceAdapter.updatePositionCategory(position);
    }

    /**
     * Checkout starts by fetching the saved cards; the card callback then shows the picker or the
     * add-card prompt.
     */
    @Override
    public void onCreateOrder() {
        serviceRepository.cardDataService(cardDataResponseRepositoryCallback);
        playDefaultTransition();
    }

    /**
     * Ticking opens the tax form, whose result fills mTaxDetail; unticking drops any saved tax
     * data. Either way invoice mode is flagged for the cancel handling in onActivityResult.
     */
    @Override
    public void onRequireInvoice(boolean enable) {
        mEnableLocation = true;
        if (enable) {
            startActivityForResult(new Intent(getActivity(), TaxInvoiceServiceActivity.class), AppIntent.REQUEST_TAX);
        } else {
            mTaxDetail = null;
        }
    }

    @Override
    public void onAddNewCard() {
        navigateToCreateCardPage(102);
    }

    /**
     * Keeps the card token for payment and stores the card in the session, then asks for the
     * password. The dialog flag depends on whether a PIN code exists, and the order is built only
     * after the password succeeds.
     */
    @Override
    public void onCardSelected(CardList cardList) {
        if (cardList != null) {

            cardToken = cardList.getTokenCustomerId();
            AppSession.getInstance().setPaymentCard(cardList);

            if (getFragmentManager() != null) {
                SecurePasswordDialog.newInstance()
                        .setFlag(AppSession.getInstance().hasPinCode() ? 109 : 100)
                        .setListener(new SecurePasswordDialog.SecurePasswordListener() {
                            @Override
                            public void onSuccess() {
                                // The loading overlay stays up until paymentSuccess dismisses it.
                                showLoadingIntermediate();

                                try {
                                    CreateOrder order = new CreateOrder();
                                    // The order items come from the category list when it is
                                    // non-empty, otherwise from the single selected package.
                                    if (bookingServiceAdapter.getCategoryService().size() != 0) {
                                        order.setItem(LinkMappingCreateOrder.mappingPackage(bookingServiceAdapter.getCategoryService()));
                                    } else {
                                        order.setItem(LinkMappingCreateOrder.mappingPackageItem(bookingServiceAdapter.getPackageService()));
                                    }
                                    order.setPaymentType("1");
                                    // address must be set by this point; any exception in this
                                    // block is printed and no order is sent.
                                    order.setAddressId(String.valueOf(address.getAddressId()));

                                    // Without invoice data, the tax detail is still filled from
                                    // the booking address for both billing and shipping, with a
                                    // blank id number and name.
                                    TaxDetail detail = new TaxDetail();
                                    if (mTaxDetail != null) {
                                        order.setTaxIncluded(true);
                                        order.setTaxDetail(mTaxDetail);
                                    } else {
                                        order.setTaxIncluded(false);
                                        AddressInTaxDetail taxDetail = LinkMappingCreateOrder.mapping(address);
                                        ShippingInTaxDetail shippingInTaxDetail = LinkMappingCreateOrder.mappingShip(address);
                                        detail.setIdNo("");
                                        detail.setName("");
                                        detail.setAddress(taxDetail);
                                        detail.setShipping(shippingInTaxDetail);
                                        order.setTaxDetail(detail);
                                    }

                                    order.setServiceId(termAndPackage.getServiceDetail().getServiceId());
                                    order.setModuleId(String.valueOf(termAndPackage.getServiceDetail().getModuleId()));

                                    TimeOrder dateTime = bookingServiceAdapter.getDateTime();
                                    String date = dateTime.getDate();
                                    // The booking date is sent as the adapter's date and time
                                    // joined by one space.
                                    order.setBookingDate(date + " " + dateTime.getTime());

                                    PromotionDetail detail1 = new PromotionDetail();
                                    Price price = bookingServiceAdapter.getPrice();
                                    // Totals come from the adapter in both branches; only a valid
                                    // stored promotion adds its id, the entered code and its
                                    // discount, and otherwise the promotion fields are sent as
                                    // empty strings.
                                    if (promotion != null && promotion.isIs_valid()) {
                                        if (promotion.isIs_valid()) {
                                            order.setPromotionIncluded(true);
                                            order.setTotalPrice(price.getTotal());
                                            order.setPackagePrice(price.getPrice());
                                            detail1.setPromocodeId(String.valueOf(promotion.getPromocode_id()));
                                            detail1.setPromocode(mPromotion);
                                            detail1.setDiscountPrice(String.valueOf(promotion.getDiscount_price()));
                                        }
                                    } else {
                                        order.setPromotionIncluded(false);
                                        order.setTotalPrice(price.getTotal());
                                        order.setPackagePrice(price.getPrice());
                                        detail1.setPromocodeId("");
                                        detail1.setPromocode("");
                                        detail1.setDiscountPrice("");
                                    }
                                    order.setPromotion(detail1);

                                    // The customer name comes from the session, not from the
                                    // address.
                                    Customer customer = new Customer();
                                    customer.setMemberFirstname(AppSession.getInstance().getFirstName());
                                    customer.setMemberLastname(AppSession.getInstance().getLastName());
                                    order.setCustomer(customer);

                                    Log.e("test", new Gson().toJson(order));

                                    serviceRepository.createOrderService(order, createOrderResponseRepositoryCallback);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onDismiss() {
                                hideSoftInputKeyboard();
                            }
                        })
                        .show(getFragmentManager(), SecurePasswordDialog.TAG);
                // The session is flagged as showing the password dialog right after the dialog is
                // shown.
                AppSession.getInstance().setShowPasswordDialog(true);
            }
        }
    }

    /**
     * Pays the adapter's current total for the created order. An order id of 0 sends nothing. The
     * reference fields are blank, and the detail text is a fixed prefix followed by the service
     * name.
     */
    public void payment(int order_id) {
        if (order_id != 0) {
            Price price = bookingServiceAdapter.getPrice();
            PaymentService service = new PaymentService();
            service.setAmount(price.getTotal());
            service.setRefDetail1("");
            service.setRefDetail2("");
            service.setRefDetail3("");
            service.setRefDetail4("");
            service.setRefDetail5("");
            service.setCustomerName(AppSession.getInstance().getFirstName());
            service.setCustomerEmail(AppSession.getInstance().getEmail());
            service.setDetail("ค่าบริการ" + termAndPackage.getServiceDetail().getServiceName());
            service.setCardToken(cardToken);
            service.setServiceOrderId(String.valueOf(order_id));
            serviceRepository.paymentService(service, paymentResponseRepositoryCallback);
        }
    }

    /**
     * Starts the success screen with the service image and then closes this screen.
     */
    public void paymentSuccess() {
        dismissLoadingIntermediate();
        Intent intent = new Intent(getActivity(), PaymentServiceSuccessActivity.class);
        intent.putExtra("image", image);
        startActivity(intent);
        finishWithDefaultTransition();
    }

    /**
     * The loading overlay is dismissed first; both card dialogs are shown only while a fragment
     * manager is available.
     */
    public void showCardListDialog(List<CardList> cardLists) {
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            CardListDialog.newInstance()
                    .setCardList(cardLists)
                    .setListener(this)
                    .show(getFragmentManager(), CardListDialog.TAG);
        }
    }

    public void showNoCardDialog() {
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle(getString(R.string.fragment_service_bill_alert_dialog_title_no_card))
                    .setContent(getString(R.string.fragment_service_bill_alert_dialog_content_no_card))
                    .setPositiveListener(() -> navigateToCreateCardPage(102))
                    .setNegativeEnable(true)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    /**
     * Opens the card screen in mode 100; the caller's request code returns through
     * onActivityResult.
     */
    private void navigateToCreateCardPage(int requestCode) {
        Intent intent = new Intent(getContext(), CardActivity.class);
        intent.putExtra("mode", 100);
        startActivityForResult(intent, requestCode);
    }

    private void addService(th.co.elvebex.myservice.pojo.dao.termandpackage.Package aPackage, PackageList packageList) {
        bookingServiceAdapter.addService(aPackage, packageList, rvRequestService);
    }

    /**
     * Marks the validated address as the used location and then appends a price section, so the
     * price step appears only after validation.
     */
    private void selectAddress(LinkLocation location) {
        this.location.setSection(BookingServiceAdapter.TYPE_LOCATION);
        this.location.setAddressUse(location);
        this.location.setLocation(true);
        bookingServiceAdapter.setLocationUse(this.location);
        setSectionPrice();
    }

    /**
     * The adapter is null when the intent carried an empty request list, and then the addresses
     * are dropped.
     */
    public void setupAddressList(GetAddressDateResponse response) {
        if (bookingServiceAdapter != null) {
            bookingServiceAdapter.setAddressList(response.getData().getAddressList());
        }
    }

    /**
     * Keeps the previous holiday list when the reply has none, and redraws the adapter either way.
     */
    public void setupCalendarHoliday(GetHolidayDateResponse response) {
        if (response.getData().getListHolidays() != null) {
            listHolidays = response.getData().getListHolidays();
        }
        bookingServiceAdapter.setCalendarsList(listHolidays);
        bookingServiceAdapter.notifyDataSetChanged();
    }

    /**
     * Upcoming days are appended and passed to the adapter, and only then are holidays requested
     * with the same date.
     */
    public void setupUpcoming(GetUpCommingResponse response) {
        if (response.getData().getUpcomming() != null) {
            upcommingServiceList.addAll(response.getData().getUpcomming());
        }
        bookingServiceAdapter.setEventDays(upcommingServiceList);
        serviceRepository.holidayService(date, mOnHolidayCallback);
    }

    /**
     * Builds a new price section from the category list, or from the single package when that list
     * is empty, and appends it. Every call adds another price section.
     */
    public void setSectionPrice() {
        price = new MainRequestServiceModel();
        if (bookingServiceAdapter.getCategoryService().size() != 0) {
            price.setItemServiceList(bookingServiceAdapter.getCategoryService());
        } else {
            price.setItemPackage(bookingServiceAdapter.getPackageService());
        }
        price.setSection(BookingServiceAdapter.TYPE_PRICE);
        price.setItemService(termAndPackage);
        serviceItem.add(price);
        bookingServiceAdapter.notifyDataSetChanged();
    }

    /**
     * Status 200 stores the promotion and its discount; any other status clears them and sets the
     * discount to 0.0. The result goes into the model last stored by onPromotion, even when
     * onRemoveService started the check.
     */
    public void isCheckPromotion(GetPromotionServiceResponse response) {
        if (response.getStatus_code() == 200) {
            promotion = response.getData();
            model.setDiscount(response.getData().getDiscount_price());
            model.setPromotion(true);
        } else {
            promotion = null;
            model.setPromotion(false);
            model.setDiscount(0.0);
        }
        bookingServiceAdapter.setPriceDiscount(model);
    }
}
