// Stand-in for the Bmob backend SDK (cn.bmob.android / io.github.bmob android-sdk), which the registry doesn't serve:
// a query on one table, answered from the local store in LocalTables (rows saved in this process),
// never from a canned result. The table is the class named by the FindListener's type argument, or
// the name given to the constructor.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class BmobQuery<T> {
    private interface Condition {
        boolean test(Object value);
    }

    private final String tableName;
    private final List<String> keys = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();
    private int limit = 10;
    private int skip = 0;
    private String order;

    public BmobQuery() {
        this(null);
    }

    public BmobQuery(String tableName) {
        this.tableName = tableName;
    }

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        return where(key, v -> equal(v, value));
    }

    public BmobQuery<T> addWhereNotEqualTo(String key, Object value) {
        return where(key, v -> !equal(v, value));
    }

    public BmobQuery<T> addWhereGreaterThan(String key, Object value) {
        return where(key, v -> compare(v, value) > 0);
    }

    public BmobQuery<T> addWhereGreaterThanOrEqualTo(String key, Object value) {
        return where(key, v -> compare(v, value) >= 0);
    }

    public BmobQuery<T> addWhereLessThan(String key, Object value) {
        return where(key, v -> compare(v, value) < 0);
    }

    public BmobQuery<T> addWhereLessThanOrEqualTo(String key, Object value) {
        return where(key, v -> compare(v, value) <= 0);
    }

    private BmobQuery<T> where(String key, Condition condition) {
        keys.add(key);
        conditions.add(condition);
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    /** Comma-separated keys; a leading '-' sorts that key in descending order. */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findObjects(final FindListener<T> listener) {
        String table = tableName;
        if (table == null) {
            Class<?> type = rowType(listener);
            table = type == null ? null : type.getSimpleName();
        }
        if (table == null) {
            LocalTables.post(() -> listener.done(null, new BmobException(9015, "the query names no table")));
            return;
        }
        List<BmobObject> matches = new ArrayList<>();
        // Rows come from LocalTables, so in this stub a query sees only rows saved by this process
        // and never makes a network request, unlike the Bmob SDK, whose findObjects asks the Bmob
        // server.
        for (BmobObject row : LocalTables.rows(table)) {
            boolean ok = true;
            for (int i = 0; i < conditions.size() && ok; i++) {
                ok = conditions.get(i).test(value(row, keys.get(i)));
            }
            if (ok) matches.add(row);
        }
        if (order != null) {
            Comparator<BmobObject> comparator = null;
            for (String part : order.split(",")) {
                String key = part.trim();
                if (key.isEmpty()) continue;
                boolean descending = key.startsWith("-");
                final String field = descending ? key.substring(1) : key;
                Comparator<BmobObject> c = (a, b) -> compare(value(a, field), value(b, field));
                if (descending) c = c.reversed();
                comparator = comparator == null ? c : comparator.thenComparing(c);
            }
            if (comparator != null) matches.sort(comparator);
        }
        int from = Math.min(skip, matches.size());
        int to = Math.min(matches.size(), from + Math.max(0, limit));
        final List<T> result = new ArrayList<>();
        for (BmobObject row : matches.subList(from, to)) result.add((T) row);
        LocalTables.post(() -> listener.done(result, null));
    }

    private static Class<?> rowType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == FindListener.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class) return (Class<?>) arg;
                if (arg instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) arg).getRawType();
            }
        }
        return null;
    }

    private static Object value(Object row, String key) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(key);
                f.setAccessible(true);
                return f.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    private static boolean equal(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : (a == null ? -1 : 1);
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
        return a.toString().compareTo(b.toString());
    }
}
