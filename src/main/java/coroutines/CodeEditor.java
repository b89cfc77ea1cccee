package coroutines;

import cn.bmob.v3.exception.BmobException;

/** Which backend errors are worth an error event: all but the device being offline (Bmob code 9016). */
public final class CodeEditor {
    private CodeEditor() {}

    public static boolean shouldReport(BmobException e) {
        return e.getErrorCode() != 9016;
    }
}
