package cn.garlavik.aq.module.game;

import java.io.File;

import sgf.SgfFiles;
import sgf.SgfGame;

/** Writes a game record to an .sgf file (SgfFiles.writeToFile), as the duel dialog saves the game it starts from. */
public final class SgfWriter {
    private SgfWriter() {
    }

    public static void write(SgfGame game, File file) {
        SgfFiles.writeToFile(game, file);
    }
}
