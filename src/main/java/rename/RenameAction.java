package rename;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What a rename dialog's OK does with the trimmed new name. */
public interface RenameAction extends Function1<String, Unit> {
}
