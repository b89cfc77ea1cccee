/*
 * A SenseTime robot link: the session whose record the data server is asked for.
 */
package site;

public final class SenseGameInfo extends GameInfo {
    public String sessionId;
}
