/*
 * Validates the card form and saves cards through CardInteractor, reporting results back to
 * CardView. Text watchers each update one validity flag and then recompute whether the save button
 * is enabled. Creating a card builds a JSON of the card details, encrypts it with the session
 * token and posts it; updating posts a new expiry and name for an existing card id. As a
 * TokenRequestListener it can also receive a token from the Omise client and forward its id
 * instead. Each server reply ends in either onSaveCardSuccess or showError.
 */
package th.co.fenlanor.myliving.app.profile.card.card.fragment.presetner;

import android.content.Context;

import co.omise.android.Client;
import co.omise.android.TokenRequest;
import co.omise.android.TokenRequestListener;
import co.omise.android.models.Token;

import com.google.android.material.textfield.TextInputEditText;

import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.profile.card.card.fragment.interactor.CardInteractor;
import th.co.fenlanor.myliving.app.profile.card.card.fragment.interactor.CardInteractorImpl;
import th.co.fenlanor.myliving.app.profile.card.card.fragment.view.CardView;
import th.co.fenlanor.myliving.components.custom.MyTextWatcher;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.JsonUtils;

public class CardPresenterImpl implements CardPresenter, TokenRequestListener {
    private CardView cardView;
    private CardInteractor interactor;
    private Client client;

    /**
     * There is one flag per input, and each is written only by its own text watcher; all four
     * start false, so the button stays disabled until every field passes.
     */
    private boolean isValidName = false;
    private boolean isValidCardNumber = false;
    private boolean isValidExpireDate = false;
    private boolean isValidCvv = false;

    public CardPresenterImpl(CardView cardView, Context context) {
        this.cardView = cardView;
        this.interactor = new CardInteractorImpl();

        try {
            // If the key is rejected, the exception is printed and client stays null.
            client = new Client(context.getString(R.string.omise_public_key));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addValidateInputObserver(TextInputEditText nameInput, TextInputEditText cardNumberInput, TextInputEditText expireDateInput, TextInputEditText cvvInput) {
        nameInput.addTextChangedListener(new MyTextWatcher(input -> {
            // Any non-empty holder name counts as valid.
            isValidName = input.length() > 0;
            checkEnableButton();
        }));

        cardNumberInput.addTextChangedListener(new MyTextWatcher(input -> {
            // Exact length including formatting characters, e.g. "4242 4242 4242 4242" is 19
            // characters.
            isValidCardNumber = input.length() == 19;
            checkEnableButton();
        }));

        expireDateInput.addTextChangedListener(new MyTextWatcher(input -> {
            // Five characters matches an MM/YY value such as "08/27", the form the fragment later
            // splits on "/".
            isValidExpireDate = input.length() == 5;
            checkEnableButton();
        }));

        cvvInput.addTextChangedListener(new MyTextWatcher(input -> {
            // Exactly three characters is required, so a four-character code never enables the
            // button.
            isValidCvv = input.length() == 3;
            checkEnableButton();
        }));
    }

    @Override
    public void createCard(String cardNumber, String cardName, int cardMonth, int cardYear, String cvv) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("card_number", cardNumber);
            requestBody.put("card_exp_month", cardMonth);
            requestBody.put("card_exp_year", cardYear);
            requestBody.put("card_security_code", cvv);
            requestBody.put("card_name", cardName);

            // The whole card JSON is encrypted with the session token, and the resulting text is
            // what the interactor sends under its "token" key.
            String encryptText = CryptoUtils.encrypt(requestBody.toString(), AppSession.getInstance().getToken());
            interactor.createCard(encryptText, new CallbackListenerAdapter(){
                @Override
                public void onSuccess(String response) {
                    cardView.onSaveCardSuccess();
                }

                @Override
                public void onError(String response) {
                    cardView.showError(JsonUtils.getMessage(response));
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateCard(String id, int month, int year, String name) {
        // Only the expiry and name are sent, since the card number and CVV are not part of an
        // update.
        interactor.updateCard(id, month, year, name, new CallbackListenerAdapter(){
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                cardView.onSaveCardSuccess();
            }

            @Override
            public void onError(String response) {
                cardView.showError(JsonUtils.getMessage(response));
            }
        });
    }

    @Override
    public void onTokenRequestSucceed(TokenRequest tokenRequest, Token token) {
        // The token id is forwarded only when its card passed the security code check; otherwise a
        // fixed error message is shown and nothing is posted.
        if(token.card.securityCodeCheck){
            interactor.createCard(token.id, new CallbackListenerAdapter(){
                @Override
                public void onSuccess(String response) {
                    cardView.onSaveCardSuccess();
                }

                @Override
                public void onError(String response) {
                    cardView.showError(JsonUtils.getMessage(response));
                }
            });
        } else {
            cardView.showError("รหัส cvv ไม่ถูกต้อง");
        }
    }

    @Override
    public void onTokenRequestFailed(TokenRequest tokenRequest, Throwable throwable) {
        cardView.showError(throwable.getMessage());
    }

    /**
     * Enables saving only when all four flags are true; it runs after every text change in any
     * watched field.
     */
    private void checkEnableButton(){
        cardView.setButtonEnable(isValidName && isValidCardNumber && isValidExpireDate && isValidCvv);
    }
}
