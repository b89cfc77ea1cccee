/*
 * The sinago.com game-record listing (source 2 of the cloud search): page N of the new-records
 * board, optionally filtered by a keyword, decoded as EUC-KR. Each link to an .sgf file on the
 * page becomes one game whose UR is the file's address and whose name is the link text; the file
 * itself is downloaded as it is.
 */
package sinago;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import network.Callback2;
import network.ItemSource;
import sgf.SgfGame;

public final class SinagoSource implements ItemSource, Callback2 {

    @Override
    public String getPageUrl(int page, String keyword) {
        String url = "http://sinago.com/gibo/new_gibo.asp?page=" + (page + 1);
        if (TextUtils.isEmpty(keyword)) {
            return url;
        }
        try {
            return url + "&keyword=" + URLEncoder.encode(keyword, getCharset());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ArrayList<SgfGame> parseItems(int page, String keyword, String source) {
        ArrayList<SgfGame> list = new ArrayList<>();
        Matcher matcher = Pattern.compile("<a href=\"(.*?\\.sgf)\".*?>(.*?)</a>", Pattern.CASE_INSENSITIVE).matcher(source);
        while (matcher.find()) {
            String link = matcher.group(1);
            SgfGame game = new SgfGame();
            game.setUrl(link.startsWith("http") ? link : "http://sinago.com/gibo/" + link);
            game.setGameName(matcher.group(2));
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
        return "EUC-KR";
    }
}
