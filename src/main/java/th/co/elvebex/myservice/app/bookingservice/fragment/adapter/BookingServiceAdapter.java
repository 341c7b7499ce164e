/*
 * Drives one RecyclerView for a booking summary screen whose rows all come from a single list of
 * MainRequestServiceModel, where each row's section number picks its layout and holder. The list
 * comes from setCustomerService and is then edited in place. Category rows go in before the
 * add-service row, a remove-service row is added while none is present, and the price row is
 * refilled with the current category packages after each change. Holders for date/time, location,
 * price, category and remove rows are kept in fields when built, so methods such as
 * setCalendarsList or getPrice need that row to have been created first. Clicks from the holders
 * come back through the listener interfaces implemented here and are passed to one onSetStep
 * callback.
 */
package th.co.elvebex.myservice.app.bookingservice.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.bookingservice.viewholder.AddServiceViewHolder;
import th.co.elvebex.myservice.app.bookingservice.viewholder.CategoryViewHolder;
import th.co.elvebex.myservice.app.bookingservice.viewholder.DateTimeViewHolder;
import th.co.elvebex.myservice.app.bookingservice.viewholder.LocationViewHolder;
import th.co.elvebex.myservice.app.bookingservice.viewholder.PackageSelectedViewHolder;
import th.co.elvebex.myservice.app.bookingservice.viewholder.PriceViewHolder;
import th.co.elvebex.myservice.app.bookingservice.viewholder.RemoveServiceViewHolder;
import th.co.elvebex.myservice.app.location.model.LinkLocation;
import th.co.elvebex.myservice.pojo.dao.address.Address;
import th.co.elvebex.myservice.pojo.dao.bookingservice.MainRequestServiceModel;
import th.co.elvebex.myservice.pojo.dao.bookingservice.TimeOrder;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.Price;
import th.co.elvebex.myservice.pojo.dao.termandpackage.Package;
import th.co.elvebex.myservice.pojo.dao.termandpackage.PackageList;
import th.co.elvebex.myservice.pojo.dao.termandpackage.TermAndPackage;
import th.co.elvebex.myservice.pojo.dao.upcomingandholiday.ListHoliday;
import th.co.elvebex.myservice.pojo.dao.upcomingandholiday.ListUpcoming;

