package app.base;

/**
 * State shared by the modules of one screen: ActivityModule keeps it as its state and the game
 * controller implements it; modules cast it back to the type they were built with.
 */
public interface FragmentArgs {
}
