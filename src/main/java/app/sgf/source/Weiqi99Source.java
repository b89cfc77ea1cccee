/*
 * Accepts page URLs with a numeric sgfid query parameter on one site's domain and maps each to a
 * fixed download endpoint indexed by that number; other URLs give null. fetchGame downloads that
 * SGF, parses it, adds URL, flag and source, and serializes it again.
 */
package app.sgf.source;

import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.fuel.core.Response;
import kotlin.Triple;
import sgf.SgfFiles;
import sgf.SgfGame;
import site.GameInfo;
import site.SiteParser;
import app.io.ChineseNumerals;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 99围棋网解析
 */
public final class Weiqi99Source implements SiteParser {

    public static final Weiqi99Source INSTANCE = new Weiqi99Source();

    @Override
    public GameInfo parseUrl(String url) {
        // For example, a URL ending in "/?sgfid=123" captures "123", which becomes the index of
        // the download URL.
        Matcher matcher = Pattern.compile("https?://.*?\\.99weiqi\\.com/.*?/\\?sgfid=(\\d+).*?").matcher(url);
        if (matcher.find() && matcher.groupCount() >= 1) {
            GameInfo info = new GameInfo();
            info.setDataUrl("http://getsgf.99weiqi.com/wxsgf.aspx?index=" + ChineseNumerals.parseLong(matcher.group(1)));
            info.url = url;
            return info;
        }
        return null;
    }

    @Override
    public String fetchGame(GameInfo info) {
        info.siteName = "99围棋";
        // No exception handling is done here, so download or parse failures propagate to the
        // caller.
        Triple result = FuelManager.Companion.getInstance().get(info.dataUrl, null).response();
        SgfGame parse = SgfFiles.parse(
                new String(((Response) result.getSecond()).getData(), StandardCharsets.UTF_8));
        parse.setUrl(info.url);
        parse.setLevelFlag(info.live);
        parse.setSource(info.siteName);
        return parse.toSgf();
    }
}
