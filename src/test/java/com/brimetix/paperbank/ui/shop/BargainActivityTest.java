/*
 * Tests the bargain screen: listing goods that can be bargained, starting a bargain on one, and
 * claiming it only once its price has been bargained to zero. Rows are laid out before each tap
 * because view holders exist only after layout. The test sets a price on the store's bargain
 * record directly, to move it from refused to claimable.
 */
package com.brimetix.paperbank.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brimetix.paperbank.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class BargainActivityTest extends ShopTestBase {

    /**
     * Lays the list out so the row's holder exists, then taps the given view inside that row
     * through tapLater.
     */
    private static void tapInRow(RecyclerView list, int position, int viewId) throws Exception {
        layOut(list);
        tapLater(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    @Test
    public void bargainsListOffersStartOneAndClaimOnlyWhenBargainedToZero() throws Exception {
        BargainActivity bargain = open(BargainActivity.class);
        assertEquals("0元砍价到手", bargain.titleBar.titleText.getText().toString());
        assertEquals("环保购物袋", rowText(bargain.shopRecycle, 1, R.id.goodsName_tv));
        assertEquals("原价:59.00", rowText(bargain.shopRecycle, 2, R.id.originalPrice_tv));
        assertEquals(View.GONE, bargain.kanjiaImg.getVisibility());

        tapInRow(bargain.shopRecycle, 1, R.id.confirm_btn);
        // Starting a bargain shows the bargain image and stores a user bargain for bg1. The main
        // list then contains a nested list of the user's own bargains, which is found only after
        // laying out again.
        assertEquals(View.VISIBLE, bargain.kanjiaImg.getVisibility());
        JsonObject mine = server.getStore().list("userBargains").get(0).getAsJsonObject();
        assertEquals("bg1", mine.get("bargainingId").getAsString());
        layOut(bargain.shopRecycle);
        RecyclerView own = bargain.shopRecycle.findViewById(R.id.bargain_recycle);
        assertEquals(1, own.getAdapter().getItemCount());

        tapInRow(own, 0, R.id.bargain_btn);
        // While money is still owed the claim is refused with a toast giving the remaining amount,
        // and the status stays 0.
        assertEquals("还差20.00元，继续邀请好友砍价吧", ShadowToast.getTextOfLatestToast());
        assertEquals("0", mine.get("status").getAsString());

        // mine is the same object the store holds, so setting presentPrice here changes what the
        // server reports on the next tap.
        mine.addProperty("presentPrice", "0.00");
        tapInRow(own, 0, R.id.bargain_btn);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Claiming at price 0.00 succeeds and moves the status to 2.
        assertEquals("2", mine.get("status").getAsString());
    }
}
