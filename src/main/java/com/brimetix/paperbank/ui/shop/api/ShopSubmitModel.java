package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.request.AddressRequest;
import com.brimetix.paperbank.request.BannerRequest;
import com.brimetix.paperbank.request.MapRequest;
import com.brimetix.paperbank.request.UserPointsRequest;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

/**
 * Gift exchange with a delivery address. The int handed to the listener tells which request
 * answered: 0 saved addresses, 1 exchange, 2 user points, 3 address saved.
 */
public class ShopSubmitModel extends ShopModel {
    public ShopSubmitModel(LifecycleTransformer lifecycleProvider) {
        super(lifecycleProvider, true);
    }

    /**
     * Code 2: the user's points.
     */
    public void loadUserPoints(ItemListener itemListener) {
        send(ApiClient.getInstance().queryUserPoint(new UserPointsRequest(userId()).build()), 2, itemListener);
    }

    /**
     * Code 0: the user's saved addresses, which the screen asks for when it opens.
     */
    public void loadAddresses(ItemListener itemListener) {
        send(ApiClient.getInstance().queryAddress(new BannerRequest(userId()).build()), 0, itemListener);
    }

    /**
     * Code 1: exchanges the gift for points, sent to the address in params.
     */
    public void exchangeGift(ItemListener itemListener, Map<String, Object> params) {
        send(ApiClient.getInstance().exchange(new MapRequest(params).build()), 1, itemListener);
    }

    /**
     * Code 3: saves the typed address to the user's addresses.
     */
    public void saveAddress(ItemListener itemListener, String provinceName, String provinceCode, String cityName,
                           String cityCode, String areaName, String areaCode, String detailAddress, String mobile,
                           String receiver) {
        AddressRequest request = new AddressRequest("provinceName", provinceName,
                "provinceCode", provinceCode,
                "cityName", cityName,
                "cityCode", cityCode,
                "areaName", areaName,
                "areaCode", areaCode,
                "detailAddress", detailAddress,
                "mobile", mobile,
                "receiver", receiver,
                "userId", userId());
        send(ApiClient.getInstance().insertAddress(request.build()), 3, itemListener);
    }
}
