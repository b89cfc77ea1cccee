/*
 * Maps links on one Go app host to its SGF download address and fetches games from there. parseUrl
 * checks three forms in order. A port-8899 live link is used as is. An sgf id link and a live uid
 * link are rewritten to the matching game endpoint. Other links give null. fetchGame downloads the
 * address and returns the re-serialized game, or null when any exception occurs.
 */
package app.sgf.source;

import site.GameInfo;
import site.SiteParser;

import app.util2.Features;

import com.github.kittinunf.fuel.core.FuelManager;

import com.github.kittinunf.fuel.core.Response;

import sgf.SgfFiles;
import sgf.SgfGame;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import kotlin.Triple;

public final class GarlaVikSource implements SiteParser {
    public final static GarlaVikSource instance = new GarlaVikSource();

    @Override
    public GameInfo parseUrl(String url) {
        GameInfo gameInfo;
        // The trailing lazy group may match nothing, so any live?data= link on this host matches;
        // the data value itself is not read.
        Matcher matcher = Pattern.compile("https?://.*?\\.goapp\\.example:8899/.*?live\\?data=(.*?)").matcher(url);
        if (matcher.find() && matcher.groupCount() >= 1) {
            gameInfo = new GameInfo();
            gameInfo.setDataUrl(url);
            gameInfo.url = url;
            gameInfo.live = true;
            return gameInfo;
        }
        // The lazy group runs to the end anchor, so the whole rest of the link after "id=" is
        // copied unchanged, e.g. ?id=abc gives ...sgf?id=abc.
        matcher = Pattern.compile("https?://goapp\\.example/sgf/(?:index_en\\.html)?\\?id=(.*?)$").matcher(url);
        if (matcher.find() && matcher.groupCount() >= 1) {
            gameInfo = new GameInfo();
            gameInfo.setDataUrl("http://www.goapp.example:8899/go/game/sgf?id=" + matcher.group(1));
            gameInfo.url = url;
            gameInfo.live = false;
            return gameInfo;
        }
        matcher = Pattern.compile("https?://goapp\\.example/live/(?:index_en\\.html)?\\?uid=(.*?)$").matcher(url);
        if (matcher.find() && matcher.groupCount() >= 1) {
            gameInfo = new GameInfo();
            gameInfo.setDataUrl("http://www.goapp.example:8899/go/game/live?uid=" + matcher.group(1));
            gameInfo.url = url;
            gameInfo.live = true;
            return gameInfo;
        }
        return null;
    }

    @Override
    public String fetchGame(GameInfo gameInfo) {
        // The site name depends on the region check and replaces any earlier value.
        gameInfo.siteName = Features.isChina() ? "阿Q" : "AhQ";
        try {
            FuelManager httpClientHolder = FuelManager.Companion.getInstance();
            Triple httpResult = httpClientHolder.get(gameInfo.dataUrl, null).response();
            String sgfStr;
            String response = StringsKt.trim(new String(((Response) httpResult.getSecond()).getData(), Charsets.UTF_8)).toString();
            // "(;" opens an SGF game tree, so a body containing it is used directly; otherwise it
            // must be a JSON object, and a missing "sgf" field gives an empty string.
            if (StringsKt.contains(response, "(;", false)) {
                sgfStr = response;
            } else {
                JSONObject json = new JSONObject(response);
                sgfStr = json.optString("sgf");
            }

            SgfGame sgfGame = SgfFiles.parse(sgfStr);
            sgfGame.setUrl(gameInfo.url);
            sgfGame.setLevelFlag(gameInfo.live);
            sgfGame.setSource(gameInfo.siteName);
            return sgfGame.toSgf();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
