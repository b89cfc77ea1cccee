/*
 * Builds, once when the class first loads, the fixed catalogue of board backgrounds and black and
 * white stone image sets, and answers lookups into it by position. All entries share one
 * DrawableLoader. Board styles count from 1, and 0 or less asks for a plain colour board. Stone
 * indexes count from 0. Any lookup past a list's range falls back to the Lizzie default for that
 * kind.
 */
package app.settings;

import android.annotation.SuppressLint;

import app.image.ThemeResources.DrawableLoader;
import app.image.ThemeResources.ImageEntry;
import app.image.ThemeResources.ImageSpec;
import app.image.UriUtils;
import app.layout.LayoutEntryA;
import app.layout.LayoutEntryB;
import app.layout.LayoutEntryC;
import app.layout.LayoutEntryD;
import app.layout.LayoutEntryE;
import app.layout.LayoutEntryF;
import app.layout.LayoutEntryG;
import app.layout.LayoutEntryH;
import app.layout.LayoutEntryI;
import app.layout.LayoutEntryK;
import app.layout.LayoutEntryJ;
import app.layout.LayoutEntryL;
import app.layout.LayoutEntryM;
import app.layout.LayoutEntryN;
import app.layout.LayoutEntryO;
import app.theme.board.BrightBoardSpec;
import app.theme.board.CartoonBoardSpec;
import app.theme.board.GrainBoardSpec;
import app.theme.board.LightBoardSpec;
import app.theme.board.LinenBoardSpec;
import app.theme.board.LizzieBoardSpec;
import app.theme.board.MarbleBoardSpec;
import app.theme.board.SabakiBoardSpec;
import app.theme.board.SubduedBoardSpec;
import app.theme.board.WoodBoardSpec;
import theme.ThemeEntryA;
import theme.ThemeEntryB;
import theme.ThemeEntryC;
import theme.ThemeEntryD;
import theme.ThemeEntryE;
import theme.ThemeEntryF;
import theme.ThemeEntryG;
import theme.ThemeEntryH;
import theme.ThemeEntryI;
import theme.ThemeEntryK;
import theme.ThemeEntryJ;
import theme.ThemeEntryL;
import theme.ThemeEntryM;
import theme.ThemeEntryN;
import theme.ThemeEntryO;
import kotlin.collections.CollectionsKt;

import cn.garlavik.aq.AhQGoApplication;

import java.util.ArrayList;

/**
 * 皮肤
 */
public final class BoardThemes {

  /**
   * One shared loader backs every board and stone below. It must stay declared above the static
   * block: static initialisers run in text order, so the entries would otherwise receive null. Its
   * size argument is a thirty-second of the heap limit, e.g. 268435456 / 32 = 8388608 for a 256 MB
   * heap. It reads the application context when the class loads, so that context must already be
   * set.
   */
  @SuppressLint("StaticFieldLeak")
  public static final DrawableLoader bitmapCache = new DrawableLoader(AhQGoApplication.ContextHolder.getContext(),
      (int) (Runtime.getRuntime().maxMemory() / 32));
  // 棋盘主题
  public static final LizzieBoardSpec defaultBoard;
  /**
   * getBoardTheme maps style 1 to position 0 of this list, so the order here fixes which board
   * each stored style number selects.
   */
  public static final ArrayList<ImageSpec> boardThemes;

  // 默认白棋
  public static final ThemeEntryH defaultWhiteStone;
  // 白棋主题
  public static final ArrayList<ImageEntry> whiteStones;

  // 默认黑棋
  public static final LayoutEntryH defaultBlackStone;
  // 黑棋主题
  public static final ArrayList<ImageEntry> blackStones;

