/*
 * Turns loosely formatted SGF text into an SgfGame and writes games or raw SGF text back out as
 * UTF-8. The text constructor first rewrites shorthand forms into a full "(;FF[4]...)" tree. It
 * then hands the text to HsParser when a backslash-HS marker opens it, or to SqlStatement
 * otherwise, and calls finish() on the resulting game. The static parse methods only read the
 * value that constructor leaves. The other constructors just set kind and value.
 */
package sgf;

import android.content.Context;
import android.text.TextUtils;

import app.sql.SqlStatement;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Parses SGF text into a game; the other constructors make a callback whose behaviour is chosen by kind.
 */
public final class SgfFiles {
	/**
	 * 0 after parsing text, 1 from the no-argument constructor, 13 from the one-int constructor,
	 * or the caller's value from the two-argument one.
	 */
	public final int kind;
	/**
	 * An SgfGame for kind 0 and an empty ArrayList for kind 1; the one-int constructor leaves it
	 * null.
	 */
	public Object value;

	public SgfFiles() {
		this.kind = 1;
		this.value = new ArrayList<>();
	}

	public SgfFiles(int kind) {
		this.kind = 13;
	}

	public SgfFiles(String okSgfString) {
		kind = 0;
		String sgf = okSgfString;
		// Inserts a missing node semicolon, so "(B[aa])" becomes "(;B[aa])"; the next check then
		// turns it into "(;FF[4];B[aa])".
		if (sgf.length() > 1 && sgf.charAt(0) == '(' && sgf.charAt(1) != ';' && sgf.charAt(1) != ' '
		        && sgf.charAt(1) != '\n' && sgf.charAt(1) != '\r') {
			sgf = sgf.replaceFirst("\\(", "(;");
		}
		if (sgf.startsWith("(;B[") || sgf.startsWith("(;W[")) {
			sgf = sgf.replaceFirst("\\(", "(;FF[4]");
		}
		// A tree without its outer parentheses is wrapped, so ";B[aa]" becomes "(;FF[4];B[aa])".
		if (sgf.startsWith(";B[") || sgf.startsWith(";W[")) {
			sgf = "(;FF[4]" + sgf + ")";
		}
		// Semicolon-separated moves with letter coordinates are rebuilt as SGF nodes; only
		// 5-character tokens such as "B[QD]" are kept, and any other length is dropped.
		if (sgf.startsWith("B[") || sgf.startsWith("W[")) {
			String[] str = sgf.split(";");
			StringBuilder sb = new StringBuilder();
			for (String s : str) {
				if (s.length() == 5) {
					// A "Z2" token is replaced by AB stones at points {3,3} and {15,15}; other Z
					// tokens are skipped.
					if (s.charAt(2) == 'Z') {
						if (s.charAt(3) == '2') {
							sb.append("AB[");
							sb.append(SgfNode2.pointToString(new int[]{3, 3}));
							sb.append("][");
							sb.append(SgfNode2.pointToString(new int[]{15, 15}));
						} else {
							continue;
						}							
					} else {
						char c = s.charAt(2);
						int pointX = c - 'A';
						char d = s.charAt(3);
						int pointY = d - 'A';
						if (pointX > 8) {
							pointX = c - 'A' - 1;
						} 
						if (pointY > 8) {
							pointY = d - 'A' - 1;
						}
						sb.append(s.charAt(0));
						sb.append("[");
						sb.append(SgfNode2.pointToString(new int[]{pointX, pointY}));
					}
					sb.append("];");														
				}
			}
			// Each rebuilt node already ends in ';', so the result has a trailing semicolon before
			// ')'.
			sgf = "(;FF[4];" + sb + ")";
		}
		try {
			// Only the first four characters are searched for the backslash-HS marker.
			if (sgf.length() > 4 && sgf.substring(0, 4).contains("\\HS")) {
				HsParser p = new HsParser(sgf);
				this.value = p.parse();
			} else {
				SqlStatement p = new SqlStatement(sgf, 1);
				this.value = p.parse();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			SgfGame sgfGame = new SgfGame();
			this.value = sgfGame;
			sgfGame.root = new SgfNode2();
		}
		((SgfGame) this.value).finish();
	}

	public static SgfGame parse(String sgf) {
		return (SgfGame) new SgfFiles(sgf).value;
	}

	/**
	 * Buffers the whole stream before decoding, so a multi-byte character split across reads stays
	 * intact. An unsupported encoding or a read failure surfaces as a RuntimeException, and the
	 * stream is closed on every path.
	 */
	public static SgfGame parseStream(InputStream fileinput, String encoding) {
		try {
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			while ((length = fileinput.read(buffer)) != -1) {
				result.write(buffer, 0, length);
			}
			String sgf = result.toString(encoding);
			return parse(sgf);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			try {
				fileinput.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Writes the game to the stream as UTF-8.
	 */
	public static void writeToStream(SgfGame jgameCollection,
	        FileOutputStream file) {
		((SgfGame) jgameCollection).addValue("CA", "UTF-8");
		// The CA property is set before serializing so the header names the encoding used here;
		// closing the writer also closes the caller's stream.
		try (OutputStreamWriter bw = new OutputStreamWriter(file, "UTF-8")) {
			bw.write(((SgfGame) jgameCollection).toSgf());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static void writeToFile(SgfGame jgameCollection, File file) {
		((SgfGame) jgameCollection).addValue("CA", "UTF-8");
		try (OutputStreamWriter bw = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			bw.write(((SgfGame) jgameCollection).toSgf());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public SgfFiles(int i, Object obj) {
		this.kind = i;
		this.value = obj;
	}

	/** Writes SGF text to a file in UTF-8 (the duel's hawk-eye task copy). */
	public static void writeSgfFile(String sgf, File file) {
		try (OutputStreamWriter bw = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			// A null text produces an empty file rather than failing.
			bw.write(sgf == null ? "" : sgf);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Writes a game to a file (writeToFile), under the name the duel's save-and-open action calls. */
	public static void save(SgfGame game, File file) {
		writeToFile(game, file);
	}

	/** Reads a game from a stream in the given encoding: parseStream. */
	public static SgfGame parse(InputStream fileinput, String encoding) {
		return parseStream(fileinput, encoding);
	}
}
