/*
 * Actions the card screen asks of its presenter: watch the four form inputs for validity, create a
 * card from full card details, or update the expiry and name of a saved card by id.
 */
package th.co.fenlanor.myliving.app.profile.card.card.fragment.presetner;

import com.google.android.material.textfield.TextInputEditText;

public interface CardPresenter {
    void addValidateInputObserver(
            TextInputEditText nameInput,
            TextInputEditText cardNumberInput,
            TextInputEditText expireDateInput,
            TextInputEditText cvvInput);
    void createCard(String cardNumber, String cardName, int cardMonth, int cardYear, String cvv);
    void updateCard(String id,int month,int year,String name);
}
