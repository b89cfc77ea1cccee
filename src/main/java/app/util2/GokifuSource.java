package app.util2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import network.Callback2;
import network.ItemSource;
import sgf.SgfGame;

/**
 * The gokifu.com game-record listing (source 0 of the cloud search), the search half of
 * GameSearchSource (which stays out of the build with the library internals merged into it):
 * page N of the index in the device's language (zh, ko or en), optionally filtered by a word.
 * Each game row gives the two players, the date, the result and the link to the record, which
 * is downloaded as it is.
 */
public final class GokifuSource implements ItemSource, Callback2 {
    private static final Pattern GAME = Pattern.compile("<div class=\".*?\">\n<div  class=\"player_name\" ><img src=\".*?\" >&nbsp;<a href=\".*?\"  title=\".*?\" >(.*?)</a>&nbsp;\\((.*?)\\)</div>\n<div  class=\"player_name\" ><img src=\".*?\" >&nbsp;<a href=\".*?\"  title=\".*?\" >(.*?)</a>&nbsp;\\((.*?)\\)</div>\n<div  class=\"game_date\" >(.*?)</div>\n<div  class=\"game_result\" >(.*?)</div>\n<div class=\"game_type\"><a href=\".*?\"  ><img src=\"/images/view.png\"  title=\".*?\"></a>&nbsp;<a href=\"(.*?)\"  >", Pattern.CASE_INSENSITIVE);

    @Override
    public String getPageUrl(int page, String keyword) {
        String language;
        if (Features.isChinese()) {
            language = "zh";
        } else {
            language = "KR".equals(Locale.getDefault().getCountry().toUpperCase(Locale.getDefault())) ? "ko" : "en";
        }
        String url = "http://gokifu.com/" + language + "/index.php?p=" + (page + 1);
        return TextUtils.isEmpty(keyword) ? url : url + "&q=" + keyword;
    }

    @Override
    public ArrayList<SgfGame> parseItems(int page, String keyword, String source) {
        ArrayList<SgfGame> list = new ArrayList<>();
        Matcher matcher = GAME.matcher(source);
        while (matcher.find()) {
            SgfGame game = new SgfGame();
            game.setBlackPlayer(matcher.group(1));
            game.setWhitePlayer(matcher.group(3));
            game.setDate(matcher.group(5));
            game.setResult(matcher.group(6));
            game.setUrl(matcher.group(7));
            list.add(game);
        }
        return list;
    }

    @Override
    public Callback2 createCallback() {
        return this;
    }

    @Override
    public String parse(String source) {
        return source;
    }

    @Override
    public String getCharset() {
        return "UTF-8";
    }
}
