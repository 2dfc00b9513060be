package com.brimetix.paperbank.request;

/**
 * Bound account data: card number, user id, bank name, holder name and phone; or the user id with
 * the id of a card.
 */
public class CardRequest {
    private final RequestParams params = new RequestParams();

    public CardRequest(String cardNumber, String userId, String bankName, String holderName, String phone) {
        params.add("cardNumber", cardNumber);
        params.add("userId", userId);
        params.add("bankName", bankName);
        params.add("holderName", holderName);
        params.add("phone", phone);
    }

    public CardRequest(String userId, String cardId) {
        params.add("userId", userId);
        params.add("cardId", cardId);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
