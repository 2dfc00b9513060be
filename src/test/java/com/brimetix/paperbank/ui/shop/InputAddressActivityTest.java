/*
 * Tests exchanging a gift for points with a hand-typed address. exchange opens the screen with the
 * gift as JSON and checks that the address list was offered first. It then fills in name, phone,
 * region and street. The region arrives as a RegionAddress posted on EventBus, and idle lets the
 * screen receive it before the street is set. Replies are delivered through the main looper.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;

import com.brimetix.paperbank.address.RegionAddress;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InputAddressActivityTest extends ShopTestBase {

    @Before
    public void repliesLater() {
        deliverRepliesThroughTheMainLooper();
    }

    private InputAddressActivity exchange(String giftJson) {
        InputAddressActivity input = open(InputAddressActivity.class,
                new Intent(context, InputAddressActivity.class).putExtra("giftData", giftJson));
        // the user has addresses: the screen offers the address list first
        assertEquals("com.brimetix.paperbank.ui.my.MyAddressActivity", next(input));
        input.mEtName.setText("王小明");
        input.mEtTel.setText("13800000001");
        // The three region names are joined without separators in the area field; each name's code
        // follows it.
        EventBus.getDefault().post(new RegionAddress("浙江省", "330000", "杭州市", "330100", "西湖区", "330106"));
        idle();
        input.mTvAddressDetail.setText("文一西路1号");
        return input;
    }

    @Test
    public void giftIsExchangedForItsPointsWithTheTypedAddress() {
        InputAddressActivity input = exchange("{\"id\":\"g3\",\"goodsName\":\"环保购物袋\",\"integral\":200}");
        assertEquals("环保购物袋", input.mTvName.getText().toString());
        assertEquals("200积分", input.mTvJifen.getText().toString());
        assertEquals("浙江省杭州市西湖区", input.mTvArea.getText().toString());

        input.mTvNextSkip.performClick();
        idle();
        Intent success = shadowOf(input).getNextStartedActivity();
        assertEquals(ExchangeSuccessActivity.class.getName(), success.getComponent().getClassName());
        // Exchanging the 200-point gift takes 1280 down to 1080, and the success screen shows 200.
        assertEquals(1080, points());
        ExchangeSuccessActivity done = open(ExchangeSuccessActivity.class, success);
        assertEquals("200", done.mTvJifen.getText().toString());
    }

    @Test
    public void notEnoughPointsKeepsTheFormAndABadPhoneIsRefused() throws Exception {
        InputAddressActivity input = exchange("{\"id\":\"g12\",\"goodsName\":\"保温杯\",\"integral\":2000}");
        // A seven-digit phone number is refused with a toast.
        input.mEtTel.setText("1380000");
        tapLater(input.mTvNextSkip);
        assertEquals("请正确填写您的手机号码！", ShadowToast.getTextOfLatestToast());

        input.mEtTel.setText("13800000001");
        tapLater(input.mTvNextSkip);
        // 2000 points are more than the 1280 held, so the exchange is refused. The button stays
        // enabled for another try, nothing is started, and the points are unchanged.
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertTrue(input.mTvNextSkip.isEnabled());
        assertNull(shadowOf(input).getNextStartedActivity());
        assertEquals(1280, points());
    }
}
