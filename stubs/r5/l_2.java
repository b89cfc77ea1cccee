/*
 * Stand-in for a type of an outside library that the first commit names only by its obfuscated
 * name r5.l_2, with no public name to point at (the library is not identified). Only
 * app.util2.GameStateBuilder.applyPosition takes one as a parameter (and never returns normally);
 * nothing is called on it, so the stand-in has no members.
 */
package r5;

public final class l_2 {
}
