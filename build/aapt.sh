#!/bin/bash
# Unpacks the aar libraries that Maven copied to target/aar: their classes go to target/classes,
# their resources join the app's in one aapt run that writes R (target/generated-sources/r) and
# target/resources.ap_ for Robolectric. The one argument is the build directory (default target).
set -e
cd "$(dirname "$0")/.."
top=$PWD
out=${1:-$top/target}
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/aar-x"
res=()
pkgs=()
for aar in "$out"/aar/*.aar; do
    dir=$out/aar-x/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd "$out/classes" && jar xf "$dir/classes.jar" && rm -rf META-INF)
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
