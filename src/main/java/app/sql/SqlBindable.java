/*
 * Pairs SQL text with a step that binds its arguments onto a compiled program.
 */
package app.sql;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface SqlBindable {
    String getSql();

    void bind(SupportSQLiteProgram sql);
}
