/*
 * Fragment for the bill payment success screen. newInstance builds it with an empty argument
 * bundle. onCreateView inflates the layout, binds the annotated views and creates the presenter.
 * onDestroyView releases the bindings, and the close button hands off to the base class's
 * finishWithDefaultTransition.
 */
package th.co.fenlanor.myliving.app.chat.bill.success.fragment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.bill.success.fragment.presenter.PaymentBillSuccessPresenter;
import th.co.fenlanor.myliving.app.chat.bill.success.fragment.presenter.PaymentBillSuccessPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;

public class PaymentBillSuccessFragment extends BaseFragment implements PaymentBillSuccessView {
    /**
     * The activity uses this tag when it adds the fragment, so the same value can find it in the
     * fragment manager.
     */
    public static final String TAG = PaymentBillSuccessFragment.class.getSimpleName();

    Unbinder unbinder;

    @BindView(R.id.appCompatTextView5)
    AppCompatTextView appCompatTextView5;
    @BindView(R.id.appCompatTextView3)
    AppCompatTextView appCompatTextView3;
    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(th.co.fenlanor.myspace.app.R.id.btnClose)
    AppCompatButton btnClose;

    private PaymentBillSuccessPresenter presenter;

    public static PaymentBillSuccessFragment newInstance() {
        PaymentBillSuccessFragment fragment = new PaymentBillSuccessFragment();
        // The bundle is empty, but attaching it means getArguments() returns a bundle rather than
        // null.
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.layout_payment_bill_success, container, false);
        initInstances(view);
        // Only the Unbinder returned by this bind is kept. onDestroyView uses it to clear the
        // bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);
        presenter = new PaymentBillSuccessPresenterImpl(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This must run once for each onCreateView. A second unbind() on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Tapping close ends the success screen through the base class's default transition.
     */
    @OnClick(th.co.fenlanor.myspace.app.R.id.btnClose)
    public void onViewClicked() {
        finishWithDefaultTransition();
    }
}
