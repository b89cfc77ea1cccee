package app.weights.keys;

import cn.bmob.v3.BmobObject;

import com.google.gson.Gson;

/**
 * Turns a row of one of the backend's weight tables into a plain EngineWeight: the row is keyed
 * by its JSON form, and the store reads that key back as the class asked for.
 */
public final class WeightKeys {
    public static final Gson gson = new Gson();
    public static final Store store = new Store();

    public static String keyOf(BmobObject row) {
        return gson.toJson(row);
    }

    public static final class Store {
        public <T> T get(Class<T> type, String key) {
            return gson.fromJson(key, type);
        }
    }
}
