package app.main;

import android.view.View;
import cn.garlavik.aq.view.PlusMinusEditText;

public final class NumberConfirmListener implements View.OnClickListener {
    public final /* synthetic */ androidx.appcompat.app.b_2 $alertDialog;
    public final /* synthetic */ PlusMinusEditText $cols;
    public final /* synthetic */ K6.l_2 $onSet;
    public final /* synthetic */ PlusMinusEditText $rows;
    public final /* synthetic */ PlusMinusEditText $x;
    public final /* synthetic */ PlusMinusEditText $y;

    public NumberConfirmListener(PlusMinusEditText x, PlusMinusEditText y, PlusMinusEditText cols, PlusMinusEditText rows, K6.l_2 onSet, androidx.appcompat.app.b_2 alertDialog) {
        this.$x = x;
        this.$y = y;
        this.$cols = cols;
        this.$rows = rows;
        this.$onSet = onSet;
        this.$alertDialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        K6.l_2 $onSet = this.$onSet;
        $onSet.invoke(new SizeSpec(this.$x.getNumber(), this.$y.getNumber(), this.$cols.getNumber(), this.$rows.getNumber(), true));
        this.$alertDialog.dismiss();
    }
}
