/*
 * Turns payment-screen actions into interactor requests and hands each asynchronous reply back to
 * the view. Each public method passes the interactor an anonymous callback. Success bodies are
 * either forwarded as the raw string or parsed with Gson into a data object before they reach the
 * view, and error replies are shown through showError. The view is fixed at construction and the
 * interactor is built in the constructor, so no setup call is needed before any request.
 */
package th.co.fenlanor.myliving.app.chat.bill.selectpayment.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.chat.bill.selectpayment.fragment.interactor.BillSelectPaymentMethodInteractor;
import th.co.fenlanor.myliving.app.chat.bill.selectpayment.fragment.interactor.BillSelectPaymentMethodInteractorImpl;
import th.co.fenlanor.myliving.app.chat.bill.selectpayment.fragment.view.BillSelectPaymentMethodView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.billDetail.InquiryBillDetail;
import th.co.fenlanor.myliving.pojo.dao.card.CardList;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;
import th.co.fenlanor.myliving.utilities.JsonUtils;
import th.co.fenlanor.myliving.utilities.L;

public class BillSelectPaymentMethodPresenterImpl implements BillSelectPaymentMethodPresenter {
    private final BillSelectPaymentMethodView rootView;
    /**
     * Built in the constructor with the concrete implementation, and every request in this class
     * goes through it.
     */
    private BillSelectPaymentMethodInteractor interactor;

    public BillSelectPaymentMethodPresenterImpl(BillSelectPaymentMethodView rootView) {
        this.rootView = rootView;
        this.interactor = new BillSelectPaymentMethodInteractorImpl();
    }

    @Override
    public void getQRPayment(String refNo, BillData billData,String customNo) {
        // A successful body reaches the view unparsed; error bodies and failures are logged and
        // shown as errors.
        interactor.getQRPayment(refNo, billData, customNo, new CallbackListenerAdapter() {
                    @Override
                    public void onSuccess(String body) {
                        // Runs the adapter's own handling before updating the view, the same order
                        // the inquiry callbacks below use.
                        super.onSuccess(body);
                        rootView.setQRPayment(body);
                    }

                    @Override
                    public void onError(String body) {
                        super.onError(body);
                        L.e("getQRPayment onerr : "+body);
                        // JsonUtils.getMessage pulls the displayed text out of the error body,
                        // whereas the inquiry error handler shows the body unchanged.
                        rootView.showError(JsonUtils.getMessage(body));
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        L.e("getQRPayment onerr : "+t.getMessage());
                        rootView.showError(t.getMessage());
                    }
                }
        );
    }



    @Override
    public void getCardList() {
        interactor.getCardList(new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String body) {
                // The body is read as a CardList, and the size of its list picks the dialog. For
                // example, zero cards opens showNoCardDialog, while three cards opens the card
                // picker with the first card marked as selected.
                Gson gson = new Gson();
                CardList cardList = gson.fromJson(body,CardList.class);
                if(cardList.getCardList().size() == 0){
                    rootView.showNoCardDialog();
                }else{
                    // preselect the first card
                    cardList.getCardList().get(0).setSelecting(true);
                    rootView.showCardListDialog(cardList.getCardList());
                }
            }

            @Override
            public void onError(String body) {
                rootView.showError(JsonUtils.getMessage(body));
            }
        });
    }

    @Override
    public void chargeBill(int paymentType, BillData billData, double totalPrice, String cardId, String maskCard) {
        // Uses the plain CallbackListener, so each of the three outcomes is handled here
        // explicitly. Success moves the view to the success screen without reading the body.
        interactor.chargeBillPayment(billData, totalPrice, cardId,maskCard, new CallbackListener() {
            @Override
            public void onSuccess(String body) {
                rootView.moveToSuccess();
            }

            @Override
            public void onError(String message) {
                // The message is shown as received, with no JsonUtils extraction.
                rootView.showError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void inquriyBillDetail(String refNo) {
        interactor.inquriyBillDetail(refNo, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String body) {
                super.onSuccess(body);
                L.e("inquriyBillDetail : "+body);
                Gson gson = new Gson();
                // The reply is logged, then parsed into InquiryBillDetail and handed to the view's
                // validateBillDetail for checking.
                InquiryBillDetail inquiryBillDetail = gson.fromJson(body,InquiryBillDetail.class);
                rootView.validateBillDetail(inquiryBillDetail);
            }

            @Override
            public void onError(String body) {
                super.onError(body);
                // The raw error body is shown as it is.
                rootView.showError(body);
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                rootView.showError(t.getMessage());
            }
        });
    }


}
