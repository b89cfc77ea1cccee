package app.enumlist;

import M6.ListContract;

import java.util.List;

public interface EnumEntries<E extends Enum<E>> extends List<E>, ListContract {
}
