/*
 * Click listener for a confirm button that reads four PlusMinusEditText values, hands them to
 * onSet as one SizeSpec and then closes the dialog.
 */
package app.main;

import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import cn.garlavik.aq.view.PlusMinusEditText;

public final class NumberConfirmListener implements View.OnClickListener {
    public final /* synthetic */ AlertDialog $alertDialog;
    public final /* synthetic */ PlusMinusEditText $cols;
    public final /* synthetic */ Function1 $onSet;
    public final /* synthetic */ PlusMinusEditText $rows;
    public final /* synthetic */ PlusMinusEditText $x;
    public final /* synthetic */ PlusMinusEditText $y;

    public NumberConfirmListener(PlusMinusEditText x, PlusMinusEditText y, PlusMinusEditText cols, PlusMinusEditText rows, Function1 onSet, AlertDialog alertDialog) {
        this.$x = x;
        this.$y = y;
        this.$cols = cols;
        this.$rows = rows;
        this.$onSet = onSet;
        this.$alertDialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 $onSet = this.$onSet;
        // The values go to SizeSpec in the order x, y, cols, rows, followed by a constant true.
        // All four share one type, so swapping constructor arguments would mix them up without any
        // compile error.
        $onSet.invoke(new SizeSpec(this.$x.getNumber(), this.$y.getNumber(), this.$cols.getNumber(), this.$rows.getNumber(), true));
        // Dismissal happens only after onSet returns, so if onSet throws the dialog stays open.
        this.$alertDialog.dismiss();
    }
}
