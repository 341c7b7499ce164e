/*
 * Connects a select-payment dialog to the payment interactor. Each method starts one request and
 * supplies a listener that turns the reply into a call on the dialog. The presenter creates its
 * own interactor and keeps the same dialog for its whole life, so replies that arrive later still
 * go to that dialog.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.dialog.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.chat.room.fragment.dialog.SelectPaymentDialog;
import th.co.fenlanor.myliving.app.chat.room.fragment.dialog.interactor.SelectPaymentInteractorImpl;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.card.CardList;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;
import th.co.fenlanor.myliving.utilities.JsonUtils;
import th.co.fenlanor.myliving.utilities.L;

public class SelectPaymentPresenterImpl implements SelectPaymentPresenter {
    private final SelectPaymentDialog roomView;
    private final SelectPaymentInteractorImpl interactor;

    public SelectPaymentPresenterImpl(SelectPaymentDialog roomView) {
        this.roomView = roomView;
        this.interactor = new SelectPaymentInteractorImpl();
    }

    @Override
    public void getQRPayment(String bill, BillData billData) {
        // On success the raw response string goes straight to the dialog to render. Errors and
        // failures are only logged, so the dialog gets no signal in those cases.
        interactor.getQRPayment(bill, roomView, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                roomView.setQRPayment(response);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                L.e("getQRPayment onerr : " + error);
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                L.e("getQRPayment onerr : " + error.getMessage());
            }
        });

    }

    @Override
    public void getCardList() {
        interactor.getCardList(new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String response) {
                // Gson maps the response onto CardList. An empty list shows the no-card dialog.
                // Otherwise the first card is marked as selected before the whole list is shown,
                // so with three cards the first one starts selected.
                CardList cardList = new Gson().fromJson(response, CardList.class);

                if (cardList.getCardList().size() == 0) {
                    roomView.showNoCardDialog();
                } else {
                    cardList.getCardList().get(0).setSelecting(true);
                    roomView.showCardListDialog(cardList.getCardList());
                }

            }

            @Override
            public void onError(String error) {
                // JsonUtils pulls the message out of the error body before it is shown. onFailure
                // is not overridden here, so transport failures fall to the adapter's default
                // handling.
                roomView.showError(JsonUtils.getMessage(error));
            }
        });
    }

    @Override
    public void chargeBill(int type, BillData billData, double total) {
        interactor.chargeBillPayment(billData, total, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(String error) {
                roomView.showError(error);
            }

            @Override
            public void onFailure(Throwable error) {
                roomView.showError(error.getMessage());
            }
        });
    }
}
