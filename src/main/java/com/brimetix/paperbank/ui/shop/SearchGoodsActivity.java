/*
 * Search screen for goods: past searches are kept as a JSON list in a cache file, hot searches
 * come from the server, and both are shown as tags. onCreate positions the header, starts a worker
 * thread that reads the history file, and requests hot searches. The worker fills historyGoods and
 * historyNames and posts to searchHandler, which on the main thread rebuilds the history tags
 * (what 1) or puts a random past keyword in the search box (what 2). Submitting from the keyboard,
 * or tapping a loaded tag, opens SearchGoodsListActivity with that name and closes this screen; a
 * typed keyword is first added to the saved history on another worker thread. historyGoods,
 * historyNames and keyword are shared between those threads and the handler.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.bean.CategoryListBean;
import com.brimetix.paperbank.bean.GoodsHistoryItem;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.HotSearchRequest;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.FileUtils;
import com.brimetix.paperbank.views.searchhistory.FlowLayout;
import com.brimetix.paperbank.views.searchhistory.TagAdapter;
import com.brimetix.paperbank.views.searchhistory.TagFlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

//搜索商品：搜索历史存入本地文件，热门搜索通过接口获取
public class SearchGoodsActivity extends BaseActivity {

    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.search_title)
    TextView searchTitle;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.hide_search_rl)
    LinearLayout hideSearchRl;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.search_tv)
    EditText searchTv;
    @BindView(R.id.searchfound_tl)
    TagFlowLayout searchfoundTl;
    private TextView hotTagView;

    /**
     * Goods names in the same order as historyGoods, so a history tag's position indexes both
     * lists.
     */
    private List<String> historyNames;
    /**
     * Null until the loader thread has run; after that it is a list, empty when there is no usable
     * file or after a delete.
     */
    private List<GoodsHistoryItem> historyGoods;

    private TextView historyTagView;
    private LayoutInflater inflater;
    /**
     * One file holds the whole history; it is rewritten on every saved search and deleted by the
     * delete icon.
     */
    private String historyFilePath = FileUtils.CACHE_DIR + "SearchHistory.json";
    private GoodsHistoryItem newSearchItem;
    /**
     * Holds either the random history name chosen by the loader or the text submitted from the
     * keyboard.
     */
    private String keyword = "";//用户输入的字符
    /**
     * Hot searches from the last successful request; tag clicks index into it by position.
     */
    private List<CategoryListBean.Category> hotSearches;

    /**
     * Called from onDestroy so the soft keyboard is closed as the screen goes away.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            //如果 view 为 null ,则新建一个view对象
            View view = getCurrentFocus();
            if (view == null) {
                view = new View(this);
            }
            if (inputMethodManager == null)
                return;
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
        titleBar.setVisibility(View.GONE);
        inflater = LayoutInflater.from(this);
        statusBarHelper.setStatusBarColor(R.color.search_title);
        setupViews();
        loadHotSearches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Messages still queued from worker threads are dropped, so they cannot update the views
        // of a destroyed screen.
        if (searchHandler != null) {
            searchHandler.removeCallbacksAndMessages(null);
        }
        hideKeyboard();
    }

    /**
     * 修改header的margin值，避免被状态栏覆盖
     */
    private void setupViews() {
        int height = AppInstallUtil.getStatusBarHeight(this);
        // Copies the header's current size so that only the top margin changes, which is set to
        // the status bar height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (searchLl.getLayoutParams());
        params.setMargins(0, height, 0, 0);
        searchLl.setLayoutParams(params);
        historyNames = new ArrayList<>();
        //搜索历史
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Nothing happens until the history has loaded; after that the tag's position
                // picks the matching entry.
                if (historyGoods != null) {
                    Intent intent = new Intent(SearchGoodsActivity.this, SearchGoodsListActivity.class);
                    intent.putExtra("goodsName", historyGoods.get(position).getGoodsName());
                    startActivity(intent);
                    finish();
                }
                return true;
            }
        });
        //热门搜索点击搜索的结果
        searchfoundTl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (hotSearches != null) {
                    Intent intent = new Intent(SearchGoodsActivity.this, SearchGoodsListActivity.class);
                    intent.putExtra("goodsName", hotSearches.get(position).getName());
                    startActivity(intent);
                    finish();
                }
                return true;
            }
        });


        //加载搜索的历史
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (FileUtils.fileExists(historyFilePath)) {
                    String str = FileUtils.readFileText(historyFilePath);
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<GoodsHistoryItem>>() {
                    }.getType();
                    historyGoods = gson.fromJson(str, listType);

                    if (historyGoods != null) {
                        for (int i = 0; i < historyGoods.size(); i++) {
                            historyNames.add(historyGoods.get(i).getGoodsName());
                        }
                        int size = historyGoods.size();
                        // A random entry is offered as the starting keyword: with 4 entries,
                        // nextInt(4) gives an index from 0 to 3.
                        int random = new Random().nextInt(size);
                        keyword = historyGoods.get(random).getGoodsName();
                        searchHandler.sendEmptyMessage(2);//随机取一条历史填入搜索框
                        // What 2 is queued before what 1, so the search box is filled before the
                        // history tags are built.
                        searchHandler.sendEmptyMessage(1);
                    } else {
                        // An empty or unreadable file starts a new history, as a missing one does.
                        historyGoods = new ArrayList<>();
                        searchHandler.sendEmptyMessage(1);
                    }
                } else {
                    historyGoods = new ArrayList<>();
                    searchHandler.sendEmptyMessage(1);
                }
            }
        }).start();
        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false so the
                // editor's default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchTv.getText().toString().trim();
                    // Input that is empty after trimming only shows a toast and starts no search.
                    if (!TextUtils.isEmpty(keyword)) {
                        newSearchItem = new GoodsHistoryItem(keyword);
                        // The history update runs on its own thread while the list screen opens
                        // and this one finishes, without waiting for the write.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //判断文件是否存在
                                if (FileUtils.fileExists(historyFilePath)) {
                                    if (historyGoods != null) {
                                        // A list with fewer than 10 entries grows at the end; a
                                        // full one takes the new entry at the front and drops its
                                        // last, so 10 entries become 11 and then 10 again.
                                        if (historyGoods.size() < 10) {
                                            historyGoods.add(newSearchItem);
                                        } else {
                                            historyGoods.add(0, newSearchItem);
                                            historyGoods.remove(historyGoods.size() - 1);
                                        }
                                    }
                                } else {
                                    if (historyGoods != null) {
                                        historyGoods.add(newSearchItem);
                                    }
                                }
                                // Still null while the history is loading: the saved history is
                                // kept as it is.
                                if (historyGoods != null) {
                                    // Removing repeated names also sorts the list by name, so the
                                    // saved order is alphabetical rather than by time.
                                    historyGoods = distinctByName(historyGoods);
                                    FileUtils.writeStringToFile(new Gson().toJson(historyGoods), historyFilePath, false);
                                }
                            }
                        }).start();
                        Intent intent = new Intent(SearchGoodsActivity.this, SearchGoodsListActivity.class);
                        intent.putExtra("goodsName", keyword);
                        startActivity(intent);
                        finish();
                        return true;
                    } else {
                        AppUtils.showToast(SearchGoodsActivity.this, "");
                    }
                }
                return false;
            }
        });
    }

    /**
     * 获取热门搜索
     */
    private void loadHotSearches() {
        // The request runs on an io thread and its result is delivered on the main thread, where
        // the tag view can be changed.
        ApiClient.getApi().searchRecommend(new HotSearchRequest().build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CategoryListBean>() {
                    @Override
                    public void onSuccess(CategoryListBean response) {
                        hotSearches = response.getData();
                        // Each hot search becomes one inflated tag showing its name.
                        searchfoundTl.setAdapter(new TagAdapter<CategoryListBean.Category>(hotSearches) {
                            @Override
                            public View getView(FlowLayout parent, int position, CategoryListBean.Category category) {
                                hotTagView = (TextView) inflater.inflate(R.layout.tv, searchfoundTl, false);
                                hotTagView.setText(category.getName());
                                return hotTagView;
                            }
                        });
                    }

                    @Override
                    public void showMessage(CategoryListBean response) {
                        super.showMessage(response);
                    }
                });
    }

    /**
     * Built on the main thread with the activity, so messages from worker threads are handled
     * there. What 1 rebuilds the history tags from historyNames, and what 2 copies keyword into
     * the search box.
     */
    public Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // With no names, the title switches to the empty-history text and the delete
                    // icon is hidden.
                    if (historyNames.size() == 0) {
                        searchTitle.setText("暂无搜索历史");
                        deleteImg.setVisibility(View.GONE);
                    }
                    mFlowLayout.setAdapter(new TagAdapter<String>(historyNames) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            historyTagView = (TextView) inflater.inflate(R.layout.tv, mFlowLayout, false);
                            historyTagView.setText(s);
                            return historyTagView;
                        }
                    });
                    break;
                case 2:
                    searchTv.setText(keyword);
                    // Puts the cursor after the last character of the filled-in keyword.
                    searchTv.setSelection(searchTv.getText().length());
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.cancel_tv, R.id.delete_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                // Both buttons ignore taps inside the throttle window.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.delete_img:
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Deletes the file off the main thread, clears both lists, then posts what 1 so
                // the empty state is shown; when there is no file nothing changes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (FileUtils.fileExists(historyFilePath)) {
                            FileUtils.deleteFile(new File(historyFilePath));
                            historyGoods.clear();
                            historyNames.clear();
                            searchHandler.sendEmptyMessage(1);
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * Keeps one item per goods name, compared with String.compareTo, and the result is sorted
     * ascending. The first item with a given name wins: for names pen, ink, pen the result is ink,
     * pen, where pen is the first of the two.
     */
    private static List<GoodsHistoryItem> distinctByName(List<GoodsHistoryItem> list) {
        Set<GoodsHistoryItem> set = new TreeSet<>(new Comparator<GoodsHistoryItem>() {
            @Override
            public int compare(GoodsHistoryItem o1, GoodsHistoryItem o2) {
                return o1.getGoodsName().compareTo(o2.getGoodsName());
            }
        });
        set.addAll(list);
        return new ArrayList<>(set);
    }
}
