/*
 * Stores an SGF node's properties as one string per identifier and reads engine results out of
 * them. addValue merges repeated stone and mark properties into a single string, while putProperty
 * overwrites. The score, left-score and info getters each try a direct property first, then fall
 * back to the first non-empty engine output among LZ, LZ2, LZOP and LZOP2, splitting it into lines
 * and fields. The static tables map indexes 0 to 25 to 'A' to 'Z' and 26 to 51 to 'a' to 'z', and
 * back.
 */
package sgf;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.util2.Format;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Property map of an SGF node.
 */
public class SgfNode implements Serializable {

	// keys removed by clearInfo()
	public final static String[] infoKeys = new String[] { "V", "L", "TP", "HM", "AQ", "LZ", "LZ2",
	                "LZOP", "LZOP2", "ZZINFO" };
	public static final ArrayMap codingTable = new ArrayMap();
	public static final ArrayMap decodingTable = new ArrayMap();

	static {
		for (int i = 0; i < 26; i++) {
			codingTable.put(i, String.valueOf((char) (i + 'A')));
		}
		for (int i = 26; i < 52; i++) {
			codingTable.put(i, String.valueOf((char) (i - 26 + 'a')));
		}
		for (int i = 0; i < 26; i++) {
			decodingTable.put(String.valueOf((char) (i + 'A')), i);
		}
		for (int i = 26; i < 52; i++) {
			decodingTable.put(String.valueOf((char) (i - 26 + 'a')), i);
		}
	}

	/**
	 * Multi-valued AB, AW and AE keep their points comma-joined, and marks keep theirs joined with
	 * "][".
	 */
	public final HashMap<String, String>	properties	= new HashMap<String, String>();

	/**
	 * Appends with no separator. When no comment exists, it goes through addValue, where C is not
	 * a list key and is simply stored.
	 */
	public final void addComment(String str) {
		String oldComment = getProperty("C");
		if (TextUtils.isEmpty(oldComment)) {
			addValue("C", str);
		} else {
			putProperty("C", oldComment + str);
		}
	}

	/**
	 * For AB holding "aa", adding "bb" stores "aa,bb"; for CR, it stores "aa][bb". The duplicate
	 * check is a substring test, so a value appearing anywhere in the stored text is not added
	 * again. Every other key is replaced.
	 */
	public final void addValue(String key, String value) {
		boolean pointList = "AB".equals(key) || "AW".equals(key) || "AE".equals(key);
		boolean markList = "CR".equals(key) || "SQ".equals(key) || "MA".equals(key) || "TR".equals(key);
		if (pointList && properties.containsKey(key)) {
			String oldValue = properties.get(key);
			if (oldValue != null && !oldValue.isEmpty()) {
				if (oldValue.contains(value)) {
					return;
				}
				value = oldValue + "," + value;
			}
		} else if (markList && properties.containsKey(key)) {
			String oldValue = properties.get(key);
			if (oldValue != null && !oldValue.isEmpty()) {
				if (oldValue.contains(value)) {
					return;
				}
				value = oldValue + "][" + value;
			}
		}
		properties.put(key, value);
	}

	/**
	 * Removes the score, move and engine info properties.
	 */
	public final void clearInfo() {
		// Engine output and score keys go, while stones, marks and comments stay.
		for (String key : infoKeys) {
			properties.remove(key);
		}
	}

	/**
	 * A key mapped to an empty string counts as absent.
	 */
	public boolean hasValue(String key) {
		String str = properties.get(key);
		return str != null && !str.isEmpty();
	}

	/**
	 * Equality rests on properties alone, and requires the exact same class, so a subclass
	 * instance never equals a plain SgfNode; hashCode matches this.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		final SgfNode that = (SgfNode) o;
		return properties.equals(that.properties);
	}

	/**
	 * Tries AQ, then ZZINFO, then engine output whose second line starts with "move", giving "info
	 * " plus that line. Otherwise it returns whatever ZZINFO yielded, "" when the key is absent.
	 */
	public final String getInfo() {
		String gamename = getProperty("AQ");
		if (gamename == null || gamename.isEmpty()) {
			gamename = getProperty("ZZINFO");
		}
		if (gamename == null || gamename.isEmpty()) {
			String content = getProperty("LZ");
			if (content == null || content.isEmpty()) {
				content = getProperty("LZ2");
			}
			if (content == null || content.isEmpty()) {
				content = getProperty("LZOP");
			}
			if (content == null || content.isEmpty()) {
				content = getProperty("LZOP2");
			}
			if (content != null && !content.isEmpty()) {
				String[] infos = content.split("\n");
				if (infos.length > 1 && infos[1].startsWith("move")) {
					gamename = "info " + infos[1];
				}
			}
		}
		return gamename;
	}

