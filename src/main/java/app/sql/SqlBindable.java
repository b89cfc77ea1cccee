package app.sql;

import app.db.StatementBinder;

public interface SqlBindable {
    String getSql();

    void bind(StatementBinder sql);
}
