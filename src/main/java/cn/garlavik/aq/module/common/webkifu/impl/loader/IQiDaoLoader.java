/*
 * Recognises iqidao.com share links, turns them into an API address, then downloads that game and
 * rebuilds it as SGF text. parseUrl fills a GameInfo with the original link and the API address.
 * fetchGame must receive that GameInfo, since it reads dataUrl, url and live from it. The JSON
 * body is mapped to IQiDaoResponse and its SGF is parsed. Player names, link, level flag and site
 * label are then written into the game before it is serialised again.
 */
package cn.garlavik.aq.module.common.webkifu.impl.loader;

import site.SiteParser;

import site.GameInfo;

import com.github.kittinunf.fuel.core.FuelManager;



import sgf.SgfFiles;

import sgf.SgfGame;

import kotlin.text.Charsets;

import app.json.JsonHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.github.kittinunf.fuel.core.Response;

public final class IQiDaoLoader implements SiteParser {

    /**
     * Shared instance; the class has no fields of its own, so one object serves all callers.
     */
    public static final IQiDaoLoader instance;

    static {
        IQiDaoLoader iQiDaoLoader = new IQiDaoLoader();
        instance = iQiDaoLoader;
    }

    @Override
    public final GameInfo parseUrl(String url) {
        Matcher matcher = Pattern.compile("https?://.*?\\.iqidao\\.com/.*?\\?serializableId=(.*?)&authCode=(.*?)$").matcher(url);
        if (matcher.find() && matcher.groupCount() >= 2) {
            GameInfo gameInfo = new GameInfo();
            gameInfo.setDataUrl("https://go.iqidao.com/api/renren/game/v3/user/share/getGameDetailByCode?serializableId=" + matcher.group(1) + "&authCode=" + matcher.group(2));
            gameInfo.url = url;
            return gameInfo;
        } else {
            return null;
        }
    }

    @Override
    public final String fetchGame(GameInfo gameInfo) {
        String content;
        // The site label is set before the request, so the GameInfo carries it even when fetching
        // fails.
        gameInfo.siteName = "爱棋道";
        try {
            // A blocking GET; the second element of Fuel's result triple is the raw response,
            // whose bytes are decoded as UTF-8.
            Response response = (Response) FuelManager.Companion.getInstance().get(gameInfo.dataUrl, null).response().getSecond();
            content = new String(response.getData(), Charsets.UTF_8);
            IQiDaoResponse iQiDaoResponse = (IQiDaoResponse) JsonHelper.INSTANCE.fromJson(IQiDaoResponse.class, content);
            // A missing body or result yields null. So does any exception from the network, the
            // JSON mapping or the SGF parsing, so callers see null for every failure.
            if (iQiDaoResponse != null) {
                IQiDaoResponse.IQiDaoResult result = iQiDaoResponse.getResult();
                if (result != null) {
                    SgfGame sgfGame = SgfFiles.parse(result.getSgf());
                    sgfGame.setBlackPlayer(result.getBlackNickname());
                    sgfGame.setWhitePlayer(result.getWhiteNickName());
                    sgfGame.setUrl(gameInfo.url);
                    sgfGame.setLevelFlag(gameInfo.live);
                    sgfGame.setSource(gameInfo.siteName);
                    return sgfGame.toSgf();
                }
                return null;
            }
        } catch (Exception unused) {
        }
        return null;
    }
}
