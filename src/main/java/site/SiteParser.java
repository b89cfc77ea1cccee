/*
 * One Go site's share links: parseUrl recognises a link of the site (null when it is not one), and
 * fetchGame downloads the game it names and returns it as SGF text (null when there is none).
 */
package site;

public interface SiteParser {

    GameInfo parseUrl(String url);

    String fetchGame(GameInfo gameInfo) throws Exception;
}