	@Override
	public int hashCode() {
		return properties.hashCode();
	}

	/**
	 * Falls back from L to the second space-separated field of ZHIZI, then to the fourth field of
	 * the engine output's first line. That last fallback applies only if the output has at least
	 * two lines: "a b c 3.5" gives 3.5.
	 */
	public final float getLeftScore() {
		String left = getProperty("L");
		if (left == null || left.isEmpty()) {
			String zhizi = getProperty("ZHIZI");
			// An absent ZHIZI reads as "", which splits into a single field and leaves left
			// unchanged.
			String infos[] = zhizi.split(" ");
			if (infos.length > 1) {
				left = infos[1];
			}
		}
		if (left == null || left.isEmpty()) {
			String content = getProperty("LZ");
			if (content == null || content.isEmpty()) {
				content = getProperty("LZ2");
			}
			if (content == null || content.isEmpty()) {
				content = getProperty("LZOP");
			}
			if (content == null || content.isEmpty()) {
				content = getProperty("LZOP2");
			}
			if (content != null && !content.isEmpty()) {
				String[] infos = content.split("\n");
				if (infos.length > 1) {
					String info2[] = infos[0].split(" ");
					if (info2.length > 3) {
						left = info2[3];
					}
				}
			}
		}
		return Format.parseFloat(left, -1.0f);
	}

	/**
	 * Returns "" for a missing key so callers can split the result without a null check.
	 */
	public final String getProperty(String key) {
		if (!properties.containsKey(key)) {
			return "";
		}
		return properties.get(key);
	}

	/**
	 * Falls back from V to ZHIZI's first field, then to the second field of the engine output's
	 * first line.
	 */
	public final float getScore() {
		String score = getProperty("V");
		if (score == null || score.isEmpty()) {
			String zhizi = getProperty("ZHIZI");
			String infos[] = zhizi.split(" ");
			if (infos.length > 1) {
				score = infos[0];
			}
		}
		if (score == null || score.isEmpty()) {
			String content = getProperty("LZ");
			if (content == null || content.isEmpty()) {
				content = getProperty("LZ2");
			}
			if (content == null || content.isEmpty()) {
				content = getProperty("LZOP");
			}
			if (content == null || content.isEmpty()) {
				content = getProperty("LZOP2");
			}
			if (content != null && !content.isEmpty()) {
				String[] infos = content.split("\n");
				if (infos.length > 1) {
					String info2[] = infos[0].split(" ");
					if (info2.length > 1) {
						score = info2[1];
					}
				}
			}
		}
		if (score != null && !score.isEmpty()) {
			float score2 = Format.parseFloat(score, -1.0f);
			// A score above 1 is taken as a percentage, so "55" becomes 0.55, while 0.6 or exactly
			// 1 is kept.
			if (score2 > 1) {
				score = String.valueOf(score2 / 100f);
			}
		}
		return Format.parseFloat(score, -1.0f);
	}

	public final void setComment(String str) {
		addValue("C", str);
	}

	/**
	 * The kind is stored as TP, which clearInfo removes.
	 */
	public final void setKind(int kind) {
		addValue("TP", String.valueOf(kind));
	}

	public final void setLeftScore(float leftScore) {
		addValue("L", String.valueOf(leftScore));
	}

	/**
	 * Overwrites without the list merging addValue does.
	 */
	public final void putProperty(String key, String value) {
		properties.put(key, value);
	}
	
	public final void setScore(float score) {
		addValue("V", String.valueOf(score));
	}

	/** 追加属性值：即 addValue（猜招分享变化图时的称呼） */
	public final void addProperty(String key, String value) {
		addValue(key, value);
	}

	/** The winrate stored with the node (V, or the engine's analysis), -1 when there is none. */
	public final float getWinrate() {
		return getScore();
	}

	/** The analysis an engine left on the node, as a line of its output: getInfo. */
	public final String getComment() {
		return getInfo();
	}
}
