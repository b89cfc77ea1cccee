// Stand-in for the Bmob backend SDK (cn.bmob.android / io.github.bmob android-sdk), which the registry doesn't serve:
// the local store behind BmobObject and BmobQuery: in memory, one list of rows per table, empty at
// start and filled only by BmobObject.save(). Rows go in and come out as copies, as over a network.
// Callbacks run on the main thread, as the SDK's do.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class LocalTables {
    private static final Map<String, List<BmobObject>> TABLES = new HashMap<>();

    private LocalTables() {}

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static synchronized String save(BmobObject row) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        String time = now();
        row.setObjectId(id);
        row.setCreatedAt(time);
        row.setUpdatedAt(time);
        TABLES.computeIfAbsent(row.getTableName(), k -> new ArrayList<>()).add(copy(row));
        return id;
    }

    static synchronized boolean update(BmobObject row, String objectId) {
        List<BmobObject> rows = TABLES.get(row.getTableName());
        if (rows == null || objectId == null) return false;
        for (int i = 0; i < rows.size(); i++) {
            BmobObject stored = rows.get(i);
            if (objectId.equals(stored.getObjectId())) {
                row.setObjectId(objectId);
                row.setCreatedAt(stored.getCreatedAt());
                row.setUpdatedAt(now());
                rows.set(i, copy(row));
                return true;
            }
        }
        return false;
    }

    /** Copies of the rows of a table. */
    static synchronized List<BmobObject> rows(String table) {
        List<BmobObject> out = new ArrayList<>();
        List<BmobObject> rows = TABLES.get(table);
        if (rows != null) for (BmobObject row : rows) out.add(copy(row));
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> T copy(T object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(object);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bmob rows must be serializable: " + e, e);
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
