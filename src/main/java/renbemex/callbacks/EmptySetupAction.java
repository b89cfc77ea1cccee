package renbemex.callbacks;

import app.listener.ItemScope;

public final class EmptySetupAction extends L6.k_2 implements K6.l_2 {
    public static final EmptySetupAction INSTANCE = new EmptySetupAction(1);


    public EmptySetupAction(int i) {
        super(i);
    }


    @Override
    public final Object invoke(Object obj) {
        ItemScope itemScope = (ItemScope) obj;
        L6.j_2.f(itemScope, "$this$null");
        return x6.l_2.a;
    }
}
