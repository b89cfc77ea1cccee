package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A block of work that ActionCaller runs. */
public interface ActionBlock extends Function0<Unit> {
}