  static {
    // The Lizzie board is both the first list entry and the fallback for any style past the end of
    // the list.
    defaultBoard = new LizzieBoardSpec(bitmapCache);
    // Each image board repeats the same five settings: a prefixed asset path, 3.5 for lines, 2 for
    // shadow, and opaque black and white as its dark and light colours. Plain colour boards in
    // getBoardTheme use 3.0 and 1.75 instead.
    defaultBoard.path = UriUtils.prefixedUri(2, "board/lizzie/board.webp");
    defaultBoard.lineWidth = 3.5f;
    defaultBoard.shadowRadius = 2f;
    defaultBoard.darkColor = "#FF000000";
    defaultBoard.lightColor = "#FFFFFFFF";

    ImageSpec sabakiBoard = new SabakiBoardSpec(bitmapCache);
    sabakiBoard.path = UriUtils.prefixedUri(2, "board/sabaki/board.webp");
    sabakiBoard.lineWidth = 3.5f;
    sabakiBoard.shadowRadius = 2f;
    sabakiBoard.darkColor = "#FF000000";
    sabakiBoard.lightColor = "#FFFFFFFF";

    ImageSpec woodBoard = new WoodBoardSpec(bitmapCache);
    woodBoard.path = UriUtils.prefixedUri(2, "board/wood/board.webp");
    woodBoard.lineWidth = 3.5f;
    woodBoard.shadowRadius = 2f;
    woodBoard.darkColor = "#FF000000";
    woodBoard.lightColor = "#FFFFFFFF";

    ImageSpec brightBoard = new BrightBoardSpec(bitmapCache);
    brightBoard.path = UriUtils.prefixedUri(2, "board/bright/board.webp");
    brightBoard.lineWidth = 3.5f;
    brightBoard.shadowRadius = 2f;
    brightBoard.darkColor = "#FF000000";
    brightBoard.lightColor = "#FFFFFFFF";

    ImageSpec cartoonBoard = new CartoonBoardSpec(bitmapCache);
    cartoonBoard.path = UriUtils.prefixedUri(2, "board/cartoon/board.webp");
    cartoonBoard.lineWidth = 3.5f;
    cartoonBoard.shadowRadius = 2f;
    cartoonBoard.darkColor = "#FF000000";
    cartoonBoard.lightColor = "#FFFFFFFF";

    // The grain board gets no path, widths or colours here, unlike the other boards.
    GrainBoardSpec grainBoard = new GrainBoardSpec(bitmapCache);

    ImageSpec lightBoard = new LightBoardSpec(bitmapCache);
    lightBoard.path = UriUtils.prefixedUri(2, "board/light/board.webp");
    lightBoard.lineWidth = 3.5f;
    lightBoard.shadowRadius = 2f;
    lightBoard.darkColor = "#FF000000";
    lightBoard.lightColor = "#FFFFFFFF";

    ImageSpec linenBoard = new LinenBoardSpec(bitmapCache);
    // This board alone points at a .jpg with its own file name rather than at board.webp.
    linenBoard.path = UriUtils.prefixedUri(2, "board/linen/board_linen.jpg");
    linenBoard.lineWidth = 3.5f;
    linenBoard.shadowRadius = 2f;
    linenBoard.darkColor = "#FF000000";
    linenBoard.lightColor = "#FFFFFFFF";

    ImageSpec marbleBoard = new MarbleBoardSpec(bitmapCache);
    marbleBoard.path = UriUtils.prefixedUri(2, "board/marble/board.webp");
    marbleBoard.lineWidth = 3.5f;
    marbleBoard.shadowRadius = 2f;
    marbleBoard.darkColor = "#FF000000";
    marbleBoard.lightColor = "#FFFFFFFF";

    ImageSpec subduedBoard = new SubduedBoardSpec(bitmapCache);
    subduedBoard.path = UriUtils.prefixedUri(2, "board/subdued/board.webp");
    subduedBoard.lineWidth = 3.5f;
    subduedBoard.shadowRadius = 2f;
    subduedBoard.darkColor = "#FF000000";
    subduedBoard.lightColor = "#FFFFFFFF";

    // Ten boards in all, so valid styles run from 1 to 10.
    ArrayList<ImageSpec> boardThemeList = new ArrayList<>();
    boardThemeList.add(defaultBoard);
    boardThemeList.add(sabakiBoard);
    boardThemeList.add(woodBoard);
    boardThemeList.add(brightBoard);
    boardThemeList.add(cartoonBoard);
    boardThemeList.add(grainBoard);
    boardThemeList.add(lightBoard);
    boardThemeList.add(linenBoard);
    boardThemeList.add(marbleBoard);
    boardThemeList.add(subduedBoard);
    // The public field holds this mutable list itself, so a change made through it alters what
    // every later lookup sees.
    boardThemes = boardThemeList;


    // Stone lists are indexed directly from 0, unlike board styles. The Lizzie stone sits at
    // position 0 and is also the fallback.
    defaultBlackStone = new LayoutEntryH(bitmapCache);
    defaultBlackStone.paths = new String[]{
        UriUtils.prefixedUri(2, "board/lizzie/black0.webp"),
    };

    ImageEntry sabakiBlack = new LayoutEntryL(bitmapCache);
    sabakiBlack.paths = new String[]{UriUtils.prefixedUri(2, "board/sabaki/black.webp")};

    // Wood and cartoon stones list five image files each, where most stones list one.
    ImageEntry woodBlack = new LayoutEntryN(bitmapCache);
    woodBlack.paths = new String[]{
        UriUtils.prefixedUri(2, "board/wood/black1.png"),
        UriUtils.prefixedUri(2, "board/wood/black2.png"),
        UriUtils.prefixedUri(2, "board/wood/black3.png"),
        UriUtils.prefixedUri(2, "board/wood/black4.png"),
        UriUtils.prefixedUri(2, "board/wood/black5.png"),
    };

    ImageEntry brightBlack = new LayoutEntryB(bitmapCache);
    brightBlack.paths = new String[]{
        UriUtils.prefixedUri(2, "board/bright/black.webp"),
    };

    ImageEntry cartoonBlack = new LayoutEntryC(bitmapCache);
    cartoonBlack.paths = new String[]{
        UriUtils.prefixedUri(2, "board/cartoon/black1.png"),
        UriUtils.prefixedUri(2, "board/cartoon/black2.png"),
        UriUtils.prefixedUri(2, "board/cartoon/black3.png"),
        UriUtils.prefixedUri(2, "board/cartoon/black4.png"),
        UriUtils.prefixedUri(2, "board/cartoon/black5.png"),
    };

    ImageEntry comicBlack = new LayoutEntryD(bitmapCache);
    comicBlack.paths = new String[]{UriUtils.prefixedUri(2, "board/comic/black.webp")};

    ImageEntry photorealisticBlack = new LayoutEntryK(bitmapCache);
    photorealisticBlack.paths = new String[]{UriUtils.prefixedUri(2, "board/photorealistic/black.png")};

    // No paths are set on the plain stone here.
    LayoutEntryJ plainBlack = new LayoutEntryJ(bitmapCache);

    ImageEntry lightBlack = new LayoutEntryF(bitmapCache);
    lightBlack.paths = new String[]{UriUtils.prefixedUri(2, "board/light/black.webp")};

    ImageEntry linenBlack = new LayoutEntryG(bitmapCache);
    linenBlack.paths = new String[]{UriUtils.prefixedUri(2, "board/linen/stone_linen_black.webp")};

    ImageEntry marbleBlack = new LayoutEntryI(bitmapCache);
    marbleBlack.paths = new String[]{UriUtils.prefixedUri(2, "board/marble/black.webp")};

    ImageEntry subduedBlack = new LayoutEntryM(bitmapCache);
    subduedBlack.paths = new String[]{UriUtils.prefixedUri(2, "board/subdued/black.png")};

    ImageEntry agateBlack = new LayoutEntryA(bitmapCache);
    agateBlack.paths = new String[]{UriUtils.prefixedUri(2, "board/agate/black.webp")};

    ImageEntry jadeBlack = new LayoutEntryE(bitmapCache);
    jadeBlack.paths = new String[]{UriUtils.prefixedUri(2, "board/jade/black.webp")};

    ImageEntry yukiBlack = new LayoutEntryO(bitmapCache);
    yukiBlack.paths = new String[]{UriUtils.prefixedUri(2, "board/yuki/dark0.webp")};

    // There are fifteen black entries. The white list keeps the same theme at each position, as
    // the asset folders show: sabaki at 1, wood at 2, through yuki at 14. One saved index
    // therefore picks a matching pair.
    ArrayList<ImageEntry> blackThemeList = new ArrayList<>();
    blackThemeList.add(defaultBlackStone);
    blackThemeList.add(sabakiBlack);
    blackThemeList.add(woodBlack);
    blackThemeList.add(brightBlack);
    blackThemeList.add(cartoonBlack);
    blackThemeList.add(comicBlack);
    blackThemeList.add(photorealisticBlack);
    blackThemeList.add(plainBlack);
    blackThemeList.add(lightBlack);
    blackThemeList.add(linenBlack);
    blackThemeList.add(marbleBlack);
    blackThemeList.add(subduedBlack);
    blackThemeList.add(agateBlack);
    blackThemeList.add(jadeBlack);
    blackThemeList.add(yukiBlack);

    blackStones = blackThemeList;


    defaultWhiteStone = new ThemeEntryH(bitmapCache);
    defaultWhiteStone.paths = new String[]{UriUtils.prefixedUri(2, "board/lizzie/white0.webp")};

    ImageEntry sabakiWhite = new ThemeEntryL(bitmapCache);
    sabakiWhite.paths = new String[]{UriUtils.prefixedUri(2, "board/sabaki/white.webp")};

    ImageEntry woodWhite = new ThemeEntryN(bitmapCache);
    woodWhite.paths = new String[]{
        UriUtils.prefixedUri(2, "board/wood/white1.png"),
        UriUtils.prefixedUri(2, "board/wood/white2.png"),
        UriUtils.prefixedUri(2, "board/wood/white3.png"),
        UriUtils.prefixedUri(2, "board/wood/white4.png"),
        UriUtils.prefixedUri(2, "board/wood/white5.png"),
    };

    ImageEntry brightWhite = new ThemeEntryB(bitmapCache);
    brightWhite.paths = new String[]{
        UriUtils.prefixedUri(2, "board/bright/white.webp"),
    };

    ImageEntry cartoonWhite = new ThemeEntryC(bitmapCache);
    cartoonWhite.paths = new String[]{
        UriUtils.prefixedUri(2, "board/cartoon/white1.png"),
        UriUtils.prefixedUri(2, "board/cartoon/white2.png"),
        UriUtils.prefixedUri(2, "board/cartoon/white3.png"),
        UriUtils.prefixedUri(2, "board/cartoon/white4.png"),
        UriUtils.prefixedUri(2, "board/cartoon/white5.png"),
    };

    ImageEntry comicWhite = new ThemeEntryD(bitmapCache);
    comicWhite.paths = new String[]{UriUtils.prefixedUri(2, "board/comic/white.webp")};

    ImageEntry photorealisticWhite = new ThemeEntryK(bitmapCache);
    photorealisticWhite.paths = new String[]{UriUtils.prefixedUri(2, "board/photorealistic/white.png")};

    ThemeEntryJ plainWhite = new ThemeEntryJ(bitmapCache);

    ImageEntry lightWhite = new ThemeEntryF(bitmapCache);
    lightWhite.paths = new String[]{UriUtils.prefixedUri(2, "board/light/white.webp")};

    ImageEntry linenWhite = new ThemeEntryG(bitmapCache);
    linenWhite.paths = new String[]{UriUtils.prefixedUri(2, "board/linen/stone_linen_white.webp")};

    ImageEntry marbleWhite = new ThemeEntryI(bitmapCache);
    marbleWhite.paths = new String[]{UriUtils.prefixedUri(2, "board/marble/white.webp")};

    ImageEntry subduedWhite = new ThemeEntryM(bitmapCache);
    subduedWhite.paths = new String[]{UriUtils.prefixedUri(2, "board/subdued/white.png")};

    ImageEntry agateWhite = new ThemeEntryA(bitmapCache);
    agateWhite.paths = new String[]{UriUtils.prefixedUri(2, "board/agate/white.webp")};

    ImageEntry jadeWhite = new ThemeEntryE(bitmapCache);
    jadeWhite.paths = new String[]{UriUtils.prefixedUri(2, "board/jade/white.webp")};

    // Yuki white lists five light images, while yuki black lists a single dark one.
    ImageEntry yukiWhite = new ThemeEntryO(bitmapCache);
    yukiWhite.paths = new String[]{
        UriUtils.prefixedUri(2, "board/yuki/light0.webp"),
        UriUtils.prefixedUri(2, "board/yuki/light1.webp"),
        UriUtils.prefixedUri(2, "board/yuki/light2.webp"),
        UriUtils.prefixedUri(2, "board/yuki/light3.webp"),
        UriUtils.prefixedUri(2, "board/yuki/light4.webp"),
    };

    ArrayList<ImageEntry> whiteThemeList = new ArrayList<>();
    whiteThemeList.add(defaultWhiteStone);
    whiteThemeList.add(sabakiWhite);
    whiteThemeList.add(woodWhite);
    whiteThemeList.add(brightWhite);
    whiteThemeList.add(cartoonWhite);
    whiteThemeList.add(comicWhite);
    whiteThemeList.add(photorealisticWhite);
    whiteThemeList.add(plainWhite);
    whiteThemeList.add(lightWhite);
    whiteThemeList.add(linenWhite);
    whiteThemeList.add(marbleWhite);
    whiteThemeList.add(subduedWhite);
    whiteThemeList.add(agateWhite);
    whiteThemeList.add(jadeWhite);
    whiteThemeList.add(yukiWhite);

    whiteStones = whiteThemeList;
  }

