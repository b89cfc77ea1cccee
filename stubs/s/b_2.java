/*
 * Stand-in for androidx.cardview's package-private interface CardViewDelegate (obfuscated s.b_2),
 * which has no public name. app.util2.Features only casts it to the delegate s.a_2$a.
 */
package s;

public interface b_2 {
}
