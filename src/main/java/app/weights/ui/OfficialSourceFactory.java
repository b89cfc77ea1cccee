/*
 * Makes a new WeightViewHolder on every call, each with its own OfficialDeleteHandler tied to the
 * same OfficialLeelaFragment, so deletes from any row report to that fragment.
 */
package app.weights.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OfficialSourceFactory extends Lambda implements Function0 {

    public final OfficialLeelaFragment fragment;

    public OfficialSourceFactory(OfficialLeelaFragment officialLeelaFragment) {
        super(0);
        this.fragment = officialLeelaFragment;
    }

    @Override
    public final Object invoke() {
        return new WeightViewHolder(new OfficialDeleteHandler(fragment));
    }
}
