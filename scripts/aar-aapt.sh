#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied every AAR to $OUT/aar-files/<groupId path>/<artifactId>/<version>/*.aar.
#  1. unpack each AAR to $OUT/aar/<g>/<a>/<v>/
#  2. unzip its classes.jar (and libs/*.jar) into $OUT/classes  -> on every compile/test class path
#  3. copy the AARs' res/ and src/main/res, fix the copies for aapt v1 + API-29 framework-res.apk
#  4. aapt (v1, Debian): src/main/res + every AAR's res/ -> $OUT/app.ap_ + R.java (app package)
#  5. one small R.java per AAR package, from the AAR's R.txt and the app's ids; the project's other
#     R packages ($R_PACKAGES) get the app's own resources
# Needs: bash, unzip, python3, Debian's aapt + android-framework-res
set -euo pipefail
: "${APP_PACKAGE:?}" "${FRAMEWORK_RES:?}" "${BASEDIR:?}" "${OUT:?}"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
SCRIPTS=$(cd "$(dirname "$0")" && pwd)
FILES="$OUT/aar-files"; AARS="$OUT/aar"; CLASSES="$OUT/classes"; GEN="$OUT/generated-sources/aapt"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"; AP="$OUT/app.ap_"
mkdir -p "$AARS" "$CLASSES"

# --- 1 + 2 -------------------------------------------------------------------------------------
[ -d "$FILES" ] && while IFS= read -r aar; do
  rel=${aar#"$FILES"/}; d="$AARS/$(dirname "$rel")"; stamp="$AARS/.classes-$(echo "$rel" | tr '/' '_')"
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; touch "$d/.unpacked"; rm -f "$stamp" "$AP"
  fi
  if [ ! -f "$stamp" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF'
    done
    touch "$stamp"
  fi
done < <(find "$FILES" -name '*.aar' | sort)

# up to date? (nothing in res/, assets/, the manifest or these scripts newer than app.ap_)
if [ -f "$AP" ] && [ -d "$GEN" ] && [ -z "$(find "$BASEDIR/src/main/res" "$BASEDIR/src/main/assets" "$MANIFEST" \
      "$SCRIPTS" -newer "$AP" 2>/dev/null | head -1)" ]; then
  echo "aar-aapt: app.ap_ and R classes up to date"; exit 0
fi

# --- 3 -----------------------------------------------------------------------------------------
[ -s "$OUT/framework-attrs.txt" ] || aapt dump resources "$FRAMEWORK_RES" \
  | grep -o 'spec resource 0x[0-9a-f]* android:attr/[A-Za-z0-9_]*' | sed 's/.*attr\///' | sort -u > "$OUT/framework-attrs.txt"
# work on copies: target/aapt1-res/app/res and target/aapt1-res/<g>/<a>/<v>/res (target/aar stays pristine)
FIXED="$OUT/aapt1-res"; rm -rf "$FIXED"; mkdir -p "$FIXED/app"; cp -r "$BASEDIR/src/main/res" "$FIXED/app/res"
while IFS= read -r r; do rel=${r#"$AARS"/}; mkdir -p "$FIXED/$(dirname "$rel")"; cp -r "$r" "$FIXED/$rel"; done \
  < <(find "$AARS" -mindepth 1 -type d -name res -prune | sort)
python3 "$SCRIPTS/fixres.py" "$OUT/framework-attrs.txt" $(find "$FIXED" -mindepth 1 -type d -name res -prune | sort)

# --- 4 -----------------------------------------------------------------------------------------
RES_ARGS=(); RSPECS=()
while IFS= read -r m; do
  d=$(dirname "$m")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ -s "$d/R.txt" ] && RSPECS+=("$pkg:$d/R.txt")
  r="$FIXED/${d#"$AARS"/}/res"
  if [ -d "$r" ] && [ -n "$(ls -A "$r")" ]; then RES_ARGS+=(-S "$r"); fi
done < <(find "$AARS" -name AndroidManifest.xml | sort)
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  -S "$FIXED/app/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" --output-text-symbols "$OUT" -F "$AP.tmp"
mv "$AP.tmp" "$AP"

# --- 5 -----------------------------------------------------------------------------------------
python3 "$SCRIPTS/genr.py" "$OUT/R.txt" "$GEN" "$BASEDIR/src/main/res" "${R_PACKAGES:-}" "${RSPECS[@]}"
