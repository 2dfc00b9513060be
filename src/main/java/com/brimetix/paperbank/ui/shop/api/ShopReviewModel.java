package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.request.BannerRequest;
import com.brimetix.paperbank.request.CategoryRequest;
import com.brimetix.paperbank.request.NicknameRequest;
import com.brimetix.paperbank.request.RequestParams;
import com.brimetix.paperbank.request.UserPointsRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Points-mall home. The int handed to the listener tells which request answered: 0 first goods
 * page, 1 banners, 2 user info, 3 points, 4 next goods page, 5 category images, 6 page style.
 */
public class ShopReviewModel extends ShopModel {
    private static final String PAGE_SIZE = "10";

    public ShopReviewModel(LifecycleTransformer lifecycleProvider) {
        super(lifecycleProvider, false);
    }

    /**
     * Code 0: the goods of list type listType from offset.
     */
    public void loadGoods(String listType, String offset, ItemListener itemListener) {
        send(ApiClient.getInstance().searchGoodsList(goodsPage(listType, offset)), 0, itemListener);
    }

    /**
     * Code 4: like loadGoods, for a further page.
     */
    public void loadMoreGoods(String listType, String offset, ItemListener itemListener) {
        send(ApiClient.getInstance().searchGoodsList(goodsPage(listType, offset)), 4, itemListener);
    }

    /**
     * Code 1: the banners.
     */
    public void loadBanners(ItemListener itemListener) {
        send(ApiClient.getInstance().queryNews(new BannerRequest(userId()).build()), 1, itemListener);
    }

    /**
     * Code 2: the signed-in user, looked up by the stored user name.
     */
    public void loadUserInfo(ItemListener itemListener) {
        String userName = UserPrefs.getUserName(PaperBankApplication.getAppContext());
        send(ApiClient.getInstance().getUser(new NicknameRequest(userName).build()), 2, itemListener);
    }

    /**
     * Code 3: the user's points.
     */
    public void loadUserPoints(ItemListener itemListener) {
        send(ApiClient.getInstance().queryUserPoint(new UserPointsRequest(userId()).build()), 3, itemListener);
    }

    /**
     * Code 5: the goods categories and the promotion images.
     */
    public void loadGoodsCategories(ItemListener itemListener) {
        send(ApiClient.getInstance().searchGoodsCategory(new CategoryRequest(userId()).build()), 5, itemListener);
    }

    /**
     * Code 6: the page style (colours and background).
     */
    public void loadTheme(ItemListener itemListener) {
        send(ApiClient.getInstance().queryTheme(new BannerRequest(userId()).build()), 6, itemListener);
    }

    private static RequestParams goodsPage(String listType, String offset) {
        return new RequestParams()
                .add("userId", userId())
                .add("activityType", listType)
                .add("pageNo", offset)
                .add("pageSize", PAGE_SIZE);
    }
}
