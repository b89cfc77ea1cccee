package app.sgf.source;

import D1.GameInfo;
import D1.SiteParser;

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
        gameInfo.setFetchUrl(url);
        gameInfo.setPageUrl(url);
        return gameInfo;
    }

    @Override
    public String fetchSgf(GameInfo gameInfo) {
        gameInfo.setSourceName("忘忧围棋");
        FuelManager httpClientHolder = FuelManager.Companion.getInstance();
        Triple httpResult = httpClientHolder.get(gameInfo.getFetchUrl(), null).response();
        String body = new String(((Response) httpResult.getSecond()).getData(), Charsets.UTF_8);
        SgfGame sgfGame = SgfFiles.parse(body);
        sgfGame.setSourceUrl(gameInfo.getPageUrl());
        sgfGame.setLive(gameInfo.getLive());
        sgfGame.setSourceName(gameInfo.getSourceName());
        return sgfGame.toSgf();
    }
}
