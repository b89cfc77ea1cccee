/*
 * Builds one GTP command line from a command name and its arguments.
 */
package gtp;

import android.text.TextUtils;

public class EngineCommands {
    public final String commandName;

    public EngineCommands(String commandName) {
        this.commandName = commandName;
    }

    /**
     * Skips null or empty arguments and joins the rest with single spaces; trim drops the trailing
     * one. Example: play with b, "" and D4 gives "play b D4".
     */
    public final String build(String... args) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.commandName).append(" ");

        for (String arg : args) {
            if (!TextUtils.isEmpty(arg)) {
                sb.append(arg).append(" ");
            }
        }

        return sb.toString().trim();
    }

    public static final EngineCommands UNDO = new EngineCommands("undo");
}
