/*
 * Maps one long value to another; BoardUtils implements it as the identity.
 */
package app.convert;

public interface LongMapper {
    long convert(long value);
}
