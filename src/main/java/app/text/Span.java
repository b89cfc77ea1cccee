/*
 * Value types for text locations: Position is a page, line and column, Span is a start and end
 * Position, and SpanPair holds two Spans. All fields are final, and each type compares by field
 * values after an exact-class check. Each also combines its field hashes with the multiplier 31,
 * so the types can serve as map or set keys.
 */
package app.text;

public final class Span {
    public final Position start;
    public final Position end;

    public Span(Position start, Position end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Span.class != obj.getClass()) {
            return false;
        }
        Span that = (Span) obj;
        // Start and end must be non-null, since both equals and hashCode dereference them.
        return this.start.equals(that.start)
            && this.end.equals(that.end);
    }

    @Override
    public final int hashCode() {
        return this.start.hashCode() * 31 + this.end.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as "start-end", for example "10,5:2-10,9:2".
        return this.start + "-" + this.end;
    }

public static final class Position {
    public final int page;
    public final int line;
    public final int column;
    public Position(int page, int line, int column) {
        this.page = page;
        this.line = line;
        this.column = column;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Position.class != obj.getClass()) {
            return false;
        }
        Position that = (Position) obj;
        return this.page == that.page
            && this.line == that.line
            && this.column == that.column;
    }

    @Override
    public final int hashCode() {
        // Mixes fields in page, line, column order, so positions that differ only by a swapped
        // line and column hash differently.
        return (this.page * 31 + this.line) * 31 + this.column;
    }

    @Override
    public final String toString() {
        // Puts page last: Position(2, 10, 5) prints "10,5:2".
        return this.line + "," + this.column + ":" + this.page;
    }
}

public static final class SpanPair {
    public final Span first;
    public final Span second;

    public SpanPair(Span first, Span second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SpanPair.class != obj.getClass()) {
            return false;
        }
        SpanPair that = (SpanPair) obj;
        return this.first.equals(that.first)
            && this.second.equals(that.second);
    }

    @Override
    public final int hashCode() {
        return this.first.hashCode() * 31 + this.second.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as "first=second" using each Span's own format.
        return this.first.toString() + "=" + this.second.toString();
    }
}
}
