/*
 * Runs stat on the root file system and reads its combined output. It returns the token after the
 * first "ID:" label, or "" if there is none. GpuInfo.statFsIdLazy caches the result.
 */
package app.util3;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class StatFsIdProvider extends Lambda implements Function0 {
    public static final StatFsIdProvider INSTANCE = new StatFsIdProvider(0);

    // Runs "stat -f /" and returns the file system ID from its output, or "" if none is found.
    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        try {
            // Splitting on single spaces gives the argument list ["stat", "-f", "/"]. Because
            // stderr is merged, error text is read and scanned as well.
            Process start = new ProcessBuilder(StringsKt.split("stat -f /", new String[]{" "}, false, 0)).redirectErrorStream(true).start();
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(start.getInputStream()))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine).append("\n");
                }
            }
            // waitFor comes only after the output is fully read, so the child cannot stall on a
            // full output pipe.
            start.waitFor();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        String input = sb.toString().trim();
        // For output containing "ID: 1a2b3c4d Namelen: 255", group 1 is "1a2b3c4d", because \S+
        // stops at the next whitespace.
        MatchResult regexMatch = new Regex("ID:\\s*(\\S+)").find(input, 0);
        if (regexMatch != null) {
            String str = (String) CollectionsKt.getOrNull(regexMatch.getGroupValues(), 1);
            if (str != null) {
                return str;
            }
        }
        return "";
    }

    public StatFsIdProvider(int arity) {
        super(arity);
    }
}
