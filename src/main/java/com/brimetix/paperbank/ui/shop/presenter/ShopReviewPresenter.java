package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.ShopReviewModel;
import com.brimetix.paperbank.ui.shop.view.ShopCartView;

/**
 * Bound to ShopCartView; review results reach it through showResult and showFailure.
 */
public class ShopReviewPresenter extends BasePresenter<ShopCartView> implements ItemListener {
    private ShopReviewModel model;

    public ShopReviewPresenter(LifecycleTransformer provider) {
        model = new ShopReviewModel(provider);
    }

    /**
     * page is a string and is not checked here.
     */
    public void loadReviews(String goodsId, String page) {
        model.loadReviews(goodsId, page, this);
    }

    public void postReview(String goodsId, String content) {
        model.postReview(goodsId, content, this);
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onItemSelected(Object object, int position) {
        getView().onItemSwipe(object, position);
    }

    @Override
    public void onItemLongClick(Object object, int position) {
        getView().onItemAction(object, position);
    }

    /**
     * like, report, hide and pin pass no review id; the model receives only the listener.
     */
    public void likeReview() {
        model.likeReview(this);
    }

    public void reportReview() {
        model.reportReview(this);
    }

    public void hideReview() {
        model.hideReview(this);
    }

    public void pinReview() {
        model.pinReview(this);
    }

    public void refreshReviews() {
        model.refreshReviews(this);
    }


}
