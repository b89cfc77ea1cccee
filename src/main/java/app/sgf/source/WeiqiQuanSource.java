/*
 * Marks every URL as a live game, downloads the page, extracts the first sgf:"..." string and
 * parses it into a game tagged with URL, flag and source. If no such string is found, the result
 * is null.
 */
package app.sgf.source;

import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.fuel.core.Response;
import kotlin.Triple;
import sgf.SgfFiles;
import sgf.SgfGame;
import site.GameInfo;
import site.SiteParser;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 围棋圈解析
 */
public final class WeiqiQuanSource implements SiteParser {

    public static final WeiqiQuanSource INSTANCE = new WeiqiQuanSource();

    @Override
    public GameInfo parseUrl(String url) {
        GameInfo info = new GameInfo();
        info.dataUrl = url;
        // This live flag is later passed to setLevelFlag in fetchGame.
        info.live = true;
        info.url = url;
        return info;
    }

    @Override
    public String fetchGame(GameInfo info) {
        info.siteName = "围棋圈";
        Triple result = FuelManager.Companion.getInstance().get(info.dataUrl, null).response();
        // The page is decoded as UTF-8, and the lazy group stops at the first double quote after
        // sgf:".
        Matcher matcher = Pattern.compile("sgf:\"(.*?)\"").matcher(new String(((Response) result.getSecond()).getData(), StandardCharsets.UTF_8));
        if (matcher.find() && matcher.groupCount() >= 1) {
            SgfGame parse = SgfFiles.parse(matcher.group(1));
            parse.setUrl(info.url);
            parse.setLevelFlag(info.live);
            parse.setSource(info.siteName);
            return parse.toSgf();
        }
        return null;
    }
}