  /**
   * Returns the board for a saved style number. Zero or less builds a new plain colour spec on
   * each call, whose path is the colour as eight hex digits; e.g. color -1 formats to #FFFFFFFF,
   * because %X prints an int's two's-complement bits. A positive style reads position style - 1,
   * e.g. style 3 gives the wood board, and returns the shared list instance. A style past the
   * list, such as 11, returns the default board.
   */
  public static ImageSpec getBoardTheme(int style, int color) {
    if (style <= 0) {
      ImageSpec themeSpec = new ImageSpec(bitmapCache);
      themeSpec.path = String.format("#%08X", color);
      themeSpec.lineWidth = 3.0f;
      themeSpec.shadowRadius = 1.75f;
      themeSpec.darkColor = "#FF000000";
      themeSpec.lightColor = "#FFFFFFFF";
      return themeSpec;
    }

    // getOrNull returns null instead of throwing when the index is outside the list.
    ImageSpec themeSpec = CollectionsKt.getOrNull(boardThemes, style - 1);
    if (themeSpec == null) {
      themeSpec = defaultBoard;
    }
    return themeSpec;
  }

  /**
   * Reads the black list when isDark is true and the white list otherwise. A negative index, or
   * one of 15 or more, yields that colour's default; e.g. getStone(14, false) is yuki white and
   * getStone(15, false) is Lizzie white. The entry returned is the shared list instance, so
   * changes to it reach every caller.
   */
  public static ImageEntry getStone(int index, boolean isDark) {
    ImageEntry spec;
    if (isDark) {
      spec = CollectionsKt.getOrNull(blackStones, index);
      if (spec == null) {
        spec = defaultBlackStone;
      }
    } else {
      spec = CollectionsKt.getOrNull(whiteStones, index);
      if (spec == null) {
        spec = defaultWhiteStone;
      }
    }
    return spec;
  }

  /** The themes as the guess board reaches them (a Kotlin object's INSTANCE); every member is static. */
  public static final BoardThemes INSTANCE = new BoardThemes();
}
