/*
 * Tests goods search. The search screen keeps its history in a JSON file in the cache directory,
 * loads and writes it away from the main thread (hence waitFor), offers hot words, and turns a
 * keyword into a start of the results list. The results screen lists matching goods and re-sorts
 * them on each tap of the price header.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.utils.FileUtils;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchGoodsActivityTest extends ShopTestBase {

    @Test
    public void searchKeepsHistoryOffersHotWordsAndRefusesAnEmptyKeyword() throws Exception {
        // The file is removed so that this test starts with no history, whatever earlier tests
        // wrote.
        File history = new File(FileUtils.CACHE_DIR + "SearchHistory.json");
        history.delete();
        final SearchGoodsActivity search = open(SearchGoodsActivity.class);
        // The delete icon going GONE is the sign that the history load has finished.
        waitFor(() -> search.deleteImg.getVisibility() == View.GONE);
        assertEquals("暂无搜索历史", search.searchTitle.getText().toString());
        assertEquals(0, search.mFlowLayout.getChildCount());
        assertEquals(2, search.searchfoundTl.getChildCount());
        assertEquals("抽纸", ((TextView) search.searchfoundTl.getChildAt(0)).getText().toString());

        // A keyword of only blanks is refused: no screen starts.
        search.searchTv.setText("  ");
        search.searchTv.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity());

        search.searchTv.setText("纸");
        search.searchTv.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchGoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("纸", list.getStringExtra("goodsName"));
        // The history file is written in the background, so the test waits for it before
        // reopening.
        waitFor(history::exists);

        final SearchGoodsActivity again = open(SearchGoodsActivity.class);
        waitFor(() -> again.mFlowLayout.getChildCount() == 1);
        assertEquals("纸", ((TextView) again.mFlowLayout.getChildAt(0)).getText().toString());
        // On reopen, the search box is filled with the keyword taken from the history.
        assertEquals("纸", again.searchTv.getText().toString());
        // The second hot word's view starts the results list with that word.
        again.searchfoundTl.getChildAt(1).performClick();
        assertEquals("笔记本", shadowOf(again).getNextStartedActivity().getStringExtra("goodsName"));
    }

    @Test
    public void anEmptyHistoryFileStartsANewHistory() throws Exception {
        File history = new File(FileUtils.CACHE_DIR + "SearchHistory.json");
        // A history file that exists but is empty must be read as no history. The next search must
        // write into it, and a non-zero length marks that write.
        FileUtils.writeStringToFile("", history.getPath(), false);
        final SearchGoodsActivity search = open(SearchGoodsActivity.class);
        waitFor(() -> search.deleteImg.getVisibility() == View.GONE);
        search.searchTv.setText("纸");
        search.searchTv.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> history.length() > 0);

        final SearchGoodsActivity again = open(SearchGoodsActivity.class);
        waitFor(() -> again.mFlowLayout.getChildCount() == 1);
        assertEquals("纸", ((TextView) again.mFlowLayout.getChildAt(0)).getText().toString());
    }

    @Test
    public void resultsListTheMatchingGoodsInPriceOrder() {
        SearchGoodsListActivity results = open(SearchGoodsListActivity.class,
                new Intent(context, SearchGoodsListActivity.class).putExtra("goodsName", "纸"));

        // Four goods match the keyword. Loading more still gives four, so no further page is
        // added.
        assertEquals(4, results.mShopRecycle.getAdapter().getItemCount());
        assertEquals("竹浆抽纸", rowText(results.mShopRecycle, 0, R.id.gift_item_name));
        results.mRefresh.beginLoadingMore();
        idle();
        assertEquals(4, results.mShopRecycle.getAdapter().getItemCount());

        // Each tap on the price header re-sorts the list: after one tap a different goods is at
        // the top than after two taps, and the count stays four.
        results.jiageRl.performClick();
        idle();
        assertEquals("便签纸", rowText(results.mShopRecycle, 0, R.id.gift_item_name));
        results.jiageRl.performClick();
        idle();
        assertEquals("竹浆卷纸", rowText(results.mShopRecycle, 0, R.id.gift_item_name));
        assertEquals(4, results.mShopRecycle.getAdapter().getItemCount());

        tapRow(results.mShopRecycle, 0);
        // After the second sort, the first row is goods g4.
        assertEquals("g4", shadowOf(results).getNextStartedActivity().getStringExtra("goodsId"));
    }
}
