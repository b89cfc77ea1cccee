package app.util3;

import com.google.android.gms.internal.ads.LazyFactory;

import kotlin.Lazy;

public final class DeviceProps {
    public static final LazyHolder intPropertyBLazy = LazyFactory.lazy(IntPropertyB.INSTANCE);
    public static final LazyHolder intPropertyALazy = LazyFactory.lazy(IntPropertyA.INSTANCE);
    public static final LazyHolder intPropertyDLazy = LazyFactory.lazy(IntPropertyD.INSTANCE);
    public static final LazyHolder intPropertyCLazy = LazyFactory.lazy(IntPropertyC.INSTANCE);
}
