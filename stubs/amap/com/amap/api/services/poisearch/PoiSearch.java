// Stand-in for AMap search's PoiSearch (com.amap.api.services.poisearch.PoiSearch), which no
// registry serves. The search service cannot be reached from here, so every search answers, on
// the main thread, a successful result with no places in it.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.Collections;

public class PoiSearch {
    /** The result code of a search that succeeded. */
    private static final int SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    /** What to search for: keyword, POI type and city. */
    public static class Query {
        public Query(String keyword, String type, String city) {
        }

        public void setPageSize(int pageSize) {
        }

        public void setPageNum(int pageNum) {
        }
    }

    /** Where to search: within radiusMeters of center. */
    public static class SearchBound {
        public SearchBound(LatLonPoint center, int radiusMeters) {
        }
    }

    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
    }

    public void setBound(SearchBound bound) {
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(Collections.<PoiItem>emptyList()), SUCCESS);
                }
            }
        });
    }
}
