package app.sgf.source;

import D1.GameInfo;
import D1.SiteParser;

import E3.HttpClientHolder;

import F3.ResponseBodyWrapper;

import N2.SgfFiles;
import N2.SgfGame;

import S6.Charsets;

import app.util3.ColorNames;

import x6.HttpResult;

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
        HttpClientHolder httpClientHolder = HttpClientHolder.instance;
        HttpResult httpResult = httpClientHolder.newCall(gameInfo.getFetchUrl(), null).execute();
        String body = new String(((ResponseBodyWrapper) httpResult.getBody()).data.toByteArray(), Charsets.UTF_8);
        SgfGame sgfGame = SgfFiles.parse(body);
        if (sgfGame.getNodeCount() > 0) {
            sgfGame.setSourceUrl(gameInfo.getPageUrl());
            sgfGame.setLive(gameInfo.getLive());
            sgfGame.setSourceName(gameInfo.getSourceName());
            return sgfGame.toSgfString();
        }
        return null;
    }
}
