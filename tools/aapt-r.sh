#!/usr/bin/env bash
# Compiles src/main/res together with the res/ of every AAR (unpacked by the build into target/aars/*.aar.d)
# through Debian's aapt 1: one resource APK that Robolectric reads, and one R class, written into the app's
# package, each package the code imports an R from, and each library's package.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
# packages whose R the code imports
app_r="app app.background app.drip app.editor.res app.imagesticker app.mask.res app.pattern app.res.promo app.sketch
common crop2 duotoneres net.branera.adlib net.branera.aspectratiorecyclerviewlib net.branera.duotonelib
net.branera.imagedriplib net.branera.imagefilterlib net.branera.imagesketchlib net.branera.maskeditlib
net.branera.segmentationuilib portrait res resources sharedres"
res_args=(-S src/main/res)
packages=($app_r)
rm -rf "$t/aar-res"
for d in "$t"/aars/*.aar.d; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  # aapt 1 knows no <id name=".."/> tag and no format on a framework attr in a declare-styleable
  r="$t/aar-res/$(basename "$d" .aar.d)"; mkdir -p "$r"; cp -r "$d/res/." "$r"
  find "$r" -path '*/values*/*.xml' -exec sed -i -e 's|<id name=|<item type="id" name=|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
  find "$r" -name "*.xml" ! -path "*/values*" -exec sed -i "s|\"@id/|\"@+id/|g" {} +
  res_args+=(-S "$r")
done
extra=$(printf '%s\n' "${packages[@]}" | grep . | sort -u | paste -sd: -)
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r" "$t/res-apk"
# -0 tflite: the segmentation model is stored uncompressed, since the code opens it with openRawResourceFd
aapt package -f -m --auto-add-overlay -A src/main/assets --non-constant-id --no-version-vectors -0 tflite \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework" \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/res-apk/resources.ap_"
# where Robolectric (binary resource mode) finds the app's resources
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$t/res-apk/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
PROPS
