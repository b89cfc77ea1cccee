/*
 * Stand-in for a Google Mobile Ads internal interface (obfuscated game.GameController), which has
 * no public name: the set supplier that EngineConfigResolver implements.
 */
package game;

public interface GameController {
    Object k();
}