public class BookingServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        DateTimeViewHolder.OnClickSetDateTimeListener,
        LocationViewHolder.onClickLocationListener,
        PriceViewHolder.OnClickPromotionListener,
        AddServiceViewHolder.onClickAddServiceListener,
        RemoveServiceViewHolder.onClickRemoveListener,
        CategoryViewHolder.onClickSelectedToRemoveListener {


    /**
     * Section numbers stored in each row model; getItemViewType maps each one to the view type of
     * the same value, and TYPE_CHOOSETYPE has no case there, so it gets a category row.
     */
    public static final int TYPE_CHOOSETYPE = 0;
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_PACKAGE = 2;
    public static final int TYPE_ADD_SERVICE = 3;
    public static final int TYPE_REMOVE_SERVICE = 4;
    public static final int TYPE_DATETIME = 5;
    public static final int TYPE_LOCATION = 6;
    public static final int TYPE_PRICE = 7;


    /**
     * Null until setOnSetStep is called; every relay method below checks it, so holder events
     * arriving before then are dropped.
     */
    private onSetStep onSetStep;
    private List<ListUpcoming> eventDays = new ArrayList<>();
    private List<ListHoliday> calendarList = new ArrayList<>();
    private List<MainRequestServiceModel> packageList = new ArrayList<>();
    private List<Address> addressList = new ArrayList<>();
    /**
     * Static, so these holders are shared by every instance of this adapter and keep pointing at
     * the last one built. Each time a row of that type is created, onCreateViewHolder overwrites
     * them.
     */
    public static LocationViewHolder locationViewHolder;
    public static PriceViewHolder priceViewHolder;
    /**
     * One remove-service row model, put back into the list each time addService inserts the remove
     * row.
     */
    private MainRequestServiceModel deleteCategory = new MainRequestServiceModel();
    /**
     * True while a remove-service row is in the list; addService sets it when inserting that row
     * and getDisableRemoveService clears it when removing it.
     */
    private boolean isCheck = false;
    private Context context;
    /**
     * Filled in onCreateViewHolder and null until a row of the matching type has been created.
     */
    DateTimeViewHolder dateTimeViewHolder;
    CategoryViewHolder categoryViewHolder;
    RemoveServiceViewHolder removeServiceViewHolder;
    private LinkLocation linkLocation;
    private TermAndPackage termAndPackage;
    /**
     * The rows shown, assigned by reference in setCustomerService and changed in place by the
     * methods here, so the caller's list changes too; null until set, which getItemCount treats as
     * empty.
     */
    List<MainRequestServiceModel> service;


    public void setCheck(boolean check) {
        isCheck = check;
    }

    public interface onSetStep {
        void onSetDateTimeSuccess(String method, Calendar calendar);

        void onChangeDateTimeSuccess();

        void onClickLocation();

        void onSetClickLocation();

        void onUpdatePositionAddress(Address address, int position);

        void onChangeAddress();

        void onDeleteAddress(Address address);

        void onEditAddress(Address address);

        void onPromotion(String promotionCode, MainRequestServiceModel itemService);

        void onReadyToRemove();

        void onAddService();

        void onRemoveService();

        void onCancelRemove();

        void onSelectedToRemove(int position);

        void onCreateOrder();

        void onRequireInvoice(boolean requireInvoice);
    }

    public void setOnSetStep(onSetStep onSetStep) {
        this.onSetStep = onSetStep;
    }

    public BookingServiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live row list, the same object the adapter edits.
     */
    public List<MainRequestServiceModel> getService() {
        return service;
    }


    /**
     * If a category row already holds a package with the same sPackageId, its value grows by the
     * new package's value (2 plus 1 gives 3) and the list scrolls there. Otherwise a new category
     * row goes at the add-service row's index, pushing that row down. The stored package is read
     * back through a JSON round trip, which gives a separate PackageList, and that copy is stored
     * on the row again.
     */
    public void addService(Package service, PackageList itemPackage, RecyclerView recyclerView) {
        boolean check = false;
        for (int i = 0; i < this.service.size(); i++) {
            if (this.service.get(i).getSection() == TYPE_CATEGORY) {
                String json = BaseActivity.toJson(this.service.get(i).getItemPackage());
                PackageList packageList = new Gson().fromJson(json, PackageList.class);
                if (packageList.getsPackageId() == itemPackage.getsPackageId()) {
                    packageList.setValue(packageList.getValue() + itemPackage.getValue());
                    MainRequestServiceModel categorys = this.service.get(i);
                    categorys.setItemPackage(packageList);
                    // Removing and re-adding at i keeps the row at the same index;
                    // notifyDataSetChanged below makes the merged value show.
                    this.service.remove(i);
                    this.service.add(i, categorys);
                    recyclerView.smoothScrollToPosition(i);
                    if (priceViewHolder != null) {
                        getPriceService();
                        // Takes the last row as the price row's model when asking the price holder
                        // to recompute the discount.
                        int lastItemIndex = this.service.size() - 1;
                        priceViewHolder.updateDiscount(this.service.get(lastItemIndex));
                    }
                    notifyDataSetChanged();
                    check = true;
                }
            }
        }
        if (!check) {
            MainRequestServiceModel itemServices = new MainRequestServiceModel();
            itemServices.setItemService(service);
            itemServices.setItemPackage(itemPackage);
            itemServices.setSection(TYPE_CATEGORY);
            // Example: rows [package, add, datetime, location, price] give index 1, so the
            // category lands at 1 and the add-service row moves to 2.
            int insertPosition = getPositionService();
            this.service.add(insertPosition, itemServices);
            notifyItemInserted(insertPosition);
            if (!isCheck) {
                setCheck(true);
                deleteCategory.setSection(TYPE_REMOVE_SERVICE);
                // getPositionService now finds the add-service row one place lower, so the remove
                // row goes right after it; continuing the example, it lands at 3.
                this.service.add(getPositionService() + 1, deleteCategory);
                notifyItemInserted(getPositionService() + 1);
            }
            // Refreshes the price row's item list with the new category set before the last row is
            // pushed to the price holder.
            getPriceService();
            if (priceViewHolder != null) {
                int lastIndex = this.service.size() - 1;
                priceViewHolder.updateDiscount(this.service.get(lastIndex));
            }
        }
    }

    /**
     * Sets the remove-mode state on each category's package copy, clears its check mark when the
     * mode is turned off, and writes the copy back to the row list.
     */
    public void openAndRemoveService(boolean state) {
        for (int i = 0; i < getCategoryService().size(); i++) {
            PackageList packageList = getCategoryService().get(i);
            packageList.setState(state);
            if (!state)
                packageList.setCheck(false);
            service.get(i).setItemPackage(packageList);
            notifyItemChanged(i);
        }
    }

    /**
     * Checks each category package whose id matches and unchecks all the others. When the match
     * was not checked before, the remove row turns to its highlighted colour (changeColor true);
     * when it already was, changeColor gets false.
     */
    public void updatePositionCategory(int packageId) {
        for (int i = 0; i < getCategoryService().size(); i++) {
            PackageList packageList = getCategoryService().get(i);
            if (packageList.getsPackageId() == packageId) {
                if (packageList.isCheck()) {
                    packageList.setCheck(false);
                    packageList.setCheck(true);
                    if (removeServiceViewHolder != null)
                        removeServiceViewHolder.changeColor(false);
                } else {
                    packageList.setCheck(true);
                    if (removeServiceViewHolder != null) {
                        removeServiceViewHolder.changeColor(true);
                    }
                }
            } else {
                packageList.setCheck(false);
            }
            service.get(i).setItemPackage(packageList);
            notifyItemChanged(i);
        }
    }

    /**
     * Removes checked category rows, then refreshes the price row with what remains.
     */
    public void removeCategoryService() {
        for (int i = 0; i < getCategoryService().size(); i++) {
            if (getCategoryService().get(i).isCheck()) {
                service.remove(i);
                notifyItemRemoved(i);
            }
        }
        // With one category or none left, the remove row is dropped and remove mode is turned off
        // on the remaining rows.
        if (getCategoryService().size() <= 1) {
            getDisableRemoveService();
            openAndRemoveService(false);
        }
        getPriceService();
    }

    /**
     * For each model given, removes that row and also the current last row, then appends
     * addLocation. The list must hold enough rows for those removals. If removeService is empty,
     * addLocation is appended with its location flag untouched. The TYPE_LOCATION branch needs
     * locationViewHolder to exist.
     */
    public void onRemoveLocation(List<MainRequestServiceModel> removeService, MainRequestServiceModel addLocation, int section) {
        for (MainRequestServiceModel removeLocation : removeService) {
            service.remove(removeLocation);
            service.remove(service.size() - 1);
            addLocation.setLocation(false);
        }
        service.add(addLocation);
        if (section == TYPE_LOCATION)
            locationViewHolder.onUnSelect();
        notifyDataSetChanged();
    }

    /**
     * Removes the given rows and the last date/time row, then appends addDateTime at the end with
     * its datetime flag cleared.
     */
    public void onRemoveDateTime(List<MainRequestServiceModel> removeService, MainRequestServiceModel addDateTime, int section) {

        for (MainRequestServiceModel removeDateTime : removeService) {
            service.remove(removeDateTime);
        }
        addDateTime.setDatetime(false);
        service.remove(getDatetimeService());
        service.add(addDateTime);
        notifyDataSetChanged();

    }

    /**
     * Returns copies of every category row's package in list order, made by a JSON round trip.
     * Edits to them reach the rows only when stored back with setItemPackage, as the methods above
     * do. Returns an empty list when there are no category rows.
     */
    public List<PackageList> getCategoryService() {
        List<PackageList> packageLists = new ArrayList<>();
        for (int i = 0; i < service.size(); i++) {
            if (service.get(i).getSection() == TYPE_CATEGORY) {
                String json = BaseActivity.toJson(service.get(i).getItemPackage());
                PackageList packageList = new Gson().fromJson(json, PackageList.class);
                packageLists.add(packageList);
            }
        }
        return packageLists;
    }

    /**
     * Needs priceViewHolder to have been created, or this throws NullPointerException; the same
     * holds for setCheckBoxTax.
     */
    public Price getPrice() {
        return priceViewHolder.getSummary();
    }

    public void setCheckBoxTax(boolean checked) {
        priceViewHolder.setCheckBox(checked);
    }

    /**
     * Index of the first add-service row. When there is none it returns 0, the same as when that
     * row is first.
     */
    public int getPositionService() {
        int position = 0;
        for (int i = 0; i < this.service.size(); i++) {
            if (this.service.get(i).getSection() == TYPE_ADD_SERVICE) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Replaces the item list of every price row with fresh category copies and notifies that row.
     * The list returned is created empty and nothing is added to it.
     */
    public List<PackageList> getPriceService() {
        List<PackageList> packageLists = new ArrayList<>();
        for (int i = 0; i < service.size(); i++) {
            if (service.get(i).getSection() == TYPE_PRICE) {
                MainRequestServiceModel mainRequestServiceModel = service.get(i);
                mainRequestServiceModel.setItemServiceList(getCategoryService());
                service.remove(i);
                service.add(i, mainRequestServiceModel);
                notifyItemChanged(i);
            }
        }
        return packageLists;
    }

    /**
     * Same refresh as getPriceService, but returns the last price row's model, or a new empty
     * model when no price row exists.
     */
    public MainRequestServiceModel getPricePromotion() {
        MainRequestServiceModel mainRequestServiceModel = new MainRequestServiceModel();
        for (int i = 0; i < service.size(); i++) {
            if (service.get(i).getSection() == TYPE_PRICE) {
                mainRequestServiceModel = service.get(i);
                mainRequestServiceModel.setItemServiceList(getCategoryService());
                service.remove(i);
                service.add(i, mainRequestServiceModel);
                notifyItemChanged(i);
            }
        }
        return mainRequestServiceModel;
    }

    /**
     * Reads from the date/time holder, so a date/time row must have been created.
     */
    public TimeOrder getDateTime() {
        return dateTimeViewHolder.getDateTime();
    }

    /**
     * Returns the last date/time row's model, or a new empty model when there is none.
     */
    public MainRequestServiceModel getDatetimeService() {
        MainRequestServiceModel datetimeService = new MainRequestServiceModel();
        for (int i = 0; i < service.size(); i++) {
            if (service.get(i).getSection() == TYPE_DATETIME) {
                datetimeService = service.get(i);
            }
        }
        return datetimeService;
    }

    /**
     * Returns a JSON copy of the last package row's package, or a new empty PackageList when there
     * is none.
     */
    public PackageList getPackageService() {
        PackageList packageList = new PackageList();
        for (int i = 0; i < service.size(); i++) {
            if (service.get(i).getSection() == TYPE_PACKAGE) {
                String json = BaseActivity.toJson(service.get(i).getItemPackage());
                packageList = new Gson().fromJson(json, PackageList.class);

            }
        }
        return packageList;
    }

    /**
     * Drops remove-service rows and clears isCheck so that addService will insert the row again
     * later.
     */
    public void getDisableRemoveService() {
        for (int i = 0; i < service.size(); i++) {
            if (service.get(i).getSection() == TYPE_REMOVE_SERVICE) {
                service.remove(i);
                notifyItemRemoved(i);
                setCheck(false);
            }
        }
    }

    /**
     * Only stores the reference; no notify call is made here.
     */
    public void setCustomerService(List<MainRequestServiceModel> service) {
        this.service = service;
    }

    public void setTermPackage(TermAndPackage termAndPackage) {
        this.termAndPackage = termAndPackage;
    }

    /**
     * Keeps the list for date/time holders built later and pushes it into the current one, which
     * must exist; setEventDays works the same way.
     */
    public void setCalendarsList(List<ListHoliday> calendarList) {
        this.calendarList = calendarList;
        dateTimeViewHolder.setmCalendars(calendarList);
    }

    public void setEventDays(List<ListUpcoming> eventDays) {
        this.eventDays = eventDays;
        dateTimeViewHolder.setmEventDays(eventDays);
    }

    /**
     * When a location holder exists, the last row is replaced with the given model; in every case
     * the whole list is redrawn.
     */
    public void setLocationUse(MainRequestServiceModel mainRequestServiceModel) {
        if (locationViewHolder != null) {
            int locationLastIndex = service.size() - 1;
            service.remove(service.get(locationLastIndex));
            service.add(mainRequestServiceModel);
        }
        notifyDataSetChanged();
    }

    public void onUnSelect() {
        if (locationViewHolder != null) {
            locationViewHolder.onUnSelect();
            notifyDataSetChanged();
        }

    }

    /**
     * Requires locationViewHolder to be set; it is static and null until a location row is
     * created. The list is also kept for holders created later.
     */
    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
        locationViewHolder.setAddressList(addressList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the last row with the given model without checking it; e.g. with 5 rows, index 4 is
     * removed and the new model is appended at 4. An empty list throws.
     */
    public void setPriceDiscount(MainRequestServiceModel mainRequestServiceModel) {
        int priceLastIndex = service.size() - 1;
        service.remove(priceLastIndex);
        service.add(mainRequestServiceModel);
        notifyDataSetChanged();
    }

    /**
     * Passes the position to the static location holder, which must already exist.
     */
    public void updatePosition(int position) {
        locationViewHolder.updarePosition(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CATEGORY) {
            view = inflater.inflate(R.layout.item_summary_category_service, parent, false);
            categoryViewHolder = new CategoryViewHolder(view, context);
            categoryViewHolder.setOnClickSelectedToRemoveListener(BookingServiceAdapter.this);
            return categoryViewHolder;
        } else if (viewType == TYPE_PACKAGE) {
            view = inflater.inflate(R.layout.item_summary_package_service, parent, false);
            return new PackageSelectedViewHolder(view, context);

        } else if (viewType == TYPE_ADD_SERVICE) {
            view = inflater.inflate(R.layout.item_summary_add_service, parent, false);
            AddServiceViewHolder addServiceViewHolder = new AddServiceViewHolder(view, context);
            addServiceViewHolder.setOnClickAddServiceListener(BookingServiceAdapter.this);
            return addServiceViewHolder;

        } else if (viewType == TYPE_REMOVE_SERVICE) {
            view = inflater.inflate(R.layout.item_summary_remove_service, parent, false);
            removeServiceViewHolder = new RemoveServiceViewHolder(view, context);
            removeServiceViewHolder.setOnClickRemoveListener(BookingServiceAdapter.this);
            return removeServiceViewHolder;

        } else if (viewType == TYPE_DATETIME) {
            view = inflater.inflate(R.layout.item_summary_datetime_service, parent, false);
            dateTimeViewHolder = new DateTimeViewHolder(view, context);
            dateTimeViewHolder.setmCalendars(calendarList);
            dateTimeViewHolder.setmEventDays(eventDays);
            dateTimeViewHolder.setOnClickSetDateTimeListener(BookingServiceAdapter.this);
            return dateTimeViewHolder;

        } else if (viewType == TYPE_LOCATION) {
            view = inflater.inflate(R.layout.item_summary_location_service, parent, false);
            locationViewHolder = new LocationViewHolder(view, context);
            locationViewHolder.setAddressList(addressList);
            locationViewHolder.setOnClickLocationListener(BookingServiceAdapter.this);
            return locationViewHolder;

        } else if (viewType == TYPE_PRICE) {
            view = inflater.inflate(R.layout.item_summary_price_service, parent, false);
            priceViewHolder = new PriceViewHolder(view, context);
            priceViewHolder.setOnClickPromotionListener(BookingServiceAdapter.this);
            return priceViewHolder;
        } else {
            view = inflater.inflate(R.layout.item_summary_category_service, parent, false);
            return new CategoryViewHolder(view, context);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row model is fetched by position before the holder's class decides how it is bound.
        MainRequestServiceModel mainRequestServiceModel = service.get(position);

        if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).bindView(mainRequestServiceModel);
        } else if (holder instanceof PackageSelectedViewHolder) {
            ((PackageSelectedViewHolder) holder).bindView(mainRequestServiceModel);
            packageList.add(mainRequestServiceModel);
        } else if (holder instanceof AddServiceViewHolder) {
            ((AddServiceViewHolder) holder).bindView();
        } else if (holder instanceof RemoveServiceViewHolder) {
            ((RemoveServiceViewHolder) holder).bindView();
        } else if (holder instanceof DateTimeViewHolder) {
            ((DateTimeViewHolder) holder).bindView(mainRequestServiceModel, termAndPackage);

        } else if (holder instanceof LocationViewHolder) {
            ((LocationViewHolder) holder).bindView(mainRequestServiceModel);

        } else if (holder instanceof PriceViewHolder) {
            ((PriceViewHolder) holder).bindView(mainRequestServiceModel);

        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows, so the RecyclerView can attach before
        // setCustomerService is called.
        return service == null ? 0 : service.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unknown sections fall back to a category row.
        switch (service.get(position).getSection()) {
            case TYPE_CATEGORY:
                return TYPE_CATEGORY;
            case TYPE_PACKAGE:
                return TYPE_PACKAGE;
            case TYPE_ADD_SERVICE:
                return TYPE_ADD_SERVICE;
            case TYPE_REMOVE_SERVICE:
                return TYPE_REMOVE_SERVICE;
            case TYPE_DATETIME:
                return TYPE_DATETIME;
            case TYPE_LOCATION:
                return TYPE_LOCATION;
            case TYPE_PRICE:
                return TYPE_PRICE;
            default:
                return TYPE_CATEGORY;
        }
    }

    /**
     * This and the following listener methods pass holder events to onSetStep with the same
     * arguments; the names differ between the two sides, e.g. onClickSetAddress calls
     * onSetClickLocation and readyToRemove calls onReadyToRemove.
     */
    @Override
    public void OnSetDateTimeListener(String serviceMethod, Calendar calendar) {
        if (onSetStep != null) {
            onSetStep.onSetDateTimeSuccess(serviceMethod, calendar);
        }

    }

    @Override
    public void OnChangeDateTimeListener() {
        if (onSetStep != null) {
            onSetStep.onChangeDateTimeSuccess();
        }
    }

    @Override
    public void onClickLocationListener() {
        if (onSetStep != null) {
            onSetStep.onClickLocation();
        }

    }

    @Override
    public void onClickSetAddress() {
        if (onSetStep != null) {
            onSetStep.onSetClickLocation();
        }
    }

    @Override
    public void onClickAddressListener(Address address, int position) {
        if (onSetStep != null) {
            onSetStep.onUpdatePositionAddress(address, position);
        }

    }

    @Override
    public void onClickDeleteAddressListener(Address address) {
        if (onSetStep != null) {
            onSetStep.onDeleteAddress(address);
        }
    }

    @Override
    public void onClickEditAddressListener(Address address) {
        if (onSetStep != null) {
            onSetStep.onEditAddress(address);
        }
    }

    @Override
    public void onChangeAddressListener() {
        if (onSetStep != null) {
            onSetStep.onChangeAddress();
        }
    }

    @Override
    public void onClickPromotionListener(String promotionCode, MainRequestServiceModel itemService) {
        if (onSetStep != null) {
            onSetStep.onPromotion(promotionCode, itemService);
        }
    }

    @Override
    public void onClickAddServiceListener() {
        if (onSetStep != null) {
            onSetStep.onAddService();
        }
    }

    @Override
    public void readyToRemove() {
        if (onSetStep != null) {
            onSetStep.onReadyToRemove();
        }
    }

    @Override
    public void removeService() {
        if (onSetStep != null) {
            onSetStep.onRemoveService();
        }
    }

    @Override
    public void cancelToRemove() {
        if (onSetStep != null) {
            onSetStep.onCancelRemove();
        }
    }

    @Override
    public void selectedToRemove(int position) {
        if (onSetStep != null) {
            onSetStep.onSelectedToRemove(position);
        }
    }

    @Override
    public void onCreateOrder() {
        if (onSetStep != null) {
            onSetStep.onCreateOrder();
        }
    }

    @Override
    public void onRequireInvoice(boolean requireInvoice) {
        if (onSetStep != null) {
            onSetStep.onRequireInvoice(requireInvoice);
        }
    }
}
