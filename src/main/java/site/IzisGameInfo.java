/*
 * An izis board link: the game id and the board type the data server is asked for.
 */
package site;

public final class IzisGameInfo extends GameInfo {
    public long gameId;
    public int type;
}
