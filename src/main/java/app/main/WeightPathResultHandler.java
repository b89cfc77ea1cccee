/*
 * Result callback for the weights screen. It takes the request code, the result code and the
 * returned Intent. On success it stores the Intent's KEY_WEIGHT_PATH string in the shared
 * ObjectRef and shows it in pathView with a fixed text colour.
 */
package app.main;

import android.content.Intent;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class WeightPathResultHandler extends Lambda implements Function3 {
    public final TextView pathView;
    public final ObjectRef<String> resultHolder;

    public WeightPathResultHandler(ObjectRef<String> objectRef, TextView textView) {
        super(3);
        this.resultHolder = objectRef;
        this.pathView = textView;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ((Number) o).intValue();
        int resultCode = ((Number) o1).intValue();
        Intent data = (Intent) o2;
        // The Intent must not be null, even for results that are not OK.
        Intrinsics.checkNotNullParameter(data, "data");
        // -1 is Activity.RESULT_OK
        if (resultCode == -1) {
            // If the extra is absent, the holder becomes null and the view is given null text.
            this.resultHolder.element = data.getStringExtra("KEY_WEIGHT_PATH");
            this.pathView.setText(this.resultHolder.element);
            this.pathView.setTextColor(-16777216);
        }
        return Unit.INSTANCE;
    }
}
