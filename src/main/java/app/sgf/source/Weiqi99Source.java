package app.sgf.source;

import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.fuel.core.Response;
import kotlin.Triple;
import sgf.SgfFiles;
import sgf.SgfGame;
import app.sgf.site.GameInfo;
import app.sgf.site.SiteParser;
import app.util.NumberUtils;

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
        Matcher matcher = Pattern.compile("https?://.*?\\.99weiqi\\.com/.*?/\\?sgfid=(\\d+).*?").matcher(url);
        if (matcher.find() && matcher.groupCount() >= 1) {
            GameInfo info = new GameInfo();
            info.setRequestUrl("http://getsgf.99weiqi.com/wxsgf.aspx?index=" + NumberUtils.parseLong(matcher.group(1)));
            info.sourceUrl = url;
            return info;
        }
        return null;
    }

    @Override
    public String loadSgf(GameInfo info) {
        info.title = "99围棋";
        Triple result = FuelManager.Companion.getInstance().get(info.requestUrl, null).response();
        SgfGame parse = SgfFiles.parse(
                new String(((Response) result.getSecond()).getData(), StandardCharsets.UTF_8));
        parse.setSourceUrl(info.sourceUrl);
        parse.setFlag(info.flag);
        parse.setTitle(info.title);
        return parse.build();
    }
}
