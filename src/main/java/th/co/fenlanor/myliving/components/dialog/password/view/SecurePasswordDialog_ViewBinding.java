/*
 * Wires SecurePasswordDialog's bound view fields and its cancel click to views inside the given
 * source view. The constructor looks up each id and casts it, and ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field in
 * the message. The cancel view gets a DebouncingOnClickListener, which filters repeated clicks
 * that come in quick succession before calling onCancelClicked. unbind reverses all of this and
 * can succeed only once per binding.
 */
package th.co.fenlanor.myliving.components.dialog.password.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class SecurePasswordDialog_ViewBinding implements Unbinder {

    private SecurePasswordDialog target;
    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View cancelView;

    public SecurePasswordDialog_ViewBinding(SecurePasswordDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_password_dialog_title, "field 'tvTitle'", TextView.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_secure_password, "field 'edtPassword'", EditText.class);
        target.imvFirst = Utils.findRequiredViewAsType(source, R.id.imv_secure_password_first_digit, "field 'imvFirst'", ImageView.class);
        target.imvSecond = Utils.findRequiredViewAsType(source, R.id.imv_secure_password_second_digit, "field 'imvSecond'", ImageView.class);
        target.imvThird = Utils.findRequiredViewAsType(source, R.id.imv_secure_password_third_digit, "field 'imvThird'", ImageView.class);
        target.imvFourth = Utils.findRequiredViewAsType(source, R.id.imv_secure_password_fourth_digit, "field 'imvFourth'", ImageView.class);
        target.imvFifth = Utils.findRequiredViewAsType(source, R.id.imv_secure_password_fifth_digit, "field 'imvFifth'", ImageView.class);
        target.imvSixth = Utils.findRequiredViewAsType(source, R.id.imv_secure_password_sixth_digit, "field 'imvSixth'", ImageView.class);
        target.layoutPasswordIndicator = Utils.findRequiredViewAsType(source, R.id.layout_password_indicator, "field 'layoutPasswordIndicator'", LinearLayout.class);
        target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_secure_password_detail, "field 'layoutDetail'", LinearLayout.class);
        target.imvDetail = Utils.findRequiredViewAsType(source, R.id.imv_secure_password_detail_image, "field 'imvDetail'", ImageView.class);
        target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_secure_password_detail_title, "field 'tvDetailTitle'", TextView.class);
        target.tvDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_secure_password_detail_description, "field 'tvDetailDesc'", TextView.class);

        cancelView = Utils.findRequiredView(source, R.id.tv_secure_password_cancel, "method 'onCancelClicked'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SecurePasswordDialog target = this.target;
        // A second unbind throws, because target was nulled by the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields drops the binding's hold on the views; after this, any use of these
        // fields in the dialog would throw a NullPointerException.
        this.target = null;

        target.tvTitle = null;
        target.edtPassword = null;
        target.imvFirst = null;
        target.imvSecond = null;
        target.imvThird = null;
        target.imvFourth = null;
        target.imvFifth = null;
        target.imvSixth = null;
        target.layoutPasswordIndicator = null;
        target.layoutDetail = null;
        target.imvDetail = null;
        target.tvDetailTitle = null;
        target.tvDetailDesc = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
