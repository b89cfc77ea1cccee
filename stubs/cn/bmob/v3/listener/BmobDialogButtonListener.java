// Stand-in for the Bmob backend SDK (cn.bmob.android / io.github.bmob android-sdk), which the registry doesn't serve:
// told which button of the update dialog was pressed.
package cn.bmob.v3.listener;

public interface BmobDialogButtonListener {
    void onClick(int status);
}
