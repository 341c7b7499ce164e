package th.co.elvebex.myservice.pojo.dao.bookingservice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import th.co.fenlanor.myliving.pojo.dao.card.CardList;

/**
 * data of GET api/v1/payment/cards: the member's saved cards.
 */
public class CardModel {

    @SerializedName("card_list")
    List<CardList> cardList;

    public List<CardList> getCardList() {
        return cardList;
    }
}
