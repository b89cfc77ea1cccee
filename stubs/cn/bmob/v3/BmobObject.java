// Stand-in for the Bmob backend SDK (cn.bmob.android / io.github.bmob android-sdk), which the registry doesn't serve:
// a row of a table (the subclass' simple name). save() and update() write to the local store in
// LocalTables; there is no remote backend. update() of a row that was never saved fails with
// error 101 (object not found), as the service does.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.io.Serializable;

public class BmobObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private String objectId;
    private String createdAt;
    private String updatedAt;
    private String tableName;

    public BmobObject() {
    }

    public BmobObject(String tableName) {
        this.tableName = tableName;
    }

    public String getObjectId() { return objectId; }

    public void setObjectId(String objectId) { this.objectId = objectId; }

    public String getCreatedAt() { return createdAt; }

    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    public String getUpdatedAt() { return updatedAt; }

    public void setUpdatedAt(String updatedAt) { this.updatedAt = updatedAt; }

    public String getTableName() {
        return tableName != null ? tableName : getClass().getSimpleName();
    }

    public void setTableName(String tableName) { this.tableName = tableName; }

    public void save(final SaveListener<String> listener) {
        final String id = LocalTables.save(this);
        LocalTables.post(() -> {
            if (listener != null) listener.done(id, null);
        });
    }

    public void update(UpdateListener listener) {
        update(getObjectId(), listener);
    }

    public void update(String objectId, final UpdateListener listener) {
        final boolean found = LocalTables.update(this, objectId);
        final String id = objectId;
        LocalTables.post(() -> {
            if (listener != null) {
                listener.done(found ? null : new BmobException(101, "object not found for " + id));
            }
        });
    }
}
