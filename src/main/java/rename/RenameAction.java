package rename;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What a rename dialog does with the new name it was given. */
public interface RenameAction extends Function1<String, Unit> {
}
