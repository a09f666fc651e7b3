#!/usr/bin/env bash
# Unpacks every AAR named in $1 (a ':'-separated classpath) into $2:
#   classes.jar (and libs/*.jar)  -> $2/classes          (the android-libs module's output, seen by kapt, kotlinc, javac)
#   res/, R.txt, manifest          -> $2/aars/<name>/     (patched so that Debian's aapt v1 accepts it)
# and writes $2/aars/res-dirs.txt (one res folder a line) and $2/aars/packages.txt ("<package> <R.txt>" a line).
set -euo pipefail
list=$1; out=$2
stamp="$out/aars/.stamp"
if [ -f "$stamp" ] && cmp -s "$list" "$stamp"; then exit 0; fi
rm -rf "$out/aars"; mkdir -p "$out/aars" "$out/classes"
: > "$out/aars/res-dirs.txt"; : > "$out/aars/packages.txt"
tr ':' '\n' < "$list" | grep '\.aar$' | sort | while read -r aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aars/$name"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 2>/dev/null || true
  done
  if [ -d "$dir/res" ]; then
    # aapt v1: <id name=".."/> is unknown, android: attrs in a declare-styleable may not repeat a format, and layouts may
    # name ids before they are declared.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    echo "$dir/res" >> "$out/aars/res-dirs.txt"
  fi
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && echo "$pkg $dir/R.txt" >> "$out/aars/packages.txt"
  fi
done
cp "$list" "$stamp"
