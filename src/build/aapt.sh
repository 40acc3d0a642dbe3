#!/usr/bin/env bash
# Unpacks the aars that Maven copied into target/aars, puts their classes beside the app's,
# and builds R.java and the resource apk (which Robolectric reads) with Debian's aapt.
# Arguments: target dir, generated sources dir, framework-res.apk.
set -eu
t=$1; gen=$2; framework=$3
rm -rf "$t/aar" "$gen"
mkdir -p "$t/aar" "$gen" "$t/classes" "$t/test-classes/com/android/tools" "$t/tmp"
res=()
for a in "$t"/aars/main/*.aar "$t"/aars/test/*.aar; do
  [ -f "$a" ] || continue
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  case $a in */test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out" -x 'META-INF/*'; fi
  done
  case $a in */main/*) if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi ;; esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S "$t/res" "${res[@]}" \
  -A src/main/assets -I "$framework" -J "$gen" -F "$t/resources.ap_" \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.recyclerview:com.airbnb.lottie:com.bumptech.glide
echo "android_resource_apk=$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
