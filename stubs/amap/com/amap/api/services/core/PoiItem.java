// Stand-in for AMap search's PoiItem (com.amap.api.services.core.PoiItem), which no registry
// serves: one place found by a POI search.
package com.amap.api.services.core;

/**
 * Holds a found place's name, address and region names and codes, all given to the constructor;
 * AMap's PoiItem constructor instead takes an id, a LatLonPoint, a title and a snippet.
 */
public class PoiItem {
    private final String title;
    private final String snippet;
    private final String provinceName;
    private final String provinceCode;
    private final String cityName;
    private final String cityCode;
    private final String adCode;

    public PoiItem(String title, String snippet, String provinceName, String provinceCode,
                   String cityName, String cityCode, String adCode) {
        this.title = title;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.provinceCode = provinceCode;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adCode = adCode;
    }

    /** The place's address. */
    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    /** The place's name. */
    @Override
    public String toString() {
        return title;
    }
}
