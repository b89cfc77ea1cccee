/*
 * abstract binder stub for the measurement service; VERSION is always zero.
 */
package measurement;

public abstract class MeasurementServiceStub extends BinderStub implements AppMeasurementService {
    public static final int VERSION;

    static {
        VERSION = 0;
    }
}
