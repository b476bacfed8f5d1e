#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars: its classes (and libs/) into target/classes, where javac and
# the tests find them, its res/ for aapt. Then makes R.java for the app, for the packages whose R the code reads and for every AAR's package, from the
# app's resources merged with the AARs' (the app's first), and the resource APK that Robolectric reads.
set -euo pipefail
target=$1
cd "$(dirname "$0")/.."
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen" "$target/test-classes/com/android/tools"
classes=$target/classes
mkdir -p "$classes"
for f in "$target"/aars/*.aar; do
    d=${f%.aar}
    [ -d "$d" ] && continue
    mkdir -p "$d" && (cd "$d" && jar xf "$f")
    [ -d "$d/res" ] && python3 build/aapt1.py "$d/res"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        # of META-INF only the Kotlin module files stay: by them kotlinc finds the top-level functions
        [ -f "$j" ] && (cd "$classes" && jar xf "$j" && mkdir -p META-INF && find META-INF -type f ! -name '*.kotlin_module' -delete)
    done
done
res=(-S src/main/res)
pkgs=(com.app.co.colibrary androidx.recyclerview androidx.cardview)
for aar in "$target"/aars/*/; do
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.app.imranseries
PROPS
