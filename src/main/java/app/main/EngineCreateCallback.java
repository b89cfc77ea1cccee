package app.main;

import app.base.BaseActivity;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * The engine callback of the flash analysis (EngineFlashAction): an engine that fails is reset and the
 * progress dialog goes away, as ClientConnectedAction does.
 */
public final class EngineCreateCallback extends Lambda implements Function3 {
    public final ClientConnectedAction action;

    public EngineCreateCallback(BaseActivity baseActivity) {
        super(3);
        this.action = new ClientConnectedAction(baseActivity);
    }

    @Override
    public final Object invoke(Object client, Object code, Object message) {
        return this.action.invoke(client, code, message);
    }
}
