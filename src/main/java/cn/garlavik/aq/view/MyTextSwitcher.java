/*
 * Shows one line of dataList at a time in a TextSwitcher. The position is counter modulo the list
 * size.
 */
package cn.garlavik.aq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 轮播公告：counter 每次计时加一，当前显示 dataList 中 counter 对应的那条
 */
public class MyTextSwitcher extends TextSwitcher {

    public final ArrayList<String> dataList = new ArrayList<>();
    public int counter;
    public Timer timer;
    public boolean isAutoSwitching;

    public MyTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewSwitcher calls the factory for each child it holds, so both views are single-line
        // and vertically centred.
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            return textView;
        });
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        dataList.addAll(list);
        // Resetting counter makes showCurrent start again at the first line of a new list.
        counter = 0;
    }

    public int getCurrentPosition() {
        // counter can keep growing while the position wraps: counter 7 with 3 lines gives position
        // 1. An empty list gives 0, with no division.
        return dataList.isEmpty() ? 0 : counter % dataList.size();
    }

    // 切到 counter 对应的下一条
    public void showCurrent() {
        if (!dataList.isEmpty()) {
            setText(dataList.get(getCurrentPosition()));
        }
    }

    // 停止轮播
    public void hide() {
        if (timer != null) {
            // Nulling the timer after cancel makes a later hide skip the cancel.
            timer.cancel();
            timer = null;
        }
        isAutoSwitching = false;
    }
}
