/*
 * Stand-in for androidx.cardview's private anonymous CardViewDelegate inside CardView
 * (CardView$1, obfuscated s.a_2$a), which has no public name. Field a is the card background
 * (a RoundRectDrawable, s.c_2), this$0 the card; a(l, t, r, b) is setShadowPadding, which keeps
 * the shadow insets (CardView itself adds them to its content padding, which only CardView can do).
 */
package s;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

public class a_2$a implements b_2 {
    public Drawable a;
    public final CardView this$0;
    public final Rect shadowBounds = new Rect();

    public a_2$a(CardView cardView, Drawable background) {
        this.this$0 = cardView;
        this.a = background;
    }

    public void a(int left, int top, int right, int bottom) {
        shadowBounds.set(left, top, right, bottom);
    }
}
