package app.util3;

import collections.CollectionUtils2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import text.GroupValues;
import text.RegexMatch;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StatFsIdProvider extends Lambda implements Function0 {
    public static final StatFsIdProvider INSTANCE = new StatFsIdProvider(0);

    // Runs "stat -f /" and returns the file system ID from its output, or "" if none is found.
    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        try {
            Process start = new ProcessBuilder(StringsKt.split("stat -f /", new String[]{" "}, false, 0)).redirectErrorStream(true).start();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(start.getInputStream()));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine).append("\n");
            }
            start.waitFor();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        String input = sb.toString().trim();
        Matcher matcher = Pattern.compile("ID:\\s*(\\S+)").matcher(input);
        RegexMatch regexMatch = matcher.find(0) ? new RegexMatch(matcher, input) : null;
        if (regexMatch != null) {
            if (regexMatch.groupValues == null) {
                regexMatch.groupValues = new GroupValues(regexMatch);
            }
            String str = (String) CollectionUtils2.get(1, regexMatch.groupValues);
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
