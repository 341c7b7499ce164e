/*
 * Shows a booking's price summary: item names and amounts, VAT, discount, total, a promotion code
 * field, an invoice checkbox and an order button. bindView computes price, VAT and total from a
 * MainRequestServiceModel into fields, fills the views and wires the listeners, and getSummary
 * later reads those fields. User actions go out through OnClickPromotionListener, which must be
 * set first because only the promotion button checks it for null. Tax-exclusive and tax-inclusive
 * prices follow separate paths at a 7% rate.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.bookingservice.MainRequestServiceModel;
import th.co.elvebex.myservice.pojo.dao.bookingservice.Promotion;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.Price;
import th.co.elvebex.myservice.pojo.dao.termandpackage.PackageList;
import th.co.elvebex.myservice.pojo.dao.termandpackage.TermAndPackage;
import th.co.elvebex.myservice.utilities.Format;

public class PriceViewHolder extends RecyclerView.ViewHolder {

    private List<PackageList> onPromotion = new ArrayList<>();
    /**
     * Discount amount parsed from the model on each bind. It is subtracted from the total only
     * when the model has a promotion.
     */
    double discount;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSummaryPrice)
    TextView tvSummaryPrice;
    @BindView(R.id.tvVat)
    TextView tvVat;
    @BindView(R.id.tvSummaryVat)
    TextView tvSummaryVat;
    @BindView(R.id.linear_invoice)
    LinearLayout linear_invoice;
    @BindView(R.id.linear_discount)
    LinearLayout linear_discount;
    @BindView(R.id.edtPromotionCode)
    EditText edtPromotionCode;
    @BindView(R.id.btnCheckPromotion)
    Button btnCheckPromotion;
    @BindView(R.id.tvSummaryDiscount)
    TextView tvSummaryDiscount;
    @BindView(R.id.btnCreateOrderService)
    Button btnCreateOrderService;
    @BindView(R.id.checkInvoice)
    CheckBox checkInvoice;
    private Promotion promotion;
    private OnClickPromotionListener onClickPromotionListener;
    private Context context;
    /**
     * VAT of the last bind: 7% of a tax-exclusive price, or the tax part inside an inclusive one.
     * It is taken on the discounted amount when a promotion applies.
     */
    double vat;
    /**
     * Undiscounted total of the last bind: price plus VAT when tax is excluded, the price itself
     * when included. getSummary returns this, not mtotal.
     */
    double total;
    private TermAndPackage termAndPackage;
    private PackageList packages;
    private String textPrice;
    private String nameService;
    /**
     * Package price, or the sum of each item's price times quantity. It is reset to 0.0 at the
     * start of every bind.
     */
    Double price;
    String mtotal;
    /**
     * Kept so the next bind can detach it, which stops rebinds of a recycled holder from stacking
     * watchers.
     */
    private TextWatcher promotionWatcher;

    public void setOnClickPromotionListener(OnClickPromotionListener onClickPromotionListener) {
        this.onClickPromotionListener = onClickPromotionListener;
    }

    public PriceViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * For a model that already has a promotion, this re-sends the stored code to the listener and
     * puts the code back in the field. The setText fires any watcher from an earlier bind, which
     * turns the text black.
     */
    public void updateDiscount(MainRequestServiceModel mainRequestServiceModel) {
        if (mainRequestServiceModel.isPromotion()) {
            onClickPromotionListener.onClickPromotionListener(mainRequestServiceModel.getCodePromotion(), mainRequestServiceModel);
            edtPromotionCode.setText(mainRequestServiceModel.getCodePromotion());
        }
    }


    /**
     * Packs the price and undiscounted total from the last bindView as strings. For example, price
     * 1000 with tax excluded gives total 1070.0 even when a discount was shown.
     */
    public Price getSummary() {
        Price price = new Price();
        price.setPrice(String.valueOf(this.price));
        price.setTotal(String.valueOf(total));
        return price;
    }

    public String textPromo;

    public interface OnClickPromotionListener {
        void onClickPromotionListener(String code, MainRequestServiceModel model);

        void onRequireInvoice(boolean isBoolean);

        void onCreateOrder();
    }

    /**
     * Sets the box without reporting it, because setChecked does not trigger the click listeners
     * and so onRequireInvoice is not called.
     */
    public void setCheckBox(boolean isCheck) {
        checkInvoice.setChecked(isCheck);
    }

    /**
     * Recomputes every amount and text from the model and rewires each listener, so it can run
     * again on a recycled holder. Any exception, such as a failed number parse or a missing tax
     * flag, ends the method quietly with the views only partly updated.
     */
    public void bindView(MainRequestServiceModel mainRequestServiceModel) {
        try {
            nameService = "";
            textPrice = "";
            this.price = 0.0;
            discount = Double.valueOf(mainRequestServiceModel.getDiscount());
            // Must be a TermAndPackage, because its service detail supplies the include-tax flag
            // that both price paths read.
            termAndPackage = (TermAndPackage) mainRequestServiceModel.getItemService();
            onPromotion = new ArrayList<>();
            Log.e("code", "notify");
            // A null item list means a single package. Otherwise each listed item is shown with
            // its quantity.
            if (mainRequestServiceModel.getItemServiceList() == null) {
                // Turned into JSON and parsed back so the package can be read as a PackageList
                // whatever type the model holds.
                String objectService = BaseActivity.toJson(mainRequestServiceModel.getItemPackage());
                packages = new Gson().fromJson(objectService, PackageList.class);
                Double mainPrice = Double.valueOf(packages.getsPackagePrice());

                nameService = packages.getsPackageDesc();
                this.price = Double.valueOf(packages.getsPackagePrice());
                // Flag N means the price excludes tax: it is shown as is and VAT is 7% of it, so
                // 1000 gives 70. Any other value treats the price as tax-inclusive.
                if (termAndPackage.getServiceDetail().getIncludeTaxInPrice().equals("N")) {
                    textPrice += "THB " + Format.formatPrice(mainPrice);
                    vat = price * 0.07;
                } else {
                    // Shows the net price, so 1070 becomes 1000.
                    textPrice += "THB " + Format.formatPriceSub((mainPrice * 100 / 107));
                    if (mainRequestServiceModel.isPromotion()) {
                        // Reads the total field, which here still holds the value from the
                        // previous bind (0.0 on a first bind), because total is set only further
                        // down.
                        vat = Double.parseDouble(Format.formatPrice(total - ((total * 100) / 107)));
                    } else {
                        // Tax part of an inclusive price: 1070 - 1000 = 70.
                        vat = mainPrice - ((mainPrice * 100) / 107);
                    }
                }

            } else {
                // Builds one line per item in the name and amount columns, with a newline between
                // lines but none after the last.
                for (int i = 0; i < mainRequestServiceModel.getItemServiceList().size(); i++) {
                    if (i != mainRequestServiceModel.getItemServiceList().size() - 1) {
                        nameService += mainRequestServiceModel.getItemServiceList().get(i).getsPackageDesc() + " x " + mainRequestServiceModel.getItemServiceList().get(i).getValue() + "\n";
                    } else {
                        nameService += mainRequestServiceModel.getItemServiceList().get(i).getsPackageDesc() + " x " + mainRequestServiceModel.getItemServiceList().get(i).getValue();
                    }
                    // A quantity of 0 adds nothing to the price, but the item still gets a line
                    // showing x 0.
                    if (mainRequestServiceModel.getItemServiceList().get(i).getValue() != 0) {
                        this.price += mainRequestServiceModel.getItemServiceList().get(i).getsPackagePrice() * mainRequestServiceModel.getItemServiceList().get(i).getValue();
                    }
                    if (termAndPackage.getServiceDetail().getIncludeTaxInPrice().equals("N")) {
                        // Recomputed on the running sum on each pass, so after the loop it covers
                        // all items: 100 x 2 plus 50 x 1 gives 250 and VAT 17.5.
                        vat = price * 0.07;
                        if (i != mainRequestServiceModel.getItemServiceList().size() - 1) {
                            textPrice += "THB " + Format.formatPrice((double) (mainRequestServiceModel.getItemServiceList().get(i).getsPackagePrice() * mainRequestServiceModel.getItemServiceList().get(i).getValue())) + "\n";
                        } else {
                            textPrice += "THB " + Format.formatPrice((double) (mainRequestServiceModel.getItemServiceList().get(i).getsPackagePrice() * mainRequestServiceModel.getItemServiceList().get(i).getValue()));
                        }
                    } else {
                        // Same running recompute for inclusive prices. Each line shows the item
                        // amount without tax, so 107 becomes 100.
                        vat = price - ((price * 100) / 107);
                        if (i != mainRequestServiceModel.getItemServiceList().size() - 1) {
                            textPrice += "THB " + Format.formatPrice(Double.valueOf(mainRequestServiceModel.getItemServiceList().get(i).getsPackagePrice() * mainRequestServiceModel.getItemServiceList().get(i).getValue()) * 100 / 107) + "\n";
                        } else {
                            textPrice += "THB " + Format.formatPrice(Double.valueOf(mainRequestServiceModel.getItemServiceList().get(i).getsPackagePrice() * mainRequestServiceModel.getItemServiceList().get(i).getValue()) * 100 / 107);
                        }
                    }
                }
            }
            if (mainRequestServiceModel.isPromotion()) {
                linear_discount.setVisibility(View.VISIBLE);
                edtPromotionCode.setText(mainRequestServiceModel.getCodePromotion());
                edtPromotionCode.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                linear_discount.setVisibility(View.GONE);
                edtPromotionCode.setTextColor(context.getResources().getColor(R.color.red));
            }

            tvSize.setText(nameService);
            tvPrice.setText(textPrice);
            // Tax-exclusive totals. With a promotion, VAT is taken on the discounted price and the
            // shown total is price - discount + VAT. For example, price 1000 and discount 200 give
            // VAT 56 and total 856.
            if (termAndPackage.getServiceDetail().getIncludeTaxInPrice().equals("N")) {
                // Set before the promotion branch, so total stays price plus undiscounted VAT even
                // when the shown figure is discounted.
                total = price + vat;
                if (mainRequestServiceModel.isPromotion()) {
                    // VAT is replaced by the value parsed back from its formatted text, so the VAT
                    // shown and the VAT added into mtotal are the same number.
                    vat = Double.parseDouble(Format.formatPrice((price - discount) * 0.07));
                    mtotal = Format.formatPrice(price - discount + vat);
                } else {
                    mtotal = Format.formatPrice(total);
                }

                tvSummaryVat.setText(String.format(itemView.getContext().getString(R.string.string_format_thb), Format.formatPrice(vat)));
                tvSummaryPrice.setText(mtotal);
            } else {
                // Tax-inclusive totals. With a promotion, VAT is the tax part of the discounted
                // total and the shown total is price - discount. For example, price 1070 and
                // discount 107 give VAT 63 and 963.
                total = price;
                if (mainRequestServiceModel.isPromotion()) {
                    vat = (total - discount) - (((total - discount) * 100) / 107);
                    mtotal = Format.formatPrice(total - discount);
                } else {
                    mtotal = Format.formatPrice(total);
                }

                String vatFormat = Format.formatPrice(vat);
                tvSummaryVat.setText(String.format(context.getString(R.string.string_format_thb), vatFormat));
                tvSummaryPrice.setText(mtotal + ".00");
            }
            tvSummaryDiscount.setText("");
            tvSummaryDiscount.setText(String.format(context.getString(R.string.string_format_discount_thb), Format.formatPrice(discount)));
            // Replaced by the second checkInvoice listener below, because a view keeps only one
            // click listener.
            checkInvoice.setOnClickListener(view -> {
                ((CheckBox) view).isChecked();
            });
            btnCreateOrderService.setOnClickListener(view -> {
                onClickPromotionListener.onCreateOrder();
            });
            // Hides the keyboard, saves the trimmed code into the model and asks the listener to
            // check it. An empty code is stored but not sent.
            btnCheckPromotion.setOnClickListener(view -> {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                mainRequestServiceModel.setCodePromotion(edtPromotionCode.getText().toString().trim());
                if (onClickPromotionListener != null) {
                    if (!mainRequestServiceModel.getCodePromotion().isEmpty()) {
                        onClickPromotionListener.onClickPromotionListener(mainRequestServiceModel.getCodePromotion(), mainRequestServiceModel);
                    }
                }
            });

            // A row tap toggles the checkbox and reports its new state.
            linear_invoice.setOnClickListener(view -> {
                boolean isChecked = checkInvoice.isChecked();
                checkInvoice.setChecked(!isChecked);
                onClickPromotionListener.onRequireInvoice(checkInvoice.isChecked());
            });

            // By the time this runs the CheckBox has already toggled itself, so the state reported
            // is the new one.
            checkInvoice.setOnClickListener(view -> {
                boolean isChecked = checkInvoice.isChecked();
                checkInvoice.setChecked(isChecked);
                onClickPromotionListener.onRequireInvoice(checkInvoice.isChecked());
            });

            // Detaches the previous bind's watcher before a new one is made, so a single watcher
            // stays attached.
            edtPromotionCode.removeTextChangedListener(promotionWatcher);
            promotionWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any edit turns the code black, clearing the green or red status until the
                    // next bind.
                    edtPromotionCode.setTextColor(context.getResources().getColor(R.color.black));
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            edtPromotionCode.addTextChangedListener(promotionWatcher);
        } catch (Exception e) {
            return;
        }
    }
}
