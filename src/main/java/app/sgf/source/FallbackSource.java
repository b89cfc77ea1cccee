/*
 * Treats any link as a direct SGF download. parseUrl stores the link as both page and data
 * address. fetchGame downloads it with Fuel, parses the body as SGF, tags the game with the page
 * link, live flag and a fixed site name, and returns the re-serialized SGF.
 */
package app.sgf.source;

import site.GameInfo;
import site.SiteParser;

import com.github.kittinunf.fuel.core.FuelManager;

import com.github.kittinunf.fuel.core.Response;

import sgf.SgfFiles;
import sgf.SgfGame;

import kotlin.text.Charsets;

import kotlin.Triple;

public final class FallbackSource implements SiteParser {

    public final static FallbackSource instance = new FallbackSource();

    @Override
    public GameInfo parseUrl(String url) {
        GameInfo gameInfo = new GameInfo();
        gameInfo.setDataUrl(url);
        gameInfo.url = url;
        return gameInfo;
    }

    @Override
    public String fetchGame(GameInfo gameInfo) {
        // Always overwrites the site name, so any value set earlier on gameInfo is replaced.
        gameInfo.siteName = "忘忧围棋";
        FuelManager httpClientHolder = FuelManager.Companion.getInstance();
        Triple httpResult = httpClientHolder.get(gameInfo.dataUrl, null).response();
        // The raw response bytes are decoded as UTF-8, whatever charset the server declares.
        String body = new String(((Response) httpResult.getSecond()).getData(), Charsets.UTF_8);
        SgfGame sgfGame = SgfFiles.parse(body);
        sgfGame.setUrl(gameInfo.url);
        sgfGame.setLevelFlag(gameInfo.live);
        sgfGame.setSource(gameInfo.siteName);
        return sgfGame.toSgf();
    }
}
