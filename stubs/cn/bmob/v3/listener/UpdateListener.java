// Stand-in for the Bmob backend SDK (cn.bmob.android / io.github.bmob android-sdk), which the registry doesn't serve:
// told whether an update went through (null) or failed.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UpdateListener {
    public abstract void done(BmobException e);
}
