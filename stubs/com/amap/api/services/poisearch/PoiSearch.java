package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for AMap's keyword POI search (the real one asks AMap's web service, which can't be had
 * here). It searches the small place list in places.json, next to this class: a place matches when
 * its title or address contains the keyword, and with cityLimit only places of the query's city
 * count. It runs on a background thread and answers on the main thread with code 1000, like the
 * real search.
 */
public class PoiSearch {

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_ERROR = 1900;

    private static List<JSONObject> places;

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final OnPoiSearchListener l = listener;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PoiResult found = null;
                int code;
                try {
                    found = search(q);
                    code = CODE_SUCCESS;
                } catch (IOException e) {
                    e.printStackTrace();
                    code = CODE_ERROR;
                } catch (JSONException e) {
                    e.printStackTrace();
                    code = CODE_ERROR;
                }
                final PoiResult result = found;
                final int rCode = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (l != null) {
                            l.onPoiSearched(result, rCode);
                        }
                    }
                });
            }
        }, "PoiSearch").start();
    }

    /**
     * Title matches come before address-only matches; without cityLimit, places of the query's
     * city come first. Then the page is cut out (pages count from 0).
     */
    private static PoiResult search(Query q) throws IOException, JSONException {
        final String key = q.query == null ? "" : q.query.trim().toLowerCase(Locale.ROOT);
        final String city = cityName(q.city);
        List<JSONObject> matches = new ArrayList<JSONObject>();
        if (key.length() > 0) {
            for (JSONObject p : loadPlaces()) {
                boolean inCity = city.length() == 0 || city.equals(cityName(p.optString("city")));
                if (q.cityLimit && !inCity) {
                    continue;
                }
                if (p.optString("title").toLowerCase(Locale.ROOT).contains(key)
                        || p.optString("snippet").toLowerCase(Locale.ROOT).contains(key)) {
                    matches.add(p);
                }
            }
        }
        Collections.sort(matches, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return rank(a, key, city) - rank(b, key, city);
            }
        });

        ArrayList<PoiItem> page = new ArrayList<PoiItem>();
        int from = Math.max(0, q.pageNum) * q.pageSize;
        for (int i = from; i < matches.size() && i < from + q.pageSize; i++) {
            JSONObject p = matches.get(i);
            page.add(new PoiItem(new LatLonPoint(p.getDouble("lat"), p.getDouble("lon")),
                    p.getString("title"), p.getString("snippet")));
        }
        return new PoiResult(q, page);
    }

    private static int rank(JSONObject p, String key, String city) {
        int r = p.optString("title").toLowerCase(Locale.ROOT).contains(key) ? 0 : 1;
        if (city.length() > 0 && !city.equals(cityName(p.optString("city")))) {
            r += 2;
        }
        return r;
    }

    /** "成都市" and "成都" name the same city. */
    private static String cityName(String city) {
        String c = city == null ? "" : city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    private static synchronized List<JSONObject> loadPlaces() throws IOException, JSONException {
        if (places == null) {
            InputStream in = PoiSearch.class.getResourceAsStream("places.json");
            if (in == null) {
                throw new IOException("places.json not found next to " + PoiSearch.class.getName());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
            }
            JSONArray array = new JSONObject(out.toString("UTF-8")).getJSONArray("places");
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
            places = list;
        }
        return places;
    }

    /** A keyword search. The data file has no categories, so ctgr is not used. */
    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;
        private boolean cityLimit;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        /**
         * Not used: sorting by distance needs a centre point, and a keyword query has none, so
         * the results keep their match order.
         */
        public void setDistanceSort(boolean distanceSort) {
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
