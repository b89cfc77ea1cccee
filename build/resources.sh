#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go into target/classes
# (so both compilers and the tests see them), their res/ is compiled with the app's by
# Debian's aapt, which writes R.java for the app and every library package and packs
# target/resources.ap_ (Robolectric reads it through com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/staged-src" "$T/test-classes/com/android/tools"
packages=cn.garlavik.lib.go
res=()
for aar in "$T"/aars/*.aar; do
    [ -e "$aar" ] || continue
    dir="$T/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        unzip -q -o "$aar" -d "$dir"
        # aapt v1 knows <item type="id">, not aapt2's <id> tag
        [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec \
            sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        # a format given again to an android: attribute, and values for API 31, which the
        # framework-res of Debian's aapt predates, are more than aapt v1 takes
        [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec \
            sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        rm -rf "$dir"/res/*-v31
        # a percentage is a fraction, not a dimen, to aapt v1
        for name in $(grep -rhoE '<dimen name="[^"]+">[0-9.]+%</dimen>' "$dir/res" 2>/dev/null | sed -E 's/<dimen name="([^"]+)".*/\1/'); do
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
                "s#<dimen name=\"$name\">([0-9.]+%)</dimen>#<item name=\"$name\" type=\"fraction\">\\1</item>#; s#@dimen/$name<#@fraction/$name<#g" {} +
        done
        # aapt v1 resolves @id/ references in order: let each declare the id it names
        [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*'
            # the Kotlin module files, so that Kotlin sources see the libraries' top-level functions
            [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
        done
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I "$FRAMEWORK" -J "$T/staged-src" --extra-packages "$packages" \
    -F "$T/resources.ap_"
# aapt v1 stores a .gz resource gunzipped and without .gz, while its table keeps the .gz name:
# put the files back under the names the table gives
python3 - "$T/resources.ap_" src/main/res/raw/*.gz <<'PY'
import os, sys, zipfile
with zipfile.ZipFile(sys.argv[1], 'a') as apk:
    names = set(apk.namelist())
    for path in sys.argv[2:]:
        name = 'res/raw/' + os.path.basename(path)
        if os.path.exists(path) and name not in names:
            apk.write(path, name, zipfile.ZIP_STORED)
PY
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=cn.garlavik.aq
PROPS
