#!/usr/bin/env bash
# Build step run by Maven before compiling (pom.xml, generate-sources):
#  1. stages src/main/java less the files listed in build/excluded.txt, then stubs/lib;
#  2. unpacks the classes of every AAR onto the class path (main ones into classes/, test-only ones into test-classes);
#  3. links the app's and the AARs' resources with Debian's aapt into resources.ap_ and writes R for each package;
#  4. writes the test_config.properties through which Robolectric finds the app.
set -euo pipefail
B=${1:-target}
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf "$B/staged/main"; mkdir -p "$B/staged/main"
cp -r src/main/java/. "$B/staged/main/"
grep -v '^\s*#' build/excluded.txt | sed 's/\s*#.*//' | while read -r p; do
  [ -n "$p" ] && rm -rf "$B/staged/main/$p"
done
[ -d stubs/lib ] && cp -r stubs/lib/. "$B/staged/main/"

# 2. AAR classes
mkdir -p "$B/classes" "$B/test-classes" "$B/aar-res"
for aar in "$B"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dest="$B/classes"; [ -f "$B/aar/main/$name.aar" ] || dest="$B/test-classes"
  stamp="$B/aar-res/$name.done"
  [ -f "$stamp" ] && continue
  tmp="$B/aar-res/$name"; rm -rf "$tmp"; mkdir -p "$tmp"
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$dest"
    # Kotlin finds top-level functions through META-INF/*.kotlin_module; two AARs may ship the same file name.
    { unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null || true; } | while read -r m; do
      unzip -p "$jar" "$m" > "$dest/META-INF/${name}_$(basename "$m")"
    done
  done
  rm -f "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA "$dest"/module-info.class
  if [ -d "$tmp/res" ]; then
    # aapt v1 knows neither <id name=…/> nor android:lStar.
    grep -rl '<id name=\|lStar' "$tmp/res" | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; /lStar/d' || true
  fi
  touch "$stamp"
done

# 3. resources
mkdir -p "$B/generated-sources/r"
args=(-S src/main/res); [ -d src/main/res ] || args=()
pkgs=()
for aar in "$B"/aar/main/*.aar; do
  tmp="$B/aar-res/$(basename "$aar" .aar)"
  [ -d "$tmp/res" ] && args+=(-S "$tmp/res")
  if [ -s "$tmp/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$tmp/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && [ "$pkg" != com.rt.b2b.delivery ] && pkgs+=("$pkg")
  fi
done
[ -d src/main/assets ] && args+=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" lib.utils lib.watermark | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FW" "${args[@]}" \
  -J "$B/generated-sources/r" --extra-packages "$extra" -F "$B/resources.ap_" >"$B/aapt.log" 2>&1 || { cat "$B/aapt.log"; exit 1; }

# 4. Robolectric's view of the app
mkdir -p "$B/test-classes/com/android/tools"
abs=$(cd "$B" && pwd)
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$abs/resources.ap_
android_custom_package=com.rt.b2b.delivery
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_merged_resources=$PWD/src/main/res
PROPS
