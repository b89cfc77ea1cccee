#!/usr/bin/env bash
# Compiles the whole of src/main/java, staging list or not, and prints how many compile errors
# each package still has (Kotlin errors from kotlinc, Java errors from javac against the
# libraries and the classes the staged build made). Run by `mvn -Perrors compile`.
set -uo pipefail
cd "$(dirname "$0")/.."
T=target/errors
rm -rf "$T"; mkdir -p "$T/k" "$T/j"
mvn -q -B dependency:build-classpath -Dmdep.outputFile="$T/cp.txt" -Dmdep.includeScope=compile >/dev/null
CP="target/classes:$(cat "$T/cp.txt")"
M2=~/.m2/repository/org/jetbrains
KV=$(sed -n 's:.*<kotlin.version>\(.*\)</kotlin.version>.*:\1:p' pom.xml)
KC=$(ls $M2/kotlin/{kotlin-compiler-embeddable,kotlin-stdlib,kotlin-script-runtime,kotlin-daemon-embeddable}/"$KV"/*-"$KV".jar \
     $M2/kotlin/kotlin-reflect/*/kotlin-reflect-*[0-9].jar $M2/annotations/13.0/annotations-13.0.jar \
     $M2/intellij/deps/trove4j/*/trove4j-*.jar ~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar 2>/dev/null | tr '\n' ':')
java -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -jvm-target 17 -Xnullability-annotations=@android.annotation:warn -cp "$CP" -d "$T/k" src/main/java \
    > "$T/kotlin.log" 2>&1
find src/main/java -name '*.java' > "$T/java-files.txt"
javac -proc:none -nowarn -Xmaxerrs 1000000 -encoding UTF-8 -cp "$CP" -d "$T/j" @"$T/java-files.txt" > "$T/javac.log" 2>&1
{
    grep -oE '^src/main/java/[^:]+\.kt:[0-9]+:[0-9]+: error' "$T/kotlin.log"
    grep -oE '^src/main/java/[^:]+\.java:[0-9]+: error' "$T/javac.log"
} | sed -E 's#^src/main/java/##; s#/[^/]+\.(kt|java):.*##; s#/#.#g' | sort | uniq -c | sort -rn > "$T/per-package.txt"
echo "compile errors per package (whole tree; logs in $T):"
cat "$T/per-package.txt"
awk '{s+=$1} END{print s+0, "errors in all"}' "$T/per-package.txt"
