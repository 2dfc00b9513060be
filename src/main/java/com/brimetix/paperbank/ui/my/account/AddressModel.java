/*
 * Sends address book and region requests for the signed-in user through ApiClient's service and
 * hands each result to an ItemListener. Every Rx call runs on the io scheduler, passes through the
 * lifecycle transformer given to the constructor and delivers on the Android main thread, so
 * callers can update views directly from onReply. fetchUrl is the exception: it uses a fresh
 * OkHttp client and answers on OkHttp's own background thread. Only successes are forwarded, plus
 * fetchUrl's failures; other outcomes stay with BaseObserver.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ActionResponse;
import com.brimetix.paperbank.bean.CommunityByCodeBean;
import com.brimetix.paperbank.bean.RegionListResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.AddressRequest;
import com.brimetix.paperbank.request.IdRequest;
import com.brimetix.paperbank.request.KeyValueRequest;
import com.brimetix.paperbank.request.MapRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;

/**
 * Address and region calls. Each method answers through the listener with its own code (fetchRegions
 * 1, submitAddress 2, updateAddress 3, fetchCommunities 4, removeAddress 5, fetchUrl 6), so one listener
 * can serve them all.
 */
public class AddressModel {
    /**
     * Applied with compose to each Rx chain, between subscribeOn and observeOn, so results are
     * tied to the lifecycle this transformer was made from; fetchUrl does not use it.
     */
    private LifecycleTransformer provider;

    public AddressModel(LifecycleTransformer provider) {
        this.provider = provider;
    }

    public void submitAddress(ItemListener listener,
                              String provinceName,
                              String provinceCode,
                              String cityName,
                              String cityCode,
                              String areaName,
                              String areaCode,
                              String detailAddress,
                              String mobile,
                              String receiver,
                              String communityName,
                              String communityCode) {
        // Read from preferences on every call, so a user switch takes effect at once; it is sent
        // under the key userId.
        String mUserId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        // Arguments alternate key then value, twelve pairs in all, so swapping two arguments puts
        // a value under the wrong key, for example cityName under provinceCode.
        AddressRequest addressRequest = new AddressRequest("provinceName", provinceName,
                "provinceCode", provinceCode,
                "cityName", cityName,
                "cityCode", cityCode,
                "areaName", areaName,
                "areaCode", areaCode,
                "detailAddress", detailAddress,
                "mobile", mobile,
                "receiver", receiver,
                "userId", mUserId,
                "communityName",communityName,
                "communityCode", communityCode);

        // subscribeOn(io) moves the network call off the main thread, and observeOn(mainThread)
        // after compose brings onSuccess back to it, so listener code may touch views.
        ApiClient.getService()
                .insertAddress(addressRequest.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActionResponse>() {
                    @Override
                    public void onSuccess(ActionResponse response) {
                        listener.onReply(response, 2);

                    }
                });
    }

    public void fetchRegions(ItemListener listener,String parentAdcode) {


        // parentAdcode is sent under the key cityCode.
        KeyValueRequest request = new KeyValueRequest("cityCode", parentAdcode);
        ApiClient.getService()
                .queryArea(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RegionListResponse>() {
                    @Override
                    public void onSuccess(RegionListResponse response) {
                        listener.onReply(response, 1);
                    }

                });
    }
    public void fetchUrl(String url,ItemListener listener) {
        // A new OkHttpClient is built for each call, with its own connection pool and no lifecycle
        // binding, so the callback can arrive after the screen that asked for it is gone.
        OkHttpClient client = new OkHttpClient();

        //创建一个Request
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        //new call
        Call call = client.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp worker thread, as onResponse does, so the listener must switch
                // to the main thread before touching views; the IOException goes out as the
                // failure item with code 6.
                listener.onReplyFailed(e,6);

            }

            // OkHttp calls this for any HTTP status, 404 or 500 included, so the listener gets the
            // body text with code 6 even for an error page.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read once: the listener gets its text.
                listener.onReply(response.body().string(),6);

            }
        });

    }
    public void updateAddress(ItemListener listener, Map<String, Object> params) {

        // The map is sent as given; unlike submitAddress, no user id is added, so the caller's map
        // must carry whatever keys updateAddress expects.
        MapRequest mapRequest = new MapRequest(params);
        ApiClient.getService()
                .updateAddress(mapRequest.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActionResponse>() {
                    @Override
                    public void onSuccess(ActionResponse response) {
                        listener.onReply(response, 3);

                    }
                });
    }

    public void fetchCommunities(String areaCode, ItemListener listener) {
        // The area code travels as the IdRequest's id; an empty or null code is sent unchanged,
        // with no check here.
        IdRequest request = new IdRequest(areaCode);
        ApiClient.getService()
                .searchCommunityByCode(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommunityByCodeBean>() {
                    @Override
                    public void onSuccess(CommunityByCodeBean response) {
                        listener.onReply(response, 4);
                    }
                });
    }

    /**
     * Deletes by id through the same endpoint as HistoryModel.removeAddress. Only the listener
     * code differs: 5 here, 2 there.
     */
    public void removeAddress(ItemListener listener, String id) {

        // Only the id key is sent; no user id goes with the delete.
        KeyValueRequest request = new KeyValueRequest("id", id);
        ApiClient.getService()
                .deleteAddress(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActionResponse>() {
                    @Override
                    public void onSuccess(ActionResponse response) {
                        listener.onReply(response, 5);

                    }
                });
    }
}
