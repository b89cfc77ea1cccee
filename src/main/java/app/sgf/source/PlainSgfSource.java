package app.sgf.source;

import D1.GameInfo;
import D1.SiteParser;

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
        gameInfo.setFetchUrl(url);
        gameInfo.setPageUrl(url);
        gameInfo.setSourceName(ColorNames.getString(2131887125));
        return gameInfo;
    }

    @Override
    public String fetchSgf(GameInfo gameInfo) {
        FuelManager httpClientHolder = FuelManager.Companion.getInstance();
        Triple httpResult = httpClientHolder.get(gameInfo.getFetchUrl(), null).response();
        String body = new String(((Response) httpResult.getSecond()).getData(), Charsets.UTF_8);
        SgfGame sgfGame = SgfFiles.parse(body);
        if (sgfGame.getNodeCount() > 0) {
            sgfGame.setSourceUrl(gameInfo.getPageUrl());
            sgfGame.setLive(gameInfo.getLive());
            sgfGame.setSourceName(gameInfo.getSourceName());
            return sgfGame.toSgf();
        }
        return null;
    }
}
