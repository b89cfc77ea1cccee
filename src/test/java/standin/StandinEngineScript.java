package standin;

import java.io.File;
import java.nio.file.Files;

/** Points the engine clients at the stand-in engine: a script that runs standin.GoEngine, named by the gtp.engine property. */
public final class StandinEngineScript {
    private StandinEngineScript() {}

    public static void use() throws Exception {
        File script = new File("target/standin-engine.sh");
        String java = System.getProperty("java.home") + "/bin/java";
        Files.write(script.toPath(), ("#!/bin/sh\nexec '" + java + "' -cp '" + System.getProperty("java.class.path") + "' standin.GoEngine \"$@\"\n").getBytes());
        script.setExecutable(true);
        System.setProperty("gtp.engine", script.getAbsolutePath());
    }
}
