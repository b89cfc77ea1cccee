// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which the registry doesn't serve:
// where one title sits in the navigator, in pixels.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int width() { return mRight - mLeft; }

    public int height() { return mBottom - mTop; }

    public int horizontalCenter() { return mLeft + width() / 2; }
}
