package analyser.engine;

import gtp.EngineCommands;

/** The GTP commands the screens send an engine themselves (outside AnalyseThread's own messages). */
public final class EngineRegistry {
    public static final Commands commands = new Commands();

    private EngineRegistry() {
    }

    public static final class Commands {
        /** Sets one of KataGo's search parameters: kata-set-param name value. */
        public final String setOption(String name, String value) {
            return new EngineCommands("kata-set-param").build(name, value);
        }
    }
}
