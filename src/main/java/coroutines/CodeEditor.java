package coroutines;

import app.main.RegistrationQueryListener;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.garlavik.aq.module.game.segments.Registration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Which backend errors are worth an error event: all but the device being offline (Bmob code 9016)
 * (a successful call answers no error);
 * and the backend's registration of an activation code, looked up for the account dialog and its
 * actions (log out, change phone, bind an id).
 */
public final class CodeEditor {
    private CodeEditor() {}

    public static boolean shouldReport(BmobException e) {
        return e != null && e.getErrorCode() != 9016;
    }

    /**
     * Looks up the registration of a code: onFound gets it with its state (RegistrationState), and
     * onNotFound runs when the backend holds none or the lookup fails.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void submitRegistration(String code, Function0 onNotFound, Function2 onFound) {
        BmobQuery<Registration> query = new BmobQuery<>();
        query.addWhereEqualTo("activationCode", code);
        query.findObjects(new RegistrationQueryListener(onNotFound, onFound));
    }
}
