#!/usr/bin/env bash
# Build step (Maven phase initialize, after copy-dependencies):
# 1. unpacks the AAR dependencies: their classes into target/classes (test AARs into target/test-classes),
#    their res/ beside them for aapt;
# 2. compiles src/main/res with Debian's aapt into R classes for the app, its other R packages and each AAR,
#    and into the resource package that Robolectric loads;
# 3. lays out in target/src-main the sources that kotlinc compiles: src/main/java less the exclusion list of pom.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
A=$T/aars
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/aapt" "$T/aapt"

res_dirs=()
packages=(com.evnevel.kcr.baselibs res)
for kind in main test; do
  for aar in "$A/$kind"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$A/x/$name
    dest=$T/classes
    [ "$kind" = test ] && dest=$T/test-classes
    if [ ! -f "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
      done
      # Debian's aapt v1 rejects a few forms that newer AARs use
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} + 2>/dev/null || true
      touch "$dir/.unpacked"
    fi
    [ "$kind" = main ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # the pre-AndroidX support AARs are there for their classes only (ARouter and uCrop call them); their
    # R classes come from the app's resources, where AndroidX gives the same names
    case "$pkg" in android.support.*|android.arch.*) packages+=("$pkg"); continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=(-S "$dir/res"); fi
    [ -n "$pkg" ] && packages+=("$pkg")
  done
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -J "$T/generated-sources/aapt" --extra-packages "$extra" \
  --output-text-symbols "$T/aapt" -F "$T/aapt/resources.ap_"

python3 build/sources.py
