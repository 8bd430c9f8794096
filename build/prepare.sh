#!/usr/bin/env bash
# Build step run by Maven (generate-sources): lays out the sources that are built (src/main/java less the files
# the pom leaves out), puts each AAR's classes on the class path, links the app's and the AARs' resources with aapt2
# into one resource apk, writes the R classes, and tells Robolectric where they are.
#   $1 = the build directory (target), $2 = the project's root, $3 = the pom's left-out paths (one per line)
set -euo pipefail
out=$1; top=$2; left_out=${3:-}
rm -rf "$out/src"; cp -al "$top/src/main/java" "$out/src"
for path in $left_out; do rm -rf "${out:?}/src/$path"; done
framework=/usr/share/android-framework-res/framework-res.apk
aars=$out/aars; work=$out/aapt; gen=$out/generated-sources/r
rm -rf "$work" "$gen" "$out/generated-sources/kapt"; mkdir -p "$work" "$gen" "$out/classes" "$out/test-classes/com/android/tools"

packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir=$aars/$name
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
  [ -f "$dir/classes.jar" ] && (cd "$out/classes" && unzip -qo "$dir/classes.jar")
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && (cd "$out/classes" && unzip -qo "$jar"); done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$work/$name.zip"
  fi
done
aapt2 compile --dir "$top/src/main/res" -o "$work/app.zip"

overlays=()
for zip in "$work"/*.zip; do [ "$zip" != "$work/app.zip" ] && overlays+=(-R "$zip"); done
extra=$(printf '%s\n' cat.tv3.mvp es.braratra.ccmaplayer es.braratra.didomihelper cat.ccma.ccmapush "${packages[@]}" \
  | sort -u | paste -sd: -)
aapt2 link -o "$out/resources.ap_" -I "$framework" --manifest "$top/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" "$work/app.zip" --java "$gen" --extra-packages "$extra"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=cat.ccma.tv3
PROPS
