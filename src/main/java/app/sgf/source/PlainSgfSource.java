/*
 * Treats a link as a direct SGF file. parseUrl keeps the link as both page and data address and
 * takes the site name from a string resource. fetchGame downloads and parses the file and returns
 * the re-serialized SGF only when the parsed main line has at least one node; otherwise it returns
 * null.
 */
package app.sgf.source;

import site.GameInfo;
import site.SiteParser;

import com.github.kittinunf.fuel.core.FuelManager;

import com.github.kittinunf.fuel.core.Response;

import sgf.SgfFiles;
import sgf.SgfGame;

import kotlin.text.Charsets;

import app.util3.ColorNames;

import kotlin.Triple;

public final class PlainSgfSource implements SiteParser {
    public final static PlainSgfSource instance = new PlainSgfSource();

    @Override
    public GameInfo parseUrl(String url) {
        GameInfo gameInfo = new GameInfo();
        gameInfo.setDataUrl(url);
        gameInfo.url = url;
        gameInfo.siteName = ColorNames.getString(2131887125);
        return gameInfo;
    }

    @Override
    public String fetchGame(GameInfo gameInfo) {
        FuelManager httpClientHolder = FuelManager.Companion.getInstance();
        Triple httpResult = httpClientHolder.get(gameInfo.dataUrl, null).response();
        // The body is decoded as UTF-8, regardless of any charset the server declares.
        String body = new String(((Response) httpResult.getSecond()).getData(), Charsets.UTF_8);
        SgfGame sgfGame = SgfFiles.parse(body);
        // Zero main-line nodes counts as no game; the url, flag and source are then left unset and
        // null is returned.
        if (sgfGame.mainlineNodes > 0) {
            sgfGame.setUrl(gameInfo.url);
            sgfGame.setLevelFlag(gameInfo.live);
            sgfGame.setSource(gameInfo.siteName);
            return sgfGame.toSgf();
        }
        return null;
    }
}
