/*
 * either a success holding a value or a failure holding an exception, with value equality, so two
 * results match when their contents do.
 */
package result;

import kotlin.jvm.internal.Intrinsics;

public abstract class Result<V, E extends Exception> {

    public static final class Success<V> extends Result {
        public final V value;

        public Success(V value) {
            super();
            this.value = value;
        }

        @Override
        public boolean equals(Object object) {
            // areEqual treats two nulls as equal, so Success(null) equals Success(null) and hashes
            // to 0.
            return this == object || object instanceof Success && Intrinsics.areEqual(value, ((Success) object).value);
        }

        @Override
        public int hashCode() {
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "[Success: " + value + ']';
        }
    }

    public static final class Failure<E extends Exception> extends Result {
        public final E error;

        public Failure(E error) {
            super();
            // a null error is rejected here with an exception, so error is never null and hashCode
            // can call it directly.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public boolean equals(Object object) {
            return this == object || object instanceof Failure && Intrinsics.areEqual(error, ((Failure) object).error);
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }

        @Override
        public String toString() {
            return "[Failure: " + error + ']';
        }
    }
}
