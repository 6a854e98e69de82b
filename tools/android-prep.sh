#!/usr/bin/env bash
# Android steps of a plain-Maven build. exec-maven-plugin runs it in generate-sources, after
# maven-dependency-plugin has copied every AAR (direct and transitive) to $BUILD/aar-files/.
#   1. link the sources (src/main/java and stubs/libs/java) into $BUILD/src, less the files that
#      the pom keeps out of the build (globs; the last that matches wins, !glob keeps a file);
#      kotlinc and javac compile $BUILD/src;
#   2. unzip each AAR to $BUILD/aar/<name>/ and extract its classes.jar and libs/*.jar into
#      $BUILD/classes: Maven's output directory is on the compile and the test class path, and
#      Maven itself puts no AAR on a class path;
#   3. run aapt over the app's res/ dirs plus every AAR's res/ (app first, so the app wins): R.java
#      for the app package, the extra packages and every library package (a library's classes
#      read their R fields at run time), and the resources apk (with src/main/assets) that
#      Robolectric loads (src/test/resources/com/android/tools/test_config.properties points at it).
# Usage: android-prep.sh BUILD_DIR MANIFEST RES_DIRS(a:b) APP_PACKAGE EXTRA_PACKAGES(a:b) SRC_DIRS(a:b) EXCLUDES
# Needs: unzip, and Debian's aapt + android-framework-res (apt-get install aapt android-framework-res).
set -euo pipefail
BUILD=$1; MANIFEST=$2; RES=$3; APP_PKG=$4; EXTRA=${5:-}; SRCS=${6:-}; EXCLUDES=${7:-}
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

OUT=$BUILD/android; GEN=$BUILD/generated-sources/r; CLASSES=$BUILD/classes; SRC=$BUILD/src
rm -rf "$BUILD/aar" "$GEN" "$SRC" "$BUILD/generated-sources/annotations"; mkdir -p "$BUILD/aar" "$OUT" "$GEN" "$CLASSES" "$SRC"

read -r -a excludes <<< "$(echo $EXCLUDES)"
linked=0; skipped=0
first=${SRCS%%:*}
for dir in ${SRCS//:/ }; do
  [ -d "$dir" ] || continue
  [ "$dir" = "$first" ] || excludes=()   # only the app's own sources have excluded files
  while IFS= read -r f; do
    rel=${f#"$dir/"}; keep=1
    for pat in "${excludes[@]}"; do   # like .gitignore: the last pattern that matches wins, !pat keeps
      if [[ $pat == !* ]]; then [[ $rel == ${pat#!} ]] && keep=1; else [[ $rel == $pat ]] && keep=0; fi
    done
    if [ $keep = 1 ]; then mkdir -p "$SRC/$(dirname "$rel")"; ln -s "$f" "$SRC/$rel"; linked=$((linked+1)); else skipped=$((skipped+1)); fi
  done < <(find "$dir" -type f \( -name '*.java' -o -name '*.kt' \))
done

resdirs=(); for r in ${RES//:/ }; do [ -d "$r" ] && resdirs+=(-S "$r"); done
pkgs=(); n=0
while IFS= read -r f; do
  rel=${f#"$BUILD/aar-files/"}; dir=$BUILD/aar/${rel%.aar}
  mkdir -p "$dir"; unzip -qo "$f" -d "$dir"; n=$((n+1))
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$CLASSES"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done < <(find "$BUILD/aar-files" -name '*.aar' | sort)
[ -n "$EXTRA" ] && pkgs+=(${EXTRA//:/ })
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
assets=$(dirname "$MANIFEST")/assets

cp "$MANIFEST" "$OUT/AndroidManifest.xml"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" "${resdirs[@]}" -I "$FRAMEWORK" ${assets:+$( [ -d "$assets" ] && echo -A "$assets")} \
  -J "$GEN" --custom-package "$APP_PKG" ${extra:+--extra-packages "$extra"} \
  -F "$OUT/resources.ap_"
echo "android-prep: $linked sources linked, $skipped kept out; $n AARs, $(( ${#resdirs[@]} / 2 )) res dirs, R for $APP_PKG${extra:+:$extra}"
