package cn.garlavik.aq.module.common.webkifu.impl.loader;

import kifu.SiteParser;

import kifu.GameInfo;

import network.HttpHolder;

import stream.ResponseBody;

import sgf.SgfFiles;

import sgf.SgfGame;

import charset.CharsetHolder;

import parser.JsonHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.Response;

public final class IQiDaoLoader implements SiteParser {

    public static final IQiDaoLoader instance;

    static {
        IQiDaoLoader iQiDaoLoader = new IQiDaoLoader();
        instance = iQiDaoLoader;
    }

    @Override
    public final GameInfo parse(String url) {
        Matcher matcher = Pattern.compile("https?://.*?\\.iqidao\\.com/.*?\\?serializableId=(.*?)&authCode=(.*?)$").matcher(url);
        if (matcher.find() && matcher.groupCount() >= 2) {
            GameInfo gameInfo = new GameInfo();
            gameInfo.setApiUrl("https://go.iqidao.com/api/renren/game/v3/user/share/getGameDetailByCode?serializableId=" + matcher.group(1) + "&authCode=" + matcher.group(2));
            gameInfo.gameState = url;
            return gameInfo;
        } else {
            return null;
        }
    }

    @Override
    public final String loadSgf(GameInfo gameInfo) {
        String content;
        gameInfo.siteName = "爱棋道";
        try {
            Response response = HttpHolder.client.get(gameInfo.apiUrl, null).execute();
            content = new String(((ResponseBody) response.body).source.readBytes(), CharsetHolder.charset);
            IQiDaoResponse iQiDaoResponse = (IQiDaoResponse) JsonHolder.instance.parse(IQiDaoResponse.class, content);
            if (iQiDaoResponse != null) {
                IQiDaoResponse.IQiDaoResult result = iQiDaoResponse.getResult();
                if (result != null) {
                    SgfGame sgfGame = SgfFiles.parse(result.getSgf());
                    sgfGame.setBlackPlayer(result.getBlackNickname());
                    sgfGame.setWhitePlayer(result.getWhiteNickName());
                    sgfGame.setSourceUrl(gameInfo.gameState);
                    sgfGame.setExtraInfo(gameInfo.extraInfo);
                    sgfGame.setSiteName(gameInfo.siteName);
                    return sgfGame.toSgf();
                }
                return null;
            }
        } catch (Exception unused) {
        }
        return null;
    }
}
