#!/usr/bin/env bash
# Run from target/aar by the build: unpacks the AARs, puts their classes into target/classes,
# and makes R (for the app and every AAR package) and target/resources.ap_ with Debian's aapt.
# $1: the framework-res.apk to compile against.
set -e
app=$(cd ../.. && pwd)/src/main
for f in *.aar; do
  rm -rf "${f%.aar}"
  unzip -qo "$f" -d "${f%.aar}"
done
for j in */classes.jar */libs/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d ../classes -x 'META-INF/*'
done
# aapt 1 reads neither <id name="x"/> nor a format on an android: attribute.
sed -i -E -e 's|<id name="([^"]*)"/>|<item type="id" name="\1"/>|g' \
  -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' */res/values*/*.xml
res=()
pkgs=""
for d in */; do
  [ -d "${d}res" ] && res+=(-S "${d}res")
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M "$app/AndroidManifest.xml" -I "$1" \
  -S "$app/res" "${res[@]}" -J ../generated-sources/r --extra-packages "${pkgs#:}" \
  -F ../resources.ap_
