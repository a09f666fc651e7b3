#!/usr/bin/env bash
# Compiles src/main/res (+ every AAR's res) with Debian's aapt v1 into resources.ap_ and the app's R.java, writes each
# library's R.java from its R.txt, unpacks test-scope AAR classes and writes Robolectric's test_config.properties.
# Args: <repo root> <app target dir> <android-libs target dir> <test AAR classpath file>
set -euo pipefail
root=$1; target=$2; libs=$3; testaars=$4
pkg=com.daidos.mianogs
gen="$target/generated-sources/r"; apk="$target/android"
mkdir -p "$gen" "$apk" "$target/test-classes/com/android/tools"
res_args=(); [ -d "$root/src/main/res" ] && res_args=(-S "$root/src/main/res")
while read -r d; do res_args+=(-S "$d"); done < "$libs/aars/res-dirs.txt"
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$apk/resources.ap_" -J "$gen" --output-text-symbols "$apk"
while read -r lib rtxt; do
  [ "$lib" = "$pkg" ] && continue
  mkdir -p "$gen/${lib//.//}"
  awk -v pkg="$lib" -f "$root/scripts/lib-r.awk" "$apk/R.txt" "$rtxt" > "$gen/${lib//.//}/R.java"
done < "$libs/aars/packages.txt"
tr ':' '\n' < "$testaars" | grep '\.aar$' | while read -r aar; do
  unzip -p "$aar" classes.jar > "$apk/tmp.jar" && unzip -q -o "$apk/tmp.jar" -d "$target/test-classes" -x 'META-INF/*' 2>/dev/null || true
done
rm -f "$apk/tmp.jar"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$apk/resources.ap_
android_custom_package=$pkg
PROPS
