package app.sgf.source;

import D1.GameInfo;
import D1.SiteParser;

import C5.Features;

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
        Matcher matcher = Pattern.compile("https?://.*?\\.goapp\\.example:8899/.*?live\\?data=(.*?)").matcher(url);
        if (matcher.find() && matcher.groupCount() >= 1) {
            gameInfo = new GameInfo();
            gameInfo.setFetchUrl(url);
            gameInfo.setPageUrl(url);
            gameInfo.setLive(true);
            return gameInfo;
        }
        matcher = Pattern.compile("https?://goapp\\.example/sgf/(?:index_en\\.html)?\\?id=(.*?)$").matcher(url);
        if (matcher.find() && matcher.groupCount() >= 1) {
            gameInfo = new GameInfo();
            gameInfo.setFetchUrl("http://www.goapp.example:8899/go/game/sgf?id=" + matcher.group(1));
            gameInfo.setPageUrl(url);
            gameInfo.setLive(false);
            return gameInfo;
        }
        matcher = Pattern.compile("https?://goapp\\.example/live/(?:index_en\\.html)?\\?uid=(.*?)$").matcher(url);
        if (matcher.find() && matcher.groupCount() >= 1) {
            gameInfo = new GameInfo();
            gameInfo.setFetchUrl("http://www.goapp.example:8899/go/game/live?uid=" + matcher.group(1));
            gameInfo.setPageUrl(url);
            gameInfo.setLive(true);
            return gameInfo;
        }
        return null;
    }

    @Override
    public String fetchSgf(GameInfo gameInfo) {
        gameInfo.setSourceName(Features.isChina() ? "阿Q" : "AhQ");
        try {
            FuelManager httpClientHolder = FuelManager.Companion.getInstance();
            Triple httpResult = httpClientHolder.get(gameInfo.getFetchUrl(), null).response();
            String sgfStr;
            String response = StringsKt.trim(new String(((Response) httpResult.getSecond()).getData(), Charsets.UTF_8)).toString();
            if (StringsKt.contains(response, "(;", false)) {
                sgfStr = response;
            } else {
                JSONObject json = new JSONObject(response);
                sgfStr = json.optString("sgf");
            }

            SgfGame sgfGame = SgfFiles.parse(sgfStr);
            sgfGame.setSourceUrl(gameInfo.getPageUrl());
            sgfGame.setLive(gameInfo.getLive());
            sgfGame.setSourceName(gameInfo.getSourceName());
            return sgfGame.toSgf();
        } catch (Exception e) {
        }
        return null;
    }
}
