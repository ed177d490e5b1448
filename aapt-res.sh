#!/usr/bin/env bash
# Run by pom.xml (generate-sources). Maven puts no AAR on a class path, so this unpacks the AARs
# that the dependency plugin copied to target/aar: main ones' classes into target/classes,
# test-only ones' into target/test-classes. aapt then writes R for the app and for each main AAR's
# package into $2, and the resource apk that Robolectric loads (target/resources.ap_).
set -euo pipefail
target=$1 gen=$2
cd "$(dirname "$0")"
rm -rf "$target/aar/x" "$gen"
mkdir -p "$target/aar/x" "$gen" "$target/classes" "$target/test-classes"
res=() pkgs=()
for aar in "$target"/aar/all/*.aar; do
  name=$(basename "$aar" .aar) out=$target/test-classes dir=$target/aar/x/$name
  unzip -qo "$aar" -d "$dir"
  if [ -f "$target/aar/main/$name.aar" ]; then
    out=$target/classes
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  fi
  unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_"
