// Part of the stand-in server for the app's dispatch socket (the real servers can't be had).
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in drivers (drivers.json) and fares (fares.json). Driver positions and busy flags change; callers hold the
 * Store's lock while they use the fleet.
 */
final class Fleet {
    static final double NEAR_KM = 5.0;

    static final class Driver {
        final JSONObject data;
        final List<String> carTypes = new ArrayList<>();
        double lat, lon;
        String pointTime;
        int orders;
        /** The order the driver is on, or null when free. */
        String busyWith;

        Driver(JSONObject d) {
            data = d;
            JSONArray t = d.getJSONArray("cartypes");
            for (int i = 0; i < t.length(); i++) carTypes.add(t.getString(i));
            lat = Double.parseDouble(d.getString("point_x"));
            lon = Double.parseDouble(d.getString("point_y"));
            orders = Integer.parseInt(d.getString("orders"));
            pointTime = Store.now();
        }

        String id() { return data.getString("id"); }
        String phone() { return data.getString("mobilephone"); }
        String name() { return data.getString("hackname"); }
        String carInfo() { return data.getString("carbrand") + " " + data.getString("carseries"); }
        boolean free() { return busyWith == null; }
        boolean drives(String carType) { return carType == null || carType.isEmpty() || carTypes.contains(carType); }
    }

    record CarType(String label, long startFen, long perKmFen, long penaltyFen, long compensationFen) {
        /** Start fare plus the distance fare, in fen. */
        long fareFen(double km) {
            return startFen + BigDecimal.valueOf(perKmFen).multiply(BigDecimal.valueOf(km))
                .setScale(0, RoundingMode.HALF_UP).longValue();
        }
    }

    private final List<Driver> drivers = new ArrayList<>();
    private final Map<String, CarType> carTypes = new LinkedHashMap<>();
    final Map<String, BigDecimal> companies = new LinkedHashMap<>();
    final String normalType, comfortType;

    Fleet() throws IOException {
        JSONArray ds = load("/drivers.json").getJSONArray("drivers");
        for (int i = 0; i < ds.length(); i++) drivers.add(new Driver(ds.getJSONObject(i)));
        JSONObject fares = load("/fares.json");
        JSONArray ts = fares.getJSONArray("carTypes");
        for (int i = 0; i < ts.length(); i++) {
            JSONObject t = ts.getJSONObject(i);
            carTypes.put(t.getString("label"), new CarType(t.getString("label"), Store.fen(t.getString("start")),
                Store.fen(t.getString("perKm")), Store.fen(t.getString("penalty")), Store.fen(t.getString("compensation"))));
        }
        JSONObject cs = fares.getJSONObject("companies");
        for (String k : cs.keySet()) companies.put(k, new BigDecimal(cs.getString(k)));
        normalType = fares.getString("normal");
        comfortType = fares.getString("comfort");
    }

    private static JSONObject load(String resource) throws IOException {
        try (InputStream in = Fleet.class.getResourceAsStream(resource)) {
            if (in == null) throw new IOException(resource + " missing from the class path");
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The car type with that label, or null. */
    CarType carType(String label) { return label == null ? null : carTypes.get(label); }

    CarType defaultType() { return carTypes.values().iterator().next(); }

    Driver driver(String id) {
        for (Driver d : drivers) if (d.id().equals(id)) return d;
        return null;
    }

    /** Free drivers of the car type (any type when empty) within maxKm, nearest first. */
    List<Driver> freeNear(String carType, double lat, double lon, double maxKm) {
        List<Driver> out = new ArrayList<>();
        for (Driver d : drivers) {
            if (d.free() && d.drives(carType) && km(lat, lon, d.lat, d.lon) <= maxKm) out.add(d);
        }
        out.sort(Comparator.comparingDouble(d -> km(lat, lon, d.lat, d.lon)));
        return out;
    }

    /** The nearest free driver of the car type, however far, or null. */
    Driver nearestFree(String carType, double lat, double lon) {
        List<Driver> all = freeNear(carType, lat, lon, Double.MAX_VALUE);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static String kmText(double km) { return BigDecimal.valueOf(km).setScale(2, RoundingMode.HALF_UP).toPlainString(); }
}
